/*
 * Enumerates two actions, START and STOP, with no extra data.
 */
package com.raldato.edumu;

public enum Actions {
    START,
    STOP
}
