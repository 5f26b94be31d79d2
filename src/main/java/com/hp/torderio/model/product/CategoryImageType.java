package com.hp.torderio.model.product;

import java.io.Serializable;

/**
 * One image of a product category, stored with the category as JSON; nothing reads its contents.
 */
public class CategoryImageType implements Serializable {
}
