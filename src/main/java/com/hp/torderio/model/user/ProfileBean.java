/*
 * Models a user profile as a Room entity keyed by contact_id, and wraps the profile DAO in static
 * helpers so callers can load, replace and wipe the stored copy without touching the database
 * directly. save calls clear and then insert, in that order; getProfile reads back through the
 * same DAO. Fields of list and nested-object types are stored through Room type converters. The
 * nested EmployeeProfileBean uses Gson names to map its contact_id and home_location_code keys
 * onto fields suffixed X. Both classes implement Serializable, so a profile can go through Java
 * serialization whole.
 */
package com.hp.torderio.model.user;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.hp.torderio.db.AppDatabase;
import com.hp.torderio.db.converts.IneligibleCustomersConverter;
import com.hp.torderio.db.converts.ListStringConverter;
import com.hp.torderio.db.converts.ProfileConverter;

import java.io.Serializable;
import java.util.List;

/**
 * Room maps this class to a table from its fields; nothing but contact_id is marked as a key.
 */
@Entity
public class ProfileBean implements Serializable {
    /**
     * The primary key, public as well as behind accessors. An id that was never set is 0, and Room
     * cannot hold two rows with the same id.
     */
    @NonNull
    @PrimaryKey
    public long contact_id;

    private String activity_status;
    private String avatar_url;
    private String birthday;
    private String business_director_flag;
    private String career_level_code;
    private String career_level_desc;
    private String cell_phone;
    private String consultant_id;

    /**
     * These flags are kept as text, unlike the primitive boolean fields below, so their values are
     * not limited to true or false.
     */
    private String direct_seller_flag;
    private String direct_seller_id;
    private String director_id;
    private String director_name;
    private String display_name;
    private String first_name;
    /**
     * A primitive int, so a code that was never set reads as 0.
     */
    private int home_location_code;
    private String identity_area;
    /**
     * Room cannot store a List column by itself, so this converter turns the list into a storable
     * value and back. roles and employee_profile use their own converters for the same reason.
     */
    @TypeConverters(IneligibleCustomersConverter.class)
    private List<IneligibleCustomer> ineligible_customers;
    private String introduction;
    private String last_name;
    private String location;
    private String mobile_phone_number;
    private String nsd_id;
    private String oauth_customer_id;
    private String oauth_mobile_number;
    private String oauth_union_id;
    private String recruiter_id;
    private String recruiter_name;

    /**
     * Stored as a number rather than text, unlike birthday, and 0 when never set.
     */
    private long start_date;
    private String store_status;
    private String unit_id;
    private String unqualified_seller_target_url;
    private String user_token;

    /**
     * Primitive booleans: a value that was never set reads as false, which cannot be told apart
     * from an explicit false.
     */
    private boolean eligible_to_store;
    private boolean direct_seller_license_flag;
    private boolean is_employee_account;
    private boolean is_qualified_seller;

    /**
     * The whole nested object is stored in this row's column through ProfileConverter, not in a
     * table of its own.
     */
    @TypeConverters(ProfileConverter.class)
    private EmployeeProfileBean employee_profile;
    /**
     * Converted by ListStringConverter; null until set or loaded.
     */
    @TypeConverters(ListStringConverter.class)
    private List<String> roles;

    /**
     * Wipes the stored profiles through the DAO's clearAll. save relies on this call to remove
     * older rows before it inserts. The helpers add no threading of their own, so the calling
     * thread is the one that reaches the database.
     */
    public static void clear() {
        AppDatabase.Companion.getInstance().profileDao().clearAll();
    }

    /**
     * Keeps no copy of its own: each call goes to the DAO again. What comes back when nothing is
     * stored is whatever the DAO returns.
     */
    public static ProfileBean getProfile() {
        return AppDatabase.Companion.getInstance().profileDao().getProfile();
    }

    /**
     * Order matters: clear must run before insert, or the wipe would remove the row just written.
     * Calling save twice with different ids therefore leaves only the second profile, as far as
     * clearAll empties the table.
     */
    public static void save(ProfileBean profileBean) {
        clear();
        AppDatabase.Companion.getInstance().profileDao().insert(profileBean);
    }

    public String getActivity_status() {
        return activity_status;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBusiness_director_flag() {
        return business_director_flag;
    }

    public String getCareer_level_code() {
        return career_level_code;
    }

    public String getCareer_level_desc() {
        return career_level_desc;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public String getConsultant_id() {
        return consultant_id;
    }

    public long getContact_id() {
        return contact_id;
    }

    public String getDirect_seller_flag() {
        return direct_seller_flag;
    }

    public String getDirect_seller_id() {
        return direct_seller_id;
    }

    public String getDirector_id() {
        return director_id;
    }

    public String getDirector_name() {
        return director_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public EmployeeProfileBean getEmployee_profile() {
        return employee_profile;
    }

    public String getFirst_name() {
        return first_name;
    }

    /**
     * 计算的首选地址,有city取city,没有city,取province
     **/

    public int getHome_location_code() {
        return home_location_code;
    }

    public String getIdentity_area() {
        return identity_area;
    }

    /**
     * 不可交易客户
     */
    public List<IneligibleCustomer> getIneligible_customers() {
        return ineligible_customers;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile_phone_number() {
        return mobile_phone_number;
    }

    public String getNsd_id() {
        return nsd_id;
    }

    public String getOauth_customer_id() {
        return oauth_customer_id;
    }

    public String getOauth_mobile_number() {
        return oauth_mobile_number;
    }

    public String getOauth_union_id() {
        return oauth_union_id;
    }

    public String getRecruiter_id() {
        return recruiter_id;
    }

    public String getRecruiter_name() {
        return recruiter_name;
    }

    public List<String> getRoles() {
        return roles;
    }

    public long getStart_date() {
        return start_date;
    }

    public String getStore_status() {
        return store_status;
    }

    public String getUnit_id() {
        return unit_id;
    }

    /**
     * 点击img跳转网页
     */
    public String getUnqualified_seller_target_url() {
        return unqualified_seller_target_url;
    }

    public String getUser_token() {
        return user_token;
    }

    public boolean isDirect_seller_license_flag() {
        return direct_seller_license_flag;
    }

    public boolean isEligible_to_store() {
        return eligible_to_store;
    }

    public boolean isIs_employee_account() {
        return is_employee_account;
    }

    public boolean is_qualified_seller() {
        return is_qualified_seller;
    }

    public void setActivity_status(String activity_status) {
        this.activity_status = activity_status;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBusiness_director_flag(String business_director_flag) {
        this.business_director_flag = business_director_flag;
    }

    public void setCareer_level_code(String career_level_code) {
        this.career_level_code = career_level_code;
    }

    public void setCareer_level_desc(String career_level_desc) {
        this.career_level_desc = career_level_desc;
    }

    public void setCell_phone(String cell_phone) {
        this.cell_phone = cell_phone;
    }

    public void setConsultant_id(String consultant_id) {
        this.consultant_id = consultant_id;
    }

    public void setContact_id(long contact_id) {
        this.contact_id = contact_id;
    }

    public void setDirect_seller_flag(String direct_seller_flag) {
        this.direct_seller_flag = direct_seller_flag;
    }

    public void setDirect_seller_id(String direct_seller_id) {
        this.direct_seller_id = direct_seller_id;
    }

    public void setDirect_seller_license_flag(boolean direct_seller_license_flag) {
        this.direct_seller_license_flag = direct_seller_license_flag;
    }

    public void setDirector_id(String director_id) {
        this.director_id = director_id;
    }

    public void setDirector_name(String director_name) {
        this.director_name = director_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setEligible_to_store(boolean eligible_to_store) {
        this.eligible_to_store = eligible_to_store;
    }

    public void setEmployee_profile(EmployeeProfileBean employee_profile) {
        this.employee_profile = employee_profile;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setHome_location_code(int home_location_code) {
        this.home_location_code = home_location_code;
    }

    public void setIdentity_area(String identity_area) {
        this.identity_area = identity_area;
    }

    public void setIneligible_customers(List<IneligibleCustomer> ineligible_customers) {
        this.ineligible_customers = ineligible_customers;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIs_employee_account(boolean is_employee_account) {
        this.is_employee_account = is_employee_account;
    }

    public void setIs_qualified_seller(boolean is_qualified_seller) {
        this.is_qualified_seller = is_qualified_seller;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile_phone_number(String mobile_phone_number) {
        this.mobile_phone_number = mobile_phone_number;
    }

    public void setNsd_id(String nsd_id) {
        this.nsd_id = nsd_id;
    }

    public void setOauth_customer_id(String oauth_customer_id) {
        this.oauth_customer_id = oauth_customer_id;
    }

    public void setOauth_mobile_number(String oauth_mobile_number) {
        this.oauth_mobile_number = oauth_mobile_number;
    }

    public void setOauth_union_id(String oauth_union_id) {
        this.oauth_union_id = oauth_union_id;
    }

    public void setRecruiter_id(String recruiter_id) {
        this.recruiter_id = recruiter_id;
    }

    public void setRecruiter_name(String recruiter_name) {
        this.recruiter_name = recruiter_name;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public void setStore_status(String store_status) {
        this.store_status = store_status;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setUnqualified_seller_target_url(String unqualified_seller_target_url) {
        this.unqualified_seller_target_url = unqualified_seller_target_url;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    /**
     * Nested employee details. Static, so it holds no reference to the enclosing profile.
     * Serializable, so it goes along when the outer profile is serialized.
     */
    public static class EmployeeProfileBean implements Serializable {

        /**
         * Gson uses the key contact_id for this field, so the X suffix never shows up in JSON.
         */
        @SerializedName("contact_id")
        private long contact_idX;
        private String employee_account;
        /**
         * Unlike the outer int home_location_code, this holds a list of codes under the same JSON
         * key.
         */
        @SerializedName("home_location_code")
        private List<Integer> home_location_codeX;
        /**
         * Elements are boxed Longs, so the list can hold null entries; the list itself is null
         * until set.
         */
        private List<Long> nsd_contact_ids;

        public long getContact_idX() {
            return contact_idX;
        }

        public String getEmployee_account() {
            return employee_account;
        }

        public List<Integer> getHome_location_codeX() {
            return home_location_codeX;
        }

        public List<Long> getNsd_contact_ids() {
            return nsd_contact_ids;
        }

        public void setContact_idX(long contact_idX) {
            this.contact_idX = contact_idX;
        }

        public void setEmployee_account(String employee_account) {
            this.employee_account = employee_account;
        }

        public void setHome_location_codeX(List<Integer> home_location_codeX) {
            this.home_location_codeX = home_location_codeX;
        }

        public void setNsd_contact_ids(List<Long> nsd_contact_ids) {
            this.nsd_contact_ids = nsd_contact_ids;
        }
    }

}
