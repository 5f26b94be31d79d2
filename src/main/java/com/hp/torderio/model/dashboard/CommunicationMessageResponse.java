/*
 * Carries the message centre list, where each entry has an integer type, a content string, a time
 * string and a title. Nothing here parses message_time or checks message_type against the
 * documented codes; both are stored as received.
 */
package com.hp.torderio.model.dashboard;

import java.util.List;

/**
 * 消息中心 接口返回体
 */

public class CommunicationMessageResponse {
    /**
     * message_list : [{"message_type":0,"data":"xxxxxxxxxxxxx","message_time":"2019.08.08 11:12","title":"more message"},{"message_type":1,"data":"xxxxxxxxxxxxx","message_time":"2019.08.08 11:12","title":"more message"},{"message_type":3,"data":"xxxxxxxxxxxxx","message_time":"2019.08.08 11:12","title":"more message"}]
     */

    private List<MessageListBean> message_list;

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<MessageListBean> message_list) {
        this.message_list = message_list;
    }

    /**
     * An int message_type reads 0 when it is never set, which is the code the field comment gives
     * to activity messages, so a missing type cannot be told apart from type 0.
     */
    public static class MessageListBean {
        /**
         * message_type : 0
         * data : xxxxxxxxxxxxx
         * message_time : 2019.08.08 11:12
         * title : more message
         */
        /**
         * 消息类型,0:活动信息，1: 常规消息推送,2：审核信息，3：银行卡信息,4：VatTaxNumber信息
         */
        private int message_type;
        /**
         * message data content
         */
        private String data;
        /**
         * Kept as text in the form shown above, for example 2019.08.08 11:12, so any sorting or
         * date arithmetic needs the caller to parse it.
         */
        private String message_time;
        private String title;

        public String getData() {
            return data;
        }

        public String getMessage_time() {
            return message_time;
        }

        public int getMessage_type() {
            return message_type;
        }

        public String getTitle() {
            return title;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setMessage_time(String message_time) {
            this.message_time = message_time;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
