/*
 * Lets a dealer renew the service cards of several devices at once, either for IMEIs typed,
 * scanned or picked on screen, or for car ids handed over by a device list. In the typed path the
 * text is cut into 15-character IMEIs and duplicates are dropped. The server then maps the IMEIs
 * to car ids, unmatched IMEIs and leftover characters are gathered in errorList, and the ids are
 * submitted with the chosen card type. In the device-list path the given car ids are submitted
 * directly, and closing the result dialog returns the failures to the caller. The card type comes
 * from the launching intent or from a DealerUser EventBus event, and the DealerUser singleton also
 * brings in IMEIs from other screens, which onResume reads once.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionChecker;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.dealer.RenewalResponseBean;
import com.valrevan.immediateposition.data.entity.dealer.DealerImeiQueryCarids;
import com.valrevan.immediateposition.data.entity.dealer.DealerPlatfrom;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.BatchRenewSuccessDialog;
import com.valrevan.immediateposition.ui.widget.pop.ErrorDialogTip;
import com.valrevan.immediateposition.ui.widget.pop.UserType;
import com.valrevan.immediateposition.data.entity.dealer.DealerPlatfromInfo;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with the router under the name batchRenewalActivity, so other screens can open it by
 * that name.
 */
@Route(value = "batchRenewalActivity")
public class BatchRenewalActivity extends MySwipBaseBackActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.totalLv)
    LinearLayout totalLv;
    @BindView(R.id.totalTv)
    TextView totalTv;
    @BindView(R.id.scanIv)
    ImageView scanIv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.card_typeTv)
    TextView card_typeNameTv;//卡片类型
    @BindView(R.id.user_chooseLy)
    LinearLayout user_chooseLy;
    @BindView(R.id.user_chooseTv)
    TextView carTypeTv;
    @BindView(R.id.import_cardTv)
    TextView import_cardTv;
    @BindView(R.id.ordinary_pointTv)
    TextView ordinary_pointTv;
    @BindView(R.id.ordinary_import_pointTv)
    TextView ordinary_import_pointTv;
    @BindView(R.id.lifetime_pointTv)
    TextView lifetime_pointTv;
    @BindView(R.id.lifetime_import_pointTv)
    TextView lifetime_import_pointTv;
    @BindView(R.id.imei_deviceEt)
    EditText imei_deviceEt;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.choose_customerIv)
    ImageView choose_customerIv;
    /**
     * Taken from DealerUser.batchRenewalUserId, cast to int, and only passed on to the customer
     * picker as its userId extra.
     */
    private int userId;
    /**
     * 0 means no card type has been chosen yet, and both confirm paths refuse to submit while it
     * is 0; 3 is a one-year card and 4 a lifetime card, the value sent to batchRenewal.
     */
    private int cardType;//卡片类型
    /**
     * Picker position that matches cardType: 0 for the year card and 1 for the lifetime card. It
     * is handed to the UserType popup when that popup opens.
     */
    private int cardTypeIndex;
    /**
     * Scratch buffer used only inside onResume and emptied there after each use, so no text
     * carries over to the next resume.
     */
    private StringBuffer imeiBuffer = new StringBuffer();
    /**
     * Distinct 15-character IMEIs from the input, in input order. removeDuplicateImeis later cuts
     * it down to the IMEIs the server did not match.
     */
    private List<String> imeiList = new ArrayList<>();
    /**
     * IMEIs the server matched to a car id in the latest lookup, rebuilt on each response.
     */
    private List<String> imeisList = new ArrayList<>();
    /**
     * Collects every IMEI that will be reported as not renewed, across the lookup and the submit
     * step. It is cleared when a typed confirm starts and again after each result dialog is built.
     */
    private List<String> errorList = new ArrayList<>();
    /**
     * Comma-separated car ids from the device-list bundle, sent unchanged by confirmRenewal.
     */
    private String carIds = "";
    private String originImeis = "";
    /**
     * True only when the activity was opened with the open_batch_device_renew bundle. It picks
     * confirmRenewal instead of the IMEI lookup on confirm.
     */
    private boolean isFromDeviceList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_batch_renewal);
        ButterKnife.bind(this);
        // Registration is needed for the DealerUser subscriber below and is undone in onDestroy.
        EventBus.getDefault().register(this);

        /*各控件显示内容*/
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(view -> onBackPressed());
        titleTv.setText(R.string.batch_renewal);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setText(R.string.carry_out);
        card_typeNameTv.setText(R.string.card_type);
        import_cardTv.setText(R.string.renewal_cards);
        ordinary_pointTv.setText(R.string.oneyear);
        lifetime_pointTv.setText(R.string.lifetime_card);
        // Year and lifetime card counts are first shown from the DealerUser values;
        // loadPlatformCounts overwrites them once the server answers.
        ordinary_import_pointTv.setText("(" + DealerUser.instance().yearNumberTv + "),");
        lifetime_import_pointTv.setText("(" + DealerUser.instance().lifeNumberTv + ")");
        userId = (int) DealerUser.instance().batchRenewalUserId;
        // handleIntent runs before imeiEtLimit adds the text watcher, so the text it places is
        // neither filtered nor counted by the watcher. That is why the extras path counts in its
        // own posted Runnable.
        handleIntent();
        imeiEtLimit();
        // The request is independent of the IMEI input and only refreshes the two card-count
        // labels.
        loadPlatformCounts();
    }

    /**
     * Sets the screen up in one of two modes. With the open_batch_device_renew bundle, the IMEI
     * box shows the given IMEIs read-only and scanning and customer picking are hidden. Otherwise
     * the optional cardType and imeis string extras preset the card and the text.
     */
    private void handleIntent() {
        /*获取从设备列表带过来的设备id*/
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getBundleExtra("open_batch_device_renew") != null) {
                Bundle bundle = intent.getBundleExtra("open_batch_device_renew");
                carIds = bundle.getString("carIds");
                originImeis = bundle.getString("imeis");
                scanIv.setVisibility(View.GONE);
                choose_customerIv.setVisibility(View.GONE);
                imei_deviceEt.setText(originImeis);
                imei_deviceEt.setFocusable(false);
                imei_deviceEt.setCursorVisible(false);
                isFromDeviceList = true;
            } else {
                if (intent.getStringExtra("cardType") != null) {
                    // A cardType extra of "3" selects the year card. Any other number selects the
                    // lifetime card, so both cardType and cardTypeIndex end up set.
                    if (Integer.parseInt(intent.getStringExtra("cardType")) == 3) {
                        cardType = 3;
                        cardTypeIndex = 0;
                        carTypeTv.setText(getString(R.string.year_card));
                    } else {
                        cardType = 4;
                        cardTypeIndex = 1;
                        carTypeTv.setText(getString(R.string.lifetime_card));
                    }
                }
                if (intent.getStringExtra("imeis") == null) {
                    imei_deviceEt.setText("");
                } else {
                    imei_deviceEt.setText(intent.getStringExtra("imeis"));
                    // Posted to run after the current message, by which time the watcher exists.
                    // It still has to show the total itself, because this setText happened before
                    // the watcher was added.
                    imei_deviceEt.post(new Runnable() {
                        @Override
                        public void run() {
                            String imeiText = imei_deviceEt.getText().toString();
                            if (TextUtils.isEmpty(imeiText)) {
                                totalLv.setVisibility(View.GONE);
                            } else {
                                totalLv.setVisibility(View.VISIBLE);
                                // Example: 30 characters of IMEIs give imeiCount() = (30 + 14) /
                                // 15 = 2.
                                totalTv.setText(String.format(getString(R.string.total_number), String.valueOf(imeiCount())));
                                imei_deviceEt.setSelection(imei_deviceEt.getText().length());
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * Installs the input filter and the IMEI counter on the text box, and a touch listener so the
     * box can scroll inside a scrolling parent.
     */
    private void imeiEtLimit() {
        //过滤掉除数字和字母Z以外的字符
        imei_deviceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int
                    count) {
                // Calling setText here re-enters this watcher. The second pass finds nothing left
                // to strip, so imeiText equals result and the recursion stops after one extra call.
                String imeiText = imei_deviceEt.getText().toString();
                // Everything except the digits 0 to 9 and an uppercase Z is removed. Newlines,
                // commas and lowercase letters are dropped, so "123\n45" becomes "12345".
                String regex = "[^Z0-9]";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(imeiText);
                String result = matcher.replaceAll("").trim();
                if (!imeiText.equals(result)) {
                    imei_deviceEt.setText(result);
                    // The cursor goes to the end after replacing the text, because setText would
                    // otherwise leave it at the start.
                    imei_deviceEt.setSelection(result.length());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, filtered or not. It hides the total row for empty input
                // and otherwise shows the ceiling count from imeiCount.
                String imeiText = imei_deviceEt.getText().toString();
                if (TextUtils.isEmpty(imeiText)) {
                    totalLv.setVisibility(View.GONE);
                } else {
                    totalLv.setVisibility(View.VISIBLE);
                }
                //以动态字符串实现占位符的替换
                totalTv.setText(String.format(getString(R.string.total_number), String.valueOf(imeiCount())));
            }
        });
        //需要在onTouch中设置EditText可以上下滑动
        imei_deviceEt.setOnTouchListener(touchListener);
    }


    /**
     * Stops the scrolling parent from stealing drags while a finger is on the IMEI box, so the
     * box's own text can scroll.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (view.getId() == R.id.imei_deviceEt) {//如果是输入区
                // Claimed on every touch event inside the box, not only on DOWN, so a parent
                // cannot take over mid-gesture.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    // Released on UP so that later touches outside the box scroll the parent
                    // normally again.
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false lets the EditText still handle the event for cursor placement,
            // selection and scrolling.
            return false;
        }
    };


    /**
     * 获取选择的卡片类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser dealerUser) {
        // Reacts only to events whose message equals this screen's batch_renewal title, so
        // DealerUser events meant for other screens are ignored. The label text is then copied
        // from the singleton's userType. A renewalCardType of 0 maps to the year card (3, index
        // 0), and any other value maps to lifetime (4, index 1).
        if (dealerUser.message.equals(getResources().getString(R.string.batch_renewal))) {
            carTypeTv.setText(DealerUser.instance().userType);
            if (DealerUser.instance().renewalCardType == 0) {
                //续费类型（数字类型，3:一年卡 4:终身卡）
                cardType = 3;
                cardTypeIndex = 0;
            } else {
                cardType = 4;
                cardTypeIndex = 1;
            }
        }
    }


    /**
     * 界面上的点击事件：选择啊卡片类型、扫描
     *
     * @param v
     */
    @OnClick({R.id.user_chooseLy, R.id.tv_confirm, R.id.choose_customerIv, R.id.scanIv})
    public void onViewClicked(View v) {
        // Repeated taps that ClickGuard reports as rapid are dropped, so a double tap cannot
        // submit two renewals or open two screens.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.user_chooseLy:  //卡片类型选择器
                UserType userType = new UserType(BatchRenewalActivity.this, getResources().getString(R.string.batch_renewal), cardTypeIndex);
                userType.showAtLocation(BatchRenewalActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_confirm: //开始续卡

                // The device-list path needs only a card type, because the car ids are already
                // known. The typed path checks, in order, for empty text, fewer than 15 trimmed
                // characters, and a missing card type.
                if (isFromDeviceList) {
                    //续费类型（数字类型，3:一年卡 4:终身卡）
                    if (cardType == 0) {
                        //提示选卡：当用户还未选择时做出的提示
                        showToast(getString(R.string.please_choose_card));
                        return;
                    }
                    confirmRenewal(carIds);
                } else {
                    //输入的IMEI是空
                    if (imei_deviceEt.getText().toString().length() == 0) {
                        Toast.makeText(BatchRenewalActivity.this, getString(R.string.please_choose_card), Toast.LENGTH_LONG).show();
                    }
                    //输入的IMEI长度少于15
                    else if (imei_deviceEt.getText().toString().trim().length() < 15) {
                        Toast.makeText(BatchRenewalActivity.this, getString(R.string.enter_15_imei_number), Toast.LENGTH_LONG).show();
                    } else if (cardType == 0) {
                        showToast(getString(R.string.please_choose_card));
                    } else {
                        // The earlier contents of errorList are dropped so that each confirm
                        // reports only its own failures.
                        errorList.clear();
                        //按15位拆分输入的IMEI
                        List<String> splitImeis = StringFormatUtils.splitByLength(imei_deviceEt.getText().toString(), 15);
                        //输入的IMEI长度大于IMEI个数再乘以15
                        if (imei_deviceEt.getText().toString().length() > splitImeis.size() * 15) {
                            //将剩余不足15位的部分放入错误列表
                            errorList.add(imei_deviceEt.getText().toString().substring(splitImeis.size() * 15));
                        }
                        //去掉重复的IMEI
                        imeiList.clear();
                        // contains() keeps the first copy of each IMEI and skips later ones,
                        // keeping input order. For example, A, B, A gives A, B.
                        for (int j = 0; j < splitImeis.size(); j++) {
                            if (!imeiList.contains(splitImeis.get(j))) {
                                imeiList.add(splitImeis.get(j));
                            }
                        }
                        //将IMEI组装中逗号，方便请求数据
                        String carIds = "";
                        // Builds a comma list with a trailing comma, e.g. "A,B,". This is the
                        // format the lookup receives.
                        for (int i = 0; i < imeiList.size(); i++) {
                            carIds = carIds + imeiList.get(i) + ",";
                        }
                        // Only the IMEI-to-car-id lookup starts here; submitRenewal follows from
                        // its response.
                        carIds(carIds);
                    }
                }
                break;
            case R.id.choose_customerIv://选择客户
                // Input and the marker value 4 are stored in the DealerUser singleton before
                // leaving, so they are available while the customer picker runs.
                DealerUser.instance().activityType = 4;
                DealerUser.instance().batchRenewalImeis = imei_deviceEt.getText().toString();//记录来自批量选卡前的输入框里的IMEI
                // With FLAG_ACTIVITY_NO_HISTORY the picker is not kept in the back stack once the
                // user leaves it. The extras pass on the current text, card type and user.
                Intent intent = new Intent(BatchRenewalActivity.this, ContactDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("ActivityName", getString(R.string.batch_renewal));
                intent.putExtra("dealer", "123");
                intent.putExtra("userId", userId);
                intent.putExtra("imeis", imei_deviceEt.getText().toString());
                intent.putExtra("cardType", String.valueOf(cardType));
                intent.putExtra("name", ApiClient.getUser().currentName);
                startActivity(intent);
                break;
            case R.id.scanIv:
                //点击 扫描图标 事件
                /**动态权限申请-start**/
                String[] noPermission = PermissionChecker.getMissingCameraPermissions(this);
                // The scanner opens only when no permission is missing. Otherwise the user is
                // asked, and onRequestPermissionsResult opens it once granted.
                if (noPermission.length == 0) {
                    // 直接开启二维码扫描页面
                    Intent intents = new Intent(this, CaptureActivity.class);
                    // Request code 1 for the scanner; onActivityResult reads its extras.
                    startActivityForResult(intents, 1);
                } else {
                    // 去申请权限
                    ActivityCompat.requestPermissions(this, noPermission, 100);
                }
                /**动态权限申请-end**/
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 matches the camera permission request made from scanIv. The scanner
        // opens only when no camera permission is still missing after the dialog.
        if (requestCode == 100 && PermissionChecker.getMissingCameraPermissions(this).length == 0) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果（在界面上显示）
        if (null != data) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries a decoded string and 2 means decoding failed. Any other value
            // or missing extras are ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // A 15-character scan is added in front of existing text. Any scan can fill an
                // empty box. A scan of another length while text is present is refused with a
                // toast and leaves the input as it was.
                if (imei_deviceEt.getText().toString().length() > 0 && result.length() == 15) {
                    result = result + imei_deviceEt.getText().toString();
                    imei_deviceEt.setText(result);
                    Editable ea = imei_deviceEt.getText();
                    int idx = ea.length();
                    imei_deviceEt.setSelection(idx);
                } else if (imei_deviceEt.getText().toString().length() == 0) {
                    imei_deviceEt.setText(result);
                    Editable ea = imei_deviceEt.getText();
                    int idx = ea.length();
                    imei_deviceEt.setSelection(idx);
                } else {
                    Toast.makeText(BatchRenewalActivity.this, getString(R.string.err_20006), Toast.LENGTH_LONG).show();
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, getString(R.string.parsing_barcode_failed), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 查询有效的IMEI
     *
     * @param imeis
     */
    private void carIds(String imeis) {
        showProgress();
        // showProgress is paired with hideProgress in both callbacks. The request gets the
        // comma-joined distinct IMEIs built in onViewClicked.
        ApiClient.getApiService().imeiToCarids(imeis).enqueue(new Callback<UResponse<List<DealerImeiQueryCarids>>>() {
            @Override
            public void onResponse(Call<UResponse<List<DealerImeiQueryCarids>>> call, Response<UResponse<List<DealerImeiQueryCarids>>> response) {
                hideProgress();
                if (response.body() == null) {
                    Toast.makeText(BatchRenewalActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    return;
                }

                // Each returned entry pairs a carId with its imei. An empty or null list means
                // none of the input matched, and nothing is submitted.
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    //给有效的carids赋值
                    String carIds = "";
                    imeisList.clear();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        // carIds is rebuilt from the server's answer, so only matched devices
                        // reach batchRenewal. The trailing-comma format is the same as the
                        // request.
                        carIds = carIds + response.body().getData().get(i).carId + ",";
                        imeisList.add(response.body().getData().get(i).imei);
                    }
                    // Must run after imeisList is filled and before submitRenewal, so the
                    // unmatched IMEIs are already in errorList when the result dialog counts them.
                    removeDuplicateImeis();
                    submitRenewal(carIds);//提交数据
                } else {
                    Toast.makeText(BatchRenewalActivity.this, getString(R.string.imei_is_incorrect), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<DealerImeiQueryCarids>>> call, Throwable t) {
                hideProgress();
                Toast.makeText(BatchRenewalActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    //将未查到的IMEI放入错误列表
    private void removeDuplicateImeis() {
        // Maps each distinct input IMEI to its position in imeiList. This works because imeiList
        // was deduplicated, so no key is overwritten.
        Map<String, Integer> roseMap = new HashMap<>();
        for (int i = 0; i < imeiList.size(); i++) {
            roseMap.put(imeiList.get(i), i);
        }
        for (int pos = 0; pos < imeisList.size(); pos++) {
            Integer index = roseMap.get(imeisList.get(pos));
            if (index != null) {
                // Matched entries are marked with null first, so positions stay valid while the
                // server list is walked.
                imeiList.set(index, null);
            }
        }
        // Removing from the end keeps the lower indices unchanged. Example: [A, B, C] with A and C
        // matched becomes [null, B, null], then [B], and B is added to errorList.
        for (int pos = imeiList.size() - 1; pos >= 0; pos--) {
            if (imeiList.get(pos) == null) {
                imeiList.remove(pos);
            }
        }
        for (int i = 0; i < imeiList.size(); i++) {
            errorList.add(imeiList.get(i));
        }
    }

    /**
     * 提交数据
     *
     * @param carIds
     */
    private void submitRenewal(String carIds) {
        // Submits the server-matched car ids together with cardType 3 or 4.
        ApiClient.getApiService().batchRenewal(carIds, cardType)
                .enqueue(new Callback<UResponse<RenewalResponseBean>>() {
                    @Override
                    public void onResponse(Call<UResponse<RenewalResponseBean>> call, Response<UResponse<RenewalResponseBean>> response) {
                        if (response.body() == null) {
                            Toast.makeText(BatchRenewalActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // An OK body with no failed and no lifetime-card IMEIs goes straight to
                        // the dialog. Other cases are checked against the two known result codes
                        // first.
                        if (response.body().isOk() && renewalErrors(response.body().data).isEmpty()) {
                            //全部续费成功，直接显示结果
                        } else {
                            // These two codes stop the flow with a toast and show no dialog.
                            // errorList keeps the unmatched IMEIs until the next confirm clears
                            // it.
                            if (response.body().resultCode == -10013) {
                                Toast.makeText(BatchRenewalActivity.this, getString(R.string.insufficient_card), Toast.LENGTH_LONG).show();
                                return;
                            } else if (response.body().resultCode == -10018) {
                                Toast.makeText(BatchRenewalActivity.this, getString(R.string.insufficient_number_import_points), Toast.LENGTH_LONG).show();
                                return;
                            } else if (response.body().data != null) {
                                // Server-side failures are added after the unmatched IMEIs and
                                // leftover text already in errorList.
                                errorList.addAll(renewalErrors(response.body().data));
                            }
                        }
                        // The success count is the number of IMEIs in the input minus every
                        // collected error. errorList is emptied only after the dialog has been
                        // given it.
                        ErrorDialogTip tip = new ErrorDialogTip(BatchRenewalActivity.this, imeiCount() - errorList.size(), errorList, 4);
                        // Example: 45 characters count as 3 IMEIs; one unmatched and one failed
                        // leave 3 - 2 = 1 shown as renewed. The display mode value 4 is passed
                        // unchanged.
                        tip.showAtLocation(BatchRenewalActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        errorList.clear();
                    }

                    @Override
                    public void onFailure(Call<UResponse<RenewalResponseBean>> call, Throwable t) {
                        Toast.makeText(BatchRenewalActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // DealerUser.list carries IMEIs chosen on another screen. They are read once and cleared,
        // so a later resume does not add them again.
        if (DealerUser.instance().list.size() > 0) {
            for (int i = 0; i < DealerUser.instance().list.size(); i++) {
                imeiBuffer.append(DealerUser.instance().list.get(i) + "\n");
            }
            // The newline separators are removed by the text watcher, so the IMEIs end up joined
            // in one run of digits and split again by length on confirm.
            imei_deviceEt.setText(imeiBuffer);
            imei_deviceEt.setSelection(imei_deviceEt.getText().length());
            DealerUser.instance().list.clear();
            imeiBuffer.setLength(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Without it the bus would keep a reference to this
        // destroyed activity and keep calling its subscriber.
        EventBus.getDefault().unregister(this);
        // The renewal user name kept in the singleton is reset when the screen is destroyed.
        DealerUser.instance().userNameRenewal = "";
    }

    /** The IMEIs that were not renewed: failures and devices that already hold a lifetime card. */
    private static List<String> renewalErrors(RenewalResponseBean result) {
        // Failed IMEIs come first, then lifetime-card IMEIs. A null result, or null lists in it,
        // give an empty list and no exception.
        List<String> imeis = new ArrayList<>();
        if (result == null) return imeis;
        if (result.getFaileImeis() != null) imeis.addAll(result.getFaileImeis());
        if (result.getLifeCard() != null) imeis.addAll(result.getLifeCard());
        return imeis;
    }

    /** The number of IMEIs in the input, counting a trailing part shorter than 15 as one. */
    private int imeiCount() {
        // Ceiling division by 15: empty text gives 14 / 15 = 0, 15 characters give 1, and 16 give
        // (16 + 14) / 15 = 2.
        return (imei_deviceEt.getText().length() + 14) / 15;
    }

    /**
     * Device-list path: the car ids from the launching bundle are submitted as they are, with no
     * IMEI lookup. The outcome is returned to the caller when the result dialog closes.
     */
    private void confirmRenewal(String carIds) {
        ApiClient.getApiService().batchRenewal(carIds, cardType)
                .enqueue(new Callback<UResponse<RenewalResponseBean>>() {
                    @Override
                    public void onResponse(Call<UResponse<RenewalResponseBean>> call, Response<UResponse<RenewalResponseBean>> response) {
                        // Comma-joined failed IMEIs without a trailing comma, e.g. "A,B", returned
                        // to the caller as failImeis.
                        StringBuilder failedImes = new StringBuilder();
                        if (response.body() == null) {
                            Toast.makeText(BatchRenewalActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (response.body().isOk() && renewalErrors(response.body().data).isEmpty()) {
                            //全部续费成功，直接显示结果
                        } else {
                            if (response.body().resultCode == -10013) {
                                Toast.makeText(BatchRenewalActivity.this, getString(R.string.insufficient_card), Toast.LENGTH_LONG).show();
                                return;
                            } else if (response.body().resultCode == -10018) {
                                Toast.makeText(BatchRenewalActivity.this, getString(R.string.insufficient_number_import_points), Toast.LENGTH_LONG).show();
                                return;
                            } else if (response.body().data != null) {
                                List<String> failed = renewalErrors(response.body().data);
                                for (int i = 0; i < failed.size(); i++) {
                                    errorList.add(failed.get(i));
                                    // A comma is written before every entry except the first,
                                    // which gives "A,B,C" and not "A,B,C,".
                                    if (i != 0) {
                                        failedImes.append(",");
                                    }
                                    failedImes.append(failed.get(i));
                                }
                            }
                        }
                        // Here the device count comes from splitting the displayed IMEI text on
                        // commas, not from imeiCount. For example, "A,B,C" with one failure shows
                        // 2 renewed.
                        String[] originImeiArray = imei_deviceEt.getText().toString().trim().split(",");
                        BatchRenewSuccessDialog tip = new BatchRenewSuccessDialog(BatchRenewalActivity.this, originImeiArray.length - errorList.size(), errorList, 4);
                        // Only dismissing the dialog ends the screen. Result code 2 carries both
                        // the failed IMEIs and the original IMEI string back to the activity that
                        // started this one.
                        tip.setOnDismissListener(() -> {
                            Intent intent = new Intent();
                            intent.putExtra("failImeis", failedImes.toString());
                            intent.putExtra("originImeis", originImeis);
                            setResult(2, intent);
                            finish();
                        });
                        tip.showAtLocation(BatchRenewalActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        // Clearing right after the dialog is built means a later confirm does not
                        // report these failures again.
                        errorList.clear();
                    }

                    @Override
                    public void onFailure(Call<UResponse<RenewalResponseBean>> call, Throwable t) {
                        Toast.makeText(BatchRenewalActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                });
    }


    private void loadPlatformCounts() {
        // Fetches the dealer's remaining year and lifetime card counts. On failure the placeholder
        // counts from DealerUser stay on screen.
        ApiClient.getApiService().getUserPlatformInfo().enqueue(new Callback<UResponse<DealerPlatfromInfo>>() {
            @Override
            public void onResponse(Call<UResponse<DealerPlatfromInfo>> call, Response<UResponse<DealerPlatfromInfo>> response) {
                hideProgress();
                if (response.body() != null && response.body().data != null) {
                    // The year count keeps its trailing comma so that the two counts read as one
                    // run with the labels, the same format onCreate uses.
                    ordinary_import_pointTv.setText("(" + response.body().data.yearCardCount + "),");
                    lifetime_import_pointTv.setText("(" + response.body().data.lifeCardCount + ")");
                }

            }

            @Override
            public void onFailure(Call<UResponse<DealerPlatfromInfo>> call, Throwable t) {
                hideProgress();
            }
        });
    }

}
