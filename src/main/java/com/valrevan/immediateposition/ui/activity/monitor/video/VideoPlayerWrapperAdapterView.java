/*
 * Shows one camera channel's live or recorded video inside a tile that sizes itself from the
 * screen width, the orientation, the number of tiles shown together and a video aspect ratio, then
 * places the camera name, divider, player and overlay views by hand. A pull request posts a
 * VideoResp to the API; on success the returned RTMP URL is loaded into the player, playback
 * starts through a delayed handler message, and a PullStatusController is started whose results
 * come back through onSuccess and onFail. All attached instances share one static video size: the
 * first positive stream size reported by any tile is used by every attached tile until the last
 * one detaches. setDevice, setVideoSize, setOrientation and initVideoPlayer supply the state that
 * measurement and requests later read, and the lifecycle callbacks pause, release and stop timers.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.PullStatusController;
import com.valrevan.immediateposition.core.util.ResultListener;
import com.valrevan.immediateposition.core.util.TrafficAlertHelper;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.VideoResp;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoViewMin;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayerWrapperAdapterView extends RelativeLayout implements View.OnClickListener, ResultListener, LifecycleObserver {
    /**
     * Guards sAttachedPlayers and the two shared size fields; every read and write of those three
     * in this class happens inside a block on this lock.
     */
    private static final Object sUnifiedVideoSizeLock = new Object();
    /**
     * Tiles currently attached to a window, held weakly so this static list never keeps a view
     * alive; entries whose instance was collected are pruned by cleanupAttachedPlayersLocked.
     */
    private static final ArrayList<WeakReference<VideoPlayerWrapperAdapterView>> sAttachedPlayers = new ArrayList<>();
    /**
     * Stream size shared by all attached tiles, 0 while none is known; it is only written while it
     * is still non-positive, so the first reported size stays until every tile has detached.
     */
    private static int sUnifiedVideoWidth = 0;
    private static int sUnifiedVideoHeight = 0;
    private LinearLayout mRootContainer;
    private RelativeLayout mPlayerContentContainer;
    private View mCameraDividerView;

    private TextView mCameraNameView;
    private MyMultiVideoPlayer mVideoPlayer;
    private VideoInfoViewMin mVideoInfoView;
    /**
     * Number of tiles shown together: in portrait more than 1 halves the tile width, in landscape
     * more than 3 halves the tile height.
     */
    private int videoSize = 0;
    private String machineName; // 设备名称
    private MachineChannel mMachineChannel;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Height of the area below the name and divider, set in onMeasure and refreshed from the
     * content container's measured height in onLayout.
     */
    private int mPlayerContentHeight = 0;
    /**
     * Height the player was last measured or laid out at.
     */
    private int mDisplayedVideoHeight = 0;
    /**
     * This tile's own aspect source, filled from device-type defaults in setVideoSize() or copied
     * from the shared size; 0 means unknown, which makes measurement fall back to 16:9.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Set to 1 while a pull request is in flight, to -1 once a URL has been loaded into the player
     * and to 3 after a failed or rejected request.
     */
    public int viewStatus = 3;// 播放状态
    private String mUrl;
    /**
     * At most one controller is kept; every new pull, pause or destroy cancels the current one
     * before anything else.
     */
    private PullStatusController startPullTimerUtils;
    private TextView mToastTextView;
    /**
     * Set on ON_DESTROY and cleared on ON_CREATE; network callbacks that arrive while it is true
     * return without touching the views.
     */
    private boolean isFinish;
    /**
     * Time range remembered by the timed startPull so the plain startPull sends the same range
     * again.
     */
    private String mStartTime;
    private String mEndTime;
    private MySampleCallBack mySampleCallBack;
    private boolean isMute;
    /**
     * Message 1 starts the player; startPlayLogic posts it with a 100 ms delay and onDestroy drops
     * any pending one, so a start queued before destroy never runs.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            if (1 == msg.what) {
                if (null != mVideoPlayer) {
                    mVideoPlayer.startPlayLogic();
                }
            }

            return false;
        }
    });
    private Device mDevice;
    private PlayerStateListener playerStateListener;

    public VideoPlayerWrapperAdapterView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerWrapperAdapterView(
            @NonNull Context context,
            @Nullable AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public VideoPlayerWrapperAdapterView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Drops references whose tile has been collected; the ArrayList has no locking of its own, so
     * callers must already hold sUnifiedVideoSizeLock.
     */
    private static void cleanupAttachedPlayersLocked() {
        Iterator<WeakReference<VideoPlayerWrapperAdapterView>> iterator = sAttachedPlayers.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * The shared size wins over this tile's own; for example a shared 1920x1080 overrides a device
     * default of 704x576 for both width and height.
     */
    private int getEffectiveVideoWidth() {
        synchronized (sUnifiedVideoSizeLock) {
            return sUnifiedVideoWidth > 0 ? sUnifiedVideoWidth : videoWidth;
        }
    }

    private int getEffectiveVideoHeight() {
        synchronized (sUnifiedVideoSizeLock) {
            return sUnifiedVideoHeight > 0 ? sUnifiedVideoHeight : videoHeight;
        }
    }

    /**
     * Keeps the effective aspect ratio for the given width: width 540 with 1920x1080 gives
     * 540*1080/1920 = 303, and with no size known 540*9/16 = 303. A non-positive width yields 0,
     * any other result is at least 1.
     */
    private int getVideoHeightByWidth(int width) {
        int videoWidth = getEffectiveVideoWidth();
        int videoHeight = getEffectiveVideoHeight();
        if (width <= 0) {
            return 0;
        }
        if (videoWidth > 0 && videoHeight > 0) {
            return Math.max(1, width * videoHeight / videoWidth);
        }
        return Math.max(1, width * 9 / 16);
    }

    /**
     * Uses two arrangements: when both the root and content containers were inflated, the name and
     * divider are stacked at the top and the player and overlays are centred within the content
     * height; otherwise every child is placed directly over the whole tile.
     */
    @Override
    protected void onLayout(
            boolean changed,
            int left,
            int top,
            int right,
            int bottom
    ) {
        if (mRootContainer != null && mPlayerContentContainer != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            int playerContentHeight = mPlayerContentContainer.getMeasuredHeight();
            View mSupportView = findViewById(R.id.support_view);
            // Takes the content height from the container's actual measurement rather than the
            // value computed in onMeasure, so layout matches what was measured.
            mPlayerContentHeight = playerContentHeight;
            mRootContainer.layout(0, 0, width, height);

            int playerContentTop = 0;
            // Each visible header part pushes playerContentTop down by its bottom plus bottom
            // margin; for example a name with top margin 8, height 40 and bottom margin 4 and no
            // divider puts the content at 52.
            if (mCameraNameView != null && mCameraNameView.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mCameraNameView.getLayoutParams();
                int cameraNameLeft = lp.leftMargin;
                int cameraNameTop = lp.topMargin;
                int cameraNameRight = cameraNameLeft + mCameraNameView.getMeasuredWidth();
                int cameraNameBottom = cameraNameTop + mCameraNameView.getMeasuredHeight();
                mCameraNameView.layout(cameraNameLeft, cameraNameTop, cameraNameRight, cameraNameBottom);
                playerContentTop = cameraNameBottom + lp.bottomMargin;
            }

            if (mCameraDividerView != null && mCameraDividerView.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mCameraDividerView.getLayoutParams();
                int dividerLeft = lp.leftMargin;
                int dividerTop = playerContentTop + lp.topMargin;
                // The divider spans the full tile width minus its side margins, clamped at 0 so
                // large margins never give a negative width.
                int dividerRight = dividerLeft + Math.max(0, width - lp.leftMargin - lp.rightMargin);
                int dividerBottom = dividerTop + mCameraDividerView.getMeasuredHeight();
                mCameraDividerView.layout(dividerLeft, dividerTop, dividerRight, dividerBottom);
                playerContentTop = dividerBottom + lp.bottomMargin;
            }

            mPlayerContentContainer.layout(0, playerContentTop, width, playerContentTop + playerContentHeight);

            // Centres the player horizontally and within the content height; width 1080 with a
            // player measured at 960 gives left 60, and the clamp at 0 keeps an oversized player
            // starting at the edge.
            if (mVideoPlayer != null) {
                int videoWidth = mVideoPlayer.getMeasuredWidth();
                int videoHeight = mVideoPlayer.getMeasuredHeight();
                int videoLeft = Math.max(0, (width - videoWidth) / 2);
                int videoTop = Math.max(0, (playerContentHeight - videoHeight) / 2);
                int videoRight = videoLeft + videoWidth;
                int videoBottom = videoTop + videoHeight;
                mDisplayedVideoHeight = videoHeight;
                mVideoPlayer.layout(videoLeft, videoTop, videoRight, videoBottom);
            }

            if (mVideoInfoView != null) {
                int infoViewWidth = mVideoInfoView.getMeasuredWidth();
                int infoViewHeight = mVideoInfoView.getMeasuredHeight();
                // Info view and support view are centred in the content area without clamping, so
                // a view larger than the area gets a negative offset.
                int infoLeft = (width - infoViewWidth) / 2;
                int infoTop = (playerContentHeight - infoViewHeight) / 2;
                mVideoInfoView.layout(infoLeft, infoTop, infoLeft + infoViewWidth, infoTop + infoViewHeight);
            }

            if (mSupportView != null && mSupportView.getVisibility() != View.GONE) {
                int supportViewWidth = mSupportView.getMeasuredWidth();
                int supportViewHeight = mSupportView.getMeasuredHeight();
                int supportLeft = (width - supportViewWidth) / 2;
                int supportTop = (playerContentHeight - supportViewHeight) / 2;
                mSupportView.layout(supportLeft, supportTop, supportLeft + supportViewWidth, supportTop + supportViewHeight);
            }

            if (mToastTextView != null && mToastTextView.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mToastTextView.getLayoutParams();
                int toastWidth = mToastTextView.getMeasuredWidth();
                int toastHeight = mToastTextView.getMeasuredHeight();
                // The toast sits below the support view plus its top margin; this works because
                // the support view was laid out just above in this same pass, so getBottom is
                // current. Without a support view only the top margin is used.
                int toastTop = mSupportView != null ? mSupportView.getBottom() + lp.topMargin : lp.topMargin;
                int toastLeft = (width - toastWidth) / 2;
                mToastTextView.layout(toastLeft, toastTop, toastLeft + toastWidth, toastTop + toastHeight);
            }
        } else {
            // Fallback arrangement used when the header containers are not in the inflated layout.
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            View mSupportView = findViewById(R.id.support_view);

            if (mVideoPlayer != null) {
                // In landscape the player keeps its measured size and is centred in the tile; in
                // portrait it is stretched over the whole tile.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    int videoWidth = mVideoPlayer.getMeasuredWidth();
                    int videoHeight = mVideoPlayer.getMeasuredHeight();
                    int videoLeft = (width - videoWidth) / 2;
                    int videoTop = (height - videoHeight) / 2;
                    mVideoPlayer.layout(videoLeft, videoTop, videoLeft + videoWidth, videoTop + videoHeight);
                } else {
                    mVideoPlayer.layout(0, 0, width, height);
                }
            }

            if (mVideoInfoView != null) {
                int elWidth = mVideoInfoView.getMeasuredWidth();
                int elHeight = mVideoInfoView.getMeasuredHeight();
                int l = (width - elWidth) / 2;
                int t = (height - elHeight) / 2;
                int r = l + elWidth;
                int b = t + elHeight;
                mVideoInfoView.layout(l, t, r, b);
            }

            if (mSupportView != null && mSupportView.getVisibility() != View.GONE) {
                int elWidth = mSupportView.getMeasuredWidth();
                int elHeight = mSupportView.getMeasuredHeight();
                int l = (width - elWidth) / 2;
                int t = (height - elHeight) / 2;
                int r = l + elWidth;
                int b = t + elHeight;
                mSupportView.layout(l, t, r, b);
            }

            if (mCameraNameView != null && mCameraNameView.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mCameraNameView.getLayoutParams();
                int l = lp.leftMargin;
                int t = lp.topMargin;
                int r = l + mCameraNameView.getMeasuredWidth();
                int b = t + mCameraNameView.getMeasuredHeight();
                mCameraNameView.layout(l, t, r, b);
            }

            if (mToastTextView != null && mToastTextView.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mToastTextView.getLayoutParams();
                int elWidth = mToastTextView.getMeasuredWidth();
                int elHeight = mToastTextView.getMeasuredHeight();
                int t = mSupportView != null ? mSupportView.getBottom() + lp.topMargin : lp.topMargin;
                int l = (width - elWidth) / 2;
                int r = l + elWidth;
                int b = t + elHeight;
                mToastTextView.layout(l, t, r, b);
            }

        }
    }

    /**
     * Copies the shared size into this tile's fields and requests a relayout only when something
     * changed; the values are read under the lock and the lock is released before requestLayout,
     * so no view work runs while holding it. Does nothing while no shared size exists.
     */
    private void applyUnifiedVideoSizeIfNeeded() {
        int unifiedWidth;
        int unifiedHeight;
        synchronized (sUnifiedVideoSizeLock) {
            unifiedWidth = sUnifiedVideoWidth;
            unifiedHeight = sUnifiedVideoHeight;
        }
        if (unifiedWidth <= 0 || unifiedHeight <= 0) {
            return;
        }
        if (videoWidth == unifiedWidth && videoHeight == unifiedHeight) {
            return;
        }
        videoWidth = unifiedWidth;
        videoHeight = unifiedHeight;
        requestLayout();
    }

    /**
     * Takes a snapshot of the live tiles under the lock, then posts applyUnifiedVideoSizeIfNeeded
     * to each tile's own message queue outside the lock, so every tile, including the caller,
     * adopts the new size on its UI thread.
     */
    private static void notifyUnifiedVideoSizeChanged() {
        ArrayList<VideoPlayerWrapperAdapterView> players = new ArrayList<>();
        synchronized (sUnifiedVideoSizeLock) {
            cleanupAttachedPlayersLocked();
            for (WeakReference<VideoPlayerWrapperAdapterView> ref : sAttachedPlayers) {
                VideoPlayerWrapperAdapterView player = ref.get();
                if (player != null) {
                    players.add(player);
                }
            }
        }
        for (VideoPlayerWrapperAdapterView player : players) {
            player.post(player::applyUnifiedVideoSizeIfNeeded);
        }
    }

    /**
     * Registers this tile and immediately adopts a shared size that is already known, so a tile
     * attached later matches the ones already showing.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (sUnifiedVideoSizeLock) {
            cleanupAttachedPlayersLocked();
            sAttachedPlayers.add(new WeakReference<>(this));
        }
        applyUnifiedVideoSizeIfNeeded();
    }

    /**
     * Removes this tile and any collected entries; when no tile remains the shared size is reset
     * to 0, so the next group of tiles takes its size from its own first stream report.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (sUnifiedVideoSizeLock) {
            for (Iterator<WeakReference<VideoPlayerWrapperAdapterView>> iterator = sAttachedPlayers.iterator(); iterator.hasNext(); ) {
                VideoPlayerWrapperAdapterView player = iterator.next().get();
                if (player == null || player == this) {
                    iterator.remove();
                }
            }
            if (sAttachedPlayers.isEmpty()) {
                sUnifiedVideoWidth = 0;
                sUnifiedVideoHeight = 0;
            }
        }
    }

    /**
     * Finds the children by id; the root, content, name and divider views may be absent, which
     * sends measure and layout into their fallback paths, but video_info and detail_player are
     * used without null checks here, so the layout must contain both.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRootContainer = findViewById(R.id.ll_root_container);
        mCameraDividerView = findViewById(R.id.view_camera_divider);
        mPlayerContentContainer = findViewById(R.id.rl_player_content);
        mCameraNameView = findViewById(R.id.tv_camera_name);
        mVideoPlayer = findViewById(R.id.detail_player);
        if (mVideoPlayer != null) {
            // Routes the player's stream size reports into updateVideoStreamSize, which feeds the
            // shared size.
            mVideoPlayer.setOnVideoSizeChangedListener((width, height) -> updateVideoStreamSize(width, height));
        }
        mVideoInfoView = findViewById(R.id.video_info);
        mToastTextView = findViewById(R.id.tv_toast_text);
        mVideoInfoView.setVisibility(View.GONE);
        mVideoInfoView.getImageTopView().setOnClickListener(this);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);

    }

    /**
     * Computes one tile size from the spec, the screen size, the orientation and videoSize, then
     * measures every child at exact sizes derived from it; the path with header containers also
     * fits the player inside the content box by aspect ratio.
     */
    @Override
    protected void onMeasure(
            int widthMeasureSpec,
            int heightMeasureSpec
    ) {
        int width;
        int height;
        if (mRootContainer != null && mPlayerContentContainer != null) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            // When the spec carries no height, the screen height is used instead.
            if (height <= 0) {
                height = getContext().getResources().getDisplayMetrics().heightPixels;
            }
            // In portrait the width always comes from the screen width, whatever the spec says.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = getContext().getResources().getDisplayMetrics().widthPixels;
            }
            // Without a usable width the default RelativeLayout measurement is used and none of
            // the tile logic runs.
            if (width <= 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            boolean isFullscreen = orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Each tile is 1 dp narrower than its share of the width.
            int itemWidth = width - SizeUtils.dp2px(1.0F);
            int itemHeight;

            // Landscape with more than 3 tiles halves the height into two rows; portrait with more
            // than 1 tile halves the width into two columns and derives the height from the aspect
            // ratio. For example, width 1080 at density 3 with 4 tiles gives 540 - 3 = 537 wide
            // and 537*1080/1920 = 302 high.
            if (isFullscreen) {
                if (videoSize > 3) {
                    height = height / 2;
                }
                itemHeight = height;
            } else {
                if (videoSize > 1) {
                    itemWidth = width / 2 - SizeUtils.dp2px(1.0F);
                }
                itemHeight = getVideoHeightByWidth(itemWidth);
            }

            // The name is measured first because its measured height is needed for headerHeight
            // just below.
            if (mCameraNameView != null && mCameraNameView.getVisibility() != View.GONE) {
                mCameraNameView.measure(
                        MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                );
            }

            int headerHeight = 0;
            if (mCameraNameView != null && mCameraNameView.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mCameraNameView.getLayoutParams();
                headerHeight += lp.topMargin + mCameraNameView.getMeasuredHeight() + lp.bottomMargin;
            }
            if (mCameraDividerView != null && mCameraDividerView.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mCameraDividerView.getLayoutParams();
                // The divider is measured exactly at the tile width minus its side margins and at
                // its layout-param height; the negative MATCH_PARENT and WRAP_CONTENT values
                // become 0.
                int dividerWidth = Math.max(0, itemWidth - lp.leftMargin - lp.rightMargin);
                int dividerHeightSpec = Math.max(lp.height, 0);
                mCameraDividerView.measure(
                        MeasureSpec.makeMeasureSpec(dividerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(dividerHeightSpec, MeasureSpec.EXACTLY)
                );
                headerHeight += lp.topMargin + mCameraDividerView.getMeasuredHeight() + lp.bottomMargin;
            }

            // In fullscreen the aspect height for the tile width is capped by the height left
            // under the header: height 1080 with a 60 header leaves 1020, and width 2339 at 16:9
            // gives 1315, which is cut to 1020. A result of 0 falls back to the available height,
            // at least 1.
            if (isFullscreen) {
                int availableVideoHeight = Math.max(0, height - headerHeight);
                int fittedVideoHeight = getVideoHeightByWidth(itemWidth);
                if (availableVideoHeight > 0 && fittedVideoHeight > availableVideoHeight) {
                    fittedVideoHeight = availableVideoHeight;
                }
                if (fittedVideoHeight > 0) {
                    itemHeight = fittedVideoHeight;
                } else {
                    itemHeight = Math.max(1, availableVideoHeight);
                }
            }

            itemHeight = Math.max(1, itemHeight);
            mPlayerContentHeight = itemHeight;

            // Fits the video inside the content box: a video wider than the box fills the width
            // and shrinks in height, otherwise it fills the height and shrinks in width. A
            // 2339x1020 box (ratio 2.29) with 16:9 (1.78) gives a player 1813 wide and 1020 high.
            int playerWidth = itemWidth;
            int unifiedWidth = getEffectiveVideoWidth();
            int unifiedHeight = getEffectiveVideoHeight();
            if (unifiedWidth > 0 && unifiedHeight > 0) {
                float videoRatio = unifiedWidth / (float) unifiedHeight;
                float playerRatio = itemWidth / (float) mPlayerContentHeight;
                if (videoRatio > playerRatio) {
                    playerWidth = itemWidth;
                    itemHeight = Math.max(1, (int) (playerWidth / videoRatio));
                } else {
                    playerWidth = Math.max(1, (int) (mPlayerContentHeight * videoRatio));
                    itemHeight = mPlayerContentHeight;
                }
            }
            mDisplayedVideoHeight = itemHeight;
            // In fullscreen the tile takes the whole, possibly halved, height; otherwise it wraps
            // the header plus the content area.
            int measuredHeight = isFullscreen
                    ? height
                    : headerHeight + mPlayerContentHeight;
            setMeasuredDimension(itemWidth, measuredHeight);
            // Containers get exact specs so their own measurement cannot change the computed tile;
            // the player gets the fitted size and onLayout centres it in the content area.
            mRootContainer.measure(
                    MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            );
            mPlayerContentContainer.measure(
                    MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mPlayerContentHeight, MeasureSpec.EXACTLY)
            );

            if (mVideoPlayer != null) {
                mVideoPlayer.measure(
                        MeasureSpec.makeMeasureSpec(playerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
                );
            }


            // Overlays are measured to cover the full content box, not just the fitted player.
            View mSupportView = findViewById(R.id.support_view);
            if (mSupportView != null && mSupportView.getVisibility() != View.GONE) {
                measureChild(mSupportView,
                        MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mPlayerContentHeight, MeasureSpec.EXACTLY));
            }


            if (mVideoInfoView != null && mVideoInfoView.getVisibility() != View.GONE) {
                measureChild(mVideoInfoView,
                        MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mPlayerContentHeight, MeasureSpec.EXACTLY));
            }

            if (mToastTextView != null && mToastTextView.getVisibility() != View.GONE) {
                measureChild(mToastTextView,
                        MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mPlayerContentHeight, MeasureSpec.EXACTLY));
            }

        } else {
            // Fallback without the header containers: same width rules, but the height uses only
            // this tile's own videoWidth/videoHeight rather than the shared size, and a computed
            // height of 0 falls back to the full width at 16:9.
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            if (height <= 0) {
                height = getContext().getResources().getDisplayMetrics().heightPixels;
            }
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = getContext().getResources().getDisplayMetrics().widthPixels;
            }
            if (width <= 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            int itemWidth = width - SizeUtils.dp2px(1.0F);
            int itemHeight;

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (videoSize <= 3) {
                    itemHeight = height;
                } else {
                    itemHeight = height / 2;
                }
            } else {
                if (videoSize > 1) {
                    itemWidth = width / 2 - SizeUtils.dp2px(1.0F);
                }
                itemHeight = itemWidth * 9 / 16;
                // 重新调整视频分辨率
                if (videoWidth > 0 && videoHeight > 0) {
                    itemHeight = itemWidth * videoHeight / videoWidth;
                }
                if (itemHeight <= 0) {
                    itemHeight = width * 9 / 16;
                }
            }


            // Only the player child gets the exact tile size; the other children are measured
            // against the parent's specs.
            setMeasuredDimension(itemWidth, itemHeight);
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                if (childAt.getVisibility() != View.GONE) {
                    if (childAt.getId() == R.id.detail_player) {
                        childAt.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                    } else {
                        measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                    }
                }
            }
        }

    }

    /**
     * Only the top image of the info view is handled; TrafficAlertHelper checks the device's data
     * status and then runs the lambda, which starts a pull unless dataStatus is 3. mDevice is read
     * in the lambda, so setDevice must have been called first.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_top == id) {
            TrafficAlertHelper.INSTANCE.checkDataStatus(getContext(), mDevice, () -> {
                if (mDevice.dataStatus != 3) {
                    mVideoInfoView.setStatus(0);
                    startPull();
                }
                return null;
            });
        }

    }

    /**
     * Stores the number of tiles and relayouts, because onMeasure splits width or height based on
     * it.
     */
    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
        requestLayout();
    }

    /**
     * Binds a channel to this tile: the channel is stored as the view tag and the channel number
     * becomes the player's tag and position. The callback and state listener are only passed on if
     * setCallBack and setPlayerStateListener were called before this method.
     */
    public void initVideoPlayer(MachineChannel machineChannel) {
        setTag(machineChannel);
        mMachineChannel = machineChannel;
        Integer channelNumber = machineChannel.getChannelNumber();
        mVideoPlayer.setPlayTag(String.valueOf(channelNumber));
        mVideoPlayer.setPlayPosition(channelNumber);
        mVideoPlayer.setRotateViewAuto(true);
        mVideoPlayer.setLockLand(true);
        mVideoPlayer.setReleaseWhenLossAudio(false);
        mVideoPlayer.setShowFullAnimation(false);
        mVideoPlayer.setIsTouchWiget(false);
        mVideoPlayer.setIsTouchWigetFull(false);
        mVideoPlayer.setNeedLockFull(false);


        if (null != mySampleCallBack)
            mVideoPlayer.setVideoAllCallBack(mySampleCallBack);

        LogUtils.e("--setCameraName--" + machineChannel.toString());
        setCameraName(machineChannel.getChannelName());

        if (playerStateListener != null)
            mVideoPlayer.setPlayerStateListener(playerStateListener);

        // A retry from the player resets the info view to status 0.
        mVideoPlayer.setReTryListener(() -> {
            mVideoInfoView.setStatus(0);
        });

        LogUtils.e("初始化完成---" + mMachineChannel.getChannelName());

    }

    /**
     * Ignores non-positive sizes and applies the rest on the UI thread. The first report sets the
     * shared size and notifies all tiles; this tile then adopts the shared size, not necessarily
     * its own stream size. For example, if tile A reports 1280x720 first, tile B reporting 704x576
     * later still uses 1280x720.
     */
    private void updateVideoStreamSize(int streamWidth, int streamHeight) {
        if (streamWidth <= 0 || streamHeight <= 0) {
            return;
        }
        post(() -> {
            int unifiedWidth;
            int unifiedHeight;
            boolean sizeChanged = false;
            synchronized (sUnifiedVideoSizeLock) {
                cleanupAttachedPlayersLocked();
                if (sUnifiedVideoWidth <= 0 || sUnifiedVideoHeight <= 0) {
                    sUnifiedVideoWidth = streamWidth;
                    sUnifiedVideoHeight = streamHeight;
                    sizeChanged = true;
                }
                unifiedWidth = sUnifiedVideoWidth;
                unifiedHeight = sUnifiedVideoHeight;
            }
            if (videoWidth != unifiedWidth || videoHeight != unifiedHeight) {
                videoWidth = unifiedWidth;
                videoHeight = unifiedHeight;
            }
            requestLayout();
            if (sizeChanged) {
                notifyUnifiedVideoSizeChanged();
            }
        });
    }

    /**
     * Sets a default resolution from the device type; the checks are independent ifs, so a later
     * match overwrites an earlier one and no match keeps the previous values. A shared size, once
     * known, still takes precedence in measurement.
     */
    private void setVideoSize() {
        // 分辨率为1589*1080
        if (DeviceAppUtils.isMachine256Or129(mDevice)) {
            videoWidth = 1589;
            videoHeight = 1080;
        } // 分辨率为 1920*1080
        if (DeviceAppUtils.isMachine200(mDevice)) {
            videoWidth = 1920;
            videoHeight = 1080;
        } // 分辨率为704*576
        if (DeviceAppUtils.isMachine201(mDevice) || DeviceAppUtils.isMachine265Or266(mDevice)) {
            videoWidth = 704;
            videoHeight = 576;
        }// 分辨率为1280*720
        if (DeviceAppUtils.isMachine202(mDevice)) {
            videoWidth = 1280;
            videoHeight = 720;
        }// 分辨率为640*360
        if (DeviceAppUtils.isMachineTypeCode203(mDevice)) {
            videoWidth = 640;
            videoHeight = 360;
        }

        requestLayout();
    }

    /**
     * Starts playback through the handler 100 ms later rather than directly.
     */
    public void startPlayLogic() {
        mHandler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * Pausing also cancels the pull timer; onVideoResume does not restart it.
     */
    public void onVideoPause() {
        if (null != mVideoPlayer)
            mVideoPlayer.onVideoPause();
        if (startPullTimerUtils != null)
            startPullTimerUtils.cancelTimer();
    }

    public void onVideoResume() {
        if (null != mVideoPlayer)
            mVideoPlayer.onVideoResume();
    }

    public void release() {
        if (null != mVideoPlayer)
            mVideoPlayer.release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        isFinish = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    /**
     * On pause the player is paused and released; the ON_RESUME handler does nothing, so playback
     * is not restored here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
            mVideoPlayer.release();
        }
    }

    /**
     * Marks the view finished so late network callbacks return early, releases the player, drops
     * pending start messages and stops the timer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        isFinish = true;
        if (null != mVideoPlayer) {
            mVideoPlayer.release();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (startPullTimerUtils != null) {
            startPullTimerUtils.cancelTimer();
        }
    }

    public void setCallBack(MySampleCallBack mySampleCallBack) {
        this.mySampleCallBack = mySampleCallBack;
    }

    /**
     * Reads the state from the player's getCurrentPlayer(); mVideoPlayer must not be null.
     */
    public int getCurrentState() {
        return mVideoPlayer.getCurrentPlayer().getCurrentState();
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    private void setCameraName(String name) {
        if (mCameraNameView == null) {
            return;
        }
        LogUtils.e("setCameraName---" + name);
        mCameraNameView.setText(name);
    }


    /**
     * Requests a stream for the bound channel with fixed "1" transport, platform and stream type
     * values, location from the channel status when present and the remembered time range if one
     * was set. The info view shows status 6 while the request runs; a missing or rejected body
     * shows status 11 with the server message or a default toast, and a body without data returns
     * with viewStatus left at 1.
     */
    public void startPull() {
        if (mMachineChannel == null) return;
        if (startPullTimerUtils != null) {
            startPullTimerUtils.cancelTimer();
        }
        mVideoInfoView.setStatus(6);
        mVideoInfoView.setLoadTextStatus(1);
        viewStatus = 1;
        VideoResp resp = new VideoResp();

        resp.setDeviceId(mMachineChannel.getDeviceId());
        Status status = mMachineChannel.getStatus();
        if (status != null) {
            resp.setLatitude(status.lat);
            resp.setLongitude(status.lon);
        }
        resp.setTag(mMachineChannel.getTag());
        resp.setTransMode("1");
        resp.setPlatform("1");
        resp.setSteamType("1");
        resp.setChannelNumber(mMachineChannel.getChannelNumber());
        resp.setTimeZoneSecond(DateUtils.getTimeZoneOffsetSeconds());

        if (!StringUtils.isSpace(mStartTime)) {
            resp.setStartTime(mStartTime);
        }
        if (!StringUtils.isSpace(mEndTime)) {
            resp.setEndTime(mEndTime);
        }
        ApiClient
                .getApiService()
                .startPull(resp)
                .enqueue(new Callback<UResponse<VideoResp>>() {
                    @Override
                    public void onResponse(Call<UResponse<VideoResp>> call, final Response<UResponse<VideoResp>> response) {
                        try {
                            // A destroyed view ignores the response entirely, including
                            // viewStatus.
                            if (isFinish) return;
                            UResponse<VideoResp> body = response.body();

                            if (body == null || !body.isOk()) {
                                mVideoInfoView.setStatus(11);
                                if (body != null) {
                                    String message = body.message;
                                    if (StringTextUtils.isNotEmpty(message)) {
                                        ToastUtils.showShort(message);
                                    }
                                } else {
                                    ToastUtils.showShort(R.string.device_unresponsive);
                                }
                                viewStatus = 3;
                                return;
                            }

                            VideoResp t = body.getData();
                            if (t == null) {
                                return;
                            }

                            if (DeviceAppUtils.isDevice203Channel1(mDevice, mMachineChannel)) {
                                mUrl = t.getRtmpUrl();
                            }else{
                                mUrl = t.getRtmpUrl();
                            }

                            String title;
                            if (StringTextUtils.isNotEmpty(machineName)) {
                                // With a machine name the title reads like "Van(Front)", otherwise
                                // just the channel name.
                                title = String.format("%s(%s)", machineName, mMachineChannel.getChannelName());
                            } else {
                                title = mMachineChannel.getChannelName();
                            }

                            // The URL is set on the player before startPlayLogic, whose start runs
                            // 100 ms later.
                            mVideoPlayer.setUp(mUrl, true, null, null, title);

                            startPlayLogic();
                            mVideoInfoView.setStatus(0);
                            // The timer is only started when the returned URL is non-empty;
                            // otherwise status 11 and a toast are shown.
                            startCountDownTime();

                            mVideoPlayer.setVisibility(View.VISIBLE);
                            viewStatus = -1;
                        } catch (Exception e) {
                            e.printStackTrace();
                            viewStatus = 3;
                        }

                    }

                    @Override
                    public void onFailure(Call<UResponse<VideoResp>> call, Throwable throwable) {
                        // A network failure resets viewStatus and shows the failure status.
                        viewStatus = 3;
                        if (isFinish) return;
                        mVideoInfoView.setStatus(11);
                    }
                });
    }

    /* 开启定时器 */
    private void startCountDownTime() {
        // A new PullStatusController is created per successful pull; any previous one is
        // cancelled first. An empty URL shows status 11 and a toast instead.
        if (StringTextUtils.isNotEmpty(mUrl)) {
            if (startPullTimerUtils != null) {
                startPullTimerUtils.cancelTimer();
            }
            // The controller writes into the toast text view and reports back through this view's
            // onSuccess and onFail.
            startPullTimerUtils = new PullStatusController(mToastTextView, mMachineChannel, this);
            startPullTimerUtils.startTimer();
        } else {
            mVideoInfoView.setStatus(11);
            ToastUtils.showShort(R.string.device_unresponsive);
        }
    }

    /**
     * 开始推流
     **/
    public void startPull(String startTime, String endTime, int speed) {
        // Does nothing unless a channel is bound and both times are non-blank; the times are
        // stored in mStartTime and mEndTime so a later plain startPull requests the same range.
        if (mMachineChannel == null) return;
        if (StringUtils.isSpace(startTime) || StringUtils.isSpace(endTime)) return;
        if (startPullTimerUtils != null) {
            startPullTimerUtils.cancelTimer();
        }
        mVideoInfoView.setStatus(6);
        mVideoInfoView.setLoadTextStatus(1);
        viewStatus = 1;
        VideoResp resp = new VideoResp();

        resp.setDeviceId(mMachineChannel.getDeviceId());
        Status status = mMachineChannel.getStatus();
        if (status != null) {
            resp.setLatitude(status.lat);
            resp.setLongitude(status.lon);
        }
        resp.setTag(mMachineChannel.getTag());
        resp.setTransMode("1");
        resp.setPlatform("1");
        resp.setSteamType("1");
        if (StringTextUtils.isNotEmpty(startTime)) {
            resp.setStartTime(startTime);
            mStartTime = startTime;
        }
        if (StringTextUtils.isNotEmpty(endTime)) {
            resp.setEndTime(endTime);
            mEndTime = endTime;
        }
        resp.setChannelNumber(mMachineChannel.getChannelNumber());
        resp.setTimeZoneSecond(DateUtils.getTimeZoneOffsetSeconds());
        // A non-zero speed adds the multiplier with control type "3"; speed 0 sends no playback
        // control.
        if (speed != 0) {
            resp.setFastForwardOrRewindMultiplier(speed);
            resp.setControlType("3");
        }

        ApiClient
                .getApiService()
                .startPull(resp)
                .enqueue(new Callback<UResponse<VideoResp>>() {
                    @Override
                    public void onResponse(Call<UResponse<VideoResp>> call, final Response<UResponse<VideoResp>> response) {
                        try {
                            // Same response handling as the plain startPull.
                            if (isFinish) return;
                            UResponse<VideoResp> body = response.body();
                            if (body == null || !body.isOk()) {
                                mVideoInfoView.setStatus(11);
                                if (body != null) {
                                    String message = body.message;
                                    if (StringTextUtils.isNotEmpty(message)) {
                                        ToastUtils.showShort(message);
                                    }
                                } else {
                                    ToastUtils.showShort(R.string.device_unresponsive);
                                }
                                viewStatus = 3;
                                return;
                            }

                            VideoResp t = body.getData();
                            if (t == null) {
                                return;
                            }

                            if (DeviceAppUtils.isDevice203Channel1(mDevice, mMachineChannel)) {
                                mUrl = t.getRtmpUrl();
                            }else{
                                mUrl = t.getRtmpUrl();
                            }

                            String title;
                            if (StringTextUtils.isNotEmpty(machineName)) {
                                title = String.format("%s(%s)", machineName, mMachineChannel.getChannelName());
                            } else {
                                title = mMachineChannel.getChannelName();
                            }

                            mVideoPlayer.setUp(mUrl, true, null, null, title);

                            startPlayLogic();

                            mVideoInfoView.setStatus(0);
                            startCountDownTime();

                            mVideoPlayer.setVisibility(View.VISIBLE);
                            viewStatus = -1;
                        } catch (Exception e) {
                            e.printStackTrace();
                            viewStatus = 3;
                        }

                    }

                    @Override
                    public void onFailure(Call<UResponse<VideoResp>> call, Throwable throwable) {
                        viewStatus = 3;
                        if (isFinish) return;
                        mVideoInfoView.setStatus(11);
                    }
                });
    }

    /**
     * 控制推流
     **/
    public void pushControl(int speed, SpeedListener listener) {
        // Sends a speed change only for a bound channel and a non-zero speed; the listener is
        // called with true on an OK response, while failures and rejected responses produce no
        // call. The listener must not be null.
        if (mMachineChannel != null && speed != 0) {
            VideoResp resp = new VideoResp();
            resp.setDeviceId(mMachineChannel.getDeviceId());
            resp.setChannelNumber(mMachineChannel.getChannelNumber());
            resp.setFastForwardOrRewindMultiplier(speed);
            resp.setControlType(String.valueOf(3));
            ApiClient.getApiService().pushControl(resp).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    if (DeviceAppUtils.isResponseOk(response)) {
                        listener.onSpeedChange(true);
                    }
                }

                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {

                }
            });
        }
    }

    public MachineChannel getMachineChannel() {
        return mMachineChannel;
    }

    /**
     * PullStatusController result: success resets the info view to status 0.
     */
    @Override
    public void onSuccess() {
        mVideoInfoView.setStatus(0);
    }

    @Override
    public void onFail() {
        // A failure report is ignored while the player is playing; otherwise the info view shows
        // status 11.
        if (mVideoPlayer.isInPlayingState()) {
            return;
        }
        mVideoInfoView.setStatus(11);
    }

    public VideoInfoViewMin getVideoInfoView() {
        return mVideoInfoView;
    }

    /**
     * Any non-visible value pauses and releases the player, so making the tile visible again does
     * not resume it. Every call, whatever the value, shows the camera name and hides the info
     * view.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (mVideoPlayer != null) {
            if (visibility == View.VISIBLE) {
                mVideoPlayer.setVisibility(View.VISIBLE);
            } else {
                LogUtils.e("---setVisibility--" + visibility);
                mVideoPlayer.onVideoPause();
                mVideoPlayer.release();
                LogUtils.e("-setVisibility--");
            }
        }
        if (mCameraNameView != null) {
            mCameraNameView.setVisibility(View.VISIBLE);
        }
        if (mVideoInfoView != null) {
            mVideoInfoView.setVisibility(View.GONE);
        }

    }

    public MyMultiVideoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }

    public String getMachineName() {
        return machineName;
    }

    public boolean isPlaying() {
        if (null != mVideoPlayer) {
            // Asks the player's getCurrentPlayer() rather than the embedded player directly.
            return mVideoPlayer.getCurrentPlayer().isInPlayingState();
        }
        return false;
    }

    /**
     * Storing the device also applies its type's default resolution and requests a relayout.
     */
    public void setDevice(Device device) {
        mDevice = device;
        setVideoSize();
    }

    public void setPlayerStateListener(PlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }

    public void setNeedMute(boolean isMute) {
        // The flag is applied to the current underlying player when one exists; this class does
        // not apply it again when a new stream starts.
        this.isMute = isMute;
        if (null != mVideoPlayer) {
            GSYVideoViewBridge gsyVideoManager = mVideoPlayer.getGSYVideoManager();
            if (null != gsyVideoManager) {
                IPlayerManager player = gsyVideoManager.getPlayer();
                if (null != player) {
                    player.setNeedMute(isMute);
                }
            }
        }
    }

    public boolean isMute() {
        return isMute;
    }

    public void setOrientation(int orientation) {
        // Only stores the value; nothing relayouts here, so it takes effect at the next measure.
        this.orientation = orientation;
    }

    /**
     * setVisibility(VISIBLE) runs the override first, which hides the info view; the player is
     * then paused and hidden, and status 10 is set last so it is the final state of the info view.
     */
    public void setCameraDisable() {
        this.setVisibility(View.VISIBLE);
        if (null != mVideoPlayer) {
            mVideoPlayer.onVideoPause();
            mVideoPlayer.setVisibility(View.GONE);
        }
        if (mVideoInfoView != null) {
            mVideoInfoView.setStatus(10);
        }
    }


    public boolean isOnlyPlaying() {
        // True when the player state is 2, 5 or 3; each comparison reads the state again.
        return mVideoPlayer != null && (2 == getCurrentState() || 5 == getCurrentState() || 3 == getCurrentState());
    }

    public boolean isPauseState() {
        return mVideoPlayer != null && 5 == getCurrentState();
    }


    /**
     * Result callback for pushControl; only true is ever delivered, on an OK response.
     */
    interface SpeedListener {
        void onSpeedChange(boolean result);
    }

}
