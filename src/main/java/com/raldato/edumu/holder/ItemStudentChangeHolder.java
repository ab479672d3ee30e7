/*
 * Row holder for item_student_change that shows one User as a circular photo, a name and a class
 * name. The view constructor binds the three views through ButterKnife. bindView runs for each
 * shown user and loads the photo through Picasso, with the default person image as the
 * placeholder.
 */
package com.raldato.edumu.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.User;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Picasso;

public class ItemStudentChangeHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivStudentPhoto)
    CircularImageView ivStudentPhoto;
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.tvStudentClass)
    TextView tvStudentClass;

    public ItemStudentChangeHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_student_change, container, false));
    }

    public ItemStudentChangeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(User model) {
        // A null or empty photo URL cancels any pending load and sets the default image directly,
        // so a recycled row does not keep another user's photo.
        if (!TextUtils.isEmpty(model.getUserFoto())) {
            Picasso.get().load(model.getUserFoto())
                    .placeholder(R.drawable.person_default)
                    .into(ivStudentPhoto);
        } else {
            Picasso.get().cancelRequest(ivStudentPhoto);
            ivStudentPhoto.setImageResource(R.drawable.person_default);
        }
        // Name and class are set on every bind, so a recycled row never keeps the previous user's
        // text; a null value shows as empty text.
        tvStudentName.setText(model.getUserNama());
        tvStudentClass.setText(model.getKelas_nama());
    }

}
