/*
 * Runs the feedback screen, where the user enters a title, content and contact, picks a feedback
 * type from a spinner and attaches up to three pictures. Each picture slot opens its own
 * PhotoChoice picker. The chosen image is uploaded at once as multipart form data, and the
 * returned URL is stored in pictureUrls under the slot number 1 to 3. The upload callbacks and
 * delete handlers share the uploaded flags, pictureCount and slot visibility to decide which slots
 * are shown as add buttons. On submit, the stored URLs are joined in slot order and posted with
 * the text fields. Permission and activity results are passed on to the current picker, so a slot
 * must have been tapped before those callbacks can reach it.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.ImageSaveUtil;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.message.AddFeedbackBean;
import com.valrevan.immediateposition.databinding.ActivityFeedbackBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.command.SpinnerCommandAdapter;
import com.valrevan.immediateposition.ui.widget.pop.PhotoChoice;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意见反馈
 */
@Route("feedback")
public class FeedbackActivity extends MySwipBaseBackActivity implements View.OnClickListener, TextWatcher {
    private ActivityFeedbackBinding binding;
    /**
     * Replaced on each slot tap, so only the most recently opened picker receives forwarded
     * permission and activity results.
     */
    private PhotoChoice photoChoice;

    /**
     * Compressed files that slots one and two upload; slot three keeps the file at the picker's
     * path.
     */
    private File oneImageFile;//选择的图片file
    private File twoImageFile;//选择的图片file
    private File threeImageFile;//选择的图片file

    /**
     * True while the slot holds a successful upload. Delete handlers use these flags to decide
     * which slot to hide.
     */
    private boolean oneUploaded;//图片是否已经上传成功
    private boolean twoUploaded;
    private boolean threeUploaded;

    /**
     * Server URLs keyed by slot 1, 2 or 3; a TreeMap so submit iterates in slot order, whatever
     * the order the uploads finished in.
     */
    private Map<Integer, String> pictureUrls = new TreeMap<>();
    /**
     * Number of uploads held, shown as "n/3". Raised on each successful upload, lowered on each
     * delete.
     */
    private int pictureCount = 0;

    /**
     * Spinner position; it is 0 at start, so setSelection in initData selects the first type.
     */
    private int selectedTypeIndex = 0;//选择的反馈类型 适配器中的索引

    /**
     * Server type code sent on submit; it equals the spinner position except for the fifth entry,
     * which maps to 7.
     */
    private int feedType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Router.injectParams(FeedbackActivity.class);
        bindClickListeners();
        // Matches the starting pictureCount of 0.
        binding.pictureNumTv.setText("0/3");
        initData();
    }

    /**
     * On an OK response, shows a success toast and closes the screen; otherwise the server error
     * is shown and the form stays as entered. A network failure only hides the progress indicator.
     */
    private void submitFeedback(AddFeedbackBean addFeedbackBean) {
        ApiClient.getApiService().addFeedback(addFeedbackBean).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    showToast(getString(R.string.feedback_success_tip));
                    finish();
                } else {
                    DeviceAppUtils.showResponseError(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                hideProgress();
            }
        });
    }

    private void increasePictureNum() {
        pictureCount = pictureCount + 1;
        binding.pictureNumTv.setText(pictureCount + "/3");
    }

    private void bindClickListeners() {
        binding.subTv.setOnClickListener(this);
        binding.oneImageLv.setOnClickListener(this);
        binding.twoImageLv.setOnClickListener(this);
        binding.threeImageLv.setOnClickListener(this);
        binding.oneDeleteIv.setOnClickListener(this);
        binding.twoDeleteIv.setOnClickListener(this);
        binding.threeDeleteIv.setOnClickListener(this);
        binding.contentEt.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the last one are dropped, which keeps submit from posting
        // the same feedback twice.
        if (ClickGuard.isRapidClick()) return;
        switch (v.getId()) {
            case R.id.subTv: {
                String title = binding.feedbackTitleEt.getText().toString().trim();
                // Title is checked after trimming, so a title of only spaces is rejected.
                if (title.length() <= 0) {
                    showErrorTip(getString(R.string.feedback_type_tip4));
                    return;
                }
                String content = binding.contentEt.getText().toString();
                if (content.length() <= 0) {
                    showErrorTip(getString(R.string.feedback_content_tip));
                    return;
                }


                AddFeedbackBean addFeedbackBean = new AddFeedbackBean();
                StringBuilder images = new StringBuilder();
                // Example: pictureUrls {1:"a", 3:"c"} builds "a;c;", and the substring below sends
                // "a;c". With no uploads, images is empty and setImages is never called.
                if (!pictureUrls.isEmpty()) {
                    Set<Integer> keys = pictureUrls.keySet();
                    for (Integer key : keys) {
                        images.append(pictureUrls.get(key)).append(";");
                    }
                }
                if (!TextUtils.isEmpty(images)) {
                    addFeedbackBean.setImages(images.substring(0, images.length() - 1));   //截取图片地址后最后多出来的“;”
                }
                addFeedbackBean.setTitle(binding.feedbackTitleEt.getText().toString().trim());
                addFeedbackBean.setContact(binding.contactEt.getText().toString().trim());
                addFeedbackBean.setContent(binding.contentEt.getText().toString().trim());
                // Platform is fixed at 0 for every submission from this screen.
                addFeedbackBean.setPlatform(0);
                addFeedbackBean.setFeedType(feedType);
                submitFeedback(addFeedbackBean);
                break;
            }
            case R.id.one_imageLv: {
                // Each slot passes its own selection callback, so the picked image is uploaded to
                // the slot that was tapped.
                photoChoice = new PhotoChoice(this, this::onOnePictureSelected);
                break;
            }
            case R.id.two_imageLv: {
                photoChoice = new PhotoChoice(this, this::onTwoPictureSelected);
                break;
            }
            case R.id.three_imageLv: {
                photoChoice = new PhotoChoice(this, this::onThreePictureSelected);
                break;
            }
            case R.id.one_deleteIv: {
                // Removing the URL here keeps a deleted picture out of the submitted image list.
                pictureUrls.remove(1);
                binding.oneDeleteIv.setVisibility(View.GONE);
                binding.onePictureIv.setImageResource(R.drawable.add_feedback);
                // With all three slots filled, the emptied slot stays on screen as an add button.
                if (oneUploaded && twoUploaded && threeUploaded) {
                    oneUploaded = false;
                    decreasePictureNum();
                    return;
                }
                // If slot two is showing as an empty add button, it is hidden and slot one becomes
                // the add button. Otherwise slot two holds an upload or is already hidden, so slot
                // one is hidden. Example: only slot one uploaded, so slot two is an empty add
                // slot; deleting one hides two, shows one as the add button, and the count goes 1
                // to 0.
                if (binding.twoImageLv.getVisibility() == View.VISIBLE && !twoUploaded) {
                    binding.twoImageLv.setVisibility(View.GONE);
                } else {
                    binding.oneImageLv.setVisibility(View.GONE);
                }
                oneUploaded = false;
                decreasePictureNum();
                break;
            }
            case R.id.two_deleteIv: {
                pictureUrls.remove(2);
                binding.twoDeleteIv.setVisibility(View.GONE);
                binding.twoPictureIv.setImageResource(R.drawable.add_feedback);
                // Same as slot one: when all three are filled, the emptied slot stays visible as
                // the add button.
                if (oneUploaded && twoUploaded && threeUploaded) {
                    twoUploaded = false;
                    decreasePictureNum();
                    return;
                }
                // Slot three is hidden only when it is an empty add button, so the emptied slot
                // two takes over that role.
                if (binding.threeImageLv.getVisibility() == View.VISIBLE && !threeUploaded) {
                    binding.threeImageLv.setVisibility(View.GONE);
                } else {
                    binding.twoImageLv.setVisibility(View.GONE);
                }
                twoUploaded = false;
                decreasePictureNum();
                break;
            }
            case R.id.three_deleteIv: {
                pictureUrls.remove(3);
                binding.threeDeleteIv.setVisibility(View.GONE);
                binding.threePictureIv.setImageResource(R.drawable.add_feedback);
                if (oneUploaded && twoUploaded && threeUploaded) {
                    threeUploaded = false;
                    decreasePictureNum();
                    return;
                }
                // Slot three stays visible as the add button only when no other slot holds an
                // upload; otherwise the visible slots already include an add button or the upload
                // of slot three will bring one back.
                if (oneUploaded || twoUploaded) {
                    binding.threeImageLv.setVisibility(View.GONE);
                }
                threeUploaded = false;
                decreasePictureNum();
                break;
            }
        }
    }

    /**
     * Kept in step with increasePictureNum; each delete handler calls it once, after the slot had
     * been counted by a successful upload.
     */
    private void decreasePictureNum() {
        pictureCount = pictureCount - 1;
        binding.pictureNumTv.setText(pictureCount + "/3");
    }

    /**
     * Sends the file as a single form part named "file" with the file's own name; pictureUrl is
     * the local path shown in the slot, not the uploaded file.
     */
    private void uploadPicture(int index, File uploadFile, String pictureUrl) {
        //创建RequestBody对象，指定上传的数据类型
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);
        //构建MultipartBody对象，包含要上传的文件和参数
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", uploadFile.getName(), requestBody);
        List<MultipartBody.Part> partList = builder.build().parts();
        ApiClient.getApiService().uploadPrivateImage(partList).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                // Once the user has left, there is no screen to show the picture in.
                if (isFinishing() || isDestroyed()) return;
                // The preview is loaded from the local file path rather than the server URL.
                String pictureUrlFile = "file://" + pictureUrl;
                // A non-OK response leaves the slot as it was, with no message.
                if (DeviceAppUtils.isResponseOk(response)) {
                    //将固定的图片地址放在map中，最后在提交反馈的时候拼接到一起
                    pictureUrls.put(index, response.body().getData());
                    switch (index) {
                        case 1:
                            com.bumptech.glide.Glide.with(FeedbackActivity.this).load(pictureUrlFile).into(binding.onePictureIv);
                            oneUploaded = true;
                            binding.oneDeleteIv.setVisibility(View.VISIBLE);
                            // A successful upload in a slot reveals the next slot as an add
                            // button: one reveals two, and two reveals three.
                            binding.twoImageLv.setVisibility(View.VISIBLE);
                            increasePictureNum();
                            break;
                        case 2:
                            com.bumptech.glide.Glide.with(FeedbackActivity.this).load(pictureUrlFile).into(binding.twoPictureIv);
                            twoUploaded = true;
                            binding.twoDeleteIv.setVisibility(View.VISIBLE);
                            binding.threeImageLv.setVisibility(View.VISIBLE);
                            increasePictureNum();
                            break;
                        case 3:
                            com.bumptech.glide.Glide.with(FeedbackActivity.this).load(pictureUrlFile).into(binding.threePictureIv);
                            threeUploaded = true;
                            binding.threeDeleteIv.setVisibility(View.VISIBLE);
                            // After slot three fills, slot one is shown again as an empty add
                            // button if an earlier delete hid it.
                            if (binding.oneImageLv.getVisibility() == View.GONE) {
                                binding.oneImageLv.setVisibility(View.VISIBLE);
                                binding.onePictureIv.setImageResource(R.drawable.add_feedback);
                                binding.oneDeleteIv.setVisibility(View.GONE);
                            }
                            increasePictureNum();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                showErrorTip(getString(R.string.add_failed));
            }
        });
    }

    /**
     * Uploads a compressed copy but shows the original image at the picker's path.
     */
    private void onOnePictureSelected(String url) {
        oneImageFile = new File(ImageSaveUtil.compressImageFile(url));
        uploadPicture(1, oneImageFile, url);
    }

    private void onTwoPictureSelected(String url) {
        twoImageFile = new File(ImageSaveUtil.compressImageFile(url));
        uploadPicture(2, twoImageFile, url);
    }

    private void onThreePictureSelected(String url) {
        threeImageFile = new File(url);
        uploadPicture(3, threeImageFile, ImageSaveUtil.compressImageFile(url));
    }

    /**
     * Fills the spinner from the feedback_type string array and keeps selectedTypeIndex and
     * feedType in step with the chosen item.
     */
    private void initData() {
        //获取配置的反馈类型
        String[] types = getResources().getStringArray(R.array.feedback_type);
        SpinnerCommandAdapter feedbackTypeAdapter = new SpinnerCommandAdapter(this, Arrays.asList(types));
        binding.recordingTimeSpinner.setAdapter(feedbackTypeAdapter);
        binding.recordingTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedTypeIndex = position;
                feedbackTypeAdapter.setSelectedPosition(position);
                // Positions 0 to 3 map to the same code; position 4 maps to 7. Any later position
                // leaves feedType at its previous value.
                switch (position) {
                    case 0:
                        feedType = 0;
                        break;
                    case 1:
                        feedType = 1;
                        break;
                    case 2:
                        feedType = 2;
                        break;
                    case 3:
                        feedType = 3;
                        break;
                    case 4:
                        feedType = 7;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.recordingTimeSpinner.setSelection(selectedTypeIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker is null until a slot has been tapped, so results that arrive earlier are
        // ignored here.
        if (photoChoice != null) {
            photoChoice.onRequestPermissionsResult(requestCode, grantResults);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        // Only displays the character count against 500; this method does not limit the input.
        binding.contentNumTv.setText(content.length() + "/500");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results such as camera or gallery picks to the current picker, which then calls
        // the slot callback it was created with.
        if (photoChoice != null) {
            photoChoice.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
