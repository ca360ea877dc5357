/*
 * Saves bitmaps as JPEG files into a Pictures/ExampleAlbum folder, and shrinks image files already
 * on disk. Below Android 10 a save writes straight to a file and asks the media scanner to index
 * it; from Android 10 on it goes through a pending MediaStore entry. Shrinking decodes with
 * sampling aimed at 480 by 800 and turns the pixels to match the EXIF orientation. It then
 * re-encodes at quality 30 in memory and only after that replaces the source file.
 */
package com.valrevan.immediateposition.core.util.env;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaveUtil {

    /**
     * 保存圖片，兼容 Android 9 及以下版本。
     */
    public static boolean saveImage(Context context, Bitmap resultBitmap, String fileName) {
        // Below API 29 the image is written by file path; from API 29 on, the MediaStore branch
        // further down is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ExampleAlbum");
            // An existing folder skips mkdirs; false is returned only when the folder is absent
            // and cannot be created.
            if (!directory.exists() && !directory.mkdirs()) {
                return false;
            }

            // A file of the same name is truncated and overwritten by the stream.
            File imageFile = new File(directory, fileName);
            try (OutputStream out = new FileOutputStream(imageFile)) {
                if (!resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return false;
                }
                // The scan runs asynchronously with no callback, so true is returned before the
                // gallery has indexed the file.
                MediaScannerConnection.scanFile(context, new String[]{imageFile.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                return true;
            } catch (IOException e) {
                LogUtils.e(e.getMessage());
                return false;
            }
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "ExampleAlbum");
        // IS_PENDING set to 1 keeps the new entry hidden from other apps while its bytes are still
        // being written.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        // A null Uri means no row was created, so nothing was written and there is nothing to
        // clean up.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }

        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // A missing stream or a failed encode removes the row, so no empty pending entry is
            // left behind.
            if (out == null || !resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                context.getContentResolver().delete(uri, null, null);
                return false;
            }

            ContentValues finishValues = new ContentValues();
            // Clearing IS_PENDING publishes the finished image to the gallery and other apps.
            finishValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, finishValues, null, null);
            return true;
        } catch (Exception e) {
            // Any failure, including one from the update, deletes the row before false is
            // returned.
            context.getContentResolver().delete(uri, null, null);
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * Returns the subsample factor from the bounds-only size in options, or 1 when both sides
     * already fit. Example: a 3000 by 4000 image against 480 by 800 gives a width ratio of
     * round(6.25)=6 and a height ratio of 5, so 5 is returned; BitmapFactory may round it down to
     * a power of two. A failed bounds decode leaves outWidth and outHeight at -1, which also
     * yields 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 压缩本地图片，并覆盖原文件
     *
     * @param srcPath 原图片路径
     * @return 压缩后图片路径，失败时返回原路径
     */
    public static String compressImageFile(String srcPath) {
        // Returns srcPath unchanged when decoding or encoding fails or any exception is thrown;
        // otherwise it returns the path of the rewritten file.
        File file = new File(srcPath);
        Bitmap bitmap = decodeSampledBitmap(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        // Orientation is read before the file is overwritten, because Bitmap.compress writes no
        // EXIF data; the rotation is baked into the pixels so viewers do not turn the result a
        // second time.
        int degree = readExifRotation(srcPath);
        if (degree != 0) {
            bitmap = rotateBitmap(degree, bitmap);
        }

        try {
            // Encoded first, so a failed encode leaves the original file as it was.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bytes)) {
                return srcPath;
            }
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            } else {
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bytes.writeTo(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return srcPath;
        }
        return file.getPath();
    }

    /**
     * Maps the EXIF orientation to degrees: only the 90, 180 and 270 rotation tags give non-zero
     * values, while normal, flipped, transposed or absent tags and an unreadable file all give 0.
     */
    public static int readExifRotation(String path) {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            rotation = 0;
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * 解码源图片的压缩图片
     *
     * @param srcPath 原图片路径
     * @return 解码后压缩图片
     */
    public static Bitmap decodeSampledBitmap(String srcPath) {

        // Decodes in two passes with the same options: the bounds-only pass returns no pixels but
        // fills outWidth and outHeight, which pick inSampleSize for a target 480 wide by 800 tall.
        // Returns null when the file cannot be decoded.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 只获取图片的大小信息，而不是将整张图片载入在内存中，避免内存溢出
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        // 计算压缩倍率
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(srcPath, options);
    }

    /**
     * 以时间戳命名保存bitmap到Pictures文件夹，保存后回收bitmap
     *
     * @param context 上下文
     * @param bitmap  要保存的图片
     */
    public static void saveBitmapWithTimestamp(Context context, Bitmap bitmap) throws FileNotFoundException {
        // A null bitmap is ignored. The save result is discarded and the bitmap is recycled either
        // way, so the caller must not draw or reuse it after this call.
        if (bitmap == null) {
            return;
        }

        String fileName = "GSY-" + System.currentTimeMillis() + ".jpg";
        saveImage(context, bitmap, fileName);
        bitmap.recycle();
    }

    /**
     * Returns a new bitmap rotated by degree, with createBitmap shifting it back into view, so 90
     * or 270 swaps the sides: 480 by 800 becomes 800 by 480. Filtering smooths the result. The
     * input is not recycled, and a null input returns null.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            return bitmap;
        }
        return bitmap;
    }

}
