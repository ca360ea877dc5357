/*
 * Screen reachable through the router path "recordVoice" that inflates record_voice_list, binds
 * its views and sets up the title bar with a visible back button and the record_voice title. It is
 * registered on the default EventBus from creation to destruction and subscribes to sticky
 * EventBusMessage events.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.data.entity.alter.AlarmMessage;
import com.valrevan.immediateposition.data.entity.alter.EventBusMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(value = "recordVoice")
public class RecordVoiceActivity extends BaseActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView textView;
    @BindView(R.id.voiceRv)
    RecyclerView voiceRv;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.onLoadmore)
    TextView onLoadmore;

    private int pageNum = 1;
    private Boolean hasMore = true, isRefreshing = false, isLoadingMore = false;

    private List<AlarmMessage> alarmList = new ArrayList<>();
    private List<AlarmMessage> selectedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_voice_list);
        // Registering before ButterKnife.bind means a stored sticky EventBusMessage is delivered
        // to MessageEventBus on this thread during register, while the view fields are still null.
        EventBus.getDefault().register(this);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // content; initView must come after it, since it uses backIv and textView.
        ButterKnife.bind(this);
        this.initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeAllStickyEvents clears sticky events of every type on the default bus, not only
        // those this screen received, so subscribers that register later will no longer get them.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        textView.setVisibility(View.VISIBLE);
        textView.setText(getResources().getString(R.string.record_voice));
    }

    //标题栏 回退按钮
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * sticky = true makes registration replay the most recent EventBusMessage posted as sticky;
     * POSTING runs the handler on the poster's thread, which need not be the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void MessageEventBus(EventBusMessage eventBusMessage) {
    }
}
