/*
 * A mutable order-details model holding order-level status, flags and ids, with nested cancel,
 * payment and item classes and a list of TotalsBean rows. Every property has a default, so an
 * instance can be used before any field is set. Object fields start null except part_id, numbers
 * start at zero and flags start false.
 */
package com.hp.torderio.model.order

class OrderDetailsResponse {
    var order_id: String? = null
    var status: String? = null
    var status_id: Int = 0
    var cancel_detail: CancelDetailBean? = null
    /**
     * This class does not enforce the order of totals; because TotalsBean compares by index,
     * sorting this list orders the rows by ascending index.
     */
    var totals: List<TotalsBean>? = null
    /**
     * The element type is unchecked (List<*>), so readers must cast each element themselves.
     */
    var claimed_coupons: List<*>? = null
    var payments: List<PaymentsBean>? = null
    var activity_state: String? = null
    var is_all_cross_board_order: Boolean = false

    var lucky_draw_products: List<*>? = null
    var luckydraw_items: List<*>? = null
    var is_cross_board_order: Boolean = false
    var payment_type: String? = null
    var isIneligible_to_cancel: Boolean = false
    var stage_id: Int = 0
    var type_id: Int = 0
    var entry_source: Int = 0
    var purchaser_contact_id: Long = 0
    var purchaser_direct_seller_id: Long = 0
    var purchaser_director_id: Long = 0
    var isBank_enabled: Boolean = false
    var bank_id: Int = 0
    var bank_description: String? = null
    var shipment: ShipmentBean? = null
    var order_date_display_value: String? = null
    var corp_order_id: String? = null
    var isHas_ship_tracking_info: Boolean = false
    var items: List<ItemsBean>? = null
    var isNeed_shipment_service_evaluation: Boolean = false
    var consultant_name: String? = null
    var double_good_things_discount_price: Int = 0

    class CancelDetailBean {
        var apply_date: String? = null
        var return_point: Float = 0.toFloat()
        var return_amount: Float = 0.toFloat()
    }

    class PaymentsBean {
        var payment_status: String? = null
        var applied_amount: Double = 0.toDouble()
        var row_seq_nbr: Int = 0
        var cash_payment_id: String? = null
        var payment_source: Int = 0
        var bank_description: String? = null
        var isIs_ocean_payment: Boolean = false
    }

    class ItemsBean {
        var item_type: String? = null
        var isIs_favorite: Boolean = false
        var item_desc: String? = null
        /**
         * actual_price is an Int while unit_retail_price is a Double, so comparing them widens the
         * Int.
         */
        var actual_price: Int = 0
        var part_type: Int = 0
        var isHas_inventory: Boolean = false
        var unit_retail_price: Double = 0.toDouble()
        var item_section: String? = null
        var isIs_cross_board_part: Boolean = false
        var quantity: Int = 0
        /**
         * Unlike the other string fields, part_id is non-null and starts empty, so it needs no
         * null check.
         */
        var part_id: String = ""
        var row_seq_nbr: Int = 0
    }
}
