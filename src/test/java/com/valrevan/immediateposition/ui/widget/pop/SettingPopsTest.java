/*
 * Drives four setting dialogs and pops on Robolectric activities and checks what their confirm and
 * cancel produce: the channel index from the camera picker, the workday periods from the period
 * dialog, the icon code from the POI pop, and whether the fragment is removed. Helpers lay a
 * RecyclerView out at a fixed size so rows can be pushed out of view, and reach the time picker's
 * hour wheel and confirm control by child position. One test changes the process-wide default time
 * zone, which is restored after every test.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jzxiang.pickerview.wheel.WheelView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** Setting dialogs and pops that a device's command pages open: what their confirm and cancel hand back. */
@RunWith(RobolectricTestRunner.class)
public class SettingPopsTest {

    /**
     * Captured when the instance is built; JUnit builds a new instance for each test, so each test
     * saves the zone it started with.
     */
    private final TimeZone utc = TimeZone.getDefault();

    @After
    public void back() {
        // TimeZone.setDefault is process-wide, so without this a zone set by one test would leak
        // into later ones.
        TimeZone.setDefault(utc);
    }

    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The row at a position of a list 200 px high (four rows), scrolled to it. */
    private static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring at exactly 320 by 200 px makes the list bind only the rows that fit, so
        // findViewByPosition returns null for a row outside that window.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 200);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Confirms the open time picker, its hour wheel first set to the hour given (none: the current time). */
    private static void pick(Integer hour) {
        ShadowLooper.idleMainLooper();
        // Relies on the picker's layout order: the content's first child is the root, whose child
        // 0 holds the confirm control at index 2 and whose child 1 holds the hour wheel first; a
        // change to that layout breaks these casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        if (hour != null) ((WheelView) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setCurrentItem(hour);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void cameraSelectOkHandsBackTheChosenChannel() {
        AppCompatActivity host = host();
        MachineChannel front = new MachineChannel();
        front.setChannelName("Front");
        CameraSelectDialog select = new CameraSelectDialog();
        select.setData(Arrays.asList(front));
        // A one-element array lets the lambda write the result; -1 means the callback never ran.
        int[] chosen = {-1};
        select.setListener(position -> chosen[0] = position);
        select.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        select.getDialog().findViewById(R.id.dialog_ok).performClick();
        // Dismissal after OK is posted, so the looper must run before isAdded() is checked; the
        // single channel comes back as index 0.
        ShadowLooper.idleMainLooper();
        assertEquals(0, chosen[0]);
        assertFalse(select.isAdded());
    }

    @Test
    public void periodRowsScrolledOffScreenStillCount() {
        // The times the picker shows depend on the default zone, so it is pinned here and restored
        // by back().
        TimeZone.setDefault(Screens.middayZone());
        AppCompatActivity host = host();
        PeriodModeSettingDialogFragment period = new PeriodModeSettingDialogFragment();
        List<String> workdays = new ArrayList<>();
        // Each confirm adds the workday list's toString, so one confirm with one filled row should
        // give a list holding one list.
        period.setListener((work, saturday, sunday, mode) -> workdays.add(work.toString()));
        period.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        RecyclerView rows = period.getDialog().findViewById(R.id.rv_view);
        // more rows than fit, then the first one filled in and the list scrolled to the last
        for (int i = 0; i < 5; i++) rowAt(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.fl_add_container).performClick();
        // Fetched after the adds, scrolling the list back to its top.
        View first = rowAt(rows, 0);
        first.findViewById(R.id.tv_start).performClick();
        // Start chosen with the hour wheel on its first item; the end below keeps the picker's
        // current time.
        pick(0);
        first.findViewById(R.id.tv_end).performClick();
        pick(null);
        // Taken from the row while it still has a view, to compare with what the dialog hands
        // back.
        String filled = ((TextView) first.findViewById(R.id.tv_start)).getText() + "-" + ((TextView) first.findViewById(R.id.tv_end)).getText();
        rowAt(rows, rows.getAdapter().getItemCount() - 1);
        // Proves row 0 has lost its view after scrolling to the last row.
        assertNull(rows.getLayoutManager().findViewByPosition(0));
        period.getDialog().findViewById(R.id.okBtn).performClick();
        // Passes only if the dialog reports the first row's period even though that row is not
        // laid out at confirm time.
        assertEquals("[[" + filled + "]]", workdays.toString());
    }

    @Test
    public void poiConfirmedWithoutTappingAnIconSendsTheFirstIconsCode() {
        // Built directly on the activity without show(); its views are looked up on the pop
        // itself.
        PoiInterestPop pop = new PoiInterestPop(host());
        int[] icon = {-1};
        pop.setPoiClickListener(new PoiInterestPop.PoiInterestPopListener() {
            @Override
            public void onClick(String name, String mark, String placeGroupId, int iconType) {
                icon[0] = iconType;
            }

            @Override
            public void onFail() {
            }
        });
        ((TextView) pop.findViewById(R.id.nameEt)).setText("Depot");
        pop.findViewById(R.id.determineTv).performClick();
        // Only a name is typed and no icon tapped, so the code must come from the icon the pop
        // starts with.
        assertEquals(2, icon[0]);
    }

    @Test
    public void alarmCollectionsCancelCloses() {
        AppCompatActivity host = host();
        AlarmCollectionsSettingPop alarms = new AlarmCollectionsSettingPop();
        alarms.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        alarms.getDialog().findViewById(R.id.cancel_btn).performClick();
        // Lets the posted dismissal finish so isAdded() reflects the cancel.
        ShadowLooper.idleMainLooper();
        assertFalse(alarms.isAdded());
    }
}
