/*
 * Collects the card values sent by a save. Capitalised field names become the body keys, and the
 * accessors follow the same pattern as ECardResponse.EcardBaseInfoBean. Each field is set one by
 * one: reference fields left unset stay null, the int stays 0 and the boolean stays false.
 */
package com.hp.torderio.model.dashboard;

import java.util.List;

/**
 * Body of the e-card save (PUT); the keys are those of ECardResponse.EcardBaseInfoBean.
 */
public class ECardSaveRequest {

    /**
     * The body has no name fields, template address or consultant level, so those card values are
     * never part of a save.
     */
    private String HeadImageUrl;
    private String NickName;
    private String Signature;
    /**
     * Stores the caller's list as given, without a copy.
     */
    private List<String> Tags;
    private String PhoneNumber;
    private String QQ;
    private String Wechat;
    private String WorkShopAddress;
    private String ResidentProvince;
    private String ResidentCity;
    private String ResidentCounty;
    /**
     * The template id is an int here, while EcardBaseInfoBean holds it as a String. Filling it
     * from a loaded card needs a numeric parse: Integer.parseInt("12") gives 12, and text that is
     * not a number throws NumberFormatException. If never set, it stays 0.
     */
    private int BackGroundTemplateId;
    /**
     * Stays false unless setLevelSwitcher is called. As in EcardBaseInfoBean, the accessor names
     * drop the Is prefix.
     */
    private boolean IsLevelSwitcher;
    private String WxQRCodeUrl;

    public int getBackGroundTemplateId() {
        return BackGroundTemplateId;
    }

    public String getHeadImageUrl() {
        return HeadImageUrl;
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

    public void setBackGroundTemplateId(int backGroundTemplateId) {
        BackGroundTemplateId = backGroundTemplateId;
    }

    public void setHeadImageUrl(String headImageUrl) {
        HeadImageUrl = headImageUrl;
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
}
