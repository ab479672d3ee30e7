/*
 * Row holder for a drawer sub-menu entry. The model's title is used both as the name of a string
 * resource for the label and as the payload of the EventDrawerMenu posted on the default EventBus
 * when the row is tapped.
 */
package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.eventbus.EventDrawerMenu;
import com.raldato.edumu.model.other.SubMenuDrawer;

import org.greenrobot.eventbus.EventBus;

public class ItemSubMenuDrawerHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvSubMenuDrawer)
    TextView tvSubMenuDrawer;


    public ItemSubMenuDrawerHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_sub_menu_drawer, container, false));
    }

    public ItemSubMenuDrawerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(final SubMenuDrawer model) {
        // getIdentifier returns 0 when no string resource has this name, and getString(0) then
        // throws Resources.NotFoundException, so each title must match a string key in the app's
        // package.
        int resId = itemView.getContext().getResources().getIdentifier(model.getTitle(), "string", itemView.getContext().getApplicationInfo().packageName);
        tvSubMenuDrawer.setText(itemView.getContext().getResources().getString(resId));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventDrawerMenu(model.getTitle()));
            }
        });
    }
}
