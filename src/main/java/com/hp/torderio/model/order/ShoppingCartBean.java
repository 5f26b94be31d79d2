/*
 * Models a shopping cart: lists of line items, named totals and result codes, two lists of
 * strings, and three remaining balances. Each line item carries prices, stock and favourite flags,
 * a quantity and a Purchasability block. Each result code can carry a Result_data block with a max
 * and an amount. Accessors store and return references directly, so a list passed to a setter is
 * the same object the getter later returns, and a change made through either side is seen by both.
 */
package com.hp.torderio.model.order;

import java.util.List;

/**
 * The five nested types are inner (non-static) classes, so creating one needs an existing cart
 * instance, as in cart.new Items(), and each instance keeps a hidden reference to that cart.
 */
public class ShoppingCartBean {

    /**
     * Every list field is null until its setter runs, so code that iterates a list must handle
     * null as well as an empty list.
     */
    private List<Items> items;
    private List<String> point_redeem_items;
    /**
     * This balance is a double while the other two remaining balances are ints, so only this one
     * can hold a fractional amount such as 12.5.
     */
    private double remaining_point_redeem_blance;
    private int remaining_self_use_balance;
    private int remaining_unit_point_blance;
    /**
     * Because this is a list, several outcomes can be reported at once, each with its own code
     * string, message and optional Result_data.
     */
    private List<Result_code> result_code;
    /**
     * Totals are name/value pairs rather than fixed fields, so finding one total means scanning
     * this list for the matching name, and a name that is absent simply has no entry.
     */
    private List<Totals> totals;
    private List<String> unit_point_items;

    public List<Items> getItems() {
        return items;
    }

    public List<String> getPoint_redeem_items() {
        return point_redeem_items;
    }

    public double getRemaining_point_redeem_blance() {
        return remaining_point_redeem_blance;
    }

    public int getRemaining_self_use_balance() {
        return remaining_self_use_balance;
    }

    public int getRemaining_unit_point_blance() {
        return remaining_unit_point_blance;
    }

    public List<Result_code> getResult_code() {
        return result_code;
    }

    public List<Totals> getTotals() {
        return totals;
    }

    public List<String> getUnit_point_items() {
        return unit_point_items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public void setPoint_redeem_items(List<String> point_redeem_items) {
        this.point_redeem_items = point_redeem_items;
    }

    public void setRemaining_point_redeem_blance(double remaining_point_redeem_blance) {
        this.remaining_point_redeem_blance = remaining_point_redeem_blance;
    }

    public void setRemaining_self_use_balance(int remaining_self_use_balance) {
        this.remaining_self_use_balance = remaining_self_use_balance;
    }

    public void setRemaining_unit_point_blance(int remaining_unit_point_blance) {
        this.remaining_unit_point_blance = remaining_unit_point_blance;
    }

    public void setResult_code(List<Result_code> result_code) {
        this.result_code = result_code;
    }

    public void setTotals(List<Totals> totals) {
        this.totals = totals;
    }

    public void setUnit_point_items(List<String> unit_point_items) {
        this.unit_point_items = unit_point_items;
    }

    public class Items {

        /**
         * Item prices are ints, unlike the double values in Totals and Result_data, so an item
         * price with a fractional part cannot be represented here.
         */
        private int actual_price;
        private boolean has_inventory;
        private int image_version;
        private boolean is_cross_board_part;
        private boolean is_favorite;
        private String item_desc;
        private String item_section;
        private String item_type;
        /**
         * This field is null until set and the getter returns it as is, so check for null before
         * reading purchasable or the override name.
         */
        private Purchasability purchasability;
        /**
         * The quantity is stored unchecked, so zero or negative values are kept as given.
         */
        private int quantity;
        private int row_seq_nbr;
        private String sku;
        private int unit_retail_price;

        public int getActual_price() {
            return actual_price;
        }

        public boolean getHas_inventory() {
            return has_inventory;
        }

        public int getImage_version() {
            return image_version;
        }

        public boolean getIs_cross_board_part() {
            return is_cross_board_part;
        }

        public boolean getIs_favorite() {
            return is_favorite;
        }

        public String getItem_desc() {
            return item_desc;
        }

        public String getItem_section() {
            return item_section;
        }

        public String getItem_type() {
            return item_type;
        }

        public Purchasability getPurchasability() {
            return purchasability;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getRow_seq_nbr() {
            return row_seq_nbr;
        }

        public String getSku() {
            return sku;
        }

        public int getUnit_retail_price() {
            return unit_retail_price;
        }

        public void setActual_price(int actual_price) {
            this.actual_price = actual_price;
        }

        public void setHas_inventory(boolean has_inventory) {
            this.has_inventory = has_inventory;
        }

        public void setImage_version(int image_version) {
            this.image_version = image_version;
        }

        public void setIs_cross_board_part(boolean is_cross_board_part) {
            this.is_cross_board_part = is_cross_board_part;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public void setItem_desc(String item_desc) {
            this.item_desc = item_desc;
        }

        public void setItem_section(String item_section) {
            this.item_section = item_section;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public void setPurchasability(Purchasability purchasability) {
            this.purchasability = purchasability;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRow_seq_nbr(int row_seq_nbr) {
            this.row_seq_nbr = row_seq_nbr;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setUnit_retail_price(int unit_retail_price) {
            this.unit_retail_price = unit_retail_price;
        }

    }

    /**
     * Holds whether an item can be bought, with an optional replacement product name and extra
     * description text; purchasable is false when it was never set.
     */
    public class Purchasability {

        private String additional_description;
        private String override_product_name;
        private boolean purchasable;

        public String getAdditional_description() {
            return additional_description;
        }

        public String getOverride_product_name() {
            return override_product_name;
        }

        public boolean getPurchasable() {
            return purchasable;
        }

        public void setAdditional_description(String additional_description) {
            this.additional_description = additional_description;
        }

        public void setOverride_product_name(String override_product_name) {
            this.override_product_name = override_product_name;
        }

        public void setPurchasable(boolean purchasable) {
            this.purchasable = purchasable;
        }

    }

    public class Result_code {

        private String message;
        private String result_code;
        private Result_data result_data;

        public String getMessage() {
            return message;
        }

        public String getResult_code() {
            return result_code;
        }

        public Result_data getResult_data() {
            return result_data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResult_code(String result_code) {
            this.result_code = result_code;
        }

        public void setResult_data(Result_data result_data) {
            this.result_data = result_data;
        }

    }

    /**
     * The amount is a double here, while VerifyResponseBean.Result_data keeps a field of the same
     * name as an int.
     */
    public class Result_data {

        private int max;
        private double retail_section1_amount;

        public int getMax() {
            return max;
        }

        public double getRetail_section1_amount() {
            return retail_section1_amount;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setRetail_section1_amount(double retail_section1_amount) {
            this.retail_section1_amount = retail_section1_amount;
        }

    }

    /**
     * Each entry is one named figure for the cart. The value is a double, so adding several can
     * show floating-point rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public class Totals {

        private String name;
        private double value;

        public String getName() {
            return name;
        }

        public double getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(double value) {
            this.value = value;
        }

    }
}
