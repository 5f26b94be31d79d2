/*
 * Holds three integer point counts, each reading 0 until set. Unlike OrderPoint, whose redeem
 * field is a double, every count here is an int, so fractional points cannot be held.
 */
package com.hp.torderio.model.order;

@SuppressWarnings("serial")
public class ConsultantPointBean {
	
	private int expired_point;
	
	private int point_redeem_point;
	
	private int unit_point_point;

	public int getExpired_point() {
		return expired_point;
	}

	public int getPoint_redeem_point() {
		return point_redeem_point;
	}

	public int getUnit_point_point() {
		return unit_point_point;
	}

	public void setExpired_point(int expired_point) {
		this.expired_point = expired_point;
	}

	public void setPoint_redeem_point(int point_redeem_point) {
		this.point_redeem_point = point_redeem_point;
	}

	public void setUnit_point_point(int unit_point_point) {
		this.unit_point_point = unit_point_point;
	}
	
}
