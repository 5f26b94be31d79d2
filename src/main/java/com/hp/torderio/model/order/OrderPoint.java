/*
 * Holds three point values and is Serializable. point_redeem_point is a double here, while the
 * other two are ints.
 */
package com.hp.torderio.model.order;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java derives one from the class shape, so adding, removing or
 * retyping fields can make earlier serialized copies fail to load.
 */
@SuppressWarnings("serial")
public class OrderPoint implements Serializable {

	private int expired_point;

	private double point_redeem_point;

	private int unit_point_point;

	public int getExpired_point() {
		return expired_point;
	}

	public double getPoint_redeem_point() {
		return point_redeem_point;
	}

	public int getUnit_point_point() {
		return unit_point_point;
	}

	public void setExpired_point(int expired_point) {
		this.expired_point = expired_point;
	}

	public void setPoint_redeem_point(double point_redeem_point) {
		this.point_redeem_point = point_redeem_point;
	}

	public void setUnit_point_point(int unit_point_point) {
		this.unit_point_point = unit_point_point;
	}

}
