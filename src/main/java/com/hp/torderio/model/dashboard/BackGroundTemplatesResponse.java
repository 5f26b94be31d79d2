/*
 * Wraps a list of certificate background templates, each with an integer id, a name and a URL,
 * through plain getters and setters. The list and the string fields stay null until set, and an
 * unset id reads 0.
 */
package com.hp.torderio.model.dashboard;

import java.util.List;

/**
 * 证书模板 接口返回体
 */

public class BackGroundTemplatesResponse {

    private List<BackGroundTemplatesBean> BackGroundTemplates;

    public List<BackGroundTemplatesBean> getBackGroundTemplates() {
        return BackGroundTemplates;
    }

    public void setBackGroundTemplates(List<BackGroundTemplatesBean> backGroundTemplates) {
        // No this. prefix is needed because the field name starts with a capital letter, so it
        // differs from the parameter; Java names are case-sensitive.
        BackGroundTemplates = backGroundTemplates;
    }

    public static class BackGroundTemplatesBean {
        /**
         * BackGroundTemplateId : 1
         * BackGroundTemplateName : 2020新年快乐
         */

        private int BackGroundTemplateId;
        private String BackGroundTemplateName;
        private String BackGroundTemplateUrl;

        public int getBackGroundTemplateId() {
            return BackGroundTemplateId;
        }

        public String getBackGroundTemplateName() {
            return BackGroundTemplateName;
        }

        public String getBackGroundTemplateUrl() {
            return BackGroundTemplateUrl;
        }


        public void setBackGroundTemplateId(int backGroundTemplateId) {
            BackGroundTemplateId = backGroundTemplateId;
        }

        public void setBackGroundTemplateName(String backGroundTemplateName) {
            BackGroundTemplateName = backGroundTemplateName;
        }

        public void setBackGroundTemplateUrl(String backGroundTemplateUrl) {
            BackGroundTemplateUrl = backGroundTemplateUrl;
        }
    }
}
