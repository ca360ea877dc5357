/*
 * Lays out DictInfo entries as stacked rows of two columns, each with a text and an optional icon.
 * setData and setListData remove all rows and hide the view for an empty list. Otherwise they walk
 * the list two entries at a time and inflate one row per pair. setData shows each entry's
 * valueExample. setListData shows getValue() and, for entries with versionControl set, replaces
 * the text with "--" and shows a lock icon. Icons go through loadIcon, which skips blank URLs and
 * finishing or destroyed activities; clear empties and hides the view.
 */
package com.valrevan.immediateposition.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.valrevan.immediateposition.data.entity.config.DictInfo;
import com.valrevan.immediateposition.databinding.ItemCustomInfoBinding;

import java.util.List;

/**
 * @desc: 用于显示配置的参数值
 */
public class CustomInfoView extends LinearLayout {

    public CustomInfoView(Context context) {
        this(context, null);
    }

    public CustomInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 添加一组左右对称的行
     */
    private void addPairRow(List<DictInfo> pair) {
        // The pair comes from a subList of at most two entries. With only one entry, the second
        // column is made INVISIBLE, so it keeps its space in the row, which GONE would not.
        if (CollectionUtils.isEmpty(pair)) return;
        // The row is inflated without a parent and attached by the addView at the end.
        ItemCustomInfoBinding itemCustomInfoBinding = ItemCustomInfoBinding.inflate(LayoutInflater.from(getContext()));
        if (pair.size() == 1) {
            itemCustomInfoBinding.llInfo2.setVisibility(INVISIBLE);
        } else {
            itemCustomInfoBinding.llInfo2.setVisibility(VISIBLE);
            DictInfo dictInfo2 = pair.get(1);
            itemCustomInfoBinding.tvInfo2.setText(dictInfo2.valueExample);
            loadIcon(dictInfo2.iconUrl, itemCustomInfoBinding.ivInfo2);
        }
        DictInfo dictInfo1 = pair.get(0);
        itemCustomInfoBinding.tvInfo1.setText(dictInfo1.valueExample);
        loadIcon(dictInfo1.iconUrl, itemCustomInfoBinding.ivInfo1);
        addView(itemCustomInfoBinding.getRoot());
    }

    private void addLockablePairRow(List<DictInfo> pair) {
        if (CollectionUtils.isEmpty(pair)) return;
        ItemCustomInfoBinding itemCustomInfoBinding = ItemCustomInfoBinding.inflate(LayoutInflater.from(getContext()));
        if (pair.size() == 1) {
            itemCustomInfoBinding.llInfo2.setVisibility(INVISIBLE);
        } else {
            itemCustomInfoBinding.llInfo2.setVisibility(VISIBLE);
            DictInfo dictInfo2 = pair.get(1);
            itemCustomInfoBinding.tvInfo2.setText(dictInfo2.getValue());
            // versionControl overrides the value set just above with "--" and reveals the lock.
            // Each row is newly inflated, so no lock state carries over from earlier data.
            if (dictInfo2.versionControl) {
                itemCustomInfoBinding.ivLock2.setVisibility(VISIBLE);
                itemCustomInfoBinding.tvInfo2.setText("--");
            }

            loadIcon(dictInfo2.iconUrl, itemCustomInfoBinding.ivInfo2);
        }
        DictInfo dictInfo1 = pair.get(0);
        itemCustomInfoBinding.tvInfo1.setText(dictInfo1.getValue());
        loadIcon(dictInfo1.iconUrl, itemCustomInfoBinding.ivInfo1);
        if (dictInfo1.versionControl) {
            itemCustomInfoBinding.ivLock1.setVisibility(VISIBLE);
            itemCustomInfoBinding.tvInfo1.setText("--");
        }
        addView(itemCustomInfoBinding.getRoot());
    }

    private void loadIcon(String iconUrl, ImageView ivInfo) {
        // StringUtils.isSpace is true for null and for whitespace-only text, so for such entries
        // the ImageView is left untouched.
        if (StringUtils.isSpace(iconUrl) || ivInfo == null) return;

        // Glide refuses to start a load for a destroyed Activity, so the load is skipped once the
        // host is finishing or destroyed.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }
        Glide.with(getContext()).load(iconUrl).into(ivInfo);
    }

    public void clear() {
        removeAllViews();
        setVisibility(GONE);
    }

    /**
     * 显示信息
     */
    public void setData(List<DictInfo> deciceInfoList) {
        // Old rows are removed first so that repeated calls replace the rows rather than append to
        // them. When CollectionUtils.isEmpty holds for the list, the whole view is hidden.
        removeAllViews();
        if (CollectionUtils.isEmpty(deciceInfoList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Stepping by 2 pairs the entries: 5 entries give subLists [0,2), [2,4) and [4,5),
            // which makes three rows, the last holding one entry.
            for (int i = 0; i < deciceInfoList.size(); i += 2) {
                addPairRow(deciceInfoList.subList(i, Math.min(i + 2, deciceInfoList.size())));
            }
        }
    }

    /**
     * Same pairing and empty handling as setData, but the rows can show a lock.
     */
    public void setListData(List<DictInfo> dictInfoList) {
        removeAllViews();
        if (CollectionUtils.isEmpty(dictInfoList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            for (int i = 0; i < dictInfoList.size(); i += 2) {
                addLockablePairRow(dictInfoList.subList(i, Math.min(i + 2, dictInfoList.size())));
            }
        }
    }
}
