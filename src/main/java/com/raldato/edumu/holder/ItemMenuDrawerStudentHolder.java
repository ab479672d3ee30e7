/*
 * Shows one student in the drawer as a round photo and a name, and on a click posts an
 * EventDrawerStudent with the user's position on the default EventBus. Picasso loads the photo
 * from the user's photo string and shows a default person image while loading. With no photo
 * string, the default image is set directly.
 */
package com.raldato.edumu.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.User;
import com.raldato.edumu.model.eventbus.EventDrawerStudent;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class ItemMenuDrawerStudentHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivMenuDrawer)
    CircularImageView ivMenuDrawer;
    @BindView(R.id.tvMenuDrawer)
    TextView tvMenuDrawer;
    @BindView(R.id.container)
    LinearLayout container;

    public ItemMenuDrawerStudentHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        this(inflater.inflate(R.layout.item_menu_drawer_student, parent, false));
    }

    public ItemMenuDrawerStudentHolder(@NonNull View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(final User model) {
        // TextUtils.isEmpty treats null and "" alike, so both skip Picasso and show
        // person_default.
        if (!TextUtils.isEmpty(model.getUserFoto()))
            Picasso.get().load(model.getUserFoto()).placeholder(R.drawable.person_default).into(ivMenuDrawer);
        else
            ivMenuDrawer.setImageResource(R.drawable.person_default);

        tvMenuDrawer.setText(model.getUserNama());

        // The listener captures this bind's model, so each rebind replaces it and a click reports
        // the row's current user.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventDrawerStudent(model.getPosition()));
            }
        });
    }
}
