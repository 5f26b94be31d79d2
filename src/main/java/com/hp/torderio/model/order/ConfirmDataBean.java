/*
 * Stores order-confirmation data with plain getters and setters and no logic. Nothing is computed,
 * validated or copied, so callers read back exactly what was set. Two nested types hold the
 * customer fields and the shipment address. Customer_info is static and can be built on its own,
 * while Shipment is an inner class tied to an enclosing instance. Unset fields keep Java defaults:
 * 0 for numbers, false for flags and null for objects and lists.
 */
package com.hp.torderio.model.order;

import java.util.List;

@SuppressWarnings("serial")
public class ConfirmDataBean {

	/**
	 * The int point totals read 0 until set, so an unset total cannot be told apart from a real
	 * zero.
	 */
	private int unit_point_total_amount;
	
	private int point_redeem_total_amount;
	
	/**
	 * Null until setCustomer_info is called, so code reading nested customer fields must check for
	 * null first.
	 */
	private Customer_info customer_info;
	
	private Shipment shipment;

	private int location_id;
	
	/**
	 * This flag and is_cross_board_order are set independently, and no code here keeps the two
	 * consistent.
	 */
	private boolean is_all_cross_board_order;
	
	private boolean is_cross_board_order;
	
	private boolean has_workshop_address;
	
	private int last_sale_order_bank_id;
	
	/**
	 * The getter returns the same list reference the setter stored, so changes made through it are
	 * seen by every holder of this bean.
	 */
	private List<TotalsBean> totals;
	
	/**
	 * Held as given; it may be null or empty, and no default list is created.
	 */
	private List<String> available_vouchers;
	
	public List<String> getAvailable_vouchers() {
		return available_vouchers;
	}

	public void setAvailable_vouchers(List<String> available_vouchers) {
		this.available_vouchers = available_vouchers;
	}

	public Customer_info getCustomer_info() {
		return customer_info;
	}

	public void setCustomer_info(Customer_info customer_info) {
		this.customer_info = customer_info;
	}

	/**
	 * Boolean accessors in this class use the get prefix rather than is.
	 */
	public boolean getHas_workshop_address() {
		return has_workshop_address;
	}

	public void setHas_workshop_address(boolean has_workshop_address) {
		this.has_workshop_address = has_workshop_address;
	}

	public boolean getIs_all_cross_board_order() {
		return is_all_cross_board_order;
	}

	public void setIs_all_cross_board_order(boolean is_all_cross_board_order) {
		this.is_all_cross_board_order = is_all_cross_board_order;
	}

	public boolean getIs_cross_board_order() {
		return is_cross_board_order;
	}

	public void setIs_cross_board_order(boolean is_cross_board_order) {
		this.is_cross_board_order = is_cross_board_order;
	}

	public int getLast_sale_order_bank_id() {
		return last_sale_order_bank_id;
	}

	public void setLast_sale_order_bank_id(int last_sale_order_bank_id) {
		this.last_sale_order_bank_id = last_sale_order_bank_id;
	}

	public int getLocation_id() {
		return location_id;
	}

	public void setLocation_id(int location_id) {
		this.location_id = location_id;
	}

	public int getPoint_redeem_total_amount() {
		return point_redeem_total_amount;
	}

	public void setPoint_redeem_total_amount(int point_redeem_total_amount) {
		this.point_redeem_total_amount = point_redeem_total_amount;
	}

	public Shipment getShipment() {
		return shipment;
	}

	public void setShipment(Shipment shipment) {
		this.shipment = shipment;
	}

	public List<TotalsBean> getTotals() {
		return totals;
	}

	public void setTotals(List<TotalsBean> totals) {
		this.totals = totals;
	}

	public int getUnit_point_total_amount() {
		return unit_point_total_amount;
	}

	public void setUnit_point_total_amount(int unit_point_total_amount) {
		this.unit_point_total_amount = unit_point_total_amount;
	}

	/**
	 * Static nested, so it can be created as new ConfirmDataBean.Customer_info() without an
	 * enclosing bean.
	 */
	public static class Customer_info{
		private String consultant_personal_id;
		private String first_name;
		private String last_name;
		public String getConsultant_personal_id() {
			return consultant_personal_id;
		}
		public String getFirst_name() {
			return first_name;
		}
		public String getLast_name() {
			return last_name;
		}
		public void setConsultant_personal_id(String consultant_personal_id) {
			this.consultant_personal_id = consultant_personal_id;
		}
		public void setFirst_name(String first_name) {
			this.first_name = first_name;
		}
		public void setLast_name(String last_name) {
			this.last_name = last_name;
		}
	}

	/**
	 * Not static, so creating one in code needs an existing ConfirmDataBean, as in confirm.new
	 * Shipment(), and each instance keeps a reference to that outer bean.
	 */
	public class Shipment {
		/**
		 * A long, unlike the int ids beside it, so only this id can hold values above 2147483647.
		 */
		private long address_id;
		private String city;
		private String county;
		private String delivery_service_type;
		/**
		 * Held as a String, so any formatting such as spaces or a leading plus sign is kept as
		 * given.
		 */
		private String phone_number;
		private String province;
		private int rdc;
		private int sales_location_id;
		private String ship_to_name;
		private String shipping_address;
		private int vendor_id;
		/**
		 * A String rather than a number, so leading zeros such as in 01234 are kept.
		 */
		private String zip_code;
		
		public long getAddress_id() {
			return address_id;
		}
		public String getCity() {
			return city;
		}
		public String getCounty() {
			return county;
		}
		
		public String getDelivery_service_type() {
			return delivery_service_type;
		}
		public String getPhone_number() {
			return phone_number;
		}
		public String getProvince() {
			return province;
		}
		public int getRdc() {
			return rdc;
		}
		public int getSales_location_id() {
			return sales_location_id;
		}
		public String getShip_to_name() {
			return ship_to_name;
		}
		public String getShipping_address() {
			return shipping_address;
		}
		public int getVendor_id() {
			return vendor_id;
		}
		public String getZip_code() {
			return zip_code;
		}
		public void setAddress_id(long address_id) {
			this.address_id = address_id;
		}
		public void setCity(String city) {
			this.city = city;
		}
		public void setCounty(String county) {
			this.county = county;
		}
		
		public void setDelivery_service_type(String delivery_service_type) {
			this.delivery_service_type = delivery_service_type;
		}
		public void setPhone_number(String phone_number) {
			this.phone_number = phone_number;
		}
		public void setProvince(String province) {
			this.province = province;
		}
		public void setRdc(int rdc) {
			this.rdc = rdc;
		}
		public void setSales_location_id(int sales_location_id) {
			this.sales_location_id = sales_location_id;
		}
		public void setShip_to_name(String ship_to_name) {
			this.ship_to_name = ship_to_name;
		}
		public void setShipping_address(String shipping_address) {
			this.shipping_address = shipping_address;
		}
		public void setVendor_id(int vendor_id) {
			this.vendor_id = vendor_id;
		}
		public void setZip_code(String zip_code) {
			this.zip_code = zip_code;
		}
		
	}
	
}
