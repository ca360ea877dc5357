/*
 * Connects the playback screen's views to a HistoryActivityBaseMap instance and later clears them.
 * The constructor looks up each view by id inside the given root and stores typed references in
 * the target's fields. It also routes clicks on nine views to the target's single
 * onViewClicked(View) handler. unbind reverses all of this, and it works only after the
 * constructor has run and only once, because the view fields here exist just so it can detach
 * those listeners.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class HistoryActivityBaseMap_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private HistoryActivityBaseMap target;

    /**
     * Each of these nine holds a clickable view so unbind can remove its listener; three of them
     * (back, plus, minus) have no matching field on the target.
     */
    private View viewSpeed;
    private View viewDate;
    private View viewPlay;
    private View viewSwitch;
    private View viewInfoLyEn;
    private View viewMapType;
    private View viewBack;
    private View viewPlus;
    private View viewMinus;

    @UiThread
    public HistoryActivityBaseMap_ViewBinding(HistoryActivityBaseMap target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.speedIv, "field 'imageSpeed' and method 'onViewClicked'");
        target.imageSpeed = Utils.castView(view, R.id.speedIv, "field 'imageSpeed'", ImageView.class);
        viewSpeed = view;
        // The debouncing listener ignores further clicks until a task posted back to the main
        // thread has run, so a quick double tap reaches onViewClicked once. Every view passes
        // itself as v, so the handler must tell the nine views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textTitleCarId = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'textTitleCarId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dateIv, "field 'imageDate' and method 'onViewClicked'");
        target.imageDate = Utils.castView(view, R.id.dateIv, "field 'imageDate'", ImageView.class);
        viewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.seekbarProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekbarProgress'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.image_play, "field 'imagePlay' and method 'onViewClicked'");
        target.imagePlay = Utils.castView(view, R.id.image_play, "field 'imagePlay'", ImageView.class);
        viewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switchIv, "field 'switchIv' and method 'onViewClicked'");
        target.switchIv = Utils.castView(view, R.id.switchIv, "field 'switchIv'", ImageView.class);
        viewSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.infoLyEn, "field 'infoLyEn' and method 'onViewClicked'");
        target.infoLyEn = Utils.castView(view, R.id.infoLyEn, "field 'infoLyEn'", LinearLayout.class);
        viewInfoLyEn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mapType, "field 'iv_mapType' and method 'onViewClicked'");
        target.iv_mapType = Utils.castView(view, R.id.iv_mapType, "field 'iv_mapType'", ImageView.class);
        viewMapType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views only get the click handler; the target keeps no field for them.
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_plus, "method 'onViewClicked'");
        viewPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_minus, "method 'onViewClicked'");
        viewMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local so the field can be cleared first while the local is
        // still used to null the target's views.
        HistoryActivityBaseMap target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the field before anything else means a repeated unbind throws instead of
            // touching the views again.
            this.target = null;
            target.topbar = null;
            target.imageSpeed = null;
            target.textTitleCarId = null;
            target.imageDate = null;
            target.seekbarProgress = null;
            target.imagePlay = null;
            target.switchIv = null;
            target.infoLyEn = null;
            target.iv_mapType = null;
            // Removing each listener drops the anonymous listener's captured reference to the
            // target, so these views no longer call into the activity or keep it reachable after
            // unbind.
            viewSpeed.setOnClickListener(null);
            viewSpeed = null;
            viewDate.setOnClickListener(null);
            viewDate = null;
            viewPlay.setOnClickListener(null);
            viewPlay = null;
            viewSwitch.setOnClickListener(null);
            viewSwitch = null;
            viewInfoLyEn.setOnClickListener(null);
            viewInfoLyEn = null;
            viewMapType.setOnClickListener(null);
            viewMapType = null;
            viewBack.setOnClickListener(null);
            viewBack = null;
            viewPlus.setOnClickListener(null);
            viewPlus = null;
            viewMinus.setOnClickListener(null);
            viewMinus = null;
        }
    }
}
