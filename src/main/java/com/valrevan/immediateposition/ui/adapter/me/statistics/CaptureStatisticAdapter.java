/*
 * Shows capture records in a sectioned list. Header rows show a title; item rows show an image, an
 * address, and either an arrow or a checkbox depending on select mode. Addresses missing from a
 * record are fetched asynchronously and stored in the record on success. A failed lookup is not
 * stored, so the request repeats on the next bind. Turning select mode on or off redraws every
 * row.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.data.entity.statistics.CaptureStatistic;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.List;

public class CaptureStatisticAdapter extends BaseSectionQuickAdapter<CaptureStatistic, BaseViewHolder> {

    private boolean selectMode = false;

    public CaptureStatisticAdapter(@Nullable List<CaptureStatistic> data) {
        super(R.layout.item_captrue_statistic_header,
                R.layout.item_captrue_statistic, data);
    }

    /**
     * The record is tagged on the row view under the address id, so callbacks can skip updating a
     * row that was rebound in the meantime.
     */
    private void bindAddress(BaseViewHolder helper, CaptureStatistic statistic) {
        if (statistic == null) return;
        helper.itemView.setTag(R.id.address, statistic);
        if (StringUtils.isSpace(statistic.getAddress())) {
            // Clears any address left from the row's previous record while the lookup is pending.
            helper.setText(R.id.address, "");
            ApiClient.getAddress(statistic.getLat(), statistic.getLon(), statistic.getLatc(), statistic.getLonc(),
                    "", 115, new ApiClient.GeoCallback() {
                        @Override
                        public void onSuccess(String address) {
                            // Saved before the row check, so the record keeps the address even
                            // when its row now shows something else.
                            statistic.setAddress(address);
                            if (helper.itemView.getTag(R.id.address) != statistic) return;
                            helper.setText(R.id.address, address);
                        }

                        @Override
                        public void onFail() {
                            if (helper.itemView.getTag(R.id.address) != statistic) return;
                            helper.setText(R.id.address, PosApp.getInstance().getString(R.string.no_data));
                        }
                    });
        } else {
            helper.setText(R.id.address, statistic.getAddress());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CaptureStatistic statistic) {
        CheckBox checkBox = helper.getView(R.id.checkBox);
        checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // The checkbox mirrors the record's own select flag, so selections survive scrolling; the
        // arrow shows only outside select mode.
        checkBox.setChecked(statistic.getSelect());
        helper.setVisible(R.id.iv_arrow, !selectMode);

        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(PosApp.getInstance()).load(statistic.getUrl()).into(imageView);

        bindAddress(helper, statistic);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder holder, @NonNull CaptureStatistic statistic) {
        holder.setText(com.youth.banner.R.id.title, statistic.getTitle());
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Redraws all rows, since every item's checkbox and arrow depend on this flag.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }
}
