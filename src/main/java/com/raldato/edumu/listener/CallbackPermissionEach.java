/*
 * Single callback that receives one rxpermissions3 Permission object on each call.
 */
package com.raldato.edumu.listener;

import com.tbruyelle.rxpermissions3.Permission;

public interface CallbackPermissionEach {
    void onNext(Permission permission);
}
