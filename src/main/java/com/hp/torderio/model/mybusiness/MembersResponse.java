/*
 * Holds team member records as a mutable envelope of a numeric code, a message and a DataBean
 * payload, with every value read and written through plain getters and setters. DataBean keeps
 * five loosely typed Object slots next to a list of CustomerBean entries. Each CustomerBean
 * carries one member's identity, level, status, recruiter and senior director details, nearly all
 * as strings. Nesting runs MembersResponse, DataBean, CustomerBean, BirthDateJsonBean, and every
 * nested class is static, so any level can be built on its own. No method validates or converts
 * anything, and every field starts as null except dateType, which starts at 0.
 */
package com.hp.torderio.model.mybusiness;

import java.util.List;

/**
 * 获取团队内女士信息
 */
public class MembersResponse {

    /**
     * code is a boxed Integer, so it stays null when never set, and unboxing it into an int before
     * a null check throws NullPointerException.
     */
    private Integer code;
    /**
     * data is null until set, so a chain such as getData().getCustomer() needs a null check at
     * each step.
     */
    private DataBean data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it is built without any MembersResponse instance, as new
     * MembersResponse.DataBean().
     */
    public static class DataBean {

        /**
         * area, diq, diqUnit, team and unit are typed Object, so any assigned value is kept
         * without a type. Reading one needs an instanceof check or a cast, and a wrong cast fails
         * only at runtime with ClassCastException.
         */
        private Object area;
        private Object diq;
        private Object diqUnit;
        private Object team;
        private Object unit;
        /**
         * setCustomer keeps the passed list itself, so changes the caller makes to it afterwards
         * are seen through getCustomer. A null list and an empty list are both possible and are
         * different cases.
         */
        private List<CustomerBean> customer;

        public Object getArea() {
            return area;
        }

        public Object getDiq() {
            return diq;
        }

        public Object getDiqUnit() {
            return diqUnit;
        }

        public Object getTeam() {
            return team;
        }

        public Object getUnit() {
            return unit;
        }

        /**
         * Returns the stored list object, not a copy, so adding or removing through it changes
         * this DataBean.
         */
        public List<CustomerBean> getCustomer() {
            return customer;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public void setDiq(Object diq) {
            this.diq = diq;
        }

        public void setDiqUnit(Object diqUnit) {
            this.diqUnit = diqUnit;
        }

        public void setTeam(Object team) {
            this.team = team;
        }

        public void setUnit(Object unit) {
            this.unit = unit;
        }

        public void setCustomer(List<CustomerBean> customer) {
            this.customer = customer;
        }

        /**
         * Static nested; one instance per element of the customer list.
         */
        public static class CustomerBean {

            /**
             * acquaintanceDateUtc, birthDate, createdDateTime, directorDebutDate, startDate,
             * statusChangeDate and updatedDateTime are raw strings that nothing here parses.
             * Comparing two of them as text matches time order only when both use the same
             * fixed-width format.
             */
            private String acquaintanceDateUtc;
            private String birthDate;
            /**
             * birthDateJson is a structured form of the birth date kept beside the birthDate and
             * birthDay strings. No code keeps the three in step, so setting one leaves the others
             * unchanged.
             */
            private BirthDateJsonBean birthDateJson;
            private String birthDay;
            /**
             * contactId is an Integer, while recruiterContactId, seniorDirectorContactId and
             * uniqueContactId are Strings. Matching a member to her recruiter therefore needs a
             * conversion, such as comparing String.valueOf(contactId) with recruiterContactId, and
             * under that call a null contactId becomes the text null.
             */
            private Integer contactId;
            private String contactName;
            private String createdDateTime;
            private String customerId;
            private String customerKey;
            private String directSellerId;
            private String directorDebutDate;
            private String firstName;
            /**
             * hasCitation, newRecruitIndicator, orderingIndicator and rcFlag are flags held as
             * strings rather than booleans, so tests compare text, and a null value equals no
             * text.
             */
            private String hasCitation;
            /**
             * isStar is a number rather than a boolean, so callers compare values. It is null when
             * absent.
             */
            private Integer isStar;
            private String lastName;
            /**
             * levelCode and levelId sit beside preLevelCode and preLevelId, and statusCode and
             * statusId beside preStatusCode and preStatusId, keeping a current and a previous
             * value together. The class never copies one into the other, so a change of level or
             * status must set both pairs explicitly.
             */
            private String levelCode;
            private String levelId;
            private String mobile;
            private String newRecruitIndicator;
            /**
             * offspringLineNumber is a string, so sorting it as text puts "10" before "9"; numeric
             * order needs parsing first.
             */
            private String offspringLineNumber;
            private String orderingIndicator;
            private String preLevelCode;
            private String preLevelId;
            private String preStatusCode;
            private String preStatusId;
            private String rcFlag;
            /**
             * The recruiter and senior director fields are flat copies of another person's id,
             * names and mobile held inside this entry. They are not references to another
             * CustomerBean, so updating that person's own entry does not change them.
             */
            private String recruiterContactId;
            private String recruiterFirstName;
            private String recruiterLastName;
            private String recruiterMobile;
            /**
             * relationship, resourceType and role are boxed, so a missing value stays null, and a
             * switch on one of them throws NullPointerException when it is null.
             */
            private Integer relationship;
            private Integer resourceType;
            private Integer role;
            private String seniorDirectorContactId;
            private String seniorDirectorFirstName;
            private String seniorDirectorLastName;
            private String startDate;
            private String statusChangeDate;
            private String statusCode;
            private String statusId;
            /**
             * uniqueContactId is a separate string from contactId, and nothing keeps the two
             * consistent.
             */
            private String uniqueContactId;
            private String updatedDateTime;

            public String getAcquaintanceDateUtc() {
                return acquaintanceDateUtc;
            }

            public String getBirthDate() {
                return birthDate;
            }

            public BirthDateJsonBean getBirthDateJson() {
                return birthDateJson;
            }

            public String getBirthDay() {
                return birthDay;
            }

            public Integer getContactId() {
                return contactId;
            }

            public String getContactName() {
                return contactName;
            }

            public String getCreatedDateTime() {
                return createdDateTime;
            }

            public String getCustomerId() {
                return customerId;
            }

            public String getCustomerKey() {
                return customerKey;
            }

            public String getDirectSellerId() {
                return directSellerId;
            }

            public String getDirectorDebutDate() {
                return directorDebutDate;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getHasCitation() {
                return hasCitation;
            }

            /**
             * Returns the boxed value as stored, so a test such as getIsStar() == 1 unboxes and
             * throws NullPointerException when the field is null.
             */
            public Integer getIsStar() {
                return isStar;
            }

            public String getLastName() {
                return lastName;
            }

            public String getLevelCode() {
                return levelCode;
            }

            public String getLevelId() {
                return levelId;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNewRecruitIndicator() {
                return newRecruitIndicator;
            }

            public String getOffspringLineNumber() {
                return offspringLineNumber;
            }

            public String getOrderingIndicator() {
                return orderingIndicator;
            }

            public String getPreLevelCode() {
                return preLevelCode;
            }

            public String getPreLevelId() {
                return preLevelId;
            }

            public String getPreStatusCode() {
                return preStatusCode;
            }

            public String getPreStatusId() {
                return preStatusId;
            }

            public String getRcFlag() {
                return rcFlag;
            }

            public String getRecruiterContactId() {
                return recruiterContactId;
            }

            public String getRecruiterFirstName() {
                return recruiterFirstName;
            }

            public String getRecruiterLastName() {
                return recruiterLastName;
            }

            public String getRecruiterMobile() {
                return recruiterMobile;
            }

            public Integer getRelationship() {
                return relationship;
            }

            public Integer getResourceType() {
                return resourceType;
            }

            public Integer getRole() {
                return role;
            }

            public String getSeniorDirectorContactId() {
                return seniorDirectorContactId;
            }

            public String getSeniorDirectorFirstName() {
                return seniorDirectorFirstName;
            }

            public String getSeniorDirectorLastName() {
                return seniorDirectorLastName;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getStatusChangeDate() {
                return statusChangeDate;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public String getStatusId() {
                return statusId;
            }

            public String getUniqueContactId() {
                return uniqueContactId;
            }

            public String getUpdatedDateTime() {
                return updatedDateTime;
            }

            public void setAcquaintanceDateUtc(String acquaintanceDateUtc) {
                this.acquaintanceDateUtc = acquaintanceDateUtc;
            }

            public void setBirthDate(String birthDate) {
                this.birthDate = birthDate;
            }

            public void setBirthDateJson(BirthDateJsonBean birthDateJson) {
                this.birthDateJson = birthDateJson;
            }

            public void setBirthDay(String birthDay) {
                this.birthDay = birthDay;
            }

            public void setContactId(Integer contactId) {
                this.contactId = contactId;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public void setCreatedDateTime(String createdDateTime) {
                this.createdDateTime = createdDateTime;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public void setCustomerKey(String customerKey) {
                this.customerKey = customerKey;
            }

            public void setDirectSellerId(String directSellerId) {
                this.directSellerId = directSellerId;
            }

            public void setDirectorDebutDate(String directorDebutDate) {
                this.directorDebutDate = directorDebutDate;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setHasCitation(String hasCitation) {
                this.hasCitation = hasCitation;
            }

            public void setIsStar(Integer isStar) {
                this.isStar = isStar;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public void setLevelCode(String levelCode) {
                this.levelCode = levelCode;
            }

            public void setLevelId(String levelId) {
                this.levelId = levelId;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNewRecruitIndicator(String newRecruitIndicator) {
                this.newRecruitIndicator = newRecruitIndicator;
            }

            public void setOffspringLineNumber(String offspringLineNumber) {
                this.offspringLineNumber = offspringLineNumber;
            }

            public void setOrderingIndicator(String orderingIndicator) {
                this.orderingIndicator = orderingIndicator;
            }

            public void setPreLevelCode(String preLevelCode) {
                this.preLevelCode = preLevelCode;
            }

            public void setPreLevelId(String preLevelId) {
                this.preLevelId = preLevelId;
            }

            public void setPreStatusCode(String preStatusCode) {
                this.preStatusCode = preStatusCode;
            }

            public void setPreStatusId(String preStatusId) {
                this.preStatusId = preStatusId;
            }

            public void setRcFlag(String rcFlag) {
                this.rcFlag = rcFlag;
            }

            public void setRecruiterContactId(String recruiterContactId) {
                this.recruiterContactId = recruiterContactId;
            }

            public void setRecruiterFirstName(String recruiterFirstName) {
                this.recruiterFirstName = recruiterFirstName;
            }

            public void setRecruiterLastName(String recruiterLastName) {
                this.recruiterLastName = recruiterLastName;
            }

            public void setRecruiterMobile(String recruiterMobile) {
                this.recruiterMobile = recruiterMobile;
            }

            public void setRelationship(Integer relationship) {
                this.relationship = relationship;
            }

            public void setResourceType(Integer resourceType) {
                this.resourceType = resourceType;
            }

            public void setRole(Integer role) {
                this.role = role;
            }

            public void setSeniorDirectorContactId(String seniorDirectorContactId) {
                this.seniorDirectorContactId = seniorDirectorContactId;
            }

            public void setSeniorDirectorFirstName(String seniorDirectorFirstName) {
                this.seniorDirectorFirstName = seniorDirectorFirstName;
            }

            public void setSeniorDirectorLastName(String seniorDirectorLastName) {
                this.seniorDirectorLastName = seniorDirectorLastName;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setStatusChangeDate(String statusChangeDate) {
                this.statusChangeDate = statusChangeDate;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            public void setStatusId(String statusId) {
                this.statusId = statusId;
            }

            public void setUniqueContactId(String uniqueContactId) {
                this.uniqueContactId = uniqueContactId;
            }

            public void setUpdatedDateTime(String updatedDateTime) {
                this.updatedDateTime = updatedDateTime;
            }

            /**
             * Static nested, so it is created without any CustomerBean, as new
             * MembersResponse.DataBean.CustomerBean.BirthDateJsonBean().
             */
            public static class BirthDateJsonBean {

                private String date;
                /**
                 * dateType is a primitive int, so it reads 0 before any set and can never come
                 * back as null, even though its accessors use Integer.
                 */
                private int dateType;

                public String getDate() {
                    return date;
                }

                /**
                 * Autoboxes the int, so it never returns null; an unset value comes back as 0.
                 */
                public Integer getDateType() {
                    return dateType;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                /**
                 * Unboxes the argument, so setDateType(null) throws NullPointerException and
                 * leaves dateType unchanged.
                 */
                public void setDateType(Integer dateType) {
                    this.dateType = dateType;
                }
            }
        }
    }
}
