/*
 * Keeps a map from position to fragment beside FragmentStatePagerAdapter. instantiateItem records
 * whatever fragment the base class returns, whether it is new or restored. destroyItem drops the
 * entry before the base class saves and removes the fragment, so getRegisteredFragment returns
 * only pages the pager holds now. Subclasses still supply getItem and getCount.
 */
package com.raldato.edumu.utils;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Remembers the live fragment of each page, for getRegisteredFragment.
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public SmartFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The entry is removed first, so a lookup stops returning the page as soon as the page
        // leaves the pager's window.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The page's fragment while it exists, else null.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
