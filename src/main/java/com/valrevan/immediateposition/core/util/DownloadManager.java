/*
 * Streams an HTTP response body into a file through one shared OkHttp client and reports to a
 * DownloadListener. Each public entry point builds a GET or POST request and a fallback file name,
 * then hands off to enqueue. enqueue runs the call asynchronously, may swap in the name from the
 * Content-Disposition header, creates the target folder, and calls write to copy the body while
 * reporting whole-percent progress. onDownloadSuccess comes only after the file is fully written
 * and closed; HTTP errors, a missing body, a folder that cannot be created and I/O errors all end
 * in onDownloadFailed.
 */
package com.valrevan.immediateposition.core.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.valrevan.immediateposition.net.HeaderInterceptor;
import com.valrevan.immediateposition.net.SessionCookieJar;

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
 * Downloads a file into a folder with the session's headers. Listener calls come on OkHttp's
 * worker thread; callers post to the UI thread themselves.
 */
public class DownloadManager {
    /**
     * Takes the first filename= or filename*= parameter, ignoring case, drops an optional UTF-8''
     * prefix and the quotes, and stops at a quote or semicolon: attachment; filename="a b.pdf"
     * captures a b.pdf, and filename*=UTF-8''a%20b.pdf captures a%20b.pdf for nameFromHeader to
     * decode.
     */
    private static final Pattern FILENAME = Pattern.compile("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    /**
     * Created on first use under the class lock in getInstance and never replaced, so all
     * downloads share one client, its connection pool and its cookie jar.
     */
    private static DownloadManager instance;
    private final OkHttpClient client;

    public interface DownloadListener {
        void onDownloadSuccess(File file);

        /** totalLength in bytes (-1 when unknown), progress in percent. */
        void onDownloading(long totalLength, int progress);

        void onDownloadFailed();
    }

    /**
     * The 60-second read timeout applies to each read, not to the whole transfer, so a long
     * download keeps going while bytes keep arriving.
     */
    private DownloadManager() {
        // Only the header interceptor: the API's error interceptors read the whole body as text.
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .cookieJar(new SessionCookieJar())
                .addInterceptor(new HeaderInterceptor())
                .build();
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

    /** POST body to url; the file takes the server's Content-Disposition name, else the url's last segment. */
    public void postAndDownload(String url, String dir, RequestBody body, DownloadListener listener) {
        Request request = new Request.Builder().url(url).post(body).build();
        // The fallback is the last path segment, so a POST to /api/export names the file export
        // unless the response header gives a name.
        enqueue(request, dir, request.url().pathSegments().get(request.url().pathSize() - 1), true, listener);
    }

    private void enqueue(Request request, String dir, String fallbackName, boolean nameByHeader, DownloadListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(e.getMessage());
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every exit, including the early failure
                // returns, which frees the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed();
                        return;
                    }
                    String name = fallbackName;
                    if (nameByHeader) {
                        String headerName = nameFromHeader(response.header("Content-Disposition"));
                        // A missing, unmatched or empty header name keeps the fallback name.
                        if (!TextUtils.isEmpty(headerName)) name = headerName;
                    }
                    File folder = new File(dir);
                    // mkdirs also returns false when the folder already exists, so existence is
                    // checked first and only a real failure to create it ends the download.
                    if (!folder.exists() && !folder.mkdirs()) {
                        listener.onDownloadFailed();
                        return;
                    }
                    File file = new File(folder, name);
                    write(body, file, listener);
                    // Reached only when write returned normally, so the output stream is already
                    // closed.
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    LogUtils.e(e.getMessage());
                    listener.onDownloadFailed();
                }
            }
        });
    }

    private void write(ResponseBody body, File file, DownloadListener listener) throws IOException {
        // OkHttp gives -1 when the length is unknown, as with chunked transfer, and that value
        // goes to onDownloading unchanged.
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                // done * 100 is a long, so large files do not overflow; with total 20000 and a
                // first read of 8192 bytes, progress is 819200 / 20000 = 40. An unknown total
                // keeps progress at 0.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // The listener gets one call per new percent value rather than one per 8 KB chunk,
                // and at most a single call with progress 0 when the length is unknown.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    listener.onDownloading(total, progress);
                }
            }
        }
    }

    private static String nameFromHeader(String disposition) {
        if (disposition == null) return null;
        Matcher m = FILENAME.matcher(disposition);
        if (!m.find()) return null;
        try {
            // URL-decodes the captured name, then keeps only its last path element, so
            // reports/x.pdf becomes x.pdf inside the target folder.
            return new File(URLDecoder.decode(m.group(1), "UTF-8")).getName();
        } catch (Exception e) {
            // A malformed percent escape makes decode throw; the raw captured text is then used,
            // still cut to its last path element.
            return new File(m.group(1)).getName();
        }
    }
}
