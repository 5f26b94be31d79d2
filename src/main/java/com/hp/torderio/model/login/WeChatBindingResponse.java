/*
 * Describes the result of a WeChat binding attempt: a password-merge flag, an error code and
 * message, a conflict tracking id, and a list of conflicting accounts. Each ConflictedAccountsBean
 * pairs one account type with the ids tied to it, so one response can report both sides of a
 * conflict. The sample lists one mobile entry and one wechat entry. The nested type is
 * Serializable too, so the whole tree serializes together.
 */
package com.hp.torderio.model.login;

import java.io.Serializable;
import java.util.List;

public class WeChatBindingResponse implements Serializable {

    /**
     * password_merged : false
     * conflict_tracking_id : APS,be8af508-aa2f-4547-9e78-42cadde874fb
     * error_message : 微信号和手机号存在冲突
     * error_code : CONFLICTED_ACCOUNT
     * conflicted_accounts : [{"account_type":"mobile","related_account_ids":["..."]},{"account_type":"wechat","related_account_ids":["..."]}]
     */

    private boolean password_merged;
    /**
     * A plain string. The sample shows a prefix and an id joined by a comma, and nothing here
     * splits them.
     */
    private String conflict_tracking_id;
    private String error_message;
    private String error_code;
    /**
     * Stays null unless set, which is different from an empty list, so check it before iterating.
     */
    private List<ConflictedAccountsBean> conflicted_accounts;

    public String getConflict_tracking_id() {
        return conflict_tracking_id;
    }

    public List<ConflictedAccountsBean> getConflicted_accounts() {
        return conflicted_accounts;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    /**
     * A primitive boolean reads false when never set, so it cannot tell an unset value from an
     * explicit false.
     */
    public boolean isPassword_merged() {
        return password_merged;
    }

    public void setConflict_tracking_id(String conflict_tracking_id) {
        this.conflict_tracking_id = conflict_tracking_id;
    }

    public void setConflicted_accounts(List<ConflictedAccountsBean> conflicted_accounts) {
        this.conflicted_accounts = conflicted_accounts;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setPassword_merged(boolean password_merged) {
        this.password_merged = password_merged;
    }

    /**
     * A static nested class, so it can be created without an outer WeChatBindingResponse instance.
     */
    public static class ConflictedAccountsBean implements Serializable{
        /**
         * account_type : mobile
         * related_account_ids : ["..."]
         */

        private String account_type;
        /**
         * Several ids may appear per account type. The setter stores the given list reference
         * without copying it.
         */
        private List<String> related_account_ids;

        public String getAccount_type() {
            return account_type;
        }

        public List<String> getRelated_account_ids() {
            return related_account_ids;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public void setRelated_account_ids(List<String> related_account_ids) {
            this.related_account_ids = related_account_ids;
        }
    }
}
