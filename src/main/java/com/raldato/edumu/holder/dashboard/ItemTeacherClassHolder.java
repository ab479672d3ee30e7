/*
 * Shows one dashboard row with a fixed label followed by a class name, with "-" passed to
 * Str.getText as the default.
 */
package com.raldato.edumu.holder.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.raldato.edumu.utils.Str;

public class ItemTeacherClassHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "ItemTeacherClassHolder";

    @BindView(R.id.tvTeacherClassName)
    TextView tvTeacherClassName;

    private FragmentInteractionListener mListener;

    public ItemTeacherClassHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_dashboard_teacher_class, parent, false));
    }

    public ItemTeacherClassHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

    public void bindView(String className) {
        // The label text is hard-coded here rather than loaded from string resources, so it does
        // not follow the device language.
        tvTeacherClassName.setText("Wali Kelas: " + Str.getText(className, "-"));
    }
}
