package com.raldato.edumu.commons;

/**
 * Full-screen view of a question picture URL.
 */
public class FragmentPhotoViewExamSingle extends FragmentPhotoViewSingle {

    String url;

    @Override
    String getPhoto() {
        return url;
    }
}
