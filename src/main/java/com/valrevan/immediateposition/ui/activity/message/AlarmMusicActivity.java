/*
 * Lets the user pick one of six alarm rings (index 0 to 5), preview it, and save the choice to the
 * server. onResume calls loadPushInfo, which fetches the current PushInfo and ticks the matching
 * row. Each row click moves the tick, stores the index in selectedRing and calls playPreview.
 * playPreview only loads a sound, and the SoundPool load-complete listener set in initSoundPool
 * plays it. Tapping the title bar's right container sends selectedRing through saveRing, which
 * closes the screen only after a successful response.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.PushInfo;
import com.valrevan.immediateposition.databinding.MusicListBinding;
import com.valrevan.immediateposition.net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("alarmMusicActivity")
public class AlarmMusicActivity extends BaseVMActivity<MusicListBinding> implements View.OnClickListener {
    /**
     * Created in initSoundPool during initView and released in onDestroy. playPreview dereferences
     * it, so row clicks rely on initView having run first.
     */
    private SoundPool soundPool = null;

    /**
     * Index of the ticked ring: 0 for the default row, up to 5. It starts at 0, is overwritten by
     * the server value in loadPushInfo and by each row click, and is the value the confirm action
     * saves.
     */
    private int selectedRing = 0;
    /**
     * Starts as a default-constructed PushInfo and is replaced whole by the server copy in
     * loadPushInfo. A save therefore sends back the server's other fields with only the ring
     * changed. A save made before the first load returns sends the default object instead.
     */
    private PushInfo pushInfo = new PushInfo();

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        initTopBar();
        initSoundPool();
        initRightBar();
        mBinding.musicDefaultRv.setOnClickListener(this);
        mBinding.musicRv1.setOnClickListener(this);
        mBinding.musicRv2.setOnClickListener(this);
        mBinding.musicRv3.setOnClickListener(this);
        mBinding.musicRv4.setOnClickListener(this);
        mBinding.musicRv5.setOnClickListener(this);
    }

    @Override
    protected void initObserver() {

    }

    private void initTopBar() {
        mBinding.titleView.tvTitle.setVisibility(View.VISIBLE);
        mBinding.titleView.tvTitle.setText(R.string.music);
        mBinding.titleView.ivBack.setVisibility(View.VISIBLE);
        mBinding.titleView.ivBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Shows a text confirm label in the Chinese region and a tick icon elsewhere. Both sit inside
     * flContainer, whose click listener is set in either case and triggers the save.
     */
    private void initRightBar() {
        mBinding.titleView.flContainer.setOnClickListener(this::onContainerClick);
        if (LanguageUtils.isChineseRegionSelected()) {
            mBinding.titleView.ivTick.setVisibility(View.GONE);
            mBinding.titleView.tvRight.setVisibility(View.VISIBLE);
            mBinding.titleView.tvRight.setText(getString(R.string.confirm));
        } else {
            mBinding.titleView.tvRight.setVisibility(View.GONE);
            mBinding.titleView.ivTick.setVisibility(View.VISIBLE);
        }
    }

    private void initSoundPool(){
        // Allows up to 100 simultaneous streams on the music stream. Every preview loaded later
        // shares this pool and its single load-complete listener.
        soundPool = new SoundPool(100,AudioManager.STREAM_MUSIC,5);
        // play each preview as soon as it has finished loading
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            // Plays at full left and right volume, priority 10, loop count 0 so it sounds once, at
            // normal rate 1.
            soundPool.play(sampleId,1,1,10, 0,1 );
        });
    }

    private void onContainerClick(View view){
        saveRing(selectedRing);
    }

    /**
     * Writes the ring into pushInfo before enqueuing, so the request body carries it. The callback
     * runs asynchronously. Only a response that DeviceAppUtils.isResponseOk accepts updates
     * PosApp, shows the success toast and finishes. Any other response, or a network failure,
     * leaves the screen open with no message.
     */
    public void saveRing(Integer ring) {
        pushInfo.setRing(ring);
        ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    // Keeps PosApp's launchCount equal to the ring the server accepted. It is set
                    // only after success, so a failed save leaves it unchanged.
                    PosApp.getInstance().launchCount = ring;
                    showToast(getString(R.string.modify_succeed));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
            }
        });
    }

    public void loadPushInfo() {
        ApiClient.getApiService().getPushInfo(DeviceAppUtils.getPushRegistrationId()).enqueue(new Callback<UResponse<PushInfo>>() {
            @Override
            public void onResponse(Call<UResponse<PushInfo>> call, Response<UResponse<PushInfo>> response) {
                // A null response, body or data returns early and leaves the ticks and
                // selectedRing unchanged. A ring outside 0 to 5 still updates selectedRing but
                // matches no branch below, so the visible tick stays where it was.
                if (response == null || response.body() == null || response.body().getData() == null) return;
                pushInfo = response.body().data;
                selectedRing = response.body().getData().getRing();
                // Exactly one of the six tick icons is made visible. For example, ring 3 shows
                // musicIv3 and hides the default icon and icons 1, 2, 4 and 5.
                if(response.body().getData().getRing()==0){
                    mBinding.musicDefaultIv.setVisibility(View.VISIBLE);
                    mBinding.musicIv1.setVisibility(View.GONE);
                    mBinding.musicIv2.setVisibility(View.GONE);
                    mBinding.musicIv3.setVisibility(View.GONE);
                    mBinding.musicIv4.setVisibility(View.GONE);
                    mBinding.musicIv5.setVisibility(View.GONE);
                }else if(response.body().getData().getRing()==1){
                    mBinding.musicDefaultIv.setVisibility(View.GONE);
                    mBinding.musicIv1.setVisibility(View.VISIBLE);
                    mBinding.musicIv2.setVisibility(View.GONE);
                    mBinding.musicIv3.setVisibility(View.GONE);
                    mBinding.musicIv4.setVisibility(View.GONE);
                    mBinding.musicIv5.setVisibility(View.GONE);
                }else if(response.body().getData().getRing()==2){
                    mBinding.musicDefaultIv.setVisibility(View.GONE);
                    mBinding.musicIv1.setVisibility(View.GONE);
                    mBinding.musicIv2.setVisibility(View.VISIBLE);
                    mBinding.musicIv3.setVisibility(View.GONE);
                    mBinding.musicIv4.setVisibility(View.GONE);
                    mBinding.musicIv5.setVisibility(View.GONE);
                }else if(response.body().getData().getRing()==3){
                    mBinding.musicDefaultIv.setVisibility(View.GONE);
                    mBinding.musicIv1.setVisibility(View.GONE);
                    mBinding.musicIv2.setVisibility(View.GONE);
                    mBinding.musicIv3.setVisibility(View.VISIBLE);
                    mBinding.musicIv4.setVisibility(View.GONE);
                    mBinding.musicIv5.setVisibility(View.GONE);
                }else if(response.body().getData().getRing()==4){
                    mBinding.musicDefaultIv.setVisibility(View.GONE);
                    mBinding.musicIv1.setVisibility(View.GONE);
                    mBinding.musicIv2.setVisibility(View.GONE);
                    mBinding.musicIv3.setVisibility(View.GONE);
                    mBinding.musicIv4.setVisibility(View.VISIBLE);
                    mBinding.musicIv5.setVisibility(View.GONE);
                }else if(response.body().getData().getRing()==5){
                    mBinding.musicDefaultIv.setVisibility(View.GONE);
                    mBinding.musicIv1.setVisibility(View.GONE);
                    mBinding.musicIv2.setVisibility(View.GONE);
                    mBinding.musicIv3.setVisibility(View.GONE);
                    mBinding.musicIv4.setVisibility(View.GONE);
                    mBinding.musicIv5.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UResponse<PushInfo>> call, Throwable t) {

            }
        });
    }

    /**
     * Maps a ring index to the raw resource numbered one higher: 0 loads order1, 3 loads order4
     * and 5 loads order6. Playback happens in the load-complete listener once loading finishes,
     * not here. An index outside 0 to 5 loads nothing, so nothing plays.
     */
    public void playPreview(int ringCount){
        switch(ringCount){
            case 0:
                soundPool.load(this,R.raw.order1,1);
                break;
            case 1:
                soundPool.load(this,R.raw.order2,1);
                break;
            case 2:
                soundPool.load(this,R.raw.order3,1);
                break;
            case 3:
                soundPool.load(this,R.raw.order4,1);
                break;
            case 4:
                soundPool.load(this,R.raw.order5,1);
                break;
            case 5:
                soundPool.load(this,R.raw.order6,1);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard reports as too rapid are ignored before any tick, selection or
        // preview changes.
        if(ClickGuard.isRapidTap()) return;

        // Each branch repeats the tick pattern used by loadPushInfo, sets selectedRing to the
        // row's index and previews that ring. A row click never saves; only the title-bar
        // container does.
        if (v.getId() == R.id.music_defaultRv) {
            mBinding.musicDefaultIv.setVisibility(View.VISIBLE);
            mBinding.musicIv1.setVisibility(View.GONE);
            mBinding.musicIv2.setVisibility(View.GONE);
            mBinding.musicIv3.setVisibility(View.GONE);
            mBinding.musicIv4.setVisibility(View.GONE);
            mBinding.musicIv5.setVisibility(View.GONE);
            selectedRing = 0;
            playPreview(0);
        } else if (v.getId() == R.id.musicRv1){
            mBinding.musicDefaultIv.setVisibility(View.GONE);
            mBinding.musicIv1.setVisibility(View.VISIBLE);
            mBinding.musicIv2.setVisibility(View.GONE);
            mBinding.musicIv3.setVisibility(View.GONE);
            mBinding.musicIv4.setVisibility(View.GONE);
            mBinding.musicIv5.setVisibility(View.GONE);
            selectedRing = 1;
            playPreview(1);
        } else if (v == mBinding.musicRv2) {
            mBinding.musicDefaultIv.setVisibility(View.GONE);
            mBinding.musicIv1.setVisibility(View.GONE);
            mBinding.musicIv2.setVisibility(View.VISIBLE);
            mBinding.musicIv3.setVisibility(View.GONE);
            mBinding.musicIv4.setVisibility(View.GONE);
            mBinding.musicIv5.setVisibility(View.GONE);
            selectedRing = 2;
            playPreview(2);
        } else if (v == mBinding.musicRv3) {
            mBinding.musicDefaultIv.setVisibility(View.GONE);
            mBinding.musicIv1.setVisibility(View.GONE);
            mBinding.musicIv2.setVisibility(View.GONE);
            mBinding.musicIv3.setVisibility(View.VISIBLE);
            mBinding.musicIv4.setVisibility(View.GONE);
            mBinding.musicIv5.setVisibility(View.GONE);
            selectedRing = 3;
            playPreview(3);
        } else if (v == mBinding.musicRv4) {
            mBinding.musicDefaultIv.setVisibility(View.GONE);
            mBinding.musicIv1.setVisibility(View.GONE);
            mBinding.musicIv2.setVisibility(View.GONE);
            mBinding.musicIv3.setVisibility(View.GONE);
            mBinding.musicIv4.setVisibility(View.VISIBLE);
            mBinding.musicIv5.setVisibility(View.GONE);
            selectedRing = 4;
            playPreview(4);
        } else if (v == mBinding.musicRv5) {
            mBinding.musicDefaultIv.setVisibility(View.GONE);
            mBinding.musicIv1.setVisibility(View.GONE);
            mBinding.musicIv2.setVisibility(View.GONE);
            mBinding.musicIv3.setVisibility(View.GONE);
            mBinding.musicIv4.setVisibility(View.GONE);
            mBinding.musicIv5.setVisibility(View.VISIBLE);
            selectedRing = 5;
            playPreview(5);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(soundPool!=null) {
            soundPool.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the tick and selectedRing from the server. This
        // overwrites an unsaved row choice when the user returns to the screen.
        loadPushInfo();
    }

}
