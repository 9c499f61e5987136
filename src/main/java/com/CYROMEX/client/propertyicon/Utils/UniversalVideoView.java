package com.CYROMEX.client.propertyicon.Utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that is driven by a UniversalMediaController and reports start, pause and
 * buffering to a VideoViewCallback. The caller's OnPreparedListener still runs; the view keeps
 * the prepared MediaPlayer for the callback.
 */
public class UniversalVideoView extends VideoView {
    private UniversalMediaController mMediaController;
    private VideoViewCallback mVideoViewCallback;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer mMediaPlayer;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mMediaPlayer = mp;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
                // The caller's listener may have started playback.
                if (mMediaController != null) {
                    mMediaController.update();
                }
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mVideoViewCallback != null) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        mVideoViewCallback.onBufferingStart(mp);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        mVideoViewCallback.onBufferingEnd(mp);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Links the controller to this view both ways; null leaves the view without one.
     */
    public void setMediaController(UniversalMediaController controller) {
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        mVideoViewCallback = callback;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void start() {
        super.start();
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onStart(mMediaPlayer);
        }
        if (mMediaController != null) {
            mMediaController.update();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onPause(mMediaPlayer);
        }
        if (mMediaController != null) {
            mMediaController.update();
        }
    }

    /**
     * The MediaPlayer arguments are null before the video is prepared.
     */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
