/*
 * The top-level response for member data: a nullable Integer code, a message and a DataBean.
 * DataBean holds two independent lists, employeeAccountSummarys and historyMembers. Each summary
 * nests its own employeeAccounts list of EmployeeMembersBean, so member records appear at two
 * depths. Every field and getter is nullable, so check each level before going deeper, for example
 * getData(), then getHistoryMembers(), then each element.
 */
package com.hp.torderio.model.mybusiness;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class EmployeeMembersResponse {

    /**
     * An Integer rather than an int, so an unset code is null. Comparing two boxed values with ==
     * compares references outside the small cached range, so use equals, or unbox after a null
     * check.
     */
    @Nullable
    private Integer code;

    /**
     * Null until set. The lists inside can also be null independently of it.
     */
    @Nullable
    private DataBean data;

    /**
     * Kept apart from code, and nothing here links a particular code to a message.
     */
    @Nullable
    private String message;

    @Nullable
    public final Integer getCode() {
        return code;
    }

    @Nullable
    public final DataBean getData() {
        return this.data;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }

    public final void setData(@Nullable DataBean data) {
        this.data = data;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    /**
     * Static and final, so it needs no outer instance and cannot be subclassed.
     */
    public static final class DataBean {

        /**
         * One entry per employee summary. Null and empty are different states, and nothing here
         * turns one into the other.
         */
        @Nullable
        private List<EmployeeAccountSummarysBean> employeeAccountSummarys;

        /**
         * Holds the same element type as each summary's employeeAccounts, but the lists are
         * separate objects unless a caller sets them to the same one.
         */
        @Nullable
        private List<EmployeeMembersBean> historyMembers;

        @Nullable
        public final List<EmployeeAccountSummarysBean> getEmployeeAccountSummarys() {
            return this.employeeAccountSummarys;
        }

        @Nullable
        public final List<EmployeeMembersBean> getHistoryMembers() {
            return this.historyMembers;
        }

        /**
         * Stores the list by reference, so later changes to the passed list show through the
         * getter.
         */
        public final void setEmployeeAccountSummarys(@Nullable List<EmployeeAccountSummarysBean> employeeAccountSummarys) {
            this.employeeAccountSummarys = employeeAccountSummarys;
        }

        public final void setHistoryMembers(@Nullable List<EmployeeMembersBean> historyMembers) {
            this.historyMembers = historyMembers;
        }

        /**
         * One employee summary: the employee's own ids and name, the impersonated contact's ids
         * and name, the nsd and senior contact ids, codes and dates, and the employeeAccounts list
         * beneath it.
         */
        public static final class EmployeeAccountSummarysBean {

            @Nullable
            private String activityStatusCode;

            @Nullable
            private String birthDate;

            /**
             * An Integer here but a Long in EmployeeMembersBean. Converting a value such as 5
             * needs longValue() or intValue() after a null check, because unboxing null throws
             * NullPointerException.
             */
            @Nullable
            private Integer careerLevelCode;

            /**
             * The nested members for this summary. This list may be null even when the summary
             * itself is present.
             */
            @Nullable
            private List<EmployeeMembersBean> employeeAccounts;

            /**
             * A String, while nsdContactId and seniorContactId here are Long, so parse it
             * explicitly before comparing it with EmployeeMembersBean.contactId.
             */
            @Nullable
            private String employeeContactId;

            /**
             * Named DirectorSellerId here but directSellerId in EmployeeMembersBean. The names
             * differ and are not interchangeable.
             */
            @Nullable
            private String employeeDirectorSellerId;

            @Nullable
            private String employeeName;

            /**
             * An Integer here but a Long in EmployeeMembersBean, so the two must be converted by
             * hand when matched.
             */
            @Nullable
            private Integer homeLocationCode;

            /**
             * The impersonated fields are kept apart from the employee fields, and nothing here
             * fills one set from the other.
             */
            @Nullable
            private String impersonatedContactId;

            @Nullable
            private String impersonatedDirectorSellerId;

            @Nullable
            private String impersonatedName;

            /**
             * A Long, the same type as in EmployeeMembersBean, so these values can be compared
             * directly once both are non-null.
             */
            @Nullable
            private Long nsdContactId;

            @Nullable
            private String nsdFirstName;

            @Nullable
            private String nsdLastName;

            @Nullable
            private Long seniorContactId;

            @Nullable
            private String startDate;

            /**
             * Getters return fields as stored, including null, with no defaults or copies.
             */
            @Nullable
            public final String getActivityStatusCode() {
                return this.activityStatusCode;
            }

            @Nullable
            public final String getBirthDate() {
                return this.birthDate;
            }

            @Nullable
            public final Integer getCareerLevelCode() {
                return this.careerLevelCode;
            }

            @Nullable
            public final List<EmployeeMembersBean> getEmployeeAccounts() {
                return this.employeeAccounts;
            }

            @Nullable
            public final String getEmployeeContactId() {
                return this.employeeContactId;
            }

            @Nullable
            public final String getEmployeeDirectorSellerId() {
                return this.employeeDirectorSellerId;
            }

            @Nullable
            public final String getEmployeeName() {
                return this.employeeName;
            }

            @Nullable
            public final Integer getHomeLocationCode() {
                return this.homeLocationCode;
            }

            @Nullable
            public final String getImpersonatedContactId() {
                return this.impersonatedContactId;
            }

            @Nullable
            public final String getImpersonatedDirectorSellerId() {
                return this.impersonatedDirectorSellerId;
            }

            @Nullable
            public final String getImpersonatedName() {
                return this.impersonatedName;
            }

            @Nullable
            public final Long getNsdContactId() {
                return this.nsdContactId;
            }

            @Nullable
            public final String getNsdFirstName() {
                return this.nsdFirstName;
            }

            @Nullable
            public final String getNsdLastName() {
                return this.nsdLastName;
            }

            @Nullable
            public final Long getSeniorContactId() {
                return this.seniorContactId;
            }

            @Nullable
            public final String getStartDate() {
                return this.startDate;
            }

            /**
             * Setters replace the field outright, with no copy or validation.
             */
            public final void setActivityStatusCode(@Nullable String activityStatusCode) {
                this.activityStatusCode = activityStatusCode;
            }

            public final void setBirthDate(@Nullable String birthDate) {
                this.birthDate = birthDate;
            }

            public final void setCareerLevelCode(@Nullable Integer careerLevelCode) {
                this.careerLevelCode = careerLevelCode;
            }

            /**
             * Stores the caller's list reference as is, so that list and this summary share later
             * changes.
             */
            public final void setEmployeeAccounts(@Nullable List<EmployeeMembersBean> employeeAccounts) {
                this.employeeAccounts = employeeAccounts;
            }

            public final void setEmployeeContactId(@Nullable String employeeContactId) {
                this.employeeContactId = employeeContactId;
            }

            public final void setEmployeeDirectorSellerId(@Nullable String employeeDirectorSellerId) {
                this.employeeDirectorSellerId = employeeDirectorSellerId;
            }

            public final void setEmployeeName(@Nullable String employeeName) {
                this.employeeName = employeeName;
            }

            public final void setHomeLocationCode(@Nullable Integer homeLocationCode) {
                this.homeLocationCode = homeLocationCode;
            }

            public final void setImpersonatedContactId(@Nullable String impersonatedContactId) {
                this.impersonatedContactId = impersonatedContactId;
            }

            public final void setImpersonatedDirectorSellerId(@Nullable String impersonatedDirectorSellerId) {
                this.impersonatedDirectorSellerId = impersonatedDirectorSellerId;
            }

            public final void setImpersonatedName(@Nullable String impersonatedName) {
                this.impersonatedName = impersonatedName;
            }

            public final void setNsdContactId(@Nullable Long nsdContactId) {
                this.nsdContactId = nsdContactId;
            }

            public final void setNsdFirstName(@Nullable String nsdFirstName) {
                this.nsdFirstName = nsdFirstName;
            }

            public final void setNsdLastName(@Nullable String nsdLastName) {
                this.nsdLastName = nsdLastName;
            }

            public final void setSeniorContactId(@Nullable Long seniorContactId) {
                this.seniorContactId = seniorContactId;
            }

            /**
             * Like birthDate, stored as a raw string, and no date parsing happens here.
             */
            public final void setStartDate(@Nullable String startDate) {
                this.startDate = startDate;
            }
        }
    }
}
