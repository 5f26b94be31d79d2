/*
 * Models a response with an int code and a DataBean that reports an error state with code, message
 * and extra data, a general message, a conflict flag, and lists of bound and saved accounts. The
 * three classes nest as response, DataBean and BoundAccountsBean, all Serializable. A whole
 * response can be written with Java serialization as long as the values held in error_data and
 * saved_accounts are serializable too.
 */
package com.hp.torderio.model.user;

import java.io.Serializable;
import java.util.List;

public class WeChatJsBindingResponse implements Serializable {

    /**
     * 0 until set; no meaning is attached to particular values in this class.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private boolean error;
        /**
         * Typed as Object, so any value fits. When the response is Java-serialized, the object
         * held here must itself be Serializable, or writeObject throws NotSerializableException.
         */
        private Object error_data;
        private String error_code;
        private String error_message;
        private String message;
        private boolean has_confliction;
        private List<BoundAccountsBean> bound_accounts;
        /**
         * The element type is left open, so readers get Object elements and must cast them.
         */
        private List<?> saved_accounts;

        public List<BoundAccountsBean> getBound_accounts() {
            return bound_accounts;
        }

        public String getError_code() {
            return error_code;
        }

        public Object getError_data() {
            return error_data;
        }

        public String getError_message() {
            return error_message;
        }

        public String getMessage() {
            return message;
        }

        public List<?> getSaved_accounts() {
            return saved_accounts;
        }

        /**
         * false both when no error is reported and when the value was never set.
         */
        public boolean isError() {
            return error;
        }

        public boolean isHas_confliction() {
            return has_confliction;
        }

        public void setBound_accounts(List<BoundAccountsBean> bound_accounts) {
            this.bound_accounts = bound_accounts;
        }

        public void setError(boolean error) {
            this.error = error;
        }

        public void setError_code(String error_code) {
            this.error_code = error_code;
        }

        public void setError_data(Object error_data) {
            this.error_data = error_data;
        }

        public void setError_message(String error_message) {
            this.error_message = error_message;
        }

        public void setHas_confliction(boolean has_confliction) {
            this.has_confliction = has_confliction;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSaved_accounts(List<?> saved_accounts) {
            this.saved_accounts = saved_accounts;
        }

        /**
         * Overload for String arguments: a call with a String compiles to this version, and any
         * other type goes to setError_data(Object). Both write the same field, so getError_data
         * returns whichever value was set last.
         */
        public void setError_data(String error_data) {
            this.error_data = error_data;
        }

        /**
         * Serializable, as are the outer response and DataBean.
         */
        public static class BoundAccountsBean implements Serializable {

            private String account_id;
            private String account_type;  //账号类型

            public String getAccount_id() {
                return account_id;
            }

            public String getAccount_type() {
                return account_type;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public void setAccount_type(String account_type) {
                this.account_type = account_type;
            }
        }
    }
}
