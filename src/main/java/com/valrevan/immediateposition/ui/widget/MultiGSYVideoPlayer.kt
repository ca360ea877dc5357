/*
 * A video player view built on StandardGSYVideoPlayer that inflates video_multigsy_player and adds
 * its own bottom bar (layoutBottom) with a start/pause image, a mute toggle, a speed label and a
 * replay image. init looks these views up and routes their clicks to onClick, which either handles
 * them or passes other ids to the base class. Each changeUiTo* override sets the visibility of the
 * base containers plus layoutBottom for one player state, then resets or starts the loading view,
 * and most of them refresh the start icon through updateStartImage. Dragging the seek bar sets
 * mHadSeekTouch, which makes setProgressAndTime skip its progress and time updates until the drag
 * ends and a seek is issued. Orientation handling is created in startWindowFullscreen, disabled by
 * the back-from-fullscreen listener and released in onSurfaceDestroyed.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.ui.widget.pop.SpinnerXpopup
import com.valrevan.immediateposition.ui.widget.view.MyLoadView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * 播放界面, 多个界面同时播放视频
 */
class MultiGSYVideoPlayer : StandardGSYVideoPlayer {

    /**
     * Play/pause image whose icon is chosen in updateStartImage; a click cycles the player state
     * in onClick.
     */
    private lateinit var startImageView: ImageView

    /**
     * Its progress is read as a percentage when a drag ends, so the bar's max is taken to be 100.
     */
    private lateinit var processBar: SeekBar
    /**
     * Bottom bar set by every changeUiTo* state, directly or through changeUiToClear, and by
     * hideAllWidget.
     */
    private lateinit var layoutBottom: LinearLayout
    /**
     * Its icon changes only when this view is clicked, not when the mute flag changes elsewhere.
     */
    private lateinit var mBtnVolume: ImageView
    /**
     * Shows the current speed as "<speed>x", both at init and after each choice in the speed
     * popup.
     */
    private lateinit var tvSpeed: TextView
    /**
     * Made visible only by changeUiToCompleteShow and hidden again on every updateStartImage call.
     */
    private lateinit var ivReplay: ImageView

    constructor(context: Context) : super(context)

    /**
     * All lateinit views are assigned only in init, so touching them before init has run throws
     * UninitializedPropertyAccessException.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    /**
     * Must run after processBar is assigned, which is why init calls it last.
     */
    private fun initSeekBarListener() {
        processBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // While true, setProgressAndTime leaves the bar and the time labels alone, so
                // playback updates do not fight the user's thumb.
                mHadSeekTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 拖动结束后按百分比跳转到对应播放位置
                mHadSeekTouch = false
                // A seek is sent only once playback has started (mHadPlay); before that, a drag
                // moves the bar and nothing else.
                if (this@MultiGSYVideoPlayer.gsyVideoManager != null && mHadPlay) {
                    try {
                        // Example: progress 40 with a duration of 120000 gives 40 * 120000 / 100 =
                        // 48000, in the same unit as duration.
                        val time = seekBar.progress * duration / 100
                        gsyVideoManager.seekTo(time.toLong())
                    } catch (e: Exception) {
                        // A failed seek is only logged, and the bar keeps the dragged position.
                        Debuger.printfWarning(e.toString())
                    }
                }

            }
        })
    }

    /**
     * Hides every control, including layoutBottom. changeUiToPlayingClear and changeUiToPauseClear
     * reuse it and then set the bottom progress bar to GONE.
     */
    override fun changeUiToClear() {
        Debuger.printfLog("changeUiToClear")
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        setViewShowState(layoutBottom, View.INVISIBLE)

        // The loading view is hidden here, so a MyLoadView is reset as well; the same pattern
        // follows every state that hides it.
        if (mLoadingProgressBar is MyLoadView) {
            (mLoadingProgressBar as MyLoadView).reset()
        }

    }

    /**
     * After completion, only the start button and the thumbnail stay visible.
     */
    override fun changeUiToCompleteClear() {

        Debuger.printfLog("changeUiToCompleteClear")
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(layoutBottom, View.INVISIBLE)
        // The lock button appears only in fullscreen and only when mNeedLockFull is set; all other
        // cases set it to GONE.
        setViewShowState(mLockScreen, if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE)
        if (mLoadingProgressBar is MyLoadView) {
            (mLoadingProgressBar as MyLoadView).reset()
        }
        updateStartImage()
    }

    override fun changeUiToCompleteShow() {

        Debuger.printfLog("changeUiToCompleteShow")
        setViewShowState(mTopContainer, View.VISIBLE)
        // The base bottom container is shown only in fullscreen; in the normal layout,
        // layoutBottom carries the controls.
        setViewShowState(mBottomContainer, if (mIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE)
        setViewShowState(layoutBottom, View.VISIBLE)


        if (mLoadingProgressBar is MyLoadView) {
            (mLoadingProgressBar as MyLoadView).reset()
        }

        updateStartImage()
        // This must come after updateStartImage, which always hides ivReplay; swapping the two
        // lines would keep the replay image hidden.
        ivReplay.visibility = View.VISIBLE
    }

    /**
     * On error the start button and layoutBottom stay visible so playback can be retried, and
     * updateStartImage shows the play icon for this state.
     */
    override fun changeUiToError() {

        Debuger.printfLog("changeUiToError")
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE)
        setViewShowState(layoutBottom, View.VISIBLE)

        if (mLoadingProgressBar is MyLoadView) {
            (mLoadingProgressBar as MyLoadView).reset()
        }
        updateStartImage()
    }

    /**
     * Idle state before playback: thumbnail, start button, top bar and layoutBottom are shown.
     */
    override fun changeUiToNormal() {

        Debuger.printfLog("changeUiToNormal")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(layoutBottom, View.VISIBLE)

        setViewShowState(mLockScreen, if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE)

        updateStartImage()

        if (mLoadingProgressBar is MyLoadView) {
            (mLoadingProgressBar as MyLoadView).reset()
        }
    }

    /**
     * changeUiToClear has already hidden the start button; updatePauseCover then refreshes the
     * paused cover.
     */
    override fun changeUiToPauseClear() {

        Debuger.printfLog("changeUiToPauseClear")
        changeUiToClear()
        setViewShowState(mBottomProgressBar, View.GONE)
        // Called after the views are hidden, so the cover update works on the cleared layout.
        updatePauseCover()
    }

    /**
     * Same as the playing layout, but the pause cover is refreshed after the start icon.
     */
    override fun changeUiToPauseShow() {

        Debuger.printfLog("changeUiToPauseShow")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, if (mIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE)
        setViewShowState(layoutBottom, View.VISIBLE)


        if (mLoadingProgressBar is MyLoadView) {
            (mLoadingProgressBar as MyLoadView).reset()
        }

        updateStartImage()
        updatePauseCover()
    }

    /**
     * Buffering with controls hidden: only the loading view is shown, and the start button and
     * layoutBottom are hidden.
     */
    override fun changeUiToPlayingBufferingClear() {
        Debuger.printfLog("changeUiToPlayingBufferingClear")
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        setViewShowState(layoutBottom, View.INVISIBLE)

        if (mLoadingProgressBar is MyLoadView) {
            // start() is called only while currentState is 0; any other value leaves the running
            // view untouched.
            if ((mLoadingProgressBar as MyLoadView).currentState == 0) {
                (mLoadingProgressBar as MyLoadView).start()
            }
        }

        updateStartImage()
    }

    /**
     * The start button is hidden while buffering, so the start icon is not refreshed here.
     */
    override fun changeUiToPlayingBufferingShow() {

        Debuger.printfLog("changeUiToPlayingBufferingShow")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, if (mIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        setViewShowState(layoutBottom, View.VISIBLE)

        if (mLoadingProgressBar is MyLoadView) {
            if ((mLoadingProgressBar as MyLoadView).currentState == 0) {
                (mLoadingProgressBar as MyLoadView).start()
            }
        }
    }

    /**
     * Same as changeUiToClear, with the bottom progress bar set to GONE instead of INVISIBLE.
     */
    override fun changeUiToPlayingClear() {

        Debuger.printfLog("changeUiToPlayingClear")
        changeUiToClear()
        setViewShowState(mBottomProgressBar, View.GONE)
    }

    /**
     * The start button stays visible so the user can pause; updateStartImage switches it to the
     * stop icon while playing.
     */
    override fun changeUiToPlayingShow() {

        Debuger.printfLog("changeUiToPlayingShow")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, if (mIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE)
        setViewShowState(layoutBottom, View.VISIBLE)


        if (mLoadingProgressBar is MyLoadView) {
            (mLoadingProgressBar as MyLoadView).reset()
        }

        updateStartImage()
    }

    /**
     * Unlike the other clear states, layoutBottom stays visible while preparing.
     */
    override fun changeUiToPrepareingClear() {

        Debuger.printfLog("changeUiToPrepareingClear")
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        setViewShowState(layoutBottom, View.VISIBLE)

        if (mLoadingProgressBar is MyLoadView) {
            (mLoadingProgressBar as MyLoadView).reset()
        }
    }

    /**
     * Shows the loading view and keeps the start button hidden until preparation ends.
     */
    override fun changeUiToPreparingShow() {

        Debuger.printfLog("changeUiToPreparingShow")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, if (mIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        setViewShowState(layoutBottom, View.VISIBLE)

        if (mLoadingProgressBar is MyLoadView) {
            if ((mLoadingProgressBar as MyLoadView).currentState == 0) {
                (mLoadingProgressBar as MyLoadView).start()
            }
        }
    }

    /**
     * Drawables for the fullscreen toggle used by the base class.
     */
    override fun getEnlargeImageRes(): Int {

        return R.drawable.video_enlarge
    }

    /**
     * The layout must contain every id looked up in init, or findViewById returns null for a
     * non-null lateinit field.
     */
    override fun getLayoutId(): Int {
        return R.layout.video_multigsy_player
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.video_shrink
    }

    /**
     * Also hides layoutBottom, which the base implementation does not know about.
     */
    override fun hideAllWidget() {
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(layoutBottom, View.INVISIBLE)
    }


    /**
     * super.init runs first so the layout is inflated and the base fields exist before this view
     * looks up its own ids.
     */
    override fun init(context: Context) {
        super.init(context)
        layoutBottom = findViewById(R.id.layout_bottom)
        startImageView = findViewById(R.id.iv_mstart)
        // Replaces the base loading view with the one from this layout, which the changeUiTo*
        // methods may treat as a MyLoadView.
        mLoadingProgressBar = findViewById(R.id.loading)
        mBtnVolume = findViewById(R.id.btn_volume)
        processBar = findViewById(R.id.progress)
        tvSpeed = findViewById(R.id.tv_speed)
        ivReplay = findViewById(R.id.iv_replay)

        // All four views use this player as their click listener, so every click lands in onClick
        // below.
        startImageView.setOnClickListener(this)
        mBtnVolume.setOnClickListener(this)
        tvSpeed.setOnClickListener(this)
        ivReplay.setOnClickListener(this)

        // 从全屏返回时关闭旋转并恢复原布局
        setBackFromFullScreenListener {
            // Rotation is disabled before resolveByClick so the return to the normal layout is not
            // rotated back by the sensor.
            mOrientationUtils.isEnable = false
            mOrientationUtils.resolveByClick()
            clearFullscreenLayout()
        }

        layoutBottom.visibility = View.VISIBLE

        // Example: a speed of 1.0 shows as "1.0x".
        tvSpeed.text = "${speed}x"

        initSeekBarListener()
    }

    /**
     * Ids owned by this layout are handled here; any other id falls through to the base player.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (R.id.iv_mstart == id) {



            // Playing pauses, paused resumes, and every other state (idle, error, complete) starts
            // playback from the beginning of the logic.
            if (CURRENT_STATE_PLAYING == mCurrentState) {
                onVideoPause()
            } else if (CURRENT_STATE_PAUSE == mCurrentState) {
                onVideoResume()
            } else {
                startPlayLogic()
            }

        } else if (R.id.btn_volume == id) {
            // Muting is refused with a toast unless the player is currently playing.
            if (CURRENT_STATE_PLAYING != mCurrentState) {
                ToastUtils.showShort(R.string.play_video_first)
                return
            }

            // The mute flag belongs to the shared GSYVideoManager instance, not to this view; only
            // this view's icon is updated.
            if (GSYVideoManager.instance().isNeedMute) {
                GSYVideoManager.instance().isNeedMute = false
                mBtnVolume.setImageResource(R.drawable.icon_video_voice_on)
            } else {// 静音
                GSYVideoManager.instance().isNeedMute = true
                mBtnVolume.setImageResource(R.drawable.icon_video_voice_off)
            }

        } else if (R.id.tv_speed == id) {
            // The popup opens above the speed label without a shadow and is seeded with the
            // current speed; a choice updates both the label and speed.
            XPopup.Builder(context)
                    .atView(tvSpeed)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Top)
                    .asCustom(SpinnerXpopup(context, speed, object : SpinnerXpopup.SpeedSelectListener {
                        override fun onSpeedSelect(pSpeed: Float) {
                            tvSpeed.text = "${pSpeed}x"
                            speed = pSpeed
                        }
                    })).show()
        } else if (R.id.iv_replay == id) {
            // Replay reuses the start button logic; after completion the state is neither playing
            // nor paused, so startPlayLogic runs.
            startImageView.performClick()
        } else {
            super.onClick(v)
        }
    }

    /**
     * The context is cast to AppCompatActivity, so a null context or any other context type throws
     * a ClassCastException here.
     */
    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        // A new OrientationUtils is created on every fullscreen entry and enabled before the base
        // class builds the fullscreen player.
        mOrientationUtils = OrientationUtils(context as AppCompatActivity, this)
        mOrientationUtils.isEnable = true
        mOrientationUtils.resolveByClick()
        return super.startWindowFullscreen(context, actionBar, statusBar)
    }

    /**
     * The base icon update runs first, then this view's own start image is set: the stop icon
     * while playing, the play icon in every other state.
     */
    override fun updateStartImage() {
        super.updateStartImage()
        if (CURRENT_STATE_PLAYING == mCurrentState) {
            //播放状态
            startImageView.setImageResource(R.drawable.icon_video_stop)
        } else if (CURRENT_STATE_ERROR == mCurrentState) {
            startImageView.setImageResource(R.drawable.icon_video_play)
        } else {
            startImageView.setImageResource(R.drawable.icon_video_play)
        }
        // Any icon refresh hides the replay image, so only changeUiToCompleteShow, which sets it
        // afterwards, leaves it visible.
        ivReplay.visibility = View.INVISIBLE
    }

    override fun onSurfaceDestroyed(surface: Surface?): Boolean {
        // Null until fullscreen has been entered once, hence the check before releasing its
        // listener.
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener()
        }
        return super.onSurfaceDestroyed(surface)
    }

    /**
     * Progress is forwarded to mGSYVideoProgressListener only while playing; the views are updated
     * in any state unless a seek drag is active.
     */
    override fun setProgressAndTime(progress: Int, secProgress: Int, currentTime: Int, totalTime: Int, forceChange: Boolean) {
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime)
        }

        if (mProgressBar == null || mTotalTimeTextView == null
                || mCurrentTimeTextView == null) {
            // Returns quietly if the layout lacks any of the three base progress views.
            return
        }
        if (!mHadSeekTouch) {
            mProgressBar.progress = progress
            mTotalTimeTextView.text = CommonUtil.stringForTime(totalTime)
            // A currentTime of 0 keeps the previous text. Example: updates of 5000 and then 0
            // leave the label showing the time for 5000.
            if (currentTime > 0) {
                mCurrentTimeTextView.text = CommonUtil.stringForTime(currentTime)
            }
        }
    }

}
