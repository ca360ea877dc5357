/*
 * Extends the barcode scanner for scan type 3. The decoded text must match the app's
 * blocked-function mode, and it is confirmed with the server before the scanner returns it. The
 * accepted text goes through a Retrofit call. On success it goes back through returnScanResult; a
 * failure shows a message or restarts scanning. All other scan types keep the base class's
 * handling.
 */
package com.valrevan.immediateposition.ui.widget.zxing;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.net.NetworkUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 扫车机上激活码
 */
public class ScanQrActivity extends CaptureActivity {

    @Override
    protected void handleDecodeResult(Result rawResult) {
        // scanType is read from the launching intent in onCreate; any value other than 3 falls
        // through to the base class.
        if (scanType == 3) {
            // 处理安卓车机激活码扫描
            if (rawResult != null && !TextUtils.isEmpty(rawResult.getText())) {
                // 判断二维码类型，目前只解析文本（其他内容庆询 ResultParser.parseResult）
                ParsedResult result = ResultParser.parseResult(rawResult);
                String valueString = result.getDisplayResult().trim();
                // A refused code has already shown its own dialog inside isQrCodeAllowed, so there
                // is nothing else to do here.
                if (isQrCodeAllowed(valueString)) {
                    // Without a network the request is not sent, and a message dialog explains
                    // why.
                    if (NetworkUtils.isNetworkAvailable(PosApp.getInstance())) {
                        submitQrCode(valueString);
                    } else {
                        showMessageDialog(DeviceAppUtils.getNetworkErrorMessage());
                    }
                }
            } else {
                // Missing or empty decode text gives the unrecognised-code message.
                showMessageDialog(getString(R.string.qr_code_unrecognized));
            }
        } else {
            super.handleDecodeResult(rawResult);
        }
    }

    /**
     * Codes containing internal are accepted only when DeviceAppUtils reports functions blocked,
     * and codes containing abroad only when it does not. A refused code shows the
     * unrecognised-code dialog. For example, with functions blocked, a code containing only abroad
     * is refused, while a code containing both words is accepted in either mode.
     */
    private boolean isQrCodeAllowed(String code) {
        boolean isInternalCode = code.contains("internal");
        boolean isAbroadCode = code.contains("abroad");
        boolean isBlocked = DeviceAppUtils.isFunctionBlocked();
        if ((isBlocked && isInternalCode) || (!isBlocked && isAbroadCode)) {
            return true;
        } else {
            showMessageDialog(getString(R.string.qr_code_unrecognized));
            return false;
        }
    }

    private void submitQrCode(String valueString) {
        Map<String, Object> params = new HashMap<>();
        // The server gets only the value from getSubstringAfterSemicolon, but on success the full
        // scanned text is returned.
        params.put("qrId", DeviceAppUtils.getSubstringAfterSemicolon(valueString));
        ApiClient.getApiService()
                .scanQrCode(params)
                .enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        // The reply can arrive after the scanner has closed; in that case it is
                        // ignored so no dialog or result is raised on a dead activity.
                        if (isFinishing() || isDestroyed()) return;
                        if (DeviceAppUtils.isResponseOk(response)) {
                            // Only a response DeviceAppUtils treats as OK returns the code to the
                            // caller and closes the scanner.
                            returnScanResult(valueString);
                        } else {
                            String message = DeviceAppUtils.getResponseMessage(response);
                            // When CollectionUtils.isEmpty-style check StringUtils.isSpace(message) is true there is nothing to show,
                            // so scanning resumes instead.
                            if (!StringUtils.isSpace(message)) {
                                showMessageDialog(message);
                            } else {
                                restartPreviewAfter(0L);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        if (isFinishing() || isDestroyed()) return;
                        // Any request failure shows the same network error message as the offline
                        // case.
                        showMessageDialog(DeviceAppUtils.getNetworkErrorMessage());
                    }
                });
    }
}
