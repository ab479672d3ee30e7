/*
 * Assigns YoutubeActivity's player view, title, checkbox and layout fields from views found by id,
 * and nulls them again on unbind. The one-argument constructor searches the window's decor view,
 * so the layout must already be set. A missing or wrongly typed view fails at once.
 */
package com.raldato.edumu.activity.youtube;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeActivity_ViewBinding implements Unbinder {

    private YoutubeActivity target;

    public YoutubeActivity_ViewBinding(YoutubeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YoutubeActivity_ViewBinding(YoutubeActivity target, View source) {
        this.target = target;

        // This player view comes from the YouTube player API package, not from the iframe player
        // library that YoutubePlayerActivity uses.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", YouTubePlayerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.landscape_fullscreen_checkbox, "field 'checkbox'", CheckBox.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        YoutubeActivity target = this.target;
        // Calling unbind twice throws, because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
        target.title = null;
        target.checkbox = null;
        target.layout = null;
    }
}
