/*
 * Supplies ViewPager pages, one per Video in the list, each showing a fixed video drawable loaded
 * through Glide and a play icon that is hidden when the item's video string is empty. Tapping the
 * picture or the play icon increments Fragment_Home.countAds and calls videoDialog, which opens a
 * full-window dialog that streams the item's URL into a UniversalVideoView. A progress bar stays
 * visible until the player reports it is prepared, and then playback starts. The dialog, progress
 * bar and layout references live in fields that each videoDialog call overwrites, and the dialog's
 * listeners and callbacks read those fields rather than locals.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.CYROMEX.client.propertyicon.Fragment.Fragment_Home;
import com.CYROMEX.client.propertyicon.Model.project_Detail.Video;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.UniversalMediaController;
import com.CYROMEX.client.propertyicon.Utils.UniversalVideoView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Pro_detail_VideoPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private static final String TAG = "Pro_detail_VideoPagerAd";
    private Activity context;
    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list itself, and
     * getCount follows that list's current size.
     */
    List<Video> videoArrayList = new ArrayList<>();
    /**
     * Holds the dialog from the latest videoDialog call; the dismiss listeners reach it through
     * this field.
     */
    Dialog plandialog;
    /**
     * Set in videoDialog and read by onScaleChange: mVideoLayout is the player's parent frame,
     * mBottomLayout the media controller.
     */
    View mVideoLayout;
    private ProgressBar progressBar;
    View mBottomLayout;
    /**
     * Reloaded from R.anim.bounce on every tap before it is started on the tapped view.
     */
    private Animation myAnim;

    // constructor
    public Pro_detail_VideoPagerAdapter(Activity activity,
                                   List<Video> videoArrayList) {
        this.context = activity;
        this.videoArrayList = videoArrayList;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * PagerAdapter's default answer is POSITION_UNCHANGED, so notifyDataSetChanged does not
     * rebuild pages that already exist.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, so removing it detaches the
        // page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the inflated page view itself as the page's key.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        return videoArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because the view is added to the container explicitly
        // further down.
        View imageLayout = inflater.inflate(R.layout.slider_item, container,
                false);
        ImageView imageView = imageLayout.findViewById(R.id.image);
        final ImageView img_play = imageLayout.findViewById(R.id.image1);

        // An empty video string only hides the play icon; both branches load the same drawable,
        // with R.drawable.icon as the error image.
        if (videoArrayList.get(position).getVideo().equals("")) {
            img_play.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.video)
                    .placeholder(R.drawable.video).error(R.drawable.icon)
                    .into(imageView);
        } else {
            img_play.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.video)
                    .placeholder(R.drawable.video).error(R.drawable.icon)
                    .into(imageView);
        }

        // The position is captured when the page is built, and the item at that index is read when
        // the tap happens.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Fragment_Home.countAds++;
                // Re-checks the list at tap time so that an emptied list opens no dialog.
                if (videoArrayList.size() != 0) {
                    String videoUrl = videoArrayList.get(position).getVideo();
                    videoDialog(videoUrl);
                }
            }
        });
        // Same action as tapping the picture, so either view starts playback.
        img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Home.countAds++;
                if (videoArrayList.size() != 0) {

                    String videoUrl = videoArrayList.get(position).getVideo();

                    videoDialog(videoUrl);
                }
            }
        });
        // Inserted at index 0 of the container, and the same view is returned as the page key.
        container.addView(imageLayout,0);
        return imageLayout;
    }

    /**
     * Builds a new Dialog on each call from R.layout.dialod_video, sizes it to fill the window,
     * wires the dismiss taps, attaches a media controller, sets the video URI and starts playback
     * once the player is prepared.
     */
    private void videoDialog(String videoUrl) {

        plandialog = new Dialog(context);
        plandialog.setContentView(R.layout.dialod_video);
        UniversalVideoView mVideoView = plandialog.findViewById(R.id.videoView);
        UniversalMediaController mMediaController = plandialog.findViewById(R.id.media_controller);
        progressBar = plandialog.findViewById(R.id.progressBar1);
        // The player's frame turns for full screen; the controller below it stays shown.
        mVideoLayout = (View) mVideoView.getParent();
        mBottomLayout = mMediaController;
        final RelativeLayout lln = plandialog.findViewById(R.id.lln);
        CardView cardView = plandialog.findViewById(R.id.card);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getResources().getDisplayMetrics();
        // Copies the window's current attributes and then overrides only width, height and
        // gravity, so the dialog fills the window both ways and is centred.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(plandialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;

        plandialog.getWindow().setAttributes(layoutParams);
        plandialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The animation style is written into the live window attributes before show, so it
        // applies when the dialog appears.
        plandialog.getWindow().getAttributes().windowAnimations = R.style.animationName;
        plandialog.show();

        if (plandialog.isShowing() == false) {
            plandialog.show();
        }
        // A tap on the outer layout plays the bounce and dismisses the dialog if it is showing.
        lln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (plandialog.isShowing() == true) {
                    plandialog.dismiss();
                }
            }
        });
        // A tap on the card plays the bounce and leaves the dialog shown, so taps inside the card
        // do not close it.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (plandialog.isShowing() == true) {
                    plandialog.show();
                }
            }
        });
        // Returning false leaves the touch unconsumed, so the click listener on lln still
        // receives it.
        lln.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (plandialog.isShowing() == true) {
                    plandialog.dismiss();
                }

                return false;
            }
        });
        // Uses the controller from the layout; only when the layout has none is a new controller
        // created and linked to the view in both directions.
        mVideoView.setMediaController(mMediaController);
        if (mMediaController == null) {
            mMediaController = new UniversalMediaController(context);
            mMediaController.setMediaPlayer(mVideoView);
            mVideoView.setMediaController(mMediaController);
        }
        Log.d(TAG, "videoDialog: "+videoUrl);

        // If setting the URI throws, the spinner is hidden and the error is logged, but the dialog
        // stays open with no video.
        try {
            progressBar.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUrl));
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        mVideoView.requestFocus();
        // Playback and buffering events are only logged here; the spinner is driven by the
        // prepared listener below.
        mVideoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            boolean isFullScreen;

            @Override
            public void onScaleChange(boolean isFullscreen) {
                isFullScreen = isFullscreen;
                if (isFullscreen) {
                    isFullScreen = true;
                    ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    mVideoLayout.setRotation(90);

                    mVideoLayout.setLayoutParams(layoutParams);
                    adjustAspectRatio(mVideoLayout.getHeight(), mVideoLayout.getWidth());
                    mBottomLayout.setVisibility(View.VISIBLE);
                }
            }

            // The ratio is computed in double, so a zero width (for example before layout) gives
            // Infinity or NaN instead of throwing; the later int casts then turn such values into
            // int results.
            private void adjustAspectRatio(int videoWidth, int videoHeight) {
                int viewWidth = videoWidth;
                int viewHeight = videoHeight;
                double aspectRatio = (double) videoHeight / videoWidth;

                int newWidth, newHeight;
                // Example: width 1000 and height 500 give a ratio of 0.5 and (int)(1000*0.5)=500;
                // 500 > 500 is false, so newHeight=500, newWidth=(int)(500/0.5)=1000, and both
                // offsets are 0.
                if (viewHeight > (int) (viewWidth * aspectRatio)) {
                    // limited by narrow width; restrict height
                    newWidth = viewWidth;
                    newHeight = (int) (viewWidth * aspectRatio);
                } else {
                    // limited by short height; restrict width
                    newHeight = viewHeight;
                    newWidth = (int) (viewHeight / aspectRatio);
                }
                int xoff = (viewWidth - newWidth) / 2;
                int yoff = (viewHeight - newHeight) / 2;
                Log.d(TAG, "adjustAspectRatio: video=" + videoWidth + "x" + videoHeight +
                        " view=" + viewWidth + "x" + viewHeight +
                        " newView=" + newWidth + "x" + newHeight +
                        " off=" + xoff + "," + yoff);

                Matrix txform = new Matrix();
                // Scales by new/view size and then shifts by the centring offsets; for example,
                // newWidth 800 in a 1000 view gives an x scale of 0.8 and xoff (1000-800)/2=100.
                txform.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
                txform.postTranslate(xoff, yoff);
            }

            @Override
            public void onPause(MediaPlayer mediaPlayer) { // Video pause
                Log.d(TAG, "onPause UniversalVideoView callback");
            }

            @Override
            public void onStart(MediaPlayer mediaPlayer) { // Video start/continue play
                Log.d(TAG, "onStart UniversalVideoView callback");
            }

            @Override
            public void onBufferingStart(MediaPlayer mediaPlayer) {// steam start loading
                Log.d(TAG, "onBufferingStart UniversalVideoView callback");
            }

            @Override
            public void onBufferingEnd(MediaPlayer mediaPlayer) {// steam end loading
                Log.d(TAG, "onBufferingEnd UniversalVideoView callback");

            }
        });

        // Fires once the source is ready: it hides the spinner and starts playback without waiting
        // for the user.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressBar.setVisibility(View.GONE);
                mp.start();
            }
        });

    }
}
