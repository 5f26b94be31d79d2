/*
 * Collects the values for an order submission: the payer's first and last name, id card and bank
 * id, the payment type and split value, a freight point count and a list of voucher ids. Fields
 * are only stored and returned, with no validation and no dependence between them.
 */
package com.hp.torderio.model.order;

import java.util.List;

public class SubmitOrderParamsBean {

    private String bank_id;
    private String first_name;
    private String id_card;
    private String last_name;
    /**
     * Int fields are 0 when never set, which looks the same as an explicit 0.
     */
    private int payment_split_value;
    private String payment_type;
    private int point_for_freight_count;
    /**
     * This is a raw List, so the compiler does not check element types; any object can be added,
     * and code that reads the ids must cast each element itself.
     */
    private List voucher_id;

    public String getBank_id() {
        return bank_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getLast_name() {
        return last_name;
    }

    public int getPayment_split_value() {
        return payment_split_value;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public int getPoint_for_freight_count() {
        return point_for_freight_count;
    }

    public List getVoucher_id() {
        return voucher_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setPayment_split_value(int payment_split_value) {
        this.payment_split_value = payment_split_value;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setPoint_for_freight_count(int point_for_freight_count) {
        this.point_for_freight_count = point_for_freight_count;
    }

    public void setVoucher_id(List voucher_id) {
        this.voucher_id = voucher_id;
    }

}
