package com.raldato.edumu.adapter;

import com.raldato.edumu.model.other.DataTitle;

/**
 * Label/value rows, added one pair at a time.
 */
public class ListDescAdapter extends DataTitleAdapter {

    public void addItem(String title, String desc) {
        addItem(new DataTitle(title, desc));
    }
}
