/*
 * Holds summary values about orders: several counts, details of one latest order, a repay order
 * id, and a self-use amount with its expiration date. It only stores values, and nothing here
 * derives one field from another, so for example latest_order_id and latest_order_status_id are
 * never checked to describe the same order. It is Serializable with no declared serialVersionUID,
 * so changing its fields changes the derived id and can break reading older serialized copies.
 */
package com.hp.torderio.model.order;

import java.io.Serializable;

@SuppressWarnings("serial")
public class OrderSimpleInfo implements Serializable{

	/**
	 * The count fields are ints that default to 0, so an unset count reads the same as a real
	 * zero, and no check stops negative values.
	 */
	private int award_count;
	
	private int coupon_count;
	
	private int donation_order_count;
	
	/**
	 * Free text; no set of allowed states is enforced here.
	 */
	private String latest_order_activity_state;
	
	/**
	 * The getters for the two boolean fields use the is prefix, unlike ConfirmDataBean, whose
	 * flags are read through get.
	 */
	private boolean latest_order_has_ship_track_info;
	
	private String latest_order_id;
	
	private boolean latest_order_need_shipment_service_evaluation;
	
	/**
	 * An int with no range check, where 0 is also the value when nothing was set.
	 */
	private int  latest_order_status_id;
	
	private int license_count;
	
	private int repay_order_count;
	
	/**
	 * Set independently of repay_order_count, so it can stay null while the count is nonzero, or
	 * the reverse.
	 */
	private String repay_order_id;
	
	/**
	 * An int, so only whole units can be held; a fractional amount would have to be rounded before
	 * it is set.
	 */
	private int selfuse_amount;
	
	/**
	 * A String that is never parsed here, so its format is whatever the setter received, and
	 * comparing dates needs parsing by the caller.
	 */
	private String selfuse_expiration_date;
	
	private int unevaluated_order_count;
	
	private int unpacked_order_count;
	
	private int unpicked_order_count;

	public int getAward_count() {
		return award_count;
	}

	public int getCoupon_count() {
		return coupon_count;
	}

	public int getDonation_order_count() {
		return donation_order_count;
	}

	public String getLatest_order_activity_state() {
		return latest_order_activity_state;
	}

	public String getLatest_order_id() {
		return latest_order_id;
	}

	public int getLatest_order_status_id() {
		return latest_order_status_id;
	}

	public int getLicense_count() {
		return license_count;
	}

	public int getRepay_order_count() {
		return repay_order_count;
	}

	public String getRepay_order_id() {
		return repay_order_id;
	}

	public int getSelfuse_amount() {
		return selfuse_amount;
	}

	public String getSelfuse_expiration_date() {
		return selfuse_expiration_date;
	}

	public int getUnevaluated_order_count() {
		return unevaluated_order_count;
	}

	public int getUnpacked_order_count() {
		return unpacked_order_count;
	}

	public int getUnpicked_order_count() {
		return unpicked_order_count;
	}

	public boolean isLatest_order_has_ship_track_info() {
		return latest_order_has_ship_track_info;
	}

	public boolean isLatest_order_need_shipment_service_evaluation() {
		return latest_order_need_shipment_service_evaluation;
	}

	public void setAward_count(int award_count) {
		this.award_count = award_count;
	}

	public void setCoupon_count(int coupon_count) {
		this.coupon_count = coupon_count;
	}

	public void setDonation_order_count(int donation_order_count) {
		this.donation_order_count = donation_order_count;
	}

	public void setLatest_order_activity_state(String latest_order_activity_state) {
		this.latest_order_activity_state = latest_order_activity_state;
	}

	public void setLatest_order_has_ship_track_info(
			boolean latest_order_has_ship_track_info) {
		this.latest_order_has_ship_track_info = latest_order_has_ship_track_info;
	}

	public void setLatest_order_id(String latest_order_id) {
		this.latest_order_id = latest_order_id;
	}

	public void setLatest_order_need_shipment_service_evaluation(
			boolean latest_order_need_shipment_service_evaluation) {
		this.latest_order_need_shipment_service_evaluation = latest_order_need_shipment_service_evaluation;
	}

	public void setLatest_order_status_id(int latest_order_status_id) {
		this.latest_order_status_id = latest_order_status_id;
	}

	public void setLicense_count(int license_count) {
		this.license_count = license_count;
	}

	public void setRepay_order_count(int repay_order_count) {
		this.repay_order_count = repay_order_count;
	}

	public void setRepay_order_id(String repay_order_id) {
		this.repay_order_id = repay_order_id;
	}

	public void setSelfuse_amount(int selfuse_amount) {
		this.selfuse_amount = selfuse_amount;
	}

	public void setSelfuse_expiration_date(String selfuse_expiration_date) {
		this.selfuse_expiration_date = selfuse_expiration_date;
	}

	public void setUnevaluated_order_count(int unevaluated_order_count) {
		this.unevaluated_order_count = unevaluated_order_count;
	}

	public void setUnpacked_order_count(int unpacked_order_count) {
		this.unpacked_order_count = unpacked_order_count;
	}

	public void setUnpicked_order_count(int unpicked_order_count) {
		this.unpicked_order_count = unpicked_order_count;
	}
	
}
