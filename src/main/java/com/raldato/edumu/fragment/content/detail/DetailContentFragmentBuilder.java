/*
 * Collects the detail screen's arguments in a Bundle through chained setters and attaches it to a
 * new or supplied DetailContentFragment. injectArguments reads the same keys back into the
 * fragment's fields, copying only keys that are present, so an absent key leaves the field's
 * default: isHilotech false, content_id and content null.
 */
package com.raldato.edumu.fragment.content.detail;

import android.os.Bundle;

import com.raldato.edumu.model.data.Content;

public final class DetailContentFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public DetailContentFragmentBuilder content(Content content) {
        mArguments.putSerializable("content", content);
        return this;
    }

    public DetailContentFragmentBuilder content_id(Integer content_id) {
        mArguments.putInt("content_id", content_id);
        return this;
    }

    public DetailContentFragmentBuilder isHilotech(Boolean isHilotech) {
        mArguments.putBoolean("isHilotech", isHilotech);
        return this;
    }

    public static final void injectArguments(DetailContentFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args != null && args.containsKey("content_id")) {
            fragment.content_id = args.getInt("content_id");
        }
        if (args != null && args.containsKey("isHilotech")) {
            fragment.isHilotech = args.getBoolean("isHilotech");
        }
        if (args != null && args.containsKey("content")) {
            fragment.content = (Content) args.getSerializable("content");
        }
    }

    public DetailContentFragment build() {
        DetailContentFragment fragment = new DetailContentFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Sets the same argument Bundle on a fragment the caller created, returning it with its own
     * type.
     */
    public <F extends DetailContentFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
