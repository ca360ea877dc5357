/*
 * Slides its first three children vertically through translationY between three states. ALL shifts
 * nothing; MIDDLE moves the first two down by the middle child's height; BOTTOM moves them down by
 * the middle and bottom heights and moves the bottom child by its own height. The start state is
 * read through SpUtils after inflation, and onSizeChanged records the child heights and applies
 * it. A touch that starts in the draggable area begins a drag: mostly vertical moves past the slop
 * are intercepted, the children follow the finger, and release snaps to a state chosen by
 * distance. Each applied state and each drag step reports an offset to the optional listener.
 */
package com.valrevan.immediateposition.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.immediateposition.data.db.SpUtils;

/**
 * 三段式拖拽折叠View
 */
public class FoldLayout extends LinearLayout {
    private View topView;
    private View middleView;
    private View bottomView;
    /**
     * Measured child heights, taken in onSizeChanged; 0 until then, and every translation is built
     * from them.
     */
    private int topHeight;
    private int middleHeight;
    private int bottomHeight;

    private float touchDownY, touchDownX;
    /**
     * Replaced in the constructor by the platform's scaled touch slop.
     */
    private int touchSlop = 20;

    // 用于存储ACTION_DOWN时的起始位置
    private float topStartY, middleStartY, bottomStartY;

    /**
     * Null until onFinishInflate restores it; onSizeChanged falls back to MIDDLE while it is null.
     */
    private FoldState state = null;

    private OnMovingListener movingListener;

    /**
     * Set only when a press lands in the draggable area. onTouchEvent ignores moves without it,
     * and a release clears it.
     */
    private boolean dragging = false; // 拖拽状态标志

    /**
     * 折叠状态
     */
    public enum FoldState {
        ALL,    // 全部展开
        MIDDLE, // 中间状态（默认）
        BOTTOM  // 仅显示底部
    }

    /**
     * 监听滑动位置的接口
     */
    public interface OnMovingListener {
        /**
         * @param state   当前拖拽所在状态
         * @param offsetY 拖拽的偏移量
         */
        void onMoving(FoldState state, float offsetY);
    }

    public FoldLayout(Context context) {
        this(context, null);
    }

    public FoldLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoldLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 为每个子View设置新的Y轴偏移（支持1~3个参数）
     *
     * @param values 偏移值（按子View顺序排列）
     */
    private void setChildTranslations(float... values) {
        // Each view moves only if a value exists for its position and the view was found, so fewer
        // values leave the later children where they are.
        if (values.length >= 1 && topView != null) topView.setTranslationY(values[0]);
        if (values.length >= 2 && middleView != null) middleView.setTranslationY(values[1]);
        if (values.length >= 3 && bottomView != null) bottomView.setTranslationY(values[2]);
    }

    /**
     * 工具方法：限制值在指定范围内
     */
    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Restores the last stored state under the key foldlayout_status, with MIDDLE as the
        // default.
        state = SpUtils.getEnum("foldlayout_status", FoldState.class, FoldState.MIDDLE);

        // With fewer than three children all three views stay null, so the height and translation
        // steps are skipped.
        if (getChildCount() >= 3) {
            topView = getChildAt(0);
            middleView = getChildAt(1);
            bottomView = getChildAt(2);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getY();
                touchDownX = ev.getX();
                // The press is also recorded here because the intercept sees ACTION_DOWN before
                // any child does; returning false still lets the children handle it.
                if (isTouchInArea(ev)) {
                    // 开始拖拽，保存起始位置
                    dragging = true;
                    saveStartTranslations();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - touchDownX);
                float dy = Math.abs(ev.getY() - touchDownY);
                // Once the finger has moved more than the slop vertically, and more vertically
                // than sideways, the gesture is taken from the children and the rest goes to
                // onTouchEvent.
                return dy > touchSlop && dy > dx;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 保存当前三个子View的translationY作为起始位置
     */
    private void saveStartTranslations() {
        if (topView != null) topStartY = topView.getTranslationY();
        if (middleView != null) middleStartY = middleView.getTranslationY();
        if (bottomView != null) bottomStartY = bottomView.getTranslationY();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Heights are read here because each state's translations depend on them; re-applying the
        // state moves the children to match the new sizes.
        if (topView != null) topHeight = topView.getMeasuredHeight();
        if (middleView != null) middleHeight = middleView.getMeasuredHeight();
        if (bottomView != null) bottomHeight = bottomView.getMeasuredHeight();
        setViewState(state == null ? FoldState.MIDDLE : state);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                if (isTouchInArea(event)) {
                    dragging = true;
                    saveStartTranslations(); // 记录起始位置
                    // Claiming the press keeps the rest of the gesture coming to this view; a
                    // press outside the area falls through to the default handling.
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // dy is measured from touchDownY, which is reset each time a stage completes, so
                // one gesture can fold through several states.
                float dy = event.getY() - touchDownY;
                if (!dragging)
                    return super.onTouchEvent(event);

                switch (state) {
                    case ALL:
                        if (dy > 0) {
                            // 向下拖拽，进入 MIDDLE
                            float moveDown = clamp(dy, 0, middleHeight);
                            setChildTranslations(
                                    topStartY + moveDown,
                                    middleStartY + moveDown,
                                    bottomStartY
                            );

                            // When the full distance is reached, the state becomes MIDDLE in
                            // place, and the start positions and touch point are taken afresh, so
                            // further movement is measured from MIDDLE.
                            if (moveDown >= middleHeight) {
                                // 拖拽完成：切换到 MIDDLE，并重置起始点
                                saveStartTranslations();
                                touchDownY = event.getY();
                                state = FoldState.MIDDLE;
                                notifyMoving(0); // 重置为0误差
                            } else {
                                notifyMoving(moveDown);
                            }
                        } else {
                            // Upward or zero movement in ALL puts the children back at the ALL
                            // positions.
                            setViewState(FoldState.ALL); // 回弹到 ALL
                        }
                        break;

                    case MIDDLE:
                        if (dy > 0) {
                            // 向下拖拽，进入 BOTTOM
                            float movePartialDown = clamp(dy, 0, bottomHeight);
                            setChildTranslations(
                                    topStartY + movePartialDown,
                                    middleStartY + movePartialDown,
                                    bottomStartY + movePartialDown
                            );

                            if (movePartialDown >= bottomHeight) {
                                // 完成拖拽到 BOTTOM
                                saveStartTranslations();
                                touchDownY = event.getY();
                                state = FoldState.BOTTOM;
                                notifyMoving(0);
                            } else {
                                notifyMoving(movePartialDown);
                            }

                        } else if (dy < 0) {
                            // 向上拖拽，进入 ALL
                            float movePartialUp = clamp(dy, -middleHeight, 0);
                            setChildTranslations(
                                    topStartY + movePartialUp,
                                    middleStartY + movePartialUp,
                                    bottomStartY
                            );

                            if (movePartialUp == -middleHeight) {
                                // 完成上移到 ALL
                                saveStartTranslations();
                                touchDownY = event.getY();
                                // setViewState sets all translations to 0, stores ALL and notifies
                                // the listener.
                                setViewState(FoldState.ALL);
                            } else {
                                notifyMoving(movePartialUp);
                            }

                        } else {
                            // dy is exactly 0 here, so the MIDDLE positions are re-applied.
                            setViewState(FoldState.MIDDLE); // 回弹到 MIDDLE
                        }
                        break;

                    case BOTTOM:
                        if (dy < 0) {
                            // 向上拖拽，回到 MIDDLE
                            float movePartialUp = clamp(dy, -bottomHeight, 0);
                            setChildTranslations(
                                    topStartY + movePartialUp,
                                    middleStartY + movePartialUp,
                                    bottomStartY + movePartialUp
                            );

                            if (movePartialUp <= -(bottomHeight)) {
                                // 完成回到 MIDDLE
                                saveStartTranslations();
                                touchDownY = event.getY();
                                state = FoldState.MIDDLE;
                                notifyMoving(0);
                            } else {
                                notifyMoving(movePartialUp);
                            }
                        } else {
                            // Downward or zero movement in BOTTOM re-applies the BOTTOM positions.
                            setViewState(FoldState.BOTTOM); // 回弹到 BOTTOM
                        }
                        break;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap runs on every release or cancel that arrives here, whether or not a
                // drag was in progress, and totalDy counts only from the last stage change. For
                // example, in MIDDLE with a slop of 24, ending 30 px lower gives BOTTOM, 30 px
                // higher gives ALL, and 10 px gives MIDDLE again.
                float totalDy = event.getY() - touchDownY;
                if (FoldState.MIDDLE == state) {
                    if (totalDy > touchSlop) {
                        setViewState(FoldState.BOTTOM);
                    } else if (totalDy < -touchSlop) {
                        setViewState(FoldState.ALL);
                    } else {
                        setViewState(FoldState.MIDDLE);
                    }
                } else if (FoldState.BOTTOM == state) {
                    if (totalDy < -touchSlop) {
                        setViewState(FoldState.MIDDLE);
                    } else {
                        setViewState(FoldState.BOTTOM);
                    }
                } else if (FoldState.ALL == state) {
                    if (totalDy > touchSlop) {
                        setViewState(FoldState.MIDDLE);
                    } else {
                        setViewState(FoldState.ALL);
                    }
                }
                // Both are cleared so that the next gesture must start afresh with a press.
                touchDownY = 0;
                dragging = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置移动监听
     *
     * @param movingListener 监听器
     */
    public void setOnMovingListener(OnMovingListener movingListener) {
        this.movingListener = movingListener;
    }

    /**
     * 通知移动回调
     */
    private void notifyMoving(float correctY) {
        if (movingListener != null) {
            // During a drag, correctY is the distance moved, so a downward drag lowers the
            // reported offset and an upward drag (negative correctY) raises it; applied states
            // pass 0.
            movingListener.onMoving(state, getOffsetY() - correctY);
        }
    }

    /**
     * 计算当前偏移量
     */
    public int getOffsetY() {
        // The offset is the height of the views shown in the state, minus SizeUtils.dp2px(53f). With heights
        // 100, 200 and 150, that is 450 for ALL, 250 for MIDDLE and 100 for BOTTOM before the
        // subtraction.
        int offset;
        if (FoldState.BOTTOM == state) {
            offset = topHeight;
        } else if (FoldState.ALL == state) {
            offset = topHeight + middleHeight + bottomHeight;
        } else {
            offset = topHeight + bottomHeight;
        }
        return offset - SizeUtils.dp2px(53f);
    }

    private boolean isTouchInArea(MotionEvent ev) {
        // 检查触摸点是否在可拖拽区域之内，以便触发移动
        float touchX = ev.getRawX();
        float touchY = ev.getRawY();
        // 获取 View 的绝对位置
        int[] location = new int[2];
        getLocationOnScreen(location);
        int viewLeft = location[0];
        int viewTop = location[1];
        int viewRight = viewLeft + getWidth();

        int viewBottom = viewTop;
        // 根据当前状态计算可拖拽区域
        if (FoldState.MIDDLE == state) {
            // 使用绝对屏幕坐标
            viewTop = viewTop + middleHeight;
            // With child heights 100, 200 and 150 and the view's top at 300 on screen, MIDDLE
            // accepts 500 to 750, BOTTOM accepts 650 to 750, and ALL accepts the whole view, from
            // 300 to 300 plus its height.
            viewBottom = viewTop + topHeight + bottomHeight;
        } else if (FoldState.BOTTOM == state) {
            viewTop = viewTop + middleHeight + bottomHeight;
            viewBottom = viewTop + topHeight;
        } else {
            viewBottom = viewBottom + getHeight();
        }
        return touchX >= viewLeft && touchX <= viewRight &&
                touchY >= viewTop && touchY <= viewBottom;
    }

    /**
     * Unfolds the panel fully.
     */
    public void expand() {
        // Also reports the new offset to the listener through setViewState.
        setViewState(FoldState.ALL);
    }

    /**
     * 根据当前状态更新子View的位置
     */
    private void setViewState(FoldState state) {
        // With heights 100, 200 and 150, MIDDLE translates the children by 200, 200 and 0, and
        // BOTTOM translates them by 350, 350 and 150.
        if (FoldState.ALL == state) {
            setChildTranslations(0, 0, 0);
        } else if (FoldState.MIDDLE == state) {
            setChildTranslations(middleHeight, middleHeight, 0);
        } else {
            setChildTranslations(
                    middleHeight + bottomHeight,
                    middleHeight + bottomHeight,
                    bottomHeight
            );
        }
        // The state is stored before notifying, so the listener's offset is computed for the new
        // state.
        this.state = state;
        notifyMoving(0f);
    }
}
