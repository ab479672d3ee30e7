/*
 * Plays one YouTube video in an embedded iframe player view and keeps fullscreen mode in step with
 * rotation and back presses. onCreate reads the video and title from the extras and starts the
 * player by hand; the ready callback stores the player and loads the video. Only the fullscreen
 * listener changes isFullscreen, while rotation and back presses call toggleFullscreen and let the
 * listener move the view. Until the player is ready, those handlers keep their default behavior.
 */
package com.raldato.edumu.activity.youtube;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.Logs;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class YoutubePlayerActivity extends AppCompatActivity {

    private static final String TAG = YoutubePlayerActivity.class.getSimpleName();

    @BindView(R.id.youtube_player_view)
    YouTubePlayerView playerView;
    @BindView(R.id.full_screen_view_container)
    FrameLayout fullscreenViewContainer;
    @BindView(R.id.title)
    TextView title;

    /**
     * Set only by the fullscreen listener, so it matches what the player actually shows.
     */
    private boolean isFullscreen = false;
    private String videoURL;
    private String titleVideo;
    /**
     * Null until onReady; each toggle checks it first.
     */
    private YouTubePlayer youTubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        ButterKnife.bind(this);
        // The intent must carry extras; the "url" value is later passed to loadVideo as the video
        // id.
        Bundle bundle = getIntent().getExtras();
        videoURL = bundle.getString("url");
        titleVideo = bundle.getString("title");
        title.setText(titleVideo);
        Logs.d(TAG, "onCreate ==> url => " + videoURL);
        initYouTubePlayerView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape enters fullscreen and portrait leaves it; the isFullscreen checks skip the
        // toggle when the state already matches.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isFullscreen && youTubePlayer != null) {
                youTubePlayer.toggleFullscreen();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isFullscreen && youTubePlayer != null) {
                youTubePlayer.toggleFullscreen();
            }
        }
    }

    private void initYouTubePlayerView(){
        getLifecycle().addObserver(playerView);
        playerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(@NonNull View view, @NonNull Function0<Unit> function0) {
                isFullscreen = true;
                playerView.setVisibility(View.GONE);
                fullscreenViewContainer.setVisibility(View.VISIBLE);
                // The player hands over its fullscreen view, which is shown in the container while
                // the normal player view is hidden.
                fullscreenViewContainer.addView(view);
                // Requests landscape, with the sensor choosing either side, unless landscape is
                // already requested.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                title.setVisibility(View.GONE);
            }

            @Override
            public void onExitFullscreen() {
                isFullscreen = false;
                playerView.setVisibility(View.VISIBLE);
                fullscreenViewContainer.setVisibility(View.GONE);
                fullscreenViewContainer.removeAllViews();
                title.setVisibility(View.VISIBLE);
                // Gives orientation back to the sensor so the user can turn the device to portrait
                // again.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }

            }
        });
        AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                YoutubePlayerActivity.this.youTubePlayer = youTubePlayer;
                // Starts playback at second 0 as soon as the player is ready.
                youTubePlayer.loadVideo(videoURL, 0f);
            }
        };

        // Shows the player's own controls and its fullscreen button, which fires the listener
        // above.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(1).fullscreen(1).build();

        // Automatic initialization is turned off so that the manual initialize call can pass these
        // options.
        playerView.setEnableAutomaticInitialization(false);
        playerView.initialize(youTubePlayerListener, options);

    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back only leaves fullscreen; the next press closes the activity.
        if (isFullscreen && youTubePlayer != null) {
            youTubePlayer.toggleFullscreen();
            return;
        }
        super.onBackPressed();
    }
}
