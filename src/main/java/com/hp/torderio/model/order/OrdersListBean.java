/*
 * Wraps a list of order records. Each ResultBean holds ids, a consultant name and a seller id,
 * dates as text, status fields, a total cost and several flags. ResultBean is static, so it can be
 * built without an outer instance. The list is returned as the same reference that was set, so
 * callers share it.
 */
package com.hp.torderio.model.order;

import java.util.List;

@SuppressWarnings("serial")
public class OrdersListBean {

	/**
	 * Null until set. An empty result can only be told apart from a missing one if the setter
	 * received an empty list.
	 */
	private List<ResultBean> result;

	public List<ResultBean> getResult() {
		return result;
	}

	public void setResult(List<ResultBean> result) {
		this.result = result;
	}

	public static class ResultBean {
		private int bank_id;
		private String consultant_name;
		/**
		 * A long while the other ids are ints, so only this id can hold values above 2147483647.
		 */
		private long contact_id;
		private String corp_order_id;
		private String direct_seller_id;
		private int o_e_source_id;
		private String order_activity_state;
		/**
		 * This field and order_date_display are separate Strings that nothing here derives from
		 * each other, so they can disagree.
		 */
		private String order_date;
		private String order_date_display;
		private String order_id;
		/**
		 * This id, stage_id and the status text are set independently, and no check ties the
		 * numeric ids to the text.
		 */
		private int order_status_id;
		private int order_type_id;
		private int stage_id;
		private String status;
		/**
		 * A double, so adding many costs can pick up binary rounding error; for example, 0.1 + 0.2
		 * gives 0.30000000000000004.
		 */
		private double total_cost;
		private int vendor_id;
		/**
		 * The boolean flags default to false when not set. Their getters use the is prefix, so
		 * is_cross_board_order is read through isIs_cross_board_order.
		 */
		private boolean bank_enabled;
		private boolean has_ship_track_info;
		private boolean is_cross_board_order;
		private boolean need_shipment_service_evaluation;
		private boolean pending_picked;

		public int getBank_id() {
			return bank_id;
		}

		public String getConsultant_name() {
			return consultant_name;
		}

		public long getContact_id() {
			return contact_id;
		}

		public String getCorp_order_id() {
			return corp_order_id;
		}

		public String getDirect_seller_id() {
			return direct_seller_id;
		}

		public int getO_e_source_id() {
			return o_e_source_id;
		}

		public String getOrder_activity_state() {
			return order_activity_state;
		}

		public String getOrder_date() {
			return order_date;
		}

		public String getOrder_date_display() {
			return order_date_display;
		}

		public String getOrder_id() {
			return order_id;
		}

		public int getOrder_status_id() {
			return order_status_id;
		}

		public int getOrder_type_id() {
			return order_type_id;
		}

		public int getStage_id() {
			return stage_id;
		}

		public String getStatus() {
			return status;
		}

		public double getTotal_cost() {
			return total_cost;
		}

		public int getVendor_id() {
			return vendor_id;
		}

		public boolean isBank_enabled() {
			return bank_enabled;
		}

		public boolean isHas_ship_track_info() {
			return has_ship_track_info;
		}

		public boolean isIs_cross_board_order() {
			return is_cross_board_order;
		}

		public boolean isNeed_shipment_service_evaluation() {
			return need_shipment_service_evaluation;
		}

		public boolean isPending_picked() {
			return pending_picked;
		}

		/**
		 * The setters only store values, with no checks, so any int, String or null is kept as
		 * passed.
		 */
		public void setBank_enabled(boolean bank_enabled) {
			this.bank_enabled = bank_enabled;
		}

		public void setBank_id(int bank_id) {
			this.bank_id = bank_id;
		}

		public void setConsultant_name(String consultant_name) {
			this.consultant_name = consultant_name;
		}

		public void setContact_id(long contact_id) {
			this.contact_id = contact_id;
		}

		public void setCorp_order_id(String corp_order_id) {
			this.corp_order_id = corp_order_id;
		}

		public void setDirect_seller_id(String direct_seller_id) {
			this.direct_seller_id = direct_seller_id;
		}

		public void setHas_ship_track_info(boolean has_ship_track_info) {
			this.has_ship_track_info = has_ship_track_info;
		}

		public void setIs_cross_board_order(boolean is_cross_board_order) {
			this.is_cross_board_order = is_cross_board_order;
		}

		public void setNeed_shipment_service_evaluation(
				boolean need_shipment_service_evaluation) {
			this.need_shipment_service_evaluation = need_shipment_service_evaluation;
		}

		public void setO_e_source_id(int o_e_source_id) {
			this.o_e_source_id = o_e_source_id;
		}

		public void setOrder_activity_state(String order_activity_state) {
			this.order_activity_state = order_activity_state;
		}

		public void setOrder_date(String order_date) {
			this.order_date = order_date;
		}

		public void setOrder_date_display(String order_date_display) {
			this.order_date_display = order_date_display;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public void setOrder_status_id(int order_status_id) {
			this.order_status_id = order_status_id;
		}

		public void setOrder_type_id(int order_type_id) {
			this.order_type_id = order_type_id;
		}

		public void setPending_picked(boolean pending_picked) {
			this.pending_picked = pending_picked;
		}

		public void setStage_id(int stage_id) {
			this.stage_id = stage_id;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setTotal_cost(double total_cost) {
			this.total_cost = total_cost;
		}

		public void setVendor_id(int vendor_id) {
			this.vendor_id = vendor_id;
		}
	}
	
}
