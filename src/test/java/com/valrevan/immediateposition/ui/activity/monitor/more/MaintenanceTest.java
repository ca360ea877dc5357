/*
 * Robolectric tests of a device's mileage maintenance screen, reached through the device's
 * maintenance feature and read back by opening it again. The tests record a maintenance, edit the
 * odometer, follow a maintenance push, and page through a long item list. pullUp and loadMore
 * drive SmartRefreshLayout's load-more by touch, and items reads the adapter's data so that counts
 * and duplicates can be checked directly.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceV2Bean;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.event.ParamEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;
import com.valrevan.immediateposition.ui.activity.message.AddMaintenanceRecordActivity;
import com.valrevan.immediateposition.ui.activity.message.MaintenanceRemindActivity;
import com.valrevan.immediateposition.ui.widget.pop.FeaturePopupTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;

/** Job 23: a device's maintenance items count from their last maintenance towards their cycles. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    /** The Blue Van's maintenance screen, as its panel's maintenance feature opens it. */
    private static MileageMaintenanceV2Activity maintenance() throws Exception {
        // Feature 10 starts the maintenance screen here; the wait for "Oil change" ensures its
        // items have loaded before it is returned.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, CommandTest.device("1001", 101, 1), 10);
        MileageMaintenanceV2Activity screen = Screens.open(Screens.awaitStarted(host));
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Oil change")));
        return screen;
    }

    private static String status(Activity a, int res) {
        // Statuses appear in brackets on the screen, so the status string is wrapped the same way
        // to match the shown text.
        return "(" + a.getString(res) + ")";
    }

    @Test
    public void recordOfTheDueOilChangeStartsItsCycleAgain() throws Exception {
        Screens.signIn("test01", "123456");
        MileageMaintenanceV2Activity screen = maintenance();
        String shown = Screens.shown(screen);
        // 9,700 of its 10,000 km done, within the 500 km of its reminder
        assertTrue(shown.contains("97%"));
        assertTrue(shown.contains(status(screen, R.string.quick_expiration_reminder)));

        RecyclerView rows = screen.findViewById(R.id.rv_maintenance_list);
        // Measuring and laying out at 1000 by 3000 pixels makes the RecyclerView create its first
        // rows, so position 0 has a view holder below.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 3000);
        // iv_more on the first row opens a dialog whose cl_add_record entry starts
        // AddMaintenanceRecordActivity.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_add_record).performClick();
        Intent add = Screens.awaitStarted(screen);
        assertEquals(AddMaintenanceRecordActivity.class.getName(), add.getComponent().getClassName());
        AddMaintenanceRecordActivity record = Screens.open(add);
        // The record is saved with the form's values as they were prefilled.
        record.findViewById(R.id.btn_save).performClick();
        assertTrue(Screens.until(record::isFinishing));

        MileageMaintenanceV2Activity again = maintenance();
        assertTrue(Screens.until(() -> Screens.shown(again).contains(status(again, R.string.normal1))));
        // The new record restarts the cycle, so the progress goes back to 0%.
        assertTrue(Screens.shown(again).contains("0%"));
        again.findViewById(R.id.tv_tab_records).performClick();
        // The records tab starts another screen, opened from the next started intent.
        Activity records = Screens.open(shadowOf(again).getNextStartedActivity());
        RecyclerView list = records.findViewById(R.id.rv_record);
        assertTrue(Screens.until(() -> FeaturePopupTest.listed(list).contains("Oil change")));
    }

    @Test
    public void odometerSetPastTheNextServiceMakesTheItemOverdue() throws Exception {
        Screens.signIn("test01", "123456");
        MileageMaintenanceV2Activity screen = maintenance();
        Thread.sleep(600); // taps within half a second of another are dropped
        screen.findViewById(R.id.iv_edit_mileage).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_name)).setText("20000");
        edit.findViewById(R.id.tv_save).performClick();
        String overdue = status(screen, R.string.status_expired);
        assertTrue(Screens.until(() -> Screens.text(screen).contains(overdue)));
        String shown = Screens.shown(screen);
        // The progress reads 100%, and the mileage part starts with the new odometer, "20000 / ".
        assertTrue(shown.contains("100%"));
        assertTrue(shown.contains("20000 / "));
    }

    /** Push type 6 names a maintenance reminder: its item, due on the device named. */
    @Test
    public void reminderPushOpensTheDueItemOfTheDevice() throws Exception {
        Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The push jump starts its screen straight away, so the intent is read right after it with
        // no wait.
        DeviceAppUtils.handlePushJump(host, new ParamEvent("6", "802"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MaintenanceRemindActivity.class.getName(), next.getComponent().getClassName());
        Activity reminder = Screens.open(next);
        assertTrue(Screens.until(() -> Screens.text(reminder).contains("Oil change")));
        String shown = Screens.shown(reminder);
        assertTrue(shown.contains("Blue Van"));
        assertTrue(shown.contains(reminder.getString(R.string.quick_expiration_reminder)));
    }

    /** The items a maintenance screen lists. */
    @SuppressWarnings("unchecked")
    private static List<MileageMaintenanceV2Bean> items(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.rv_maintenance_list);
        // getData is the adapter's own list, so the size checks see items as soon as the adapter
        // adds them.
        return ((BaseQuickAdapter<MileageMaintenanceV2Bean, ?>) rows.getAdapter()).getData();
    }

    /** A finger drawn up a list that is at its end, which loads the next page. */
    public static void pullUp(View list) {
        // Every event shares the same timestamp; only the y positions change.
        long t = SystemClock.uptimeMillis();
        // The drag starts at y 1000 and moves up to 400, a 600 pixel pull up past the end of the
        // list.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Scrolls the list to its end and, once an earlier load has closed its footer, pulls up there. */
    public static void loadMore(RecyclerView rows, SmartRefreshLayout layout) throws InterruptedException {
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Pulling while the footer is still closing after an earlier load would not start a new
        // load, so both the end of the list and an idle state are waited for.
        assertTrue(Screens.steps(() -> !rows.canScrollVertically(1) && layout.getState() == RefreshState.None));
        pullUp(layout);
    }

    @Test
    public void returningFromAddingAnItemListsEachItemOnce() throws Exception {
        Screens.signIn("test01", "123456");
        // 21 items in all: more than one page of 20
        for (int i = 1; i <= 20; i++) {
            CommonParams item = new CommonParams();
            item.setCarId("1001");
            item.maintenanceItem = "Filter " + i;
            // execute runs the call synchronously, so every item is kept before the screen first
            // loads.
            assertTrue(ApiClient.getApiService().saveMaintenanceV2(item).execute().body().isOk());
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, CommandTest.device("1001", 101, 1), 10);
        // The controller is kept, so the screen's lifecycle can be driven again below.
        ActivityController<MileageMaintenanceV2Activity> controller = Robolectric.buildActivity(MileageMaintenanceV2Activity.class, Screens.awaitStarted(host)).setup();
        MileageMaintenanceV2Activity screen = controller.get();
        // The first page holds 20 of the 21 items.
        assertTrue(Screens.until(() -> items(screen).size() == 20));
        RecyclerView rows = screen.findViewById(R.id.rv_maintenance_list);
        // Position 19 is the last item loaded, and reaching it is what allows the pull to load
        // more.
        rows.scrollToPosition(19);
        assertTrue(Screens.steps(() -> !rows.canScrollVertically(1)));
        pullUp(screen.findViewById(R.id.refresh_layout));
        // The second page adds the 21st item.
        assertTrue(Screens.until(() -> items(screen).size() == 21));

        screen.findViewById(R.id.btn_add_maintenance_item).performClick();
        assertEquals(AddMaintenanceItemActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // This lifecycle chain is what the screen goes through on returning from the add screen,
        // and the screen reloads its items then.
        controller.pause().stop().restart().start().resume();
        assertTrue(Screens.until(Screens::callsLanded));
        HashSet<String> names = new HashSet<>();
        // HashSet.add returns false for a name already seen, so a duplicate fails the test with
        // that item's name.
        for (MileageMaintenanceV2Bean item : items(screen)) assertTrue(item.getMaintenanceItem(), names.add(item.getMaintenanceItem()));
    }
}
