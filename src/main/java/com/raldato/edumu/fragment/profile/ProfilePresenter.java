/*
 * Sends the current user's account actions to the server. logout posts a user_id to "user/logout"
 * through the inherited load helper. updatePhotoProfile uploads one image part together with the
 * user id to "user/edit-photo" through upload. The id for the upload is read from prefs once, when
 * the presenter is built.
 */
package com.raldato.edumu.fragment.profile;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.utils.CommonUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenter extends BasePresenter<ProfileContract.View> implements ProfileContract.Presenter {

    /**
     * Captured once in the constructor, so a later change to the id in prefs is not seen by
     * uploads.
     */
    private Integer userId;

    public ProfilePresenter(Context context) {
        super(context);
        this.userId = prefs.getUserId();
    }

    @Override
    public void logout(Integer userId) {
        typeLoad = 3;
        errorType = 3;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(userId));
        load(params, "user/logout", "logout", "POST");
    }

    @Override
    public void updatePhotoProfile(MultipartBody.Part requestImage) {
        // A null image sends nothing and leaves typeLoad and errorType unchanged.
        if(requestImage!=null) {
            List<MultipartBody.Part> files = new ArrayList<>();
            files.add(requestImage);
            // Set before upload, as in logout; errorType is 1 here but 3 for logout.
            typeLoad = 3;
            errorType = 1;
            HashMap<String, RequestBody> params = new HashMap<>();
            // The user id travels as a text part next to the image, because the whole request is
            // multipart.
            params.put("user_id", CommonUtilities.createPartFromString(String.valueOf(userId)));
            upload(params, files, "user/edit-photo", "edit-photo");
        }
    }
}
