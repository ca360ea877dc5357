/*
 * Checks the temperature, label picker, voltage and load reports after signing in, reusing
 * DrivingReportsTest's forDevice and text. Screens opened without a device extra read the device
 * id SPUtils holds under the user's id, so some tests store it before building the activity. Chart
 * tests wait until the LineChart has data, then compare entry counts, first values or x-axis
 * labels. The time-zone test swaps the default zone and restores it in finally, so later tests run
 * under the original one.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.valrevan.immediateposition.ui.activity.me.statistics.DrivingReportsTest.forDevice;
import static com.valrevan.immediateposition.ui.activity.me.statistics.DrivingReportsTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.sub.SubTagsV2;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.more.SingleDeviceStatisticsActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.CarVoltageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 51: temperature/humidity (of a device's probes or of a label), voltage and load reports. */
@RunWith(RobolectricTestRunner.class)
public class SensorChartsTest {

    @Test
    public void temperatureReportShowsTheDevicesProbesThenTheFirstLabelsReadings() throws Exception {
        Screens.signIn("test01", "123456");
        TemperatureStatisticsActivity screen = forDevice(TemperatureStatisticsActivity.class, "1001", "Blue Van");
        // Highest and lowest come first from the device's probes; tapping the label row then
        // reloads them from the first label's readings.
        assertTrue(Screens.until(() -> text(screen, R.id.tv_highest_temperature).equals("5.20")));
        assertEquals("3.80", text(screen, R.id.tv_lowest_temperature));
        assertEquals("70", text(screen, R.id.tv_highest_humidity));
        screen.findViewById(R.id.ll_label).performClick();
        // The negative values show that the label's readings replaced the probe ones rather than
        // being mixed with them.
        assertTrue(Screens.until(() -> text(screen, R.id.tv_highest_temperature).equals("-16.50")));
        assertEquals("-18", text(screen, R.id.tv_lowest_temperature));
        assertTrue(Screens.shown(screen).contains("Cold box"));
    }

    /** The label names the picker lists. */
    private static List<String> labels(LabelSelectActivity screen) {
        List<String> out = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.recycle);
        // The cast assumes the list's adapter is the screen's own LabelAdapter.
        for (SubTagsV2 t : ((LabelSelectActivity.LabelAdapter) list.getAdapter()).getData()) out.add(t.getTagName());
        return out;
    }

    @Test
    public void labelPickerSearchKeepsOnlyMatchingLabels() throws Exception {
        Screens.signIn("test01", "123456");
        // As the temperature report opens it in label mode: the ent's id as the user.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LabelSelectActivity.class)
                .putExtra("user_id", Long.parseLong(ApiClient.getEntId()));
        // user_id is put as a long parsed from the entity id string; parseLong throws if that id
        // is not numeric.
        LabelSelectActivity screen = Robolectric.buildActivity(LabelSelectActivity.class, i).setup().get();
        assertTrue(Screens.until(() -> labels(screen).size() == 2));
        EditText search = screen.findViewById(R.id.view_search_bar).findViewById(R.id.et_search);
        search.setText("rear");
        // The search action is fired on the field after setText, and the test then waits for the
        // list to narrow to one label.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.until(() -> labels(screen).size() == 1));
        assertEquals(Arrays.asList("Rear door"), labels(screen));
    }

    @Test
    public void voltageReportListsTheLatestVoltageOfEachDeviceAndChartsTheChosenOne() throws Exception {
        Screens.signIn("test01", "123456");
        VoltageStatisticsActivity screen = Robolectric.buildActivity(VoltageStatisticsActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_device);
        assertTrue(Screens.until(() -> rows.getAdapter().getItemCount() == 2));
        // The placeholder layout stacks the list under the chart; give it room to lay its rows out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without a measure and layout pass the RecyclerView creates no child views, and the loop
        // below would find no row.
        rows.layout(0, 0, 1080, 1920);
        View van = null;
        for (int n = 0; n < rows.getChildCount(); n++) {
            if (Screens.shown("row", rows.getChildAt(n)).contains("Blue Van")) van = rows.getChildAt(n);
        }
        assertTrue(Screens.shown("van", van).contains("13.10"));
        // A device that sent no voltage in the span shows a dash.
        assertEquals("-", ((CarVoltageAdapter) rows.getAdapter()).getItems().get(1).getVol());
        van.findViewById(R.id.ll_voltage_container).performClick();
        LineChart chart = screen.findViewById(R.id.line_chart);
        assertTrue(Screens.until(() -> chart.getData() != null));
        // Three entries are expected for the chosen device's voltage readings.
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("Blue Van", text(screen, R.id.tv_device_name));
    }

    @Test
    public void voltageFullScreenShowsTheReportsTimes() throws Exception {
        java.util.TimeZone saved = java.util.TimeZone.getDefault();
        // A phone clock away from UTC, where the server's times are turned into local ones.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Screens.signIn("test01", "123456");
            SPUtils.getInstance().put(ApiClient.getUserIdString(), "1001");
            VoltageStatisticsActivity screen = Robolectric.buildActivity(VoltageStatisticsActivity.class).setup().get();
            LineChart chart = screen.findViewById(R.id.line_chart);
            assertTrue(Screens.until(() -> chart.getData() != null));
            // The small chart's label for x = 0 is kept, to compare with the full-screen chart's
            // label for the same x.
            String first = chart.getXAxis().getValueFormatter().getFormattedValue(0f);
            assertTrue(first.length() > 0);
            screen.findViewById(R.id.fl_chart_zoom).performClick();
            VoltageAnalysisFullScreenActivity full = Screens.open(Screens.awaitStarted(screen));
            LineChart wide = full.findViewById(R.id.line_chart);
            assertTrue(Screens.until(() -> wide.getData() != null));
            // Both charts must turn the same x into the same time text under the swapped zone.
            assertEquals(first, wide.getXAxis().getValueFormatter().getFormattedValue(0f));
        } finally {
            java.util.TimeZone.setDefault(saved);
        }
    }

    @Test
    public void loadReportChartsTheWeightOfTheDefaultDevice() throws Exception {
        Screens.signIn("test01", "123456");
        // The Mine tab keeps the device its dashboard shows under the user's id.
        SPUtils.getInstance().put(ApiClient.getUserIdString(), "1001");
        LoadStatisticsActivity screen = Robolectric.buildActivity(LoadStatisticsActivity.class).setup().get();
        LineChart chart = screen.findViewById(R.id.line_chart);
        assertTrue(Screens.until(() -> chart.getData() != null));
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        // The first point's weight, compared within 0.01 because chart values are floats.
        assertEquals(2.4f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        // The device's name comes with its own answer.
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Blue Van")));
    }

    @Test
    public void singleDeviceVoltageEntryOpensTheReportOnThatDevice() throws Exception {
        Screens.signIn("test01", "123456");
        SingleDeviceStatisticsActivity stats = forDevice(SingleDeviceStatisticsActivity.class, "1001", "Blue Van");
        // Waiting for all calls to land first means the entry grid is filled before it is
        // measured.
        assertTrue(Screens.until(Screens::callsLanded));
        RecyclerView grid = stats.findViewById(R.id.rv_entrance);
        // room for all three rows of entries
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        for (int n = 0; n < grid.getChildCount(); n++) {
            // Each entry whose shown text contains the voltage title gets its container clicked.
            if (Screens.shown("entry", grid.getChildAt(n)).contains("Voltage statistics")) grid.getChildAt(n).findViewById(R.id.ll_container).performClick();
        }
        VoltageStatisticsActivity voltage = Screens.open(shadowOf(stats).getNextStartedActivity());
        // The voltage screen must take its device from the intent and show that device's name.
        assertTrue(Screens.until(() -> text(voltage, R.id.tv_device_name).equals("Blue Van")));
    }
}
