/*
 * Captures still frames from up to six video player views, lays them out side by side or in a grid
 * on one screen-width ARGB_8888 bitmap, saves it through ImageSaveUtil and shows a toast. The
 * fixed-arity entry points store frames in the static bitmap slots; the draw methods read those
 * slots, then recycle and null them. The RTC entry points chain captures in nested callbacks, one
 * view after another. The wrapper-view entry points start all captures at once and block on a
 * CountDownLatch. The list-based entry points walk the views recursively into a fresh list, so
 * they share no static state.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.ImageSaveUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ScreenShotUtils {
    /**
     * Shared slots written by capture callbacks and read, recycled and nulled by the draw methods;
     * since they are static, two captures that overlap in time would overwrite each other's
     * frames.
     */
    private static Bitmap bitmap1, bitmap2, bitmap3, bitmap4,bitmap5,bitmap6;

    /**
     * Splits the screen width into two equal halves and centers bitmap1 in the left half and
     * bitmap2 in the right, both at the top edge. For example, width 1080 and a 500 px wide bitmap
     * give left1 = (540 - 500) / 2 = 20 and left2 = 540 + 20 = 560. A bitmap wider than its half
     * gets a negative left and spills past its half.
     */
    private static void drawTwoBitmaps(Context context, int height) {

        try {
            int width = ScreenUtils.getScreenWidth();
            // 创建一个新的位图，用于合并
            Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(combinedBitmap);

            // 将bitmap1放在左侧
            if (bitmap1 != null) {
                int left1 = (width / 2 - bitmap1.getWidth()) / 2; // 左侧部分居中
                canvas.drawBitmap(bitmap1, left1, 0, null);
            }

            // 将bitmap2放在右侧
            if (bitmap2 != null) {
                int left2 = width / 2 + (width / 2 - bitmap2.getWidth()) / 2; // 右侧部分居中
                canvas.drawBitmap(bitmap2, left2, 0, null);
            }
            // 保存合并后的位图到文件
            ImageSaveUtil.saveBitmapWithTimestamp(context, combinedBitmap);

            // 清理资源
            if (bitmap1 != null) {
                // Nulling after recycle keeps a later draw call from drawing a recycled bitmap,
                // which Canvas rejects with an exception.
                bitmap1.recycle();
                bitmap1 = null;
            }
            if (bitmap2 != null) {
                bitmap2.recycle();
                bitmap2 = null;
            }
            // Reached only when saving and cleanup did not throw; any exception skips the toast
            // and lands in the catch.
            ToastUtils.showShort(R.string.screen_shot_hint);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out a 2x2 grid: columns are centered in screen halves as in the two-bitmap case; the
     * top row sits 10 dp below the top. Each bottom-row image starts at its own height plus 14 dp,
     * so it lines up under the row above only when the heights match. At density 3 with 400 px
     * tall frames, the bottom row starts at 400 + 42 = 442.
     */
    private static void drawFourBitmaps(Context context, int height) {
        try {
            int width = ScreenUtils.getScreenWidth();
            // 创建一个新的位图，用于合并
            Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(combinedBitmap);

            // 将bitmap1放在左上角
            if (bitmap1 != null) {
                int left1 = (width / 2 - bitmap1.getWidth()) / 2; // 居中显示
                canvas.drawBitmap(bitmap1, left1, SizeUtils.dp2px(10f), null); // 顶部
            }
            // 将bitmap2放在右上角
            if (bitmap2 != null) {
                int left2 = width / 2 + (width / 2 - bitmap2.getWidth()) / 2; // 居中显示
                canvas.drawBitmap(bitmap2, left2, SizeUtils.dp2px(10f), null); // 顶部
            }
            // 将bitmap3放在左下角
            if (bitmap3 != null) {
                int left3 = (width / 2 - bitmap3.getWidth()) / 2; // 居中显示
                canvas.drawBitmap(bitmap3, left3, bitmap3.getHeight() + SizeUtils.dp2px(14f), null); // 底部

            }
            // 将bitmap4放在右下角
            if (bitmap4 != null) {
                int left4 = width / 2 + (width / 2 - bitmap4.getWidth()) / 2; // 居中显示
                canvas.drawBitmap(bitmap4, left4, bitmap4.getHeight() + SizeUtils.dp2px(14f), null); // 底部
            }
            // 保存合并后的位图到文件
            ImageSaveUtil.saveBitmapWithTimestamp(context, combinedBitmap);
            // Here the toast comes before recycling, unlike drawTwoBitmaps. A throw while
            // recycling would therefore still leave the toast shown.
            ToastUtils.showShort(R.string.screen_shot_hint);
            // 清理资源
            if (bitmap1 != null) {
                bitmap1.recycle();
                bitmap1 = null;
            }
            if (bitmap2 != null) {
                bitmap2.recycle();
                bitmap2 = null;
            }
            if (bitmap3 != null) {
                bitmap3.recycle();
                bitmap3 = null;
            }
            if (bitmap4 != null) {
                bitmap4.recycle();
                bitmap4 = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Six-slot layout chosen by type. Type 2 gives three columns in two rows: with width 1080 each
     * column is 360 wide, so a 300 px frame lands at 30, 390 or 750. Any other type gives two
     * columns in three rows, reusing the half-width centering of the four-bitmap layout.
     */
    private static void drawSixBitmaps(Context context, int height,int type) {
        try {
            int width = ScreenUtils.getScreenWidth();
            // 创建一个新的位图，用于合并
            Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combinedBitmap);

            if (type==2){
                // 将bitmap1放在左上角
                if (bitmap1 != null) {
                    int left1 = (width / 3 - bitmap1.getWidth()) / 2;
                    canvas.drawBitmap(bitmap1, left1, SizeUtils.dp2px(10f), null); // 顶部
                }
                // 将bitmap2放在中上
                if (bitmap2 != null) {
                    int left2 = width / 3 + (width / 3 - bitmap2.getWidth()) / 2;
                    canvas.drawBitmap(bitmap2, left2, SizeUtils.dp2px(10f), null); // 顶部
                }

                // 将bitmap3放在右上角
                if (bitmap3 != null) {
                    // Third column offset is two column widths plus the centering margin inside
                    // the last third.
                    int left2 = width / 3 + width / 3 + (width / 3 - bitmap3.getWidth()) / 2;
                    canvas.drawBitmap(bitmap3, left2, SizeUtils.dp2px(10f), null); // 顶部
                }

                // 将bitmap4放在左下角
                if (bitmap4 != null) {
                    int left3 = (width / 3 - bitmap4.getWidth()) / 2;
                    canvas.drawBitmap(bitmap4, left3, bitmap4.getHeight() + SizeUtils.dp2px(14f), null); // 底部

                }
                // 将bitmap5放在中下
                if (bitmap5 != null) {
                    int left4 = width / 3+(width / 3 - bitmap5.getWidth()) / 2;
                    canvas.drawBitmap(bitmap5, left4, bitmap5.getHeight() + SizeUtils.dp2px(14f), null); // 底部
                }
                // 将bitmap6放在右下角
                if (bitmap6 != null) {
                    int left4 = width / 3+width / 3+(width / 3 - bitmap6.getWidth()) / 2;
                    canvas.drawBitmap(bitmap6, left4, bitmap6.getHeight() + SizeUtils.dp2px(14f), null); // 底部
                }
            }else {
                // 将bitmap1放在左侧
                if (bitmap1 != null) {
                    int left1 = (width / 2 - bitmap1.getWidth()) / 2; // 左侧部分居中
                    canvas.drawBitmap(bitmap1, left1, SizeUtils.dp2px(10f), null);
                }

                // 将bitmap2放在右侧
                if (bitmap2 != null) {
                    int left2 = width / 2 + (width / 2 - bitmap2.getWidth()) / 2; // 右侧部分居中
                    canvas.drawBitmap(bitmap2, left2, SizeUtils.dp2px(10f), null);
                }

                // 将bitmap3放在左下角
                if (bitmap3 != null) {
                    int left3 = (width / 2 - bitmap3.getWidth()) / 2; // 居中显示
                    canvas.drawBitmap(bitmap3, left3, bitmap3.getHeight() + SizeUtils.dp2px(14f), null); // 底部

                }
                // 将bitmap4放在右下角
                if (bitmap4 != null) {
                    int left4 = width / 2 + (width / 2 - bitmap4.getWidth()) / 2; // 居中显示
                    canvas.drawBitmap(bitmap4, left4, bitmap4.getHeight() + SizeUtils.dp2px(14f), null); // 底部
                }

                // 将bitmap5放在左侧第三行
                if (bitmap5 != null) {
                    int left5 = (width / 2 - bitmap5.getWidth()) / 2; // 居中显示
                    canvas.drawBitmap(bitmap5, left5, (bitmap3 != null ? bitmap3.getHeight() : bitmap5.getHeight()) + bitmap5.getHeight()+SizeUtils.dp2px(14f), null); // 底部
                }
                // 将bitmap6放在右侧第三行
                if (bitmap6 != null) {
                    int left6 = width / 2 + (width / 2 - bitmap6.getWidth()) / 2; // 居中显示
                    canvas.drawBitmap(bitmap6, left6, (bitmap4 != null ? bitmap4.getHeight() : bitmap6.getHeight()) + bitmap6.getHeight()+SizeUtils.dp2px(14f), null); // 底部
                }
            }
            // 保存合并后的位图到文件
            ImageSaveUtil.saveBitmapWithTimestamp(context, combinedBitmap);
            ToastUtils.showShort(R.string.screen_shot_hint);
            // 清理资源
            if (bitmap1 != null) {
                bitmap1.recycle();
                bitmap1 = null;
            }
            if (bitmap2 != null) {
                bitmap2.recycle();
                bitmap2 = null;
            }
            if (bitmap3 != null) {
                bitmap3.recycle();
                bitmap3 = null;
            }
            if (bitmap4 != null) {
                bitmap4.recycle();
                bitmap4 = null;
            }
            if (bitmap5 != null) {
                bitmap5.recycle();
                bitmap5 = null;
            }
            if (bitmap6 != null) {
                bitmap6.recycle();
                bitmap6 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * General grid for any number of frames. Type 2 uses three columns, other types two, with rows
     * = ceil(count / columns). Each frame is centered in its cell of width/columns by height/rows.
     * The empty-list check also keeps rows from being zero in the division below. A null entry is
     * skipped but still occupies its index, so later frames keep their cell positions.
     */
    private static void drawBitmapGrid(Context context, int height, List<Bitmap> bitmaps, int type) {
        try {
            if (bitmaps == null || bitmaps.isEmpty()) {
                return;
            }
            int width = ScreenUtils.getScreenWidth();
            Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combinedBitmap);

            if (type == 2) {
                // 3列布局
                int columns = 3;
                // Example: 5 frames in 3 columns give (5 + 2) / 3 = 2 rows. With height 1200 each
                // cell is 600 tall. Frame index 4 maps to row 1, column 1.
                int rows = (bitmaps.size() + columns - 1) / columns; // 向上取整
                int cellWidth = width / columns;
                int cellHeight = height / rows;

                for (int i = 0; i < bitmaps.size(); i++) {
                    Bitmap bitmap = bitmaps.get(i);
                    if (bitmap != null) {
                        int row = i / columns;
                        int col = i % columns;

                        int left = col * cellWidth + (cellWidth - bitmap.getWidth()) / 2; // 居中显示
                        // A frame taller than its cell gets a negative inner offset and overlaps
                        // the cell above.
                        int top = row * cellHeight + (cellHeight - bitmap.getHeight()) / 2; // 居中显示

                        canvas.drawBitmap(bitmap, left, top, null);
                    }
                }
            } else {
                int columns = 2;
                int rows = (bitmaps.size() + columns - 1) / columns;
                int cellWidth = width / columns;
                int cellHeight = height / rows;

                for (int i = 0; i < bitmaps.size(); i++) {
                    Bitmap bitmap = bitmaps.get(i);
                    if (bitmap != null) {
                        int row = i / columns;
                        int col = i % columns;
                        int left = col * cellWidth + (cellWidth - bitmap.getWidth()) / 2; // 居中显示
                        // Only the two-column branch shifts every frame down by an extra 10 dp;
                        // the three-column branch centers exactly in the cell.
                        int top = row * cellHeight + (cellHeight - bitmap.getHeight()) / 2 + SizeUtils.dp2px(10f); // 居中显示
                        canvas.drawBitmap(bitmap, left, top, null);
                    }
                }
            }

            ImageSaveUtil.saveBitmapWithTimestamp(context, combinedBitmap);
            ToastUtils.showShort(R.string.screen_shot_hint);

            // 清理资源
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the slot-based draw methods, a failure here also tells the user through a
            // toast.
            ToastUtils.showShort(R.string.operate_failed);
        }
    }


    /**
     * With exactly one usable frame, the frame is saved as captured, without composing onto a
     * screen-sized canvas. Any other case, including a single null or recycled frame, goes to the
     * grid.
     */
    private static void drawBitmapGridOrSingle(Context context, int height, List<Bitmap> bitmaps, int type) throws Exception {
        if (saveSingleBitmap(context, bitmaps)) {
            return;
        }
        drawBitmapGrid(context, height, bitmaps, type);
    }

    /**
     * Returns true only when the list has one entry that is non-null and not recycled, after
     * saving it and showing the toast. On false, nothing was saved.
     */
    private static boolean saveSingleBitmap(Context context, List<Bitmap> bitmaps) throws Exception {
        if (bitmaps != null && bitmaps.size() == 1) {
            Bitmap singleBitmap = bitmaps.get(0);
            if (singleBitmap != null && !singleBitmap.isRecycled()) {
                ImageSaveUtil.saveBitmapWithTimestamp(context, singleBitmap);
                ToastUtils.showShort(R.string.screen_shot_hint);
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the views by index. A playing view is captured asynchronously, and its callback
     * appends the frame and moves on to the next index, so captures run one at a time and list
     * order follows view order. Null or non-playing views are skipped synchronously. Once the
     * index passes the end, the collected frames are composed with drawBitmapGrid, never the
     * single-frame path.
     */
    private static void takeScreenshots(List<VideoRTCPlayerAdapterView> adapterViews, List<Bitmap> bitmaps,
                                        int index, Context context, int adjustedScreenHeight, int type) {
        if (index >= adapterViews.size()) {
            drawBitmapGrid(context, adjustedScreenHeight, bitmaps, type);
            return;
        }

        VideoRTCPlayerAdapterView adapterView = adapterViews.get(index);
        if (adapterView != null && adapterView.isPlaying()) {
            adapterView.taskShotPic(bitmap -> {
                // The frame is appended even if null; the grid later skips it but it still takes a
                // cell slot.
                bitmaps.add(bitmap);
                takeScreenshots(adapterViews, bitmaps, index + 1, context, adjustedScreenHeight, type);
            });
        } else {
            takeScreenshots(adapterViews, bitmaps, index + 1, context, adjustedScreenHeight, type);
        }
    }

    /**
     * Playback variant of the recursive walk. It also skips a playing view whose player has zero
     * width or height, since such a player has no area to capture. It ends through
     * drawBitmapGridOrSingle so that a lone frame is saved unscaled. The try only covers work done
     * synchronously in this call; each callback's recursion runs its own try.
     */
    private static void takeScreenshotsPlayBack(List<VideoPlayerWrapperAdapterView> adapterViews, List<Bitmap> bitmaps,
                                        int index, Context context, int adjustedScreenHeight, int type) {
        try {
            if (index >= adapterViews.size()) {
                drawBitmapGridOrSingle(context, adjustedScreenHeight, bitmaps, type);
                return;
            }

            VideoPlayerWrapperAdapterView adapterView = adapterViews.get(index);
            if (adapterView != null && adapterView.isPlaying()) {
                if (adapterView.getVideoPlayer().getWidth()<=0||adapterView.getVideoPlayer().getHeight()<=0){
                    takeScreenshotsPlayBack(adapterViews, bitmaps, index + 1, context, adjustedScreenHeight, type);
                }else {
                    adapterView.getVideoPlayer().taskShotPic(bitmap -> {
                        bitmaps.add(bitmap);
                        takeScreenshotsPlayBack(adapterViews, bitmaps, index + 1, context, adjustedScreenHeight, type);
                    });
                }
            } else {
                takeScreenshotsPlayBack(adapterViews, bitmaps, index + 1, context, adjustedScreenHeight, type);
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showShort(R.string.operate_failed);
        }

    }


    /**
     * Counts the wrapper views reporting isOnlyPlaying, starts a capture on each, and blocks until
     * every started capture has called back. It then draws them side by side in screen halves at
     * the top edge. With no playing view, the count is zero, await returns at once and an image
     * with nothing drawn is saved.
     */
    public static void taskShotPic2(Context context, int height,
                                    VideoPlayerWrapperView videoPlayerWrapperView1,
                                    VideoPlayerWrapperView videoPlayerWrapperView2) {
        try {
            int validViewCount = 0;
            if (videoPlayerWrapperView1 != null && videoPlayerWrapperView1.isOnlyPlaying()) {
                validViewCount++;
            }
            if (videoPlayerWrapperView2 != null && videoPlayerWrapperView2.isOnlyPlaying()) {
                validViewCount++;
            }
            // The latch count must equal the number of captures started below, because each
            // callback counts down exactly once; the same conditions are therefore repeated for
            // the start calls.
            CountDownLatch latch = new CountDownLatch(validViewCount);

            if (videoPlayerWrapperView1 != null && videoPlayerWrapperView1.isOnlyPlaying()) {
                videoPlayerWrapperView1.getVideoPlayer().taskShotPic(bitmap -> {
                    bitmap1 = bitmap;
                    latch.countDown();
                });
            }
            if (videoPlayerWrapperView2 != null && videoPlayerWrapperView2.isOnlyPlaying()) {
                videoPlayerWrapperView2.getVideoPlayer().taskShotPic(bitmap -> {
                    bitmap2 = bitmap;
                    latch.countDown();
                });
            }
            // Blocks the calling thread; an interrupt surfaces as InterruptedException and is
            // handled by the catch like any other failure.
            latch.await();

            int width = ScreenUtils.getScreenWidth();
            // 创建一个新的位图，用于合并
            Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(combinedBitmap);

            // 将bitmap1放在左侧
            if (bitmap1 != null) {
                int left1 = (width / 2 - bitmap1.getWidth()) / 2; // 左侧部分居中
                canvas.drawBitmap(bitmap1, left1, 0, null);
            }

            // 将bitmap2放在右侧
            if (bitmap2 != null) {
                int left2 = width / 2 + (width / 2 - bitmap2.getWidth()) / 2; // 右侧部分居中
                canvas.drawBitmap(bitmap2, left2, 0, null);
            }
            // 保存合并后的位图到文件
            ImageSaveUtil.saveBitmapWithTimestamp(context, combinedBitmap);

            // 清理资源
            if (bitmap1 != null) {
                bitmap1.recycle();
                bitmap1 = null;
            }
            if (bitmap2 != null) {
                bitmap2.recycle();
                bitmap2 = null;
            }
            ToastUtils.showShort(R.string.screen_shot_hint);

        } catch (Exception e) {
            // Logs the exception text through LogUtils in addition to the stack trace.
            LogUtils.e(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Chains two captures: the second view is captured only inside the first view's callback, and
     * the compose runs inside the second's. If the first view is not playing nothing happens. If
     * only the second is missing, the first frame is recycled and nothing is saved.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void taskShotPic2RTC(Context context, int height,
                                       VideoRTCPlayerView videoPlayerWrapperView1,
                                       VideoRTCPlayerView videoPlayerWrapperView2) {
        try {
            if (videoPlayerWrapperView1 != null && videoPlayerWrapperView1.isPlaying()) {
                videoPlayerWrapperView1.taskShotPic(bitmap -> {
                    bitmap1 = bitmap;
                    if (videoPlayerWrapperView2 != null && videoPlayerWrapperView2.isPlaying()) {
                        videoPlayerWrapperView2.taskShotPic(bitmap2 -> {
                            // The lambda parameter shadows the static field of the same name, so
                            // the field is reached through the class name.
                            ScreenShotUtils.bitmap2 = bitmap2;
                            drawTwoBitmaps(context, height);
                        });
                    } else if (bitmap1 != null) {
                        bitmap1.recycle();
                        bitmap1 = null;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chains up to four captures in nested callbacks. A stopped third view ends in the two-image
     * layout with frames 1 and 2. A stopped fourth view still uses the 2x2 layout with three
     * frames. A stopped second view discards frame 1 and saves nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void taskShotPic3Or4RTC(Context context, int height,
                                          VideoRTCPlayerView videoPlayerWrapperView1,
                                          VideoRTCPlayerView videoPlayerWrapperView2,
                                          VideoRTCPlayerView videoPlayerWrapperView3,
                                          VideoRTCPlayerView videoPlayerWrapperView4) {
        if (videoPlayerWrapperView1 != null && videoPlayerWrapperView1.isPlaying()) {
            videoPlayerWrapperView1.taskShotPic(bitmap -> {
                bitmap1 = bitmap;
                if (videoPlayerWrapperView2 != null && videoPlayerWrapperView2.isPlaying()) {
                    videoPlayerWrapperView2.taskShotPic(bitmap2 -> {
                        ScreenShotUtils.bitmap2 = bitmap2;
                        if (videoPlayerWrapperView3 != null && videoPlayerWrapperView3.isPlaying()) {
                            videoPlayerWrapperView3.taskShotPic(bitmap3 -> {
                                ScreenShotUtils.bitmap3 = bitmap3;
                                if (videoPlayerWrapperView4 != null && videoPlayerWrapperView4.isPlaying()) {
                                    videoPlayerWrapperView4.taskShotPic(bitmap4 -> {
                                        ScreenShotUtils.bitmap4 = bitmap4;
                                        drawFourBitmaps(context, height);
                                    });
                                } else {
                                    drawFourBitmaps(context, height);
                                }
                            });
                        } else {
                            drawTwoBitmaps(context, height);
                        }
                    });
                } else if (bitmap1 != null) {
                    bitmap1.recycle();
                    bitmap1 = null;
                }
            });
        }
    }

    /**
     * Latch-based four-view capture like the two-view version, but rows are placed from the
     * wrapper views' own heights rather than frame heights. A frame is drawn only when both it and
     * its view are non-null.
     */
    public static void taskShotPicBack(Context context, int height,
                                       VideoPlayerWrapperView videoPlayerWrapperView1,
                                       VideoPlayerWrapperView videoPlayerWrapperView2,
                                       VideoPlayerWrapperView videoPlayerWrapperView3,
                                       VideoPlayerWrapperView videoPlayerWrapperView4) {
        try {
            int validViewCount = 0;
            if (videoPlayerWrapperView1 != null && videoPlayerWrapperView1.isOnlyPlaying()) {
                validViewCount++;
            }
            if (videoPlayerWrapperView2 != null && videoPlayerWrapperView2.isOnlyPlaying()) {
                validViewCount++;
            }
            if (videoPlayerWrapperView3 != null && videoPlayerWrapperView3.isOnlyPlaying()) {
                validViewCount++;
            }
            if (videoPlayerWrapperView4 != null && videoPlayerWrapperView4.isOnlyPlaying()) {
                validViewCount++;
            }
            // Logs how many captures the latch will wait for.
            LogUtils.e("--count--" + validViewCount);

            CountDownLatch latch = new CountDownLatch(validViewCount);
            if (videoPlayerWrapperView1 != null && videoPlayerWrapperView1.isOnlyPlaying()) {
                videoPlayerWrapperView1.getVideoPlayer().taskShotPic(bitmap -> {
                    bitmap1 = bitmap;
                    latch.countDown();
                });
            }
            if (videoPlayerWrapperView2 != null && videoPlayerWrapperView2.isOnlyPlaying()) {
                videoPlayerWrapperView2.getVideoPlayer().taskShotPic(bitmap -> {
                    bitmap2 = bitmap;
                    latch.countDown();
                });
            }
            if (videoPlayerWrapperView3 != null && videoPlayerWrapperView3.isOnlyPlaying()) {
                videoPlayerWrapperView3.getVideoPlayer().taskShotPic(bitmap -> {
                    bitmap3 = bitmap;
                    latch.countDown();
                });
            }
            if (videoPlayerWrapperView4 != null && videoPlayerWrapperView4.isOnlyPlaying()) {
                videoPlayerWrapperView4.getVideoPlayer().taskShotPic(bitmap -> {
                    bitmap4 = bitmap;
                    latch.countDown();
                });
            }
            latch.await();

            int width = ScreenUtils.getScreenWidth();
            // 创建一个新的位图，用于合并
            Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(combinedBitmap);

            // 将bitmap1放在左上角
            if (bitmap1 != null && videoPlayerWrapperView1 != null) {
                // Centers the frame vertically within its view's height, plus 10 dp. Example at
                // density 3: view 500 tall and frame 450 tall give (500 - 450) / 2 + 30 = 55.
                int top1 = (videoPlayerWrapperView1.getHeight() - bitmap1.getHeight()) / 2 + SizeUtils.dp2px(10f); // 居中显示
                int left1 = (width / 2 - bitmap1.getWidth()) / 2; // 居中显示
                canvas.drawBitmap(bitmap1, left1, top1, null); // 顶部
            }
            // 将bitmap2放在右上角
            if (bitmap2 != null && videoPlayerWrapperView2 != null) {
                int top1 = (videoPlayerWrapperView2.getHeight() - bitmap2.getHeight()) / 2 + SizeUtils.dp2px(10f); // 居中显示
                int left2 = width / 2 + (width / 2 - bitmap2.getWidth()) / 2; // 居中显示
                canvas.drawBitmap(bitmap2, left2, top1, null); // 顶部
            }
            // 将bitmap3放在左下角
            if (bitmap3 != null && videoPlayerWrapperView3 != null) {
                // Bottom row starts one view height down, then centers the same way with 14 dp.
                // With the numbers above: 500 + 25 + 42 = 567.
                int top3 = videoPlayerWrapperView3.getHeight() + (videoPlayerWrapperView3.getHeight() - bitmap3.getHeight()) / 2 + SizeUtils.dp2px(14f); // 居中显示
                int left3 = (width / 2 - bitmap3.getWidth()) / 2; // 居中显示
                canvas.drawBitmap(bitmap3, left3, top3, null); // 底部

            }
            // 将bitmap4放在右下角
            if (bitmap4 != null && videoPlayerWrapperView4 != null) {
                int top4 = videoPlayerWrapperView4.getHeight() + (videoPlayerWrapperView4.getHeight() - bitmap4.getHeight()) / 2 + SizeUtils.dp2px(14f); // 居中显示
                int left4 = width / 2 + (width / 2 - bitmap4.getWidth()) / 2; // 居中显示
                canvas.drawBitmap(bitmap4, left4, top4, null); // 底部
            }
            // 保存合并后的位图到文件
            ImageSaveUtil.saveBitmapWithTimestamp(context, combinedBitmap);
            ToastUtils.showShort(R.string.screen_shot_hint);
            // 清理资源
            if (bitmap1 != null) {
                bitmap1.recycle();
                bitmap1 = null;
            }
            if (bitmap2 != null) {
                bitmap2.recycle();
                bitmap2 = null;
            }
            if (bitmap3 != null) {
                bitmap3.recycle();
                bitmap3 = null;
            }
            if (bitmap4 != null) {
                bitmap4.recycle();
                bitmap4 = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for a list of playback views. It does nothing for a null or empty list, and
     * otherwise starts the recursive walk at index 0 with a new list, so concurrent calls do not
     * share frames.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void taskShotPicPlayBack(Context context, int height, List<VideoPlayerWrapperAdapterView> adapterViews, int type) {
        if (adapterViews == null || adapterViews.isEmpty()) {
            return;
        }
        takeScreenshotsPlayBack(adapterViews, new ArrayList<>(), 0, context, height, type);
    }
    /**
     * RTC list entry point with the same guard. Its walk always ends in the grid compose, even for
     * a single frame.
     */
    public static void taskShotPicRTC(Context context, int height, List<VideoRTCPlayerAdapterView> adapterViews, int type) {
        if (adapterViews == null || adapterViews.isEmpty()) {
            return;
        }
        takeScreenshots(adapterViews, new ArrayList<>(), 0, context, height, type);
    }

    /**
     * Six-view chain, each capture started from the previous one's callback. A stopped fifth view
     * falls back to the 2x2 layout with frames 1 to 4. A stopped sixth view still uses the
     * six-slot layout, chosen by type. Earlier stops behave as in the four-view chain.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void taskShotPic3Or4RTC(Context context, int height,
                                          VideoRTCPlayerView videoPlayerWrapperView1,
                                          VideoRTCPlayerView videoPlayerWrapperView2,
                                          VideoRTCPlayerView videoPlayerWrapperView3,
                                          VideoRTCPlayerView videoPlayerWrapperView4,
                                          VideoRTCPlayerView videoPlayerWrapperView5,
                                          VideoRTCPlayerView videoPlayerWrapperView6,int type) {
        if (videoPlayerWrapperView1 != null && videoPlayerWrapperView1.isPlaying()) {
            videoPlayerWrapperView1.taskShotPic(bitmap -> {
                bitmap1 = bitmap;
                if (videoPlayerWrapperView2 != null && videoPlayerWrapperView2.isPlaying()) {
                    videoPlayerWrapperView2.taskShotPic(bitmap2 -> {
                        ScreenShotUtils.bitmap2 = bitmap2;
                        if (videoPlayerWrapperView3 != null && videoPlayerWrapperView3.isPlaying()) {
                            videoPlayerWrapperView3.taskShotPic(bitmap3 -> {
                                ScreenShotUtils.bitmap3 = bitmap3;
                                if (videoPlayerWrapperView4 != null && videoPlayerWrapperView4.isPlaying()) {
                                    videoPlayerWrapperView4.taskShotPic(bitmap4 -> {
                                        ScreenShotUtils.bitmap4 = bitmap4;
                                        if (videoPlayerWrapperView5 != null && videoPlayerWrapperView5.isPlaying()) {
                                            videoPlayerWrapperView5.taskShotPic(bitmap5 -> {
                                                ScreenShotUtils.bitmap5 = bitmap5;
                                                if (videoPlayerWrapperView6 != null && videoPlayerWrapperView6.isPlaying()) {
                                                    videoPlayerWrapperView6.taskShotPic(bitmap6 -> {
                                                        ScreenShotUtils.bitmap6 = bitmap6;
                                                        // Reached only after all six frames have arrived, so
                                                        // every slot is filled before composing.
                                                        drawSixBitmaps(context, height,type);
                                                    });
                                                } else {
                                                    drawSixBitmaps(context, height,type);
                                                }
                                            });
                                        } else {
                                            drawFourBitmaps(context, height);
                                        }
                                    });
                                } else {
                                    drawFourBitmaps(context, height);
                                }
                            });
                        } else {
                            drawTwoBitmaps(context, height);
                        }
                    });
                } else if (bitmap1 != null) {
                    bitmap1.recycle();
                    bitmap1 = null;
                }
            });
        }
    }


}
