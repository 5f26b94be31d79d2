/*
 * Each subclass must implement both getters, supplying its own icon and name text.
 */
package com.hp.torderio.model.dashboard;

/**
 * Base of a list entry shown with an icon and a name.
 */
public abstract class ItemModel {

    public abstract String getIcon();

    public abstract String getItemName();
}
