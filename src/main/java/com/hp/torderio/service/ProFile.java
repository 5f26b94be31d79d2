/*
 * Holds a profile record as plain mutable fields, each private and reached only through its getter
 * and setter pair. Nothing is computed, converted or validated, so any value, including null, is
 * stored and returned exactly as given.
 */
package com.hp.torderio.service;

public class ProFile {

  /**
   * Dates are kept as strings, so their format is whatever the caller supplied, and nothing here
   * parses or compares them.
   */
  private String birth_date;

  private String career_level_desc;

  /**
   * consultant_id, consultant_level and consultant_level_id are independent strings. Setting one
   * never updates the others.
   */
  private String consultant_id;

  private String consultant_level;

  private String consultant_level_id;

  private String consultant_status;

  private String consultant_suffix;

  /**
   * contact_id is a long, so it reads as 0 when never set, whereas the String fields read as null.
   */
  private long contact_id;

  private String first_name;

  private String gender;

  private String last_name;

  private String middle_name;

  private String start_date;

  private String subsidiary_code;

  /**
   * subsidiary_id is an int defaulting to 0, while subsidiary_code above is a String defaulting to
   * null. The two are set separately and never checked against each other.
   */
  private int subsidiary_id;

  /**
   * unit_id and unit_suffix are separate strings with no link between them enforced here.
   */
  private String unit_id;

  private String unit_suffix;

  public String getBirth_date() {
    return birth_date;
  }

  public String getCareer_level_desc() {
    return career_level_desc;
  }

  public String getConsultant_id() {
    return consultant_id;
  }

  public String getConsultant_level() {
    return consultant_level;
  }

  public String getConsultant_level_id() {
    return consultant_level_id;
  }

  public String getConsultant_status() {
    return consultant_status;
  }

  public String getConsultant_suffix() {
    return consultant_suffix;
  }

  /**
   * Returns 0 if setContact_id was never called, which callers cannot tell apart from a real 0.
   */
  public long getContact_id() {
    return contact_id;
  }

  public String getFirst_name() {
    return first_name;
  }

  public String getGender() {
    return gender;
  }

  public String getLast_name() {
    return last_name;
  }

  public String getMiddle_name() {
    return middle_name;
  }

  public String getStart_date() {
    return start_date;
  }

  public String getSubsidiary_code() {
    return subsidiary_code;
  }

  /**
   * Returns 0 if setSubsidiary_id was never called.
   */
  public int getSubsidiary_id() {
    return subsidiary_id;
  }

  public String getUnit_id() {
    return unit_id;
  }

  public String getUnit_suffix() {
    return unit_suffix;
  }

  public void setBirth_date(String birth_date) {
    this.birth_date = birth_date;
  }

  public void setCareer_level_desc(String career_level_desc) {
    this.career_level_desc = career_level_desc;
  }

  public void setConsultant_id(String consultant_id) {
    this.consultant_id = consultant_id;
  }

  public void setConsultant_level(String consultant_level) {
    this.consultant_level = consultant_level;
  }

  public void setConsultant_level_id(String consultant_level_id) {
    this.consultant_level_id = consultant_level_id;
  }

  public void setConsultant_status(String consultant_status) {
    this.consultant_status = consultant_status;
  }

  public void setConsultant_suffix(String consultant_suffix) {
    this.consultant_suffix = consultant_suffix;
  }

  public void setContact_id(long contact_id) {
    this.contact_id = contact_id;
  }

  public void setFirst_name(String first_name) {
    this.first_name = first_name;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setLast_name(String last_name) {
    this.last_name = last_name;
  }

  public void setMiddle_name(String middle_name) {
    this.middle_name = middle_name;
  }

  public void setStart_date(String start_date) {
    this.start_date = start_date;
  }

  public void setSubsidiary_code(String subsidiary_code) {
    this.subsidiary_code = subsidiary_code;
  }

  public void setSubsidiary_id(int subsidiary_id) {
    this.subsidiary_id = subsidiary_id;
  }

  public void setUnit_id(String unit_id) {
    this.unit_id = unit_id;
  }

  public void setUnit_suffix(String unit_suffix) {
    this.unit_suffix = unit_suffix;
  }
}
