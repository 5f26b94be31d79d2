/*
 * Plain data holder for one product entry: a sku and name, two int prices, stock and other flags,
 * tags, an image version and a nested purchasability block. Every member is a getter or setter
 * over its own field, with no checks or derived values. The snake_case field names stay exactly as
 * written, so any mapping by field name depends on that spelling.
 */
package com.hp.torderio.model.product;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {

    private String sku;
    private String name;
    /**
     * Prices are plain ints with no stated unit, and an unset int reads 0, so a missing price
     * cannot be told from a price of zero.
     */
    private int retail_price;
    /**
     * Unset booleans read false, the same as an explicit false.
     */
    private boolean is_haitao_part;
    private boolean has_inventory;
    private int suggest_retail_price;
    private String section_code;
    /**
     * Null when the product carries no purchasability block, so callers must check it before
     * reading its flags.
     */
    private PurchasabilityBean purchasability;
    private List<String> tags;
    private int image_version;

    /**
     * Static nested, so it can be created and filled on its own, without an enclosing ProductBean
     * instance.
     */
    public static class PurchasabilityBean {

        private boolean purchasable;
        private String override_product_name;
        private String additional_description;
        /**
         * Null, not empty, when no list was set, and the getter hands back the stored list itself.
         */
        private List<String> control_types;

        public String getAdditional_description() {
            return additional_description;
        }

        public List<String> getControl_types() {
            return control_types;
        }

        public String getOverride_product_name() {
            return override_product_name;
        }

        public boolean isPurchasable() {
            return purchasable;
        }

        public void setAdditional_description(String additional_description) {
            this.additional_description = additional_description;
        }

        public void setControl_types(List<String> control_types) {
            this.control_types = control_types;
        }

        public void setOverride_product_name(String override_product_name) {
            this.override_product_name = override_product_name;
        }

        public void setPurchasable(boolean purchasable) {
            this.purchasable = purchasable;
        }
    }


    public int getImage_version() {
        return image_version;
    }

    public String getName() {
        return name;
    }

    public PurchasabilityBean getPurchasability() {
        return purchasability;
    }

    public int getRetail_price() {
        return retail_price;
    }

    public String getSection_code() {
        return section_code;
    }

    public String getSku() {
        return sku;
    }

    public int getSuggest_retail_price() {
        return suggest_retail_price;
    }

    /**
     * Returns the stored list reference, so changes made through it are seen by this bean.
     */
    public List<String> getTags() {
        return tags;
    }

    public boolean isHas_inventory() {
        return has_inventory;
    }

    public boolean isIs_haitao_part() {
        return is_haitao_part;
    }

    public void setHas_inventory(boolean has_inventory) {
        this.has_inventory = has_inventory;
    }

    public void setImage_version(int image_version) {
        this.image_version = image_version;
    }

    public void setIs_haitao_part(boolean is_haitao_part) {
        this.is_haitao_part = is_haitao_part;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPurchasability(PurchasabilityBean purchasability) {
        this.purchasability = purchasability;
    }

    public void setRetail_price(int retail_price) {
        this.retail_price = retail_price;
    }

    public void setSection_code(String section_code) {
        this.section_code = section_code;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSuggest_retail_price(int suggest_retail_price) {
        this.suggest_retail_price = suggest_retail_price;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
