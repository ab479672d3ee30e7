package com.raldato.edumu.model.eventbus;

/**
 * Posted when a code has been scanned; has no fields, the class itself is the whole event.
 */
public class EventScan {
}
