package com.ixvera.qianxi.ui.home.presenter;

/**
 * Callback for a chosen option. It gets the item and the title of the dialog it was chosen in.
 */
public interface SelectItem {
    void getItem(String item, String title);
}
