/*
 * Describes a cart update as an order id plus a list of Products, where each entry pairs a
 * quantity with a Product_info that holds one SKU string.
 */
package com.hp.torderio.model.order;

import java.util.List;

public class UpdateShoppingCartParametersBean {

    private String orderId;
    private List<Products> products;

    public String getOrderId() {
        return orderId;
    }

    public List<Products> getProducts() {
        return products;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    /**
     * These are static nested classes, unlike the inner classes in ShoppingCartBean, so a Products
     * or Product_info can be created on its own, as in new
     * UpdateShoppingCartParametersBean.Products().
     */
    public static class Products {

        private Product_info product_info;
        /**
         * The quantity is stored as given, and nothing rejects zero or negative values.
         */
        private int quantity;

        public Product_info getProduct_info() {
            return product_info;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setProduct_info(Product_info product_info) {
            this.product_info = product_info;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }


        public static class Product_info {

            private String sku;

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

        }
    }
}
