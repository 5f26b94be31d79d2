/*
 * Holds display state for a promotion screen in two lists: groups of coupons and a list of UI
 * items. Each CouponItems group holds a list of Coupon records. Each Coupon combines product data
 * (ids, prices, inventory, name) with selection counters (selectedCount, mergeCount, payCount) and
 * display flags. UiItem follows the same pattern for non-coupon items, carrying quantity limits,
 * price and selection flags. No method computes anything: each one only reads or assigns one
 * field, so every count and flag must be kept consistent by the caller.
 */
package com.hp.torderio.model.order;

import java.util.List;

public class PromotionUIBean {

    /**
     * Both lists start null until their setters run. Each getter returns the stored reference
     * itself, so a caller that adds to or clears the returned list changes the bean's own list.
     */
    private List<CouponItems> couponList;
    private List<UiItem> uiList;

    public List<CouponItems> getCouponList() {
        return couponList;
    }

    public List<UiItem> getUiList() {
        return uiList;
    }

    public void setCouponList(List<CouponItems> couponList) {
        this.couponList = couponList;
    }

    public void setUiList(List<UiItem> uiList) {
        this.uiList = uiList;
    }

    /**
     * CouponItems is a non-static inner class, so it can only be created through an existing
     * PromotionUIBean, for example bean.new CouponItems(). Each instance keeps an implicit
     * reference to that enclosing bean.
     */
    public class CouponItems {

        /**
         * Starts null. The setter stores the caller's list reference as given.
         */
        private List<Coupon> Coupons;

        public List<Coupon> getCoupons() {
            return Coupons;
        }

        public void setCoupons(List<Coupon> coupons) {
            Coupons = coupons;
        }

        /**
         * Coupon is nested two levels deep and is not static, so creating one needs a CouponItems
         * instance, for example items.new Coupon(), and therefore a PromotionUIBean as well.
         */
        public  class Coupon {
            private double balance;

            /**
             * Starts at 1, not 0, so a newly constructed coupon counts as one of its type until
             * setCouponTypeCount changes it.
             */
            private int couponTypeCount = 1;
            private String coupon_id;
            private String coupon_product_id;
            private String coupon_type_id;
            private double display_unit_retail_price;
            /**
             * Boxed Boolean with no initializer, so it is null until set. Using it directly in a
             * condition unboxes it and throws NullPointerException while it is still null.
             */
            private Boolean has_inventory;
            private String name;
            private String part_id;

            /**
             * Boxed Boolean initialised to false, so getShowTitle returns false rather than null
             * unless setShowTitle(null) is called explicitly.
             */
            private Boolean isShowTitle = false;
            /**
             * Primitive boolean exposed through isConfirmAble(), which gives the JavaBeans
             * property name confirmAble. It defaults to false here, while UiItem's field of the
             * same name defaults to true.
             */
            private boolean isConfirmAble = false;
            /**
             * A new coupon starts with mergeCount 1 and selectedCount 0. Nothing here stops
             * selectedCount from going negative or past any limit.
             */
            private int mergeCount = 1;
            private int selectedCount = 0;
            /**
             * Defaults to 0.0 and is never derived from selectedCount or the prices in this class.
             * Whatever value the caller sets is the value that is read back.
             */
            private double payCount;
            private double unit_retail_price;



            public double getBalance() {
                return balance;
            }

            public int getCouponTypeCount() {
                return couponTypeCount;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_product_id() {
                return coupon_product_id;
            }

            public String getCoupon_type_id() {
                return coupon_type_id;
            }

            public double getDisplay_unit_retail_price() {
                return display_unit_retail_price;
            }

            public Boolean getHas_inventory() {
                return has_inventory;
            }


            public int getMergeCount() {
                return mergeCount;
            }

            public String getName() {
                return name;
            }

            public String getPart_id() {
                return part_id;
            }

            public double getPayCount() {
                return payCount;
            }

            public int getSelectedCount() {
                return selectedCount;
            }

            /**
             * The getter is named getShowTitle while the field is isShowTitle, so bean
             * introspection sees a property called showTitle.
             */
            public Boolean getShowTitle() {
                return isShowTitle;
            }

            public double getUnit_retail_price() {
                return unit_retail_price;
            }

            public boolean isConfirmAble() {
                return isConfirmAble;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setConfirmAble(boolean confirmAble) {
                isConfirmAble = confirmAble;
            }

            public void setCouponTypeCount(int couponTypeCount) {
                this.couponTypeCount = couponTypeCount;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setCoupon_product_id(String coupon_product_id) {
                this.coupon_product_id = coupon_product_id;
            }

            public void setCoupon_type_id(String coupon_type_id) {
                this.coupon_type_id = coupon_type_id;
            }

            public void setDisplay_unit_retail_price(double display_unit_retail_price) {
                this.display_unit_retail_price = display_unit_retail_price;
            }

            public void setHas_inventory(Boolean has_inventory) {
                this.has_inventory = has_inventory;
            }


            public void setMergeCount(int mergeCount) {
                this.mergeCount = mergeCount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPart_id(String part_id) {
                this.part_id = part_id;
            }

            public void setPayCount(double payCount) {
                this.payCount = payCount;
            }

            public void setSelectedCount(int selectedCount) {
                this.selectedCount = selectedCount;
            }

            public void setShowTitle(Boolean showTitle) {
                isShowTitle = showTitle;
            }

            public void setUnit_retail_price(double unit_retail_price) {
                this.unit_retail_price = unit_retail_price;
            }
        }

    }

    /**
     * Also a non-static inner class, created as bean.new UiItem() from an existing
     * PromotionUIBean.
     */
    public class UiItem {

        private int quantity;
        private int maxQuantity;
        private String title;
        private String type;
        private String groupID;
        /**
         * Defaults to false. Its accessors getUIShowTitle and setUIShowTitle give the JavaBeans
         * property UIShowTitle, because decapitalisation leaves a name that starts with two
         * capitals unchanged.
         */
        private Boolean isUIShowTitle = false;


        /**
         * hasInventory and hasGroupInventory have no initializer, so they read null until set. In
         * contrast, noselection and the other flags below start at false or true.
         */
        private Boolean hasInventory;
        private Boolean hasGroupInventory;
        private Boolean noselection = false;
        private String award_consultant_ids;
        private String sku;
        private String desc;
        private String name;
        /**
         * Defaults to the string "1", so any item whose setter is never called reports "1" rather
         * than null.
         */
        private String redeem_type = "1";
        private double price;
        /**
         * Defaults to true, the opposite of Coupon's confirm flag. It is also a boxed Boolean,
         * read through getConfirmAble() rather than isConfirmAble().
         */
        private Boolean isConfirmAble = true;
        /**
         * Starts at 0. No setter checks selectedQuantity against quantity or maxQuantity, so any
         * int, including a negative one, is stored as given.
         */
        private int selectedQuantity = 0;
        private Boolean isSingleElection = false;
        private Boolean isSelected = false;
        private Boolean titleControl = false;

        public String getAward_consultant_ids() {
            return award_consultant_ids;
        }

        /**
         * Returns a Boolean, and can return null after setConfirmAble(null). Code that handles
         * both item kinds must call getConfirmAble() here but isConfirmAble() on Coupon.
         */
        public Boolean getConfirmAble() {
            return isConfirmAble;
        }

        public String getDesc() {
            return desc;
        }

        public String getGroupID() {
            return groupID;
        }

        public Boolean getHasGroupInventory() {
            return hasGroupInventory;
        }

        public Boolean getHasInventory() {
            return hasInventory;
        }

        public int getMaxQuantity() {
            return maxQuantity;
        }

        public String getName() {
            return name;
        }

        public Boolean getNoselection() {
            return noselection;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getRedeem_type() {
            return redeem_type;
        }

        public Boolean getSelected() {
            return isSelected;
        }

        public int getSelectedQuantity() {
            return selectedQuantity;
        }

        public Boolean getSingleElection() {
            return isSingleElection;
        }

        public String getSku() {
            return sku;
        }

        public String getTitle() {
            return title;
        }

        public Boolean getTitleControl() {
            return titleControl;
        }

        public String getType() {
            return type;
        }

        public Boolean getUIShowTitle() {
            return isUIShowTitle;
        }

        public void setAward_consultant_ids(String award_consultant_ids) {
            this.award_consultant_ids = award_consultant_ids;
        }

        public void setConfirmAble(Boolean confirmAble) {
            isConfirmAble = confirmAble;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setHasGroupInventory(Boolean hasGroupInventory) {
            this.hasGroupInventory = hasGroupInventory;
        }

        public void setHasInventory(Boolean hasInventory) {
            this.hasInventory = hasInventory;
        }

        public void setMaxQuantity(int maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNoselection(Boolean noselection) {
            this.noselection = noselection;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRedeem_type(String redeem_type) {
            this.redeem_type = redeem_type;
        }

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public void setSelectedQuantity(int selectedQuantity) {
            this.selectedQuantity = selectedQuantity;
        }

        public void setSingleElection(Boolean singleElection) {
            isSingleElection = singleElection;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleControl(Boolean titleControl) {
            this.titleControl = titleControl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUIShowTitle(Boolean UIShowTitle) {
            isUIShowTitle = UIShowTitle;
        }

    }

}
