/*
 * Photo dialog that reads its photo argument in onCreate. onCreateView picks a Picasso source from
 * the string returned by getPhoto, which subclasses may override.
 */
package com.raldato.edumu.commons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.raldato.edumu.R;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows one photo full screen: an http(s) URL or a local file path.
 */
public class FragmentPhotoViewSingle extends DialogFragment {

    String photo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentArgs.inject(this);
    }

    /**
     * FragmentPhotoViewExamSingle overrides this to return its own url field.
     */
    String getPhoto() {
        return photo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_view_single, container, false);
        ImageView ivPhoto = view.findViewById(R.id.ivPhoto);
        String source = getPhoto();
        // The "http" prefix also matches https; every other string is opened as a file path.
        if (source.startsWith("http")) Picasso.get().load(source).into(ivPhoto);
        else Picasso.get().load(new File(source)).into(ivPhoto);
        return view;
    }
}
