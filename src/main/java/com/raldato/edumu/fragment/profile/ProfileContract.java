/*
 * Declares the profile screen's view and presenter roles; the presenter logs a user out and
 * uploads a new profile photo as a multipart part.
 */
package com.raldato.edumu.fragment.profile;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

import okhttp3.MultipartBody;

public interface ProfileContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<View> {
        void logout(Integer userId);

        void updatePhotoProfile(MultipartBody.Part requestImage);
    }
}
