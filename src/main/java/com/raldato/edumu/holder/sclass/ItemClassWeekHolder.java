/*
 * Renders one day of a weekly schedule: the day name, a color strip keyed by that name, and a
 * nested vertical list of that day's subjects. The nested RecyclerView gets its layout manager
 * once in the constructor. Each bindView builds a new ClassWeekMapelAdapter and fills it from the
 * day's child Jadwal list.
 */
package com.raldato.edumu.holder.sclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.sclass.ClassWeekMapelAdapter;
import com.raldato.edumu.model.data.Jadwal;

public class ItemClassWeekHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layColor)
    View layColor;

    public ItemClassWeekHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_class_week, parent, false));
    }

    public ItemClassWeekHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);


        // This runs after ButterKnife.bind, which is what assigns recyclerView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
    }

    public void bindView(Jadwal item) {
        // A new adapter on each bind keeps the subjects of a previously shown day out of this
        // recycled holder.
        ClassWeekMapelAdapter adapter = new ClassWeekMapelAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItems(item.getJadwals());

        tvDay.setText(item.getJadwalHariName());
        // The color is keyed on the displayed day text, so a given day always gets the same
        // palette color.
        int color = ColorGenerator.Companion.getMATERIAL().getColor(tvDay.getText().toString());

        layColor.setBackgroundColor(color);
    }

}
