/*
 * Renders one notification row, where the notification type picks an icon, a background color and
 * sometimes the title. Attendance and Assignment rows replace the stored title with a lowercased
 * menu label, so every row of those types reads the same. Other listed types, and unknown ones,
 * show the notification's own title. The title is then capitalized with Str.toTheCapitalize and
 * the date is reformatted.
 */
package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Notification;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

public class ItemNotificationHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.layContainer)
    LinearLayout layContainer;

    private Notification model;

    public ItemNotificationHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        this(inflater.inflate(R.layout.item_notification, parent, false));
    }

    public ItemNotificationHolder(@NonNull View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(Notification model) {
        this.model = model;

        String title = "";

        // Matching is exact and case-sensitive; a type outside these cases reaches default, which
        // sets only the title and leaves the image view as it was.
        switch (model.getNotificationType()) {
            case "Announcement":
                ivImage.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_blue_300));
                ivImage.setImageResource(R.drawable.calendar);
                title = model.getNotificationTitle();
                break;
            // Academic falls through to Event and gets the same green event icon and the stored
            // title.
            case "Academic":
            case "Event":
                ivImage.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_green_300));
                ivImage.setImageResource(R.drawable.ic_event);
                title = model.getNotificationTitle();
                break;
            case "Material":
                ivImage.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_purple_300));
                ivImage.setImageResource(R.drawable.ic_academic);
                title = model.getNotificationTitle();
                break;
            case "Attendance":
                ivImage.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_orange_300));
                ivImage.setImageResource(R.drawable.menu_nav_smartphone);
                // The menu label is lowercased before the shared capitalization step below,
                // instead of showing the stored title.
                title = itemView.getContext().getString(R.string.text_menu_attendance).toLowerCase();
                break;
            case "Assignment":
                ivImage.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_red_300));
                ivImage.setImageResource(R.drawable.ic_todo);
                title = itemView.getContext().getString(R.string.text_sub_menu_assignment).toLowerCase();
                break;
            default:
                title = model.getNotificationTitle();
        }

        // Every branch has assigned title by this point, so the capitalization covers both stored
        // titles and menu labels.
        tvTitle.setText(Str.toTheCapitalize(title));

        // A NullPointerException during formatting leaves tvDate empty.
        try {
            // Reformats a "yyyy-MM-dd HH:mm:ss" timestamp into day, short month and four-digit
            // year.
            tvDate.setText(CommonUtilities.getFormatedDate(model.getNotificationDate(),
                    "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));
        } catch (NullPointerException e) {
            tvDate.setText("");
        }
        tvDesc.setText(model.getNotificationDesc());
    }
}
