/*
 * Assigns the player activity's player view, fullscreen container and title fields from views
 * found by id, and nulls them on unbind. The one-argument constructor searches the window's decor
 * view, so setContentView must come first. A missing or wrongly typed view fails at once.
 */
package com.raldato.edumu.activity.youtube;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubePlayerActivity_ViewBinding implements Unbinder {

    private YoutubePlayerActivity target;

    public YoutubePlayerActivity_ViewBinding(YoutubePlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YoutubePlayerActivity_ViewBinding(YoutubePlayerActivity target, View source) {
        this.target = target;

        target.playerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'playerView'", YouTubePlayerView.class);
        // The container must be a FrameLayout, since the activity adds the player's fullscreen
        // view into it.
        target.fullscreenViewContainer = Utils.findRequiredViewAsType(source, R.id.full_screen_view_container, "field 'fullscreenViewContainer'", FrameLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        YoutubePlayerActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
        target.fullscreenViewContainer = null;
        target.title = null;
    }
}
