/*
 * Holds configurable route strings and section header image values for the dashboard. Every field
 * starts as an empty string. Four getters (account security, go shop, more live show, more
 * material) fall back to a built-in route when their field is empty and store that route in the
 * field. All other getters return whatever was last set. Values reach the bean only through the
 * setters, and nothing in the class validates them.
 */
package com.hp.torderio.model.dashboard;

import android.text.TextUtils;

public class PropertiesBean {

    /**
     * The empty-string defaults mean the plain getters return "" rather than null when nothing was
     * set. A plain getter can return null only if null was passed to its setter.
     */
    private String accountSecurity = "";
    private String goShop = "";
    private String moreLiveShow = "";
    private String moreMaterial = "";
    private String myCase = "";
    private String myMessage = "";
    /**
     * ★第一条
     */
    private String rcHome1 = "";
    /**
     * ★第二条
     */
    private String rcHome2 = "";
    /**
     * ★第三条
     */
    private String rcHome3Customers = "";
    /**
     * 全部专题
     */
    private String allTopic = "";
    /**
     * 商务通电子协议
     */
    private String ElectronicAgreement = "";
    /**
     * 会话界面单击头像后事件
     */
    private String chatAvatarAction = "";
    /**
     * 小程序配图
     */
    private String miniProgramThumbnail = "";
    /**
     * 我的审批表
     */
    private String myApprovelist = "";

    /**
     * 审批表预览图
     */
    private String approvePreview = "";

    /**
     * 门店运营指导
     */
    private String sectionHeadImageStore = "";
    /**
     * 内容资讯
     */
    private String sectionHeadImageContent = "";
    /**
     * 专题
     */
    private String sectionHeadImageTopic = "";
    /**
     * 美好分享
     */
    private String sectionHeadImageLiveshow = "";
    /**
     * 新版商城操作指南
     */
    private String sectionHeadImageNewBcGuide = "";
    /**
     * Width and height are kept as text, and nothing here parses them. Callers must convert them
     * to numbers themselves and must handle the "" default.
     */
    private String sectionHeadImageWidth = "";
    private String sectionHeadImageHeight = "";
    /**
     * 大分类切换产品二级分类
     */
    private String selectProduct = "";
    /**
     * 大分类切换配方二级分类
     */
    private String selectFormula = "";
    /**
     * 产品详情页
     */
    private String detailsProduct = "";
    /**
     * 配方详情页
     */
    private String detailsFormula = "";

    /**
     * TextUtils.isEmpty is true for both null and "". Either value therefore makes this getter
     * fall back to the built-in account security route instead of returning an empty value.
     */
    public String getAccountSecurity() {
        if (TextUtils.isEmpty(accountSecurity)) {
            // The default is written back into the field, not just returned. After the first call,
            // the field holds the route, so later reads of the field see it too. The url part
            // carries a double-brace placeholder that this class leaves unfilled.
            accountSecurity = "mk:///WebView?fullscreen=true&url=https://{{env_oe}}m.portal.example/app/accountsecurity/pages/security";
        }
        return this.accountSecurity;
    }

    public String getAllTopic() {
        return this.allTopic;
    }

    public String getApprovePreview() {
        return this.approvePreview;
    }

    public String getChatAvatarAction() {
        return this.chatAvatarAction;
    }

    public String getDetailsFormula() {
        return detailsFormula;
    }

    public String getDetailsProduct() {
        return detailsProduct;
    }

    public String getElectronicAgreement() {
        return this.ElectronicAgreement;
    }

    public String getGoShop() {
        // This uses the same fallback pattern as getAccountSecurity. An empty or null goShop is
        // replaced by a fixed Intouch route that passes an id and an appId, and the route is
        // stored in the field.
        if (TextUtils.isEmpty(goShop)) {
            goShop = "mk:///Intouch?id=OrderingUIFromDashboard&appId=OrderingUI";
        }
        return this.goShop;
    }

    public String getMiniProgramThumbnail() {
        return this.miniProgramThumbnail;
    }

    public String getMoreLiveShow() {
        // If nothing was set, the live show list resolves to a Native route with a module
        // parameter instead of a web page.
        if (TextUtils.isEmpty(moreLiveShow)) {
            moreLiveShow = "mk:///Native?module=liveshow_list";
        }
        return this.moreLiveShow;
    }

    public String getMoreMaterial() {
        if (TextUtils.isEmpty(moreMaterial)) {
            // The url parameter in this default is percent-encoded, braces and colon included. The
            // title parameter is left as plain text.
            moreMaterial = "mk:///WebView?fullscreen=false&busy_hidden=false&progress_hidden=true&title=营销工具包&url=https%3A%2F%2F%7B%7Benv_minus%7D%7Dlibrary-app.tools.example";
        }
        return this.moreMaterial;
    }

    public String getMyApprovelist() {
        return myApprovelist;
    }

    public String getMyCase() {
        return this.myCase;
    }

    public String getMyMessage() {
        return this.myMessage;
    }

    public String getRcHome1() {
        return this.rcHome1;
    }

    public String getRcHome2() {
        return this.rcHome2;
    }

    public String getRcHome3Customers() {
        return this.rcHome3Customers;
    }

    public String getSectionHeadImageContent() {
        return sectionHeadImageContent;
    }

    public String getSectionHeadImageHeight() {
        return sectionHeadImageHeight;
    }

    public String getSectionHeadImageLiveshow() {
        return sectionHeadImageLiveshow;
    }

    public String getSectionHeadImageNewBcGuide() {
        return sectionHeadImageNewBcGuide;
    }

    public String getSectionHeadImageStore() {
        return sectionHeadImageStore;
    }

    public String getSectionHeadImageTopic() {
        return sectionHeadImageTopic;
    }

    public String getSectionHeadImageWidth() {
        return sectionHeadImageWidth;
    }

    public String getSelectFormula() {
        return selectFormula;
    }

    public String getSelectProduct() {
        return selectProduct;
    }

    /**
     * A null or "" passed here does not stick for reading: the next getAccountSecurity call
     * restores the default. The same applies to setGoShop, setMoreLiveShow and setMoreMaterial. By
     * contrast, setAllTopic(null) makes getAllTopic return null.
     */
    public void setAccountSecurity(String accountSecurity) {
        this.accountSecurity = accountSecurity;
    }

    public void setAllTopic(String allTopic) {
        this.allTopic = allTopic;
    }

    public void setApprovePreview(String approvePreview) {
        this.approvePreview = approvePreview;
    }

    public void setChatAvatarAction(String chatAvatarAction) {
        this.chatAvatarAction = chatAvatarAction;
    }

    public void setDetailsFormula(String detailsFormula) {
        this.detailsFormula = detailsFormula;
    }

    public void setDetailsProduct(String detailsProduct) {
        this.detailsProduct = detailsProduct;
    }

    /**
     * The parameter is lower-case, but the value is stored in the capitalised field
     * ElectronicAgreement, which getElectronicAgreement reads back.
     */
    public void setElectronicAgreement(String electronicAgreement) {
        this.ElectronicAgreement = electronicAgreement;
    }

    public void setGoShop(String goShop) {
        this.goShop = goShop;
    }

    public void setMiniProgramThumbnail(String miniProgramThumbnail) {
        this.miniProgramThumbnail = miniProgramThumbnail;
    }

    public void setMoreLiveShow(String moreLiveShow) {
        this.moreLiveShow = moreLiveShow;
    }

    public void setMoreMaterial(String moreMaterial) {
        this.moreMaterial = moreMaterial;
    }

    public void setMyApprovelist(String myApprovelist) {
        this.myApprovelist = myApprovelist;
    }

    public void setMyCase(String myCase) {
        this.myCase = myCase;
    }

    public void setMyMessage(String myMessage) {
        this.myMessage = myMessage;
    }

    public void setRcHome1(String rcHome1) {
        this.rcHome1 = rcHome1;
    }

    public void setRcHome2(String rcHome2) {
        this.rcHome2 = rcHome2;
    }

    public void setRcHome3Customers(String rcHome3Customers) {
        this.rcHome3Customers = rcHome3Customers;
    }

    public void setSectionHeadImageContent(String sectionHeadImageContent) {
        this.sectionHeadImageContent = sectionHeadImageContent;
    }

    public void setSectionHeadImageHeight(String sectionHeadImageHeight) {
        this.sectionHeadImageHeight = sectionHeadImageHeight;
    }

    public void setSectionHeadImageLiveshow(String sectionHeadImageLiveshow) {
        this.sectionHeadImageLiveshow = sectionHeadImageLiveshow;
    }

    public void setSectionHeadImageNewBcGuide(String sectionHeadImageNewBcGuide) {
        this.sectionHeadImageNewBcGuide = sectionHeadImageNewBcGuide;
    }

    public void setSectionHeadImageStore(String sectionHeadImageStore) {
        this.sectionHeadImageStore = sectionHeadImageStore;
    }

    public void setSectionHeadImageTopic(String sectionHeadImageTopic) {
        this.sectionHeadImageTopic = sectionHeadImageTopic;
    }

    public void setSectionHeadImageWidth(String sectionHeadImageWidth) {
        this.sectionHeadImageWidth = sectionHeadImageWidth;
    }

    public void setSelectFormula(String selectFormula) {
        this.selectFormula = selectFormula;
    }

    public void setSelectProduct(String selectProduct) {
        this.selectProduct = selectProduct;
    }
}
