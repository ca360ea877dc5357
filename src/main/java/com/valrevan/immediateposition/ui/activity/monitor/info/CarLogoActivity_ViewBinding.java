/*
 * Connects CarLogoActivity to its inflated layout. The constructor looks up each required view
 * under source and stores it in the activity's matching field. For seventeen of those views it
 * also installs a debounced click listener that forwards to target.onViewClicked. The binder keeps
 * its own reference to each clickable view so unbind can later detach those listeners. Binding
 * must finish before the activity reads any bound field, unbind may run only once, and afterwards
 * all eighteen bound fields on the activity are null.
 */
package com.valrevan.immediateposition.ui.activity.monitor.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class CarLogoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind; a null here marks the binding as
     * cleared, which is how unbind detects and rejects a second call.
     */
    private CarLogoActivity target;

    /**
     * Each of these View fields keeps one clickable view found in the constructor. The listener
     * lives on the view itself, and unbind nulls the activity's fields first, so it needs these
     * references to remove the listeners.
     */
    private View confirmView;

    private View backView;

    private View logoMyselfView;

    private View logoCarView;

    private View logoTaxiView;

    private View logoMotorView;

    private View logoMixerView;

    private View logoTractorView;

    private View logoBusView;

    private View logoShipView;

    private View logoTrainView;

    private View logoVanView;

    private View logoWagonView;

    private View logoPersonView;

    private View logoPoliceView;

    private View logoLoaderView;

    private View logoExcavatorView;

    @UiThread
    public CarLogoActivity_ViewBinding(final CarLogoActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for every clickable view. Each view goes through four
        // steps: find it, cast it into the activity field, remember it in a binder field, then
        // attach the listener.
        View view;
        // findRequiredView throws IllegalStateException, quoting this description text, when no
        // view with the id exists under source. A layout missing any of these ids therefore fails
        // binding at that step, and the views after it are not bound.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        // castView checks the found view against TextView.class and throws IllegalStateException
        // on a mismatch, instead of letting a ClassCastException surface later in the activity.
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        confirmView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // pending, until a reset posted to the main thread runs. Its flag is shared by all such
        // listeners, so rapid taps on different logos still yield one onViewClicked call per
        // reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view funnels into the same onViewClicked, so the activity has to
                // tell the source apart by the id of v.
                target.onViewClicked(v);
            }
        });
        // backIv is bound and clickable, unlike titleTv at the end, so it also needs its own
        // binder field for unbind.
        view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The logo image views from here repeat the same four steps. A new one needs a binder
        // field, a line clearing the activity field in unbind, and a pair of lines detaching its
        // listener there; otherwise the listener keeps the captured activity reachable.
        view = Utils.findRequiredView(source, R.id.logo_myself, "field 'logo_myself' and method 'onViewClicked'");
        target.logo_myself = Utils.castView(view, R.id.logo_myself, "field 'logo_myself'", ImageView.class);
        logoMyselfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_car, "field 'logo_car' and method 'onViewClicked'");
        target.logo_car = Utils.castView(view, R.id.logo_car, "field 'logo_car'", ImageView.class);
        logoCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_taxi, "field 'logo_taxi' and method 'onViewClicked'");
        target.logo_taxi = Utils.castView(view, R.id.logo_taxi, "field 'logo_taxi'", ImageView.class);
        logoTaxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_motor, "field 'logo_motor' and method 'onViewClicked'");
        target.logo_motor = Utils.castView(view, R.id.logo_motor, "field 'logo_motor'", ImageView.class);
        logoMotorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_mixer, "field 'logo_mixer' and method 'onViewClicked'");
        target.logo_mixer = Utils.castView(view, R.id.logo_mixer, "field 'logo_mixer'", ImageView.class);
        logoMixerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_tractor, "field 'logo_tractor' and method 'onViewClicked'");
        target.logo_tractor = Utils.castView(view, R.id.logo_tractor, "field 'logo_tractor'", ImageView.class);
        logoTractorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_bus, "field 'logo_bus' and method 'onViewClicked'");
        target.logo_bus = Utils.castView(view, R.id.logo_bus, "field 'logo_bus'", ImageView.class);
        logoBusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_ship, "field 'logo_ship' and method 'onViewClicked'");
        target.logo_ship = Utils.castView(view, R.id.logo_ship, "field 'logo_ship'", ImageView.class);
        logoShipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_train, "field 'logo_train' and method 'onViewClicked'");
        target.logo_train = Utils.castView(view, R.id.logo_train, "field 'logo_train'", ImageView.class);
        logoTrainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_van, "field 'logo_van' and method 'onViewClicked'");
        target.logo_van = Utils.castView(view, R.id.logo_van, "field 'logo_van'", ImageView.class);
        logoVanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_wagon, "field 'logo_wagon' and method 'onViewClicked'");
        target.logo_wagon = Utils.castView(view, R.id.logo_wagon, "field 'logo_wagon'", ImageView.class);
        logoWagonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_person, "field 'logo_person' and method 'onViewClicked'");
        target.logo_person = Utils.castView(view, R.id.logo_person, "field 'logo_person'", ImageView.class);
        logoPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_police, "field 'logo_police' and method 'onViewClicked'");
        target.logo_police = Utils.castView(view, R.id.logo_police, "field 'logo_police'", ImageView.class);
        logoPoliceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_loader, "field 'logo_loader' and method 'onViewClicked'");
        target.logo_loader = Utils.castView(view, R.id.logo_loader, "field 'logo_loader'", ImageView.class);
        logoLoaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_excavator, "field 'logo_excavator' and method 'onViewClicked'");
        target.logo_excavator = Utils.castView(view, R.id.logo_excavator, "field 'logo_excavator'", ImageView.class);
        logoExcavatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // titleTv gets no listener, so it is found and type-checked in one call and no binder
        // field is kept for it.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field is nulled before any clearing, so a repeat
        // call fails at the check instead of clearing twice.
        CarLogoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views; any later access to
        // them from the activity gets null.
        target.tv_confirm = null;
        target.backIv = null;
        target.logo_myself = null;
        target.logo_car = null;
        target.logo_taxi = null;
        target.logo_motor = null;
        target.logo_mixer = null;
        target.logo_tractor = null;
        target.logo_bus = null;
        target.logo_ship = null;
        target.logo_train = null;
        target.logo_van = null;
        target.logo_wagon = null;
        target.logo_person = null;
        target.logo_police = null;
        target.logo_loader = null;
        target.logo_excavator = null;
        target.titleTv = null;

        // Listeners must be removed from the remembered views because each listener captures the
        // activity. Without this, a view outliving the binding would still route clicks to
        // onViewClicked.
        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
        logoMyselfView.setOnClickListener(null);
        logoMyselfView = null;
        logoCarView.setOnClickListener(null);
        logoCarView = null;
        logoTaxiView.setOnClickListener(null);
        logoTaxiView = null;
        logoMotorView.setOnClickListener(null);
        logoMotorView = null;
        logoMixerView.setOnClickListener(null);
        logoMixerView = null;
        logoTractorView.setOnClickListener(null);
        logoTractorView = null;
        logoBusView.setOnClickListener(null);
        logoBusView = null;
        logoShipView.setOnClickListener(null);
        logoShipView = null;
        logoTrainView.setOnClickListener(null);
        logoTrainView = null;
        logoVanView.setOnClickListener(null);
        logoVanView = null;
        logoWagonView.setOnClickListener(null);
        logoWagonView = null;
        logoPersonView.setOnClickListener(null);
        logoPersonView = null;
        logoPoliceView.setOnClickListener(null);
        logoPoliceView = null;
        logoLoaderView.setOnClickListener(null);
        logoLoaderView = null;
        logoExcavatorView.setOnClickListener(null);
        logoExcavatorView = null;
    }
}
