/*
 * Every page implements the three required members. The defaults give an empty UUID and stack
 * flag, a setPageId that stores nothing, resumable pages and dark status bar text.
 */
package com.hp.torderio.ui;

/**
 * A page of the app's page stack (a native fragment, a web page or a tab widget): its id, and the
 * calls it gets when it comes to the front or goes behind another page.
 */
public interface BasePage {
    String getPageId();

    void onFront();

    void setBackend();

    default void setPageId(String pageId) {
    }

    default String getFragmentUUID() {
        return "";
    }

    default boolean canResume() {
        return true;
    }

    default String getStackFlag() {
        return "";
    }

    /** True when the status bar text over this page is light. */
    default boolean isLightStatusBarText() {
        return false;
    }
}
