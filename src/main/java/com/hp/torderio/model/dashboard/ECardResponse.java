/*
 * Wraps the whole card in one EcardBaseInfo object, and every card field sits in the nested bean.
 * The bean's clone copies each field value, and its equals and hashCode read the same nineteen
 * fields, so two beans that compare equal also hash alike. Both classes are Serializable, but the
 * list object held in Tags must itself be serializable (ArrayList is) for the card to pass through
 * an Intent.
 */
package com.hp.torderio.model.dashboard;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The user's e-card. The capitalised field names are the keys the e-card service sends, as in
 * BackGroundTemplatesResponse; Serializable so the card can travel in an Intent.
 */
public class ECardResponse implements Serializable {

    /**
     * The capital letter is part of the key match, so renaming this field to the usual lower-case
     * style would stop it being filled from the reply.
     */
    private EcardBaseInfoBean EcardBaseInfo;

    public EcardBaseInfoBean getEcardBaseInfo() {
        return EcardBaseInfo;
    }

    public void setEcardBaseInfo(EcardBaseInfoBean ecardBaseInfo) {
        EcardBaseInfo = ecardBaseInfo;
    }

    /**
     * Card details. Cloneable and compared by value, so an edited copy can be checked against the
     * card as loaded.
     */
    public static class EcardBaseInfoBean implements Serializable, Cloneable {

        private String NickName;
        private String LastName;
        private String FirstName;
        private String HeadImageUrl;
        private String Signature;
        /**
         * Kept by reference: setTags stores the caller's list and does not copy it, so later
         * changes to that list show up here.
         */
        private List<String> Tags;
        private String PhoneNumber;
        private String QQ;
        private String Wechat;
        private String WorkShopAddress;
        private String ResidentProvince;
        private String ResidentCity;
        private String ResidentCounty;
        private String WxQRCodeUrl;
        /**
         * The template is held both as an id and as an image address. equals reads each one, so
         * changing only one of them still counts as a difference.
         */
        private String BackGroundTemplateId;
        private String BackGroundTemplateUrl;
        /**
         * A boolean defaults to false when the reply leaves it out. Its accessors drop the Is
         * prefix and are named isLevelSwitcher and setLevelSwitcher.
         */
        private boolean IsLevelSwitcher;
        /**
         * ECardSaveRequest has no counterpart for ConsultantLevel, ConsultantLevelDesc, FirstName,
         * LastName or BackGroundTemplateUrl. A save body built from that class therefore never
         * carries these values.
         */
        private String ConsultantLevel;
        private String ConsultantLevelDesc;

        public String getBackGroundTemplateId() {
            return BackGroundTemplateId;
        }

        public String getBackGroundTemplateUrl() {
            return BackGroundTemplateUrl;
        }

        public String getConsultantLevel() {
            return ConsultantLevel;
        }

        public String getConsultantLevelDesc() {
            return ConsultantLevelDesc;
        }

        public String getFirstName() {
            return FirstName;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public String getLastName() {
            return LastName;
        }

        public String getNickName() {
            return NickName;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public String getQQ() {
            return QQ;
        }

        public String getResidentCity() {
            return ResidentCity;
        }

        public String getResidentCounty() {
            return ResidentCounty;
        }

        public String getResidentProvince() {
            return ResidentProvince;
        }

        public String getSignature() {
            return Signature;
        }

        public List<String> getTags() {
            return Tags;
        }

        public String getWechat() {
            return Wechat;
        }

        public String getWorkShopAddress() {
            return WorkShopAddress;
        }

        public String getWxQRCodeUrl() {
            return WxQRCodeUrl;
        }

        public boolean isLevelSwitcher() {
            return IsLevelSwitcher;
        }

        public void setBackGroundTemplateId(String backGroundTemplateId) {
            BackGroundTemplateId = backGroundTemplateId;
        }

        public void setBackGroundTemplateUrl(String backGroundTemplateUrl) {
            BackGroundTemplateUrl = backGroundTemplateUrl;
        }

        public void setConsultantLevel(String consultantLevel) {
            ConsultantLevel = consultantLevel;
        }

        public void setConsultantLevelDesc(String consultantLevelDesc) {
            ConsultantLevelDesc = consultantLevelDesc;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public void setHeadImageUrl(String headImageUrl) {
            HeadImageUrl = headImageUrl;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public void setLevelSwitcher(boolean levelSwitcher) {
            IsLevelSwitcher = levelSwitcher;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }

        public void setQQ(String qq) {
            QQ = qq;
        }

        public void setResidentCity(String residentCity) {
            ResidentCity = residentCity;
        }

        public void setResidentCounty(String residentCounty) {
            ResidentCounty = residentCounty;
        }

        public void setResidentProvince(String residentProvince) {
            ResidentProvince = residentProvince;
        }

        public void setSignature(String signature) {
            Signature = signature;
        }

        public void setTags(List<String> tags) {
            Tags = tags;
        }

        public void setWechat(String wechat) {
            Wechat = wechat;
        }

        public void setWorkShopAddress(String workShopAddress) {
            WorkShopAddress = workShopAddress;
        }

        public void setWxQRCodeUrl(String wxQRCodeUrl) {
            WxQRCodeUrl = wxQRCodeUrl;
        }

        /**
         * Object.clone copies each field value. The strings are immutable, so sharing them does no
         * harm. The Tags list, however, is the same object in both beans, so adding a tag to the
         * clone's list changes the original too, and equals then finds no difference. The
         * covariant return type saves callers a cast. The throws clause means callers must still
         * catch CloneNotSupportedException, even though the class implements Cloneable.
         */
        @Override
        public EcardBaseInfoBean clone() throws CloneNotSupportedException {
            return (EcardBaseInfoBean) super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false instead of throwing.
            if (!(o instanceof EcardBaseInfoBean)) {
                return false;
            }
            EcardBaseInfoBean b = (EcardBaseInfoBean) o;
            // The primitive flag is compared first, then each reference field with Objects.equals,
            // which treats two nulls as equal and null against a value as different. For example,
            // a clone whose NickName changes from null to "" no longer equals the original. Tags
            // is compared with List.equals, so the same tags in a different order count as a
            // change.
            return IsLevelSwitcher == b.IsLevelSwitcher
                    && Objects.equals(NickName, b.NickName)
                    && Objects.equals(LastName, b.LastName)
                    && Objects.equals(FirstName, b.FirstName)
                    && Objects.equals(HeadImageUrl, b.HeadImageUrl)
                    && Objects.equals(Signature, b.Signature)
                    && Objects.equals(Tags, b.Tags)
                    && Objects.equals(PhoneNumber, b.PhoneNumber)
                    && Objects.equals(QQ, b.QQ)
                    && Objects.equals(Wechat, b.Wechat)
                    && Objects.equals(WorkShopAddress, b.WorkShopAddress)
                    && Objects.equals(ResidentProvince, b.ResidentProvince)
                    && Objects.equals(ResidentCity, b.ResidentCity)
                    && Objects.equals(ResidentCounty, b.ResidentCounty)
                    && Objects.equals(WxQRCodeUrl, b.WxQRCodeUrl)
                    && Objects.equals(BackGroundTemplateId, b.BackGroundTemplateId)
                    && Objects.equals(BackGroundTemplateUrl, b.BackGroundTemplateUrl)
                    && Objects.equals(ConsultantLevel, b.ConsultantLevel)
                    && Objects.equals(ConsultantLevelDesc, b.ConsultantLevelDesc);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the nineteen fields that equals reads, so equal beans get equal
            // hashes. A field added to one of the two methods must be added to the other. The hash
            // changes whenever a field changes, so a bean held in a HashSet or used as a map key
            // should not be mutated there.
            return Objects.hash(NickName, LastName, FirstName, HeadImageUrl, Signature, Tags,
                    PhoneNumber, QQ, Wechat, WorkShopAddress, ResidentProvince, ResidentCity,
                    ResidentCounty, WxQRCodeUrl, BackGroundTemplateId, BackGroundTemplateUrl,
                    IsLevelSwitcher, ConsultantLevel, ConsultantLevelDesc);
        }
    }
}
