// Stand-in for the YouTube Android Player API's YouTubePlayerView (vendor SDK, not on Maven): an empty player frame for XML.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    public YouTubePlayerView(Context context) { super(context); }

    public YouTubePlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
