package com.CYROMEX.client.propertyicon.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * One play/pause button over a UniversalVideoView. Its text shows what a tap does: "Play" while
 * the video is stopped, "Pause" while it plays.
 */
public class UniversalMediaController extends FrameLayout {
    private UniversalVideoView mPlayer;
    private Button mPlayButton;

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayButton = new Button(context);
        mPlayButton.setText("Play");
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null)
                    return;
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
            }
        });
        addView(mPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMediaPlayer(UniversalVideoView player) {
        mPlayer = player;
        update();
    }

    /**
     * Called by the video view when playback starts or stops.
     */
    void update() {
        mPlayButton.setText(mPlayer != null && mPlayer.isPlaying() ? "Pause" : "Play");
    }
}
