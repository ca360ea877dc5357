/*
 * Shrinks and restores the activity's content view as the soft keyboard appears and disappears.
 * Construction adds a global-layout listener to the first child of the android.R.id.content frame.
 * On each layout pass the listener reads the window's visible frame. Only when that height has
 * changed does it set the child's height, either to just above the keyboard or back to the height
 * taken on the first pass, and then request a new layout.
 */
package com.valrevan.immediateposition.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class ActivityLayoutResizer {
    private Activity activity;
    private FrameLayout.LayoutParams contentParams;

    // 标记包含了contentView的FrameLayout的xml文件的根布局的高度
    private int initialHeight;

    // 上一次计算得到的可见区域高度
    private int previousVisibleHeight;
    private View contentView;
    private boolean firstLayout = true;

    private int statusBarHeight;

    private ActivityLayoutResizer(Activity activity) {
        // The status bar height is looked up by resource name in the android package, and it is
        // added back onto the shrunk height.
        final int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);
        this.activity = activity;
        // contentView是整个内容显示部分，我们监听它的全局布局变化
        final FrameLayout content = (FrameLayout) this.activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }


    public static void attach(Activity activity) {
        // The instance is not stored here; the layout listener holds the only reference to it.
        new ActivityLayoutResizer(activity);
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);

        return (r.bottom - r.top);
    }

    private void onGlobalLayout () {
        if (firstLayout) {
            // 获取包含了contentView的FrameLayout的高度
            initialHeight = contentView.getHeight();
            firstLayout = false;
        }
        resizeContent();
    }

    private void resizeContent() {
        int visibleHeight = getVisibleHeight();
        // previousVisibleHeight starts at 0, so the first layout pass always sets a height.
        if (visibleHeight != previousVisibleHeight) {
            final int rootViewHeight = contentView.getRootView().getHeight();
            // Example: a root height of 2000 and a visible height of 1200 leave 800, which is
            // above 2000 / 4 = 500, so the height becomes 1200 plus the status bar height. A gap
            // of 400 would restore initialHeight instead.
            final int keyboardHeight = rootViewHeight - visibleHeight;
            // 获取高度差，根据高度差的大小判断键盘的弹起落下
            if (keyboardHeight > rootViewHeight / 4) {
                // 键盘弹起了
                // 我们弹起键盘之后，只需要把Activity中content根布局的高度缩小至键盘上
                contentParams.height = rootViewHeight - keyboardHeight + statusBarHeight;
            } else {
                // 键盘落下
                // 键盘落下之后，我们把xml中content根布局中还原原来的高度
                contentParams.height = initialHeight;
            }
            contentView.requestLayout();
            previousVisibleHeight = visibleHeight;
        }
    }
}
