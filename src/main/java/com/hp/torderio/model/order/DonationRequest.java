/*
 * Carries an order id and a donation amount, both as Strings, so the amount is neither parsed nor
 * checked and any text, including null, is stored as given.
 */
package com.hp.torderio.model.order;

@SuppressWarnings("serial")
public class DonationRequest {

	private String donation_amount;

	private String order_id;

	public String getDonation_amount() {
		return donation_amount;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setDonation_amount(String donation_amount) {
		this.donation_amount = donation_amount;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	
}
