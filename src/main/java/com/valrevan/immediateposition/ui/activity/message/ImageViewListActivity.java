/*
 * Shows a two-column grid of attachments parsed from the JSON string in the "json" intent extra,
 * under the title from the "title" extra. Each cell loads its address with Glide. An address
 * ending in ".mp4" gets a thumbnail taken three seconds into the video, plus a start icon once
 * that frame loads; any other address loads as a plain image. A tap opens the item through
 * DeviceNavigator, as a video or an image, using the same suffix test. The screen's title is
 * passed along to the next screen.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

import java.util.List;

public class ImageViewListActivity extends MySwipBaseBackActivity implements OnItemClickListener {

    private CommonTitleView titleView;
    private RecyclerView recyclerView;
    private ImageListAdapter adapter;
    /**
     * Stored in init so that onItemClick can pass the same title to the viewer it opens.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(R.layout.activity_image_list);
        initView();
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent == null) return;
        title = intent.getStringExtra("title");
        String json = intent.getStringExtra("json");
        // The list stays null when the extra is missing or empty, and the adapter is then built
        // with that null.
        List<CarOrderLog.Attachment> list = null;
        if (StringTextUtils.isNotEmpty(json)) {
            list = DeviceAppUtils.parseJsonList(json, CarOrderLog.Attachment.class);
        }
        titleView.setTitle(title);
        adapter = new ImageListAdapter(list, this);
        // Two cells per row; the decoration adds the spacing between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(3, 7, 0, 0));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.title_view);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads through the adapter field rather than the method parameter.
        CarOrderLog.Attachment attachment = this.adapter.getItem(position);
        if (attachment == null) return;
        String url = attachment.getUrl();
        // The suffix test is case-sensitive. An address ending "a.mp4" opens the video player,
        // while "a.MP4", or an empty or null address, goes to the image viewer.
        if (StringTextUtils.isNotEmpty(url) && url.endsWith(".mp4")) {
            DeviceNavigator.openVideo(this, title, url);
        } else {
            DeviceNavigator.openImage(this, title, url);
        }
    }

    /**
     * Binds each Attachment to an item_image_view cell. It chooses between a video thumbnail and a
     * plain image by the address suffix.
     */
    static class ImageListAdapter extends BaseQuickAdapter<CarOrderLog.Attachment, BaseViewHolder> {
        private ImageViewListActivity activity;

        public ImageListAdapter(@Nullable List<CarOrderLog.Attachment> data, ImageViewListActivity activity) {
            super(R.layout.item_image_view, data);
            this.activity = activity;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CarOrderLog.Attachment item) {
            ImageView imageView = holder.getView(R.id.imageView);
            // Cells are recycled, so the start icon is hidden first. Otherwise an icon left from a
            // video cell could show over an image reused in that cell.
            holder.setVisible(R.id.iv_start, false);
            String url = item.getUrl();
            if (StringTextUtils.isNotEmpty(url) && url.endsWith(".mp4")) {
                // Glide with the application context ties the request to the application's
                // lifecycle rather than to this screen's.
                Glide.with(PosApp.getInstance())
                        .load(url)
                        .apply(new RequestOptions().frame(3 * 1000 * 1000L).centerCrop())
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                // The start icon appears only after a frame has actually decoded.
                                // Returning false lets Glide still put the drawable into the
                                // ImageView.
                                holder.setVisible(R.id.iv_start, true);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                // On failure the icon stays hidden; returning false leaves the
                                // failure handling to Glide.
                                holder.setVisible(R.id.iv_start, false);
                                return false;
                            }
                        }).placeholder(R.mipmap.video_default)
                        .into(imageView);
            } else {
                Glide.with(PosApp.getInstance()).load(url).placeholder(R.mipmap.image_default).into(imageView);
                // setGone takes the icon out of the layout entirely, whereas setVisible(false) on
                // video cells only makes it invisible.
                holder.setGone(R.id.iv_start, true);
            }
        }
    }

}
