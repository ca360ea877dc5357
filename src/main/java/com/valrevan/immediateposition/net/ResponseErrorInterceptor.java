/*
 * Inspects each response for a 401 status or a few business error codes and turns them into
 * user-facing actions. A 401 logs the user out. Code 40005 shows a restricted-app popup built from
 * the full parsed body, and codes 40008 or 30080 show a cannot-edit popup with the body's message.
 * Because intercept runs on OkHttp's thread, the popups are posted as messages to a main-looper
 * Handler, and handleMessage dispatches them by what (1 or 2). The body is read from a buffered
 * copy, and any failure just returns the response.
 */
package com.valrevan.immediateposition.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.me.InterceptData;
import com.valrevan.immediateposition.data.entity.me.InterceptFirstData;
import com.valrevan.immediateposition.ui.widget.pop.PopCanNotEdit;
import com.valrevan.immediateposition.ui.widget.pop.VersionControlXPopup;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class ResponseErrorInterceptor implements Interceptor {
    private PopCanNotEdit canNotEditPopup;
    /**
     * Bound to the main looper, so the popup work runs on the UI thread whatever thread intercept
     * is called on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    private BasePopupView popup;

    /**
     * Static, so it is shared by every instance. This class reads it but never sets it.
     */
    public static boolean isInterceptShowing = false;
    /**
     * Also static and only read here: when it is true, the cannot-edit popup is still created but
     * not shown.
     */
    public static boolean isPopupSuppressed = false;

    public ResponseErrorInterceptor() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);


        try {
            //401时退出登录
            if (401 == response.code()) {
                // The 401 response is returned without its body being read or its codes checked.
                ApiClient.logout();
                return response;
            }
            //获取返回值
            String resStr = readBodyString(response);

            if (StringTextUtils.isNotEmpty(resStr)) {
                // The body is parsed twice: first into the small InterceptFirstData to read code
                // and msg, and only for 40005 again into the full InterceptData.
                InterceptFirstData interceptFirstData = com.blankj.utilcode.util.GsonUtils.fromJson(resStr, InterceptFirstData.class);
                if (interceptFirstData != null) {
                    if ("40005".equals(interceptFirstData.code)) {//限制应用弹窗
                        InterceptData interceptData = com.blankj.utilcode.util.GsonUtils.fromJson(resStr, InterceptData.class);
                        Message message = Message.obtain();
                        message.obj = interceptData;
                        message.what = 1;
                        handler.sendMessage(message);

                        // The response is closed here yet still returned: its body is the copy that
                        // PermissionChangeInterceptor (inside this one) rebuilt in memory, so the
                        // caller still reads the answer and takes its failure path on the code.
                        response.close();
                    } else if ("40008".equals(interceptFirstData.code) || "30080".equals(interceptFirstData.code)) {//不能编辑弹窗
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = interceptFirstData.msg;
                        handler.sendMessage(message);

                        response.close();
                    }
                }
            }

            return response;
        } catch (Exception e) {
            // readBodyString wraps read failures in a RuntimeException that lands here, so a bad
            // body never fails the call.
            LogUtils.e(e.getMessage());
            return response;
        }
    }

    private synchronized void showCanNotEditPop(String msg) {
        try {
            // Only a top activity that is a ComponentActivity can host the popup, because the
            // popup is registered on its Lifecycle. Otherwise nothing is shown.
            Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            if (activity instanceof ComponentActivity) {
                ComponentActivity currentActivity = (ComponentActivity) activity;
                // A new popup replaces the reference on every call unless one is already
                // showing. It is shown only when suppression is off.
                if (canNotEditPopup != null && canNotEditPopup.isShowing()) return;

                canNotEditPopup = new PopCanNotEdit(activity);
                currentActivity.getLifecycle().addObserver(canNotEditPopup);
                if (!isPopupSuppressed) canNotEditPopup.showPop(msg);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());

        }
    }

    private String readBodyString(Response response) {
        if (response == null) return "";
        ResponseBody body = (response.body());

        if (body == null) return "";
        BufferedSource source = body.source();

        if (source == null) return "";
        try {
            // 读取完整响应体后复制缓冲区读取，不消耗原响应体
            source.request(Long.MAX_VALUE);
            return source.buffer().clone().readString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private synchronized void showInterceptPopup(InterceptData interceptData) {
        try {
            LogUtils.e("--全部->" + interceptData);
            Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            if (activity instanceof ComponentActivity) {
                ComponentActivity currentActivity = (ComponentActivity) activity;
                // If a popup exists and the shared flag says one is showing, the new data is
                // dropped. If the flag is true but popup is still null, the check below also
                // skips, so nothing appears while the flag is set.
                if (popup != null && isInterceptShowing) {
                    LogUtils.e("--拦截->" + interceptData);
                    return;
                }
                if (!isInterceptShowing) {
                    // Without errData, a default entry is built whose only filled field is
                    // appRemark, taken from the no_device string resource.
                    if (interceptData.errData != null) {
                        popup = new XPopup.Builder(activity).asCustom(new VersionControlXPopup(activity, interceptData.errData));
                    } else {
                        InterceptData.SaasErrorVo vo = new InterceptData.SaasErrorVo();
                        vo.appRemark = com.blankj.utilcode.util.StringUtils.getString(R.string.no_device);
                        popup = new XPopup.Builder(activity).asCustom(new VersionControlXPopup(activity, vo));
                    }
                    currentActivity.getLifecycle().addObserver(popup);
                    popup.show();
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private boolean handleMessage(Message message) {
        if (1 == message.what) {
            InterceptData interceptData = (InterceptData) message.obj;
            showInterceptPopup(interceptData);
        } else if (2 == message.what) {
            String msg = (String) message.obj;
            showCanNotEditPop(msg);
        }
        // Returning false lets the Handler also run its own handleMessage after this one.
        return false;
    }
}
