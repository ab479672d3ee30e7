/*
 * Contract for items that expose a String id and a String name.
 */
package com.raldato.edumu.model.other;

public interface SimpleList {

    String getId();
    String getName();
}
