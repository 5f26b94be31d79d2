/*
 * Models the promotions offered for an order as a tree of data classes. A single Bonus holds
 * Bonus_items, and each of these lists Bonus_part_items that point to one Product. Each Coupons
 * entry pairs one Coupon record with the Products it can be used on. Each Awards entry wraps an
 * Award_item whose Award_product_items each point to one Part. Every nested class is a non-static
 * inner class, so each instance needs an enclosing instance to be created with new. No method
 * validates or converts values: dates stay strings, and ids are strings or longs exactly as set.
 */
package com.hp.torderio.model.order;

import java.util.List;

public class PromotionsBean {

    /**
     * bonus is a single object, while coupons and awards are lists. All three are null until set,
     * and each getter returns the stored reference rather than a copy.
     */
    private Bonus bonus;
    private List<Coupons> coupons;
    private List<Awards> awards;

    public List<Awards> getAwards() {
        return awards;
    }

    public Bonus getBonus() {
        return bonus;
    }

    public List<Coupons> getCoupons() {
        return coupons;
    }

    public void setAwards(List<Awards> awards) {
        this.awards = awards;
    }

    public void setBonus(Bonus bonus) {
        this.bonus = bonus;
    }

    public void setCoupons(List<Coupons> coupons) {
        this.coupons = coupons;
    }

    /**
     * award_id appears here and again in Award_item and Award_product_items. Nothing in these
     * classes keeps the three copies equal, so a caller that changes one must update the others
     * itself.
     */
    public class Awards {

        private Award_item award_item;
        /**
         * Primitive long, so an unset consultant id reads 0 rather than null.
         */
        private long award_consultant_id;
        private String award_id;

        public long getAward_consultant_id() {
            return award_consultant_id;
        }

        public String getAward_id() {
            return award_id;
        }

        public Award_item getAward_item() {
            return award_item;
        }

        public void setAward_consultant_id(long award_consultant_id) {
            this.award_consultant_id = award_consultant_id;
        }

        public void setAward_id(String award_id) {
            this.award_id = award_id;
        }

        public void setAward_item(Award_item award_item) {
            this.award_item = award_item;
        }
    }

    /**
     * Created as bean.new Bonus(). show_warning_message is a primitive boolean that defaults to
     * false. It is read through getShow_warning_message, and introspection accepts a get prefix
     * for booleans as well as is.
     */
    public class Bonus {

        private List<Bonus_items> bonus_items;
        private boolean show_warning_message;

        public List<Bonus_items> getBonus_items() {
            return bonus_items;
        }

        public boolean getShow_warning_message() {
            return show_warning_message;
        }

        public void setBonus_items(List<Bonus_items> bonus_items) {
            this.bonus_items = bonus_items;
        }

        public void setShow_warning_message(boolean show_warning_message) {
            this.show_warning_message = show_warning_message;
        }
    }

    /**
     * Holds one bonus offer and its parts. Each part's own bonus_id is stored separately and is
     * never checked against the bonus_id here.
     */
    public class Bonus_items {

        private long bonus_id;
        private String bonus_description;
        /**
         * Start and end dates are plain strings with no parsing in this class. Ordering or
         * comparing them as strings only matches date order if every value uses the same
         * fixed-width format.
         */
        private String bonus_start_date;
        private String display_template;
        private String bonus_end_date;
        /**
         * Both quantities are primitive ints that default to 0. No setter checks that
         * optional_quantity stays within max_quantity.
         */
        private int optional_quantity;
        private int max_quantity;
        private String status;
        /**
         * Stored as a String, while base_point in Bonus_part_items is an int. Arithmetic between
         * them needs a parse such as Integer.parseInt, which throws NumberFormatException on
         * non-numeric text.
         */
        private String adjust_point;
        private List<Bonus_part_items> bonus_part_items;
        /**
         * Kept as a String with no link to optional_quantity. Callers that treat it as a number
         * must convert it themselves.
         */
        private String default_optional_value;

        public String getDefault_optional_value() {
            return default_optional_value;
        }

        public void setDefault_optional_value(String default_optional_value) {
            this.default_optional_value = default_optional_value;
        }

        public String getAdjust_point() {
            return adjust_point;
        }

        public String getBonus_description() {
            return bonus_description;
        }

        public String getBonus_end_date() {
            return bonus_end_date;
        }

        public long getBonus_id() {
            return bonus_id;
        }

        public List<Bonus_part_items> getBonus_part_items() {
            return bonus_part_items;
        }

        public String getBonus_start_date() {
            return bonus_start_date;
        }

        public String getDisplay_template() {
            return display_template;
        }

        public int getMax_quantity() {
            return max_quantity;
        }

        public int getOptional_quantity() {
            return optional_quantity;
        }

        public String getStatus() {
            return status;
        }

        public void setAdjust_point(String adjust_point) {
            this.adjust_point = adjust_point;
        }

        public void setBonus_description(String bonus_description) {
            this.bonus_description = bonus_description;
        }

        public void setBonus_end_date(String bonus_end_date) {
            this.bonus_end_date = bonus_end_date;
        }

        public void setBonus_id(long bonus_id) {
            this.bonus_id = bonus_id;
        }

        public void setBonus_part_items(List<Bonus_part_items> bonus_part_items) {
            this.bonus_part_items = bonus_part_items;
        }

        public void setBonus_start_date(String bonus_start_date) {
            this.bonus_start_date = bonus_start_date;
        }

        public void setDisplay_template(String display_template) {
            this.display_template = display_template;
        }

        public void setMax_quantity(int max_quantity) {
            this.max_quantity = max_quantity;
        }

        public void setOptional_quantity(int optional_quantity) {
            this.optional_quantity = optional_quantity;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Created as bean.new Bonus_part_items(). base_point and quantity default to 0, and bonus_id
     * defaults to 0 until set.
     */
    public class Bonus_part_items {

        private long bonus_id;
        private String part_description;
        private int base_point;
        private int quantity;

        /**
         * Null until setProduct is called, so callers must check it before reading the product's
         * name, price or inventory.
         */
        private Product product;

        public int getBase_point() {
            return base_point;
        }

        public long getBonus_id() {
            return bonus_id;
        }

        public String getPart_description() {
            return part_description;
        }

        public Product getProduct() {
            return product;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setBase_point(int base_point) {
            this.base_point = base_point;
        }

        public void setBonus_id(long bonus_id) {
            this.bonus_id = bonus_id;
        }

        public void setPart_description(String part_description) {
            this.part_description = part_description;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * Has exactly the same fields as Part but is a separate type. A value cannot be assigned or
     * cast from one to the other, so moving data between them means copying field by field.
     */
    public class Product {

        private Attributes attributes;
        private String name;
        private String description;
        private double unit_retail_price;
        private int section_code;
        /**
         * Primitive here, so missing inventory reads false. In contrast, the Boolean has_inventory
         * in PromotionUIBean.CouponItems.Coupon reads null when unset.
         */
        private boolean has_inventory;
        private int sort_index;
        /**
         * An int status, unlike Coupon's coupon_status, which is a String.
         */
        private int status;
        private Images images;
        private String sku;
        /**
         * All three string lists start null rather than empty, so iterating them without a null
         * check throws NullPointerException.
         */
        private List<String> substitute_for;
        private List<String> tags;
        private List<String> benefits;

        public Attributes getAttributes() {
            return attributes;
        }

        public List<String> getBenefits() {
            return benefits;
        }

        public String getDescription() {
            return description;
        }

        public boolean getHas_inventory() {
            return has_inventory;
        }

        public Images getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public int getSection_code() {
            return section_code;
        }

        public String getSku() {
            return sku;
        }

        public int getSort_index() {
            return sort_index;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getSubstitute_for() {
            return substitute_for;
        }

        public List<String> getTags() {
            return tags;
        }

        public double getUnit_retail_price() {
            return unit_retail_price;
        }

        public void setAttributes(Attributes attributes) {
            this.attributes = attributes;
        }

        public void setBenefits(List<String> benefits) {
            this.benefits = benefits;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHas_inventory(boolean has_inventory) {
            this.has_inventory = has_inventory;
        }

        public void setImages(Images images) {
            this.images = images;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSection_code(int section_code) {
            this.section_code = section_code;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setSort_index(int sort_index) {
            this.sort_index = sort_index;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubstitute_for(List<String> substitute_for) {
            this.substitute_for = substitute_for;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setUnit_retail_price(double unit_retail_price) {
            this.unit_retail_price = unit_retail_price;
        }
    }

    public class Attributes {
    }

    public class Images {
    }

    /**
     * Pairs one Coupon record with the list of Products it applies to. Both start null and are set
     * independently.
     */
    public class Coupons {

        private Coupon coupon;
        private List<Products> products;

        public Coupon getCoupon() {
            return coupon;
        }

        public List<Products> getProducts() {
            return products;
        }

        public void setCoupon(Coupon coupon) {
            this.coupon = coupon;
        }

        public void setProducts(List<Products> products) {
            this.products = products;
        }

        /**
         * Created as coupons.new Coupon(), which needs a Coupons instance, which in turn needs a
         * PromotionsBean. It shares its simple name with PromotionUIBean.CouponItems.Coupon in the
         * same package, so code using both must qualify one of them.
         */
        public class Coupon {
            /**
             * The raw and display date strings are separate fields. Nothing here derives the
             * display values from eff_start_date or eff_end_date, so the caller must set each
             * pair.
             */
            private String eff_end_date_display;
            private String reward_order_id;
            /**
             * Both flags are primitive booleans that default to false. Their getters are named
             * getIs_optional and getIs_allow_used_in_order, so the introspected property names
             * keep the is_ prefix.
             */
            private boolean is_optional;
            private String redeem_part_id;
            private String name;
            private boolean is_allow_used_in_order;
            private String description;
            private String eff_start_date;
            private long contact_id;
            /**
             * coupon_available_value and coupon_value are whole-number ints, while product prices
             * in this file are doubles. Mixing them in an expression widens the int to double; for
             * example, 50 minus 19.9 gives 30.1 as a double.
             */
            private int coupon_available_value;
            private String eff_end_date;
            private String eff_start_date_display;
            private String coupon_type_id;
            private int coupon_value;
            private String coupon_status;
            private String coupon_id;

            public long getContact_id() {
                return contact_id;
            }

            public int getCoupon_available_value() {
                return coupon_available_value;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_status() {
                return coupon_status;
            }

            public String getCoupon_type_id() {
                return coupon_type_id;
            }

            public int getCoupon_value() {
                return coupon_value;
            }

            public String getDescription() {
                return description;
            }

            public boolean getIs_allow_used_in_order() {
                return is_allow_used_in_order;
            }

            public void setIs_allow_used_in_order(boolean is_allow_used_in_order) {
                this.is_allow_used_in_order = is_allow_used_in_order;
            }

            public String getEff_end_date() {
                return eff_end_date;
            }

            public String getEff_end_date_display() {
                return eff_end_date_display;
            }

            public String getEff_start_date() {
                return eff_start_date;
            }

            public String getEff_start_date_display() {
                return eff_start_date_display;
            }

            public boolean getIs_optional() {
                return is_optional;
            }

            public String getName() {
                return name;
            }

            public String getRedeem_part_id() {
                return redeem_part_id;
            }

            public String getReward_order_id() {
                return reward_order_id;
            }

            public void setContact_id(long contact_id) {
                this.contact_id = contact_id;
            }

            public void setCoupon_available_value(int coupon_available_value) {
                this.coupon_available_value = coupon_available_value;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setCoupon_status(String coupon_status) {
                this.coupon_status = coupon_status;
            }

            public void setCoupon_type_id(String coupon_type_id) {
                this.coupon_type_id = coupon_type_id;
            }

            public void setCoupon_value(int coupon_value) {
                this.coupon_value = coupon_value;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEff_end_date(String eff_end_date) {
                this.eff_end_date = eff_end_date;
            }

            public void setEff_end_date_display(String eff_end_date_display) {
                this.eff_end_date_display = eff_end_date_display;
            }

            public void setEff_start_date(String eff_start_date) {
                this.eff_start_date = eff_start_date;
            }

            public void setEff_start_date_display(String eff_start_date_display) {
                this.eff_start_date_display = eff_start_date_display;
            }

            public void setIs_optional(boolean is_optional) {
                this.is_optional = is_optional;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRedeem_part_id(String redeem_part_id) {
                this.redeem_part_id = redeem_part_id;
            }

            public void setReward_order_id(String reward_order_id) {
                this.reward_order_id = reward_order_id;
            }
        }
    }

    /**
     * Its fields match the product fields of PromotionUIBean.CouponItems.Coupon by name:
     * coupon_product_id, part_id, name, the two prices and has_inventory. Filling one from the
     * other is a per-field copy, with boolean autoboxing into that class's Boolean.
     */
    public class Products {

        private String name;
        private String description;
        private String part_id;
        private double unit_retail_price;
        /**
         * Stored separately from unit_retail_price, and never computed from it here.
         */
        private double display_unit_retail_price;
        private boolean has_inventory;
        private String coupon_product_id;

        public String getCoupon_product_id() {
            return coupon_product_id;
        }

        public String getDescription() {
            return description;
        }

        public double getDisplay_unit_retail_price() {
            return display_unit_retail_price;
        }

        public boolean getHas_inventory() {
            return has_inventory;
        }

        public String getName() {
            return name;
        }

        public String getPart_id() {
            return part_id;
        }

        public double getUnit_retail_price() {
            return unit_retail_price;
        }

        public void setCoupon_product_id(String coupon_product_id) {
            this.coupon_product_id = coupon_product_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplay_unit_retail_price(double display_unit_retail_price) {
            this.display_unit_retail_price = display_unit_retail_price;
        }

        public void setHas_inventory(boolean has_inventory) {
            this.has_inventory = has_inventory;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPart_id(String part_id) {
            this.part_id = part_id;
        }

        public void setUnit_retail_price(double unit_retail_price) {
            this.unit_retail_price = unit_retail_price;
        }
    }

    /**
     * Created as bean.new Award_item(). redeem_type here starts null, unlike UiItem.redeem_type in
     * PromotionUIBean, which defaults to "1". start_time and end_time are unparsed strings.
     */
    public class Award_item {

        private String award_id;
        private String start_time;
        private String end_time;
        private String description;
        private String redeem_type;
        private String award_name;

        /**
         * Null until set, and stored by reference as given.
         */
        private List<Award_product_items> award_product_items;

        public String getAward_id() {
            return award_id;
        }

        public String getAward_name() {
            return award_name;
        }

        public List<Award_product_items> getAward_product_items() {
            return award_product_items;
        }

        public String getDescription() {
            return description;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getRedeem_type() {
            return redeem_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setAward_id(String award_id) {
            this.award_id = award_id;
        }

        public void setAward_name(String award_name) {
            this.award_name = award_name;
        }

        public void setAward_product_items(List<Award_product_items> award_product_items) {
            this.award_product_items = award_product_items;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setRedeem_type(String redeem_type) {
            this.redeem_type = redeem_type;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }
    }

    /**
     * part_id, display_part_id and the part object are independent fields. Nothing checks that
     * part_id matches part, and part may be null while part_id is set.
     */
    public class Award_product_items {

        private String part_id;
        private String award_id;
        /**
         * Defaults to 0 when not set.
         */
        private int quantity;
        private String part_name;
        private String display_part_id;

        private Part part;

        public String getAward_id() {
            return award_id;
        }

        public String getDisplay_part_id() {
            return display_part_id;
        }

        public Part getPart() {
            return part;
        }

        public String getPart_id() {
            return part_id;
        }

        public String getPart_name() {
            return part_name;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setAward_id(String award_id) {
            this.award_id = award_id;
        }

        public void setDisplay_part_id(String display_part_id) {
            this.display_part_id = display_part_id;
        }

        public void setPart(Part part) {
            this.part = part;
        }

        public void setPart_id(String part_id) {
            this.part_id = part_id;
        }

        public void setPart_name(String part_name) {
            this.part_name = part_name;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * Same field layout as Product, with the same null defaults for its lists and object fields.
     */
    public class Part {

        /**
         * Attributes and Images declare no fields, so these references can carry no data beyond
         * whether they are null.
         */
        private Attributes attributes;
        private String description;
        private boolean has_inventory;
        private String name;
        private Images images;
        private int section_code;
        private String sku;
        private int sort_index;
        private int status;
        private List<String> substitute_for;
        private List<String> tags;
        private List<String> benefits;
        /**
         * A double, so prices such as 0.1 are stored as the nearest binary value rather than
         * exactly.
         */
        private double unit_retail_price;

        public Attributes getAttributes() {
            return attributes;
        }

        public List<String> getBenefits() {
            return benefits;
        }

        public String getDescription() {
            return description;
        }

        public boolean getHas_inventory() {
            return has_inventory;
        }

        public Images getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public int getSection_code() {
            return section_code;
        }

        public String getSku() {
            return sku;
        }

        public int getSort_index() {
            return sort_index;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getSubstitute_for() {
            return substitute_for;
        }

        public List<String> getTags() {
            return tags;
        }

        public double getUnit_retail_price() {
            return unit_retail_price;
        }

        public void setAttributes(Attributes attributes) {
            this.attributes = attributes;
        }

        public void setBenefits(List<String> benefits) {
            this.benefits = benefits;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHas_inventory(boolean has_inventory) {
            this.has_inventory = has_inventory;
        }

        public void setImages(Images images) {
            this.images = images;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSection_code(int section_code) {
            this.section_code = section_code;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setSort_index(int sort_index) {
            this.sort_index = sort_index;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubstitute_for(List<String> substitute_for) {
            this.substitute_for = substitute_for;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setUnit_retail_price(double unit_retail_price) {
            this.unit_retail_price = unit_retail_price;
        }
    }
}
