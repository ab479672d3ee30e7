/*
 * Empty marker type; its class alone identifies the signal being sent.
 */
package com.raldato.edumu.model.eventbus;

public class EventPayment {
}
