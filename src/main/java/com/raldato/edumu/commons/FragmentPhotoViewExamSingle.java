/*
 * Reuses the photo dialog: overriding getPhoto makes the parent load url for http strings. Any
 * other url is decoded here as base64 image bytes.
 */
package com.raldato.edumu.commons;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldato.edumu.R;

/**
 * Full-screen view of a question picture: a URL found in the question text, or the question's
 * own base64 picture.
 */
public class FragmentPhotoViewExamSingle extends FragmentPhotoViewSingle {

    String url;

    @Override
    String getPhoto() {
        return url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (url.startsWith("http")) return super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_photo_view_single, container, false);
        // Base64.decode throws IllegalArgumentException on malformed input; bytes that are not an
        // image make decodeByteArray return null, which leaves the ImageView empty.
        byte[] picture = Base64.decode(url, Base64.DEFAULT);
        ((ImageView) view.findViewById(R.id.ivPhoto)).setImageBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.length));
        return view;
    }
}
