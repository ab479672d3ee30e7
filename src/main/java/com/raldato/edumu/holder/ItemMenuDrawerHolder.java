/*
 * Renders one entry of the navigation drawer from a MenuDrawer whose title and icon are resource
 * names resolved at bind time. Notifications and calendar entries also show an unread counter read
 * from preferences. An entry with a sub-menu list gets a nested list that a click on the row
 * expands or collapses with slide animations and an arrow swap. An entry without one instead posts
 * an EventDrawerMenu carrying its title on the default EventBus. The preferences handle is fetched
 * once in the constructor and reused by every bind.
 */
package com.raldato.edumu.holder;

import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.App;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.SubMenuDrawerAdapter;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.model.eventbus.EventDrawerMenu;
import com.raldato.edumu.model.other.MenuDrawer;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class ItemMenuDrawerHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivMenuDrawer)
    ImageView ivMenuDrawer;
    @BindView(R.id.tvMenuDrawer)
    TextView tvMenuDrawer;
    @BindView(R.id.tvCounter)
    TextView tvCounter;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.layCounter)
    FrameLayout layCounter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Source of the counters, read under the keys notification_count_notification and
     * notification_count_calendar.
     */
    private Preferences prefs;

    /**
     * Loaded on each bind of an expandable entry and used by that entry's click listener to slide
     * the nested list.
     */
    private Animation animationUp;
    private Animation animationDown;

    public ItemMenuDrawerHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        this(inflater.inflate(R.layout.item_menu_drawer, parent, false));
    }

    public ItemMenuDrawerHolder(@NonNull View view) {
        super(view);
        ButterKnife.bind(this, view);
        prefs = App.getPrefs(itemView.getContext());
    }

    public void bindView(final MenuDrawer model) {
        // Hidden first so titles without a counter, and recycled rows, do not show a stale count.
        tvCounter.setVisibility(View.GONE);
        // A String switch compares with equals, so the title must match exactly; any other title
        // leaves the counter hidden.
        switch (model.getTitle()) {
            case "text_menu_notifications":
                Integer cntNotification = prefs.getPreferencesInt("notification_count_notification");
                // Only a positive count shows the badge, e.g. 3 shows "3"; zero hides it.
                if (cntNotification>0)
                {
                    tvCounter.setVisibility(View.VISIBLE);
                    tvCounter.setText(String.valueOf(cntNotification));
                }else
                {
                    tvCounter.setVisibility(View.GONE);
                }

                break;

            case "text_menu_calendar":
                Integer cntCalendar = prefs.getPreferencesInt("notification_count_calendar");
                if (cntCalendar>0)
                {
                    tvCounter.setVisibility(View.VISIBLE);
                    tvCounter.setText(String.valueOf(cntCalendar));
                }else
                {
                    tvCounter.setVisibility(View.GONE);
                }
                break;
        }

        // getIdentifier maps the icon name to a drawable id in this app's package and returns 0
        // when no drawable has that name.
        int drawableResource = itemView.getContext().getResources().getIdentifier(model.getIcon(), "drawable", itemView.getContext().getApplicationInfo().packageName);
        Picasso.get().load(drawableResource).into(ivMenuDrawer);
        // Same name-to-id lookup for the title among string resources; the raw title name is also
        // what the leaf click posts.
        int titleResource = itemView.getContext().getResources().getIdentifier(model.getTitle(), "string", itemView.getContext().getApplicationInfo().packageName);
        if (model.getTitle().equals("text_menu_british_council")) {
            String text = itemView.getContext().getResources().getString(titleResource);
            SpannableString spannable = new SpannableString(text);
            // Bold the last seven characters of the title
            spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), spannable.length() - 7, spannable.length(), 0);
            tvMenuDrawer.setText(spannable);
        } else
            tvMenuDrawer.setText(itemView.getContext().getResources().getString(titleResource));

        // Any non-null sub-menu list, even an empty one, makes the entry expandable.
        if (model.getSubMenuDrawers() != null) {
            ivArrow.setVisibility(View.VISIBLE);
            SubMenuDrawerAdapter adapter = new SubMenuDrawerAdapter();

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            // Nested scrolling is turned off both directly and through ViewCompat, so the inner
            // list moves with the drawer's outer list instead of scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);

            adapter.setItems(model.getSubMenuDrawers());

            animationUp = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.slide_up_layout);
            animationDown = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.slide_down_layout);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click toggles on the nested list's current visibility, so it alternates
                    // between collapse and expand.
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        // Collapsing plays the slide-up animation first and hides the list only
                        // after config_shortAnimTime milliseconds, so the list stays visible while
                        // it animates out.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.setVisibility(View.GONE);
                            }
                        }, itemView.getContext().getResources().getInteger(R.integer.config_shortAnimTime));
                        recyclerView.startAnimation(animationUp);
                        ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp);
                    } else {
                        // The list is made visible before the slide-down starts, so the expand
                        // animation runs on a shown view.
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.startAnimation(animationDown);
                        ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_white_24dp);
                    }
                }
            });
        } else {
            // A leaf hides the arrow and the nested list, which a recycled expandable row may have
            // left showing.
            ivArrow.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The subscriber receives the title's resource name, not the displayed text,
                    // to identify the chosen entry.
                    EventBus.getDefault().post(new EventDrawerMenu(model.getTitle()));
                }
            });
        }
    }
}
