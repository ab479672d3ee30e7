/*
 * Navigation contract: open a Fragment with an optional back-stack entry and tag, go back, or log
 * out.
 */
package com.raldato.edumu.listener;

import androidx.fragment.app.Fragment;

public interface FragmentInteractionListener {
    void gotoPage(Fragment fragment, boolean addToBackStack, String tag);

    void back();

    void logout();
}
