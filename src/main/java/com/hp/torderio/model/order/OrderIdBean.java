/*
 * Stores one order id. The accessors are named getOrderId and setOrderId although the field is
 * order_id.
 */
package com.hp.torderio.model.order;

@SuppressWarnings("serial")
public class OrderIdBean {

	private String order_id;

	public String getOrderId() {
		return order_id;
	}

	public void setOrderId(String orderId) {
		this.order_id = orderId;
	}
	
}
