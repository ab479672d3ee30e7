/*
 * Renders one scheduled class: the subject, the teacher and an HTML-formatted description, with a
 * side color strip chosen from the subject text. Colors come from ColorGenerator's material
 * palette, which maps equal keys to equal colors, so every row with the same subject gets the same
 * strip color.
 */
package com.raldato.edumu.holder.sclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Jadwal;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

public class ItemClassClassesHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvMapelName)
    TextView tvMapelName;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.layColor)
    View layColor;

    public ItemClassClassesHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_class_classes, parent, false));
    }

    public ItemClassClassesHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(Jadwal model) {
        ColorGenerator colorGenerator = ColorGenerator.Companion.getMATERIAL();

        tvMapelName.setText(Str.getText(model.getMapelNama(), ""));
        // The key is read back from the TextView after setText, so the color follows the displayed
        // subject text rather than the raw model value.
        int color = colorGenerator.getColor(tvMapelName.getText().toString());
        tvTeacherName.setText(Str.getText(model.getUserNama(), ""));
        tvTime.setText(CommonUtilities.toHtml(Str.getText(model.getDesc(), "")));

        layColor.setBackgroundColor(color);
    }
}
