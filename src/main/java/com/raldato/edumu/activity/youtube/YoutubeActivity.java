/*
 * Shows a title from the intent next to a bound YouTubePlayerView, fullscreen checkbox and layout;
 * onCreate only binds the views and sets the title.
 */
package com.raldato.edumu.activity.youtube;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Older video screen kept for its binding; nothing starts it (YoutubePlayerActivity plays videos).
 */
public class YoutubeActivity extends AppCompatActivity {

    @BindView(R.id.player)
    YouTubePlayerView playerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.landscape_fullscreen_checkbox)
    CheckBox checkbox;
    @BindView(R.id.layout)
    RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        // Binding must follow setContentView, since the @BindView ids are looked up in that
        // layout.
        ButterKnife.bind(this);
        // With no "title" extra the value is null, which a TextView shows as empty.
        title.setText(getIntent().getStringExtra("title"));
    }
}
