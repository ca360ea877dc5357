package com.valrevan.immediateposition.core.util;

import android.text.TextUtils;

import com.valrevan.immediateposition.net.HeaderInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder with the app's request headers. The listener is called on
 * OkHttp's worker thread; callers move to the UI thread themselves.
 */
public class DownloadManager {
    private static final Pattern FILE_NAME = Pattern.compile("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(new HeaderInterceptor())
            .build();

    public interface DownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(long totalLength, int progress);

        void onDownloadFailed();
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /** GET url into dir/fileName. */
    public void downloadFile(String url, String dir, String fileName, DownloadListener listener) {
        enqueue(new Request.Builder().url(url).build(), dir, fileName, false, listener);
    }

    /** GET url; the file takes the server's Content-Disposition name, else fileName.extension. */
    public void downloadNamedByHeader(String url, String dir, String fileName, String extension, DownloadListener listener) {
        enqueue(new Request.Builder().url(url).build(), dir, fileName + "." + extension, true, listener);
    }

    /** POST body to url; the file takes the server's Content-Disposition name. */
    public void postAndDownload(String url, String dir, RequestBody body, DownloadListener listener) {
        String fallback = System.currentTimeMillis() + ".xlsx";
        enqueue(new Request.Builder().url(url).post(body).build(), dir, fallback, true, listener);
    }

    private void enqueue(Request request, String dir, String fileName, boolean nameByHeader, DownloadListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                String name = fileName;
                if (nameByHeader) {
                    String headerName = headerFileName(response.header("Content-Disposition"));
                    if (!TextUtils.isEmpty(headerName)) name = headerName;
                }
                File folder = new File(dir);
                if (!folder.exists() && !folder.mkdirs()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File file = new File(folder, name);
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) listener.onDownloading(total, (int) (done * 100 / total));
                    }
                    out.flush();
                } catch (IOException e) {
                    file.delete();
                    listener.onDownloadFailed();
                    return;
                } finally {
                    response.close();
                }
                listener.onDownloadSuccess(file);
            }
        });
    }

    private static String headerFileName(String disposition) {
        if (disposition == null) return null;
        Matcher m = FILE_NAME.matcher(disposition);
        if (!m.find()) return null;
        try {
            return new File(URLDecoder.decode(m.group(1), "UTF-8")).getName();
        } catch (Exception e) {
            return null;
        }
    }
}
