/*
 * Supplies a title string on request through one method.
 */
package com.raldato.edumu.listener;

public interface OnChangeToolbar {
    String getTitle();
}
