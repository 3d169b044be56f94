package com.ixvera.qianxi.ui.home.presenter;

/**
 * Callback for a chosen option. It gets the item and its id, both as strings.
 */
public interface SelectItem {
    void getItem(String item, String itemId);
}
