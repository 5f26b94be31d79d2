/*
 * Wraps a category response whose only content is the top_menu list of ProductCategoryBean
 * entries, null until set.
 */
package com.hp.torderio.model.product;

import java.io.Serializable;
import java.util.List;

public class CategoryResponse implements Serializable {

    private List<ProductCategoryBean> top_menu;

    public List<ProductCategoryBean> getTop_menu() {
        return top_menu;
    }

    public void setTop_menu(List<ProductCategoryBean> top_menu) {
        this.top_menu = top_menu;
    }
}
