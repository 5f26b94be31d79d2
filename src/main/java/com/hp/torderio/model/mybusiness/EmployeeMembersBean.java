/*
 * Describes one member record: status, dates, career level and home location codes, contact ids, a
 * seller id, names, a section, and the related nsd and senior contacts. Every field is nullable
 * and starts null, and each setter simply replaces its field. EmployeeMembersResponse uses this
 * type both for historyMembers and for each summary's employeeAccounts, so a change here affects
 * both lists.
 */
package com.hp.torderio.model.mybusiness;

import org.jetbrains.annotations.Nullable;

/**
 * 历史会员
 */
public final class EmployeeMembersBean {


    /**
     * A free string, with no fixed set of codes enforced here.
     */
    @Nullable
    private String activityStatusCode;

    /**
     * Dates are kept as raw strings and never parsed here, so format checks fall to callers.
     */
    @Nullable
    private String birthDate;

    /**
     * A Long wrapper rather than long, so a missing value stays null. For example, long x =
     * getCareerLevelCode() throws NullPointerException when the field is unset.
     */
    @Nullable
    private Long careerLevelCode;

    /**
     * Numeric here, whereas EmployeeAccountSummarysBean keeps employeeContactId as a String, so
     * convert explicitly when matching the two.
     */
    @Nullable
    private Long contactId;

    /**
     * A String, even though the contact ids in this class are Long.
     */
    @Nullable
    private String directSellerId;

    @Nullable
    private String firstName;

    /**
     * A String, while nsdContactId is a Long. They are separate fields, and neither is filled from
     * the other.
     */
    @Nullable
    private String goGiveNsdContactId;

    /**
     * Long here but Integer in EmployeeAccountSummarysBean, so a value copied across must fit the
     * int range and be null-checked first.
     */
    @Nullable
    private Long homeLocationCode;

    @Nullable
    private String lastName;

    @Nullable
    private Long nsdContactId;

    @Nullable
    private String nsdFirstName;

    @Nullable
    private String nsdLastName;

    @Nullable
    private String sectionName;

    /**
     * A nullable Long like contactId, so unbox it only after a null check.
     */
    @Nullable
    private Long seniorContactId;

    @Nullable
    private String startDate;

    /**
     * Each getter returns the stored value with no default, so null flows straight to callers.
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
    public final Long getCareerLevelCode() {
        return this.careerLevelCode;
    }

    @Nullable
    public final Long getContactId() {
        return this.contactId;
    }

    @Nullable
    public final String getDirectSellerId() {
        return this.directSellerId;
    }

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    @Nullable
    public final String getGoGiveNsdContactId() {
        return this.goGiveNsdContactId;
    }

    @Nullable
    public final Long getHomeLocationCode() {
        return this.homeLocationCode;
    }

    @Nullable
    public final String getLastName() {
        return this.lastName;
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
    public final String getSectionName() {
        return this.sectionName;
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
     * Each setter accepts null and does no trimming, parsing or validation.
     */
    public final void setActivityStatusCode(@Nullable String activityStatusCode) {
        this.activityStatusCode = activityStatusCode;
    }

    public final void setBirthDate(@Nullable String birthDate) {
        this.birthDate = birthDate;
    }

    public final void setCareerLevelCode(@Nullable Long careerLevelCode) {
        this.careerLevelCode = careerLevelCode;
    }

    public final void setContactId(@Nullable Long contactId) {
        this.contactId = contactId;
    }

    public final void setDirectSellerId(@Nullable String directSellerId) {
        this.directSellerId = directSellerId;
    }

    public final void setFirstName(@Nullable String firstName) {
        this.firstName = firstName;
    }

    public final void setGoGiveNsdContactId(@Nullable String goGiveNsdContactId) {
        this.goGiveNsdContactId = goGiveNsdContactId;
    }

    public final void setHomeLocationCode(@Nullable Long homeLocationCode) {
        this.homeLocationCode = homeLocationCode;
    }

    public final void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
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

    public final void setSectionName(@Nullable String sectionName) {
        this.sectionName = sectionName;
    }

    public final void setSeniorContactId(@Nullable Long seniorContactId) {
        this.seniorContactId = seniorContactId;
    }

    /**
     * Like birthDate, stored as the raw string given.
     */
    public final void setStartDate(@Nullable String startDate) {
        this.startDate = startDate;
    }
}
