/*
 * Holds a progress snapshot: a category id, a current total, a target total and days left. No
 * ratio is computed here. A caller that derives progress as current_total / target_total must
 * handle a target of 0, which with doubles gives Infinity or NaN rather than throwing.
 */
package com.hp.torderio.model.order;

@SuppressWarnings("serial")
public class DonationProgressBean {

	private int category_id;
	private double current_total;
	private int days_left;
	private double target_total;

	public int getCategory_id() {
		return category_id;
	}

	public double getCurrent_total() {
		return current_total;
	}

	public int getDays_left() {
		return days_left;
	}

	public double getTarget_total() {
		return target_total;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public void setCurrent_total(double current_total) {
		this.current_total = current_total;
	}

	public void setDays_left(int days_left) {
		this.days_left = days_left;
	}

	public void setTarget_total(double target_total) {
		this.target_total = target_total;
	}

}
