/*
 * Models a WeChat login result as an int code plus a DataBean. DataBean holds the token fields
 * (access_token, refresh_token and expires_in), an errcode/errmsg pair, a binding_code and a
 * has_mobile flag. It also holds a UserInfoBean profile with open and union ids, nickname, sex,
 * location, avatar URL and a privilege list. All three levels are Serializable, so the response
 * can be stored or passed as one object graph.
 */
package com.hp.torderio.model.login;

import java.io.Serializable;
import java.util.List;

/**
 * 微信登录返回数据
 */
public class WeChatLoginResponse implements Serializable {

    /**
     * Null until set, so check getData() before reading tokens or user info from it.
     */
    private DataBean data;
    /**
     * A primitive int reads 0 if never set, so 0 cannot be told apart from a missing code.
     */
    private int code;


    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * A static nested class, so it can be built on its own. It is the only level that holds
     * tokens.
     */
    public static class DataBean implements Serializable{

        private String access_token;
        /**
         * errcode is a String while the outer code is an int, so compare it as text, not as a
         * number.
         */
        private String errcode;
        private String errmsg;
        /**
         * A primitive int that reads 0 when unset. No unit or conversion is applied here.
         */
        private int expires_in;
        private String refresh_token;
        /**
         * Its getter and setter sit after the other accessors. WechatBindingRequest carries a
         * field with the same name.
         */
        private String binding_code;
        /**
         * Explicitly initialised to false, so a DataBean whose setter is never called reads false.
         */
        private boolean has_mobile = false;
        /**
         * The nested profile object is null unless set, so null-check it before reading any
         * profile field.
         */
        private UserInfoBean user_info;

        public String getAccess_token() {
            return access_token;
        }

        public String getErrcode() {
            return errcode;
        }

        public String getErrmsg() {
            return errmsg;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setErrcode(String errcode) {
            this.errcode = errcode;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }


        public void setBinding_code(String binding_code) {
            this.binding_code = binding_code;
        }

        public String getBinding_code() {
            return binding_code;
        }


        public boolean isHas_mobile() {
            return has_mobile;
        }

        public void setHas_mobile(boolean has_mobile) {
            this.has_mobile = has_mobile;
        }

        /**
         * A static nested profile type, Serializable like its enclosing classes, so it survives
         * serialization with the response.
         */
        public static class UserInfoBean implements Serializable{

            /*nick_name	用户昵称
            head_img_url	用户头像地址
            sex	性别,1:男,2:女
            province	省份
            city	城市
            country	国家/地区*/

            private String open_id;
            private String nick_name;
            /**
             * A primitive int, so an unset sex reads 0, which is neither of the two values listed
             * above.
             */
            private int sex;
            private String province;
            private String city;
            private String country;
            private String head_img_url;
            /**
             * union_id and open_id are separate strings, and neither is derived from the other
             * here.
             */
            private String union_id;
            /**
             * Because the element type is a wildcard, callers can read items only as Object and
             * can add nothing but null through this reference.
             */
            private List<?> privilege;

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getOpen_id() {
                return open_id;
            }

            public List<?> getPrivilege() {
                return privilege;
            }

            public String getProvince() {
                return province;
            }

            public int getSex() {
                return sex;
            }

            public String getUnion_id() {
                return union_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setHead_img_url(String head_img_url) {
                this.head_img_url = head_img_url;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setOpen_id(String open_id) {
                this.open_id = open_id;
            }

            /**
             * Accepts a list of any element type and stores the reference as given.
             */
            public void setPrivilege(List<?> privilege) {
                this.privilege = privilege;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUnion_id(String union_id) {
                this.union_id = union_id;
            }
        }
    }
}
