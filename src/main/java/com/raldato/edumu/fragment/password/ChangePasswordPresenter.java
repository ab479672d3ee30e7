/*
 * Sends a change-password request for the user id read from preferences once at construction. The
 * current password is passed through CommonUtilities.secure before being sent, and the new
 * password is sent as typed.
 */
package com.raldato.edumu.fragment.password;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.utils.CommonUtilities;

import java.util.HashMap;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {

    private Integer userId;

    public ChangePasswordPresenter(Context context) {
        super(context);

        this.userId = prefs.getUserId();
    }

    @Override
    public void requestChangePassword(String oldPassword, String newPassword) {
        // typeLoad and errorType are set before load, because the shared load in BasePresenter is
        // given no other sign of which request this is.
        typeLoad = 3;
        errorType = 3;

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        map.put("current_password", CommonUtilities.secure("", oldPassword));
        map.put("new_password", newPassword);

        load(map, "user/change-password", "change-password", "POST");
    }
}
