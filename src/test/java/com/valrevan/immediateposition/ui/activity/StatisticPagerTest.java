package com.valrevan.immediateposition.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;
import com.valrevan.immediateposition.ui.activity.message.voice.VoiceRecordingsTest;
import com.valrevan.immediateposition.ui.fragment.statistics.StayingDetailFragment2;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 33: the device panel's statistics pager opens on the device's driving overview; its ACC page sums the engine's on and off times;
 * its stay page times each stop. */
@RunWith(RobolectricTestRunner.class)
public class StatisticPagerTest {

    private static int trips(Activity screen) {
        String s = ((TextView) screen.findViewById(R.id.tv_driving_car_times)).getText().toString();
        return Integer.parseInt(s.split("\\D")[0]);
    }

    @Test
    public void overviewCountsTheDeviceTripsOfTheWeek() throws Exception {
        Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, CommandTest.device("1001", 101, 1), 8);
        Intent next = Screens.awaitStarted(host);
        assertNotNull(next);
        StatisticPagerActivity screen = Screens.open(next);
        assertTrue(Screens.shown(screen).contains("Blue Van"));
        screen.findViewById(R.id.tv_this_week).performClick();
        // The stand-in's track of this van holds four trips within the last two days.
        assertTrue(Screens.until(() -> trips(screen) >= 4));
    }

    @Test
    public void accPageSumsTheTimesTheEngineWasOnAndOffAndStayPageTimesEachStop() throws Exception {
        Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, CommandTest.device("1001", 101, 1), 8);
        StatisticPagerActivity screen = Screens.open(Screens.awaitStarted(host));
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(6);
        Screens.settle();
        View page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof StayingDetailFragment2) page = f.getView();
        TextView on = page.findViewById(R.id.tv_accumulated_number_of_stays), off = page.findViewById(R.id.tv_acc_off_number_of_stays);
        // the van's four trips of the week drove 30, 50, 40 and 59 minutes; it rested 1240, 30 and 60 minutes after
        // the first three (the last one still drives)
        assertTrue(Screens.until(() -> on.getText().toString().endsWith("  4 times")));
        assertEquals(screen.getString(R.string.total_acc_on_number) + ": " + DateUtils.formatDurationHms(screen, 179 * 60) + "  4 times", on.getText().toString());
        assertEquals(screen.getString(R.string.total_acc_off_number) + ": " + DateUtils.formatDurationHms(screen, 1330 * 60) + "  3 times", off.getText().toString());
        // the page before lists the stops, each with its length: the first lasted ten minutes
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(5);
        assertTrue(Screens.until(() -> screen.findViewById(R.id.tv_timeline_date) != null));
        assertEquals(screen.getString(R.string.static_time) + "  10min 0s", ((TextView) screen.findViewById(R.id.tv_timeline_date)).getText().toString());
    }

    /** Shows the pager's page at the index and waits until its server answers have landed. */
    private static View page(StatisticPagerActivity screen, int index) throws InterruptedException {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        assertTrue(Screens.until(Screens::callsLanded));
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static int rows(View page, int list) {
        return ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount();
    }

    private static StatisticPagerActivity openPager() throws Exception {
        Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, CommandTest.device("1001", 101, 1), 8);
        return Screens.open(Screens.awaitStarted(host));
    }

    @Test
    public void accFilterSureAndAShownAgainCapturePageListEachRowOnce() throws Exception {
        StatisticPagerActivity screen = openPager();
        View acc = page(screen, 6);
        int accRows = rows(acc, R.id.rv_staying);
        assertTrue(accRows > 0);
        // Sure loads page 1 once, not through both the refresh and a direct call
        acc.findViewById(R.id.btn_sure).performClick();
        assertTrue(Screens.until(Screens::callsLanded));
        Screens.settle();
        assertEquals(accRows, rows(acc, R.id.rv_staying));
        // the van's two photos, under their day headers
        int captureRows = rows(page(screen, 4), R.id.rv_over_speeding);
        assertTrue(captureRows >= 3);
        // shown again, the page loads afresh instead of adding page 1 to its rows
        page(screen, 0);
        assertEquals(captureRows, rows(page(screen, 4), R.id.rv_over_speeding));
    }

    @Test
    public void barCodeSearchRunsOnTheSendActionAndTemperatureDataCanBeDownloaded() throws Exception {
        StatisticPagerActivity screen = openPager();
        View codes = page(screen, 12);
        assertEquals(3, rows(codes, R.id.rv_data));
        EditText search = codes.findViewById(R.id.searchEt);
        search.setText("6909876543210");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND); // the keyboard's send key: no key event
        assertTrue(Screens.until(Screens::callsLanded));
        assertEquals(1, rows(codes, R.id.rv_data));
        View temperature = page(screen, 8);
        assertTrue(Screens.until(() -> temperature.findViewById(R.id.iv_down_load).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aRefusedStartTimeLeavesTheShownSpanForTheNextLoad() throws Exception {
        StatisticPagerActivity screen = openPager();
        View oil = page(screen, 7), load = page(screen, 11);
        TextView refuels = oil.findViewById(R.id.tv_number_two);
        String count = refuels.getText().toString();
        LineChart loads = load.findViewById(R.id.line_chart);
        assertTrue(!"0".equals(count) && loads.getData() != null);
        // The pickers open at the present minute, which is not before the shown end: refused
        for (View page : new View[]{oil, load}) {
            page.findViewById(R.id.tv_start_time).performClick();
            Screens.settle();
            VoiceRecordingsTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.confirm));
            assertTrue(Screens.until(() -> screen.getString(R.string.s13_tips).equals(Screens.toast())));
            ShadowToast.reset();
        }
        // The van picked again in the device list reloads both pages over the span they show
        EventBus.getDefault().post(new SwitchDeviceEvent(MonitorPageType.STATISTIC_PAGER, "1001", "Blue Van"));
        assertTrue(Screens.until(Screens::callsLanded));
        assertEquals(count, refuels.getText().toString());
        assertNotNull(loads.getData());
    }

    @Test
    public void leavingTheFuelPageBeforeARefuelsAddressLookupFailsDoesNotCrash() throws Exception {
        Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, CommandTest.device("1001", 101, 1), 8);
        ActivityController<StatisticPagerActivity> pager = Robolectric.buildActivity(StatisticPagerActivity.class, Screens.awaitStarted(host)).setup();
        RecyclerView refuels = page(pager.get(), 7).findViewById(R.id.rv_oil_statistics);
        assertTrue(Screens.until(() -> refuels.findViewHolderForAdapterPosition(0) != null));
        Screens.serverGone();
        refuels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.locationIv).performClick(); // asks for its address
        pager.pause().stop().destroy(); // the user leaves before it comes
        assertTrue(Screens.until(Screens::callsLanded));
    }
}
