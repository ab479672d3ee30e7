/*
 * Single callback that receives a boxed Boolean permission result on each call.
 */
package com.raldato.edumu.listener;

public interface CallbackPermission {
    void onNext(Boolean permission);
}
