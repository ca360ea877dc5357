/*
 * Exercises the fleet home screens for the signed-in company account: the vehicle lists and counts
 * by status, a vehicle's action menu, the detail and edit screens, the remote oil cut with its
 * reply polling and command record, and the displacement and offline alarm settings. car builds
 * the Intent with the carId extra for a vehicle screen. row searches a view tree for a TextView
 * with exact text and, inside a list, returns the row that holds it so a click reaches the row.
 * vehicles and oils pull the CarListFragment list for a status tab and its fuel labels out of the
 * fragment tree. Several tests change server data, such as names, plates and alarms, and their
 * later checks read those changes back.
 */
package com.valrevan.immediateposition.motorcade.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.motorcade.CarMainActivity;
import com.valrevan.immediateposition.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.LongStream;

/** Fleet home jobs: vehicles by status, a vehicle's detail and edit, the remote oil/power cut. */
@RunWith(RobolectricTestRunner.class)
public class FleetHomeTest {

    /**
     * Vehicle ids are strings such as "1202", carried under the "carId" extra.
     */
    static Intent car(Class<?> screen, String carId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("carId", carId);
    }

    /** The list row (or its nearest clickable holder) that shows the text. */
    public static View row(View v, String text) {
        // EditTexts are skipped so typed input never matches. contentEquals requires the whole
        // text, so "Truck 2" does not match "Truck 20".
        if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), text);
                if (found == null) continue;
                // The search is depth first and the first match wins. When this view sits directly
                // in a RecyclerView it is the row, so the row is returned instead of the TextView
                // inside it. For example, list → row layout → "Truck 2" text gives the row layout.
                if (v.getParent() instanceof RecyclerView) return v;
                return found;
            }
        }
        // Callers treat null as "not shown yet" inside their polls.
        return null;
    }

    @Test
    public void fleetHomeListsTheCompanysVehiclesAndItsMenuOpensTheDetail() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarMainActivity main = Robolectric.buildActivity(CarMainActivity.class).setup().get();
        // the counts too: an earlier test's vehicles may still be on the screen until the answer comes
        assertTrue(Screens.until(() -> Screens.text(main).contains("Truck 2") && Screens.text(main).contains("4\nAll\n")));
        String shown = Screens.shown(main);
        // Each count is followed by its status label: four vehicles in all, one moving and two
        // expiring soon.
        assertTrue(shown.contains("4\nAll\n"));
        assertTrue(shown.contains("1\nMoving\n"));
        assertTrue(shown.contains("2\nExpiring soon\n"));
        // Blue Van belongs to the personal account, so it must not appear in the company's list.
        assertFalse(shown.contains("Blue Van"));
        // the models that can park and lock come with a call of their own
        assertTrue(Screens.until(() -> PermissionCache.isLockCar(201)));

        // Tapping Truck 2's row opens its feature menu as the latest dialog.
        row(main.getWindow().getDecorView(), "Truck 2").performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        RecyclerView features = menu.findViewById(R.id.recycler_view);
        // The menu's list is measured and laid out by hand at 1000×5000, so its adapter binds rows
        // and row() can find them. An unlaid RecyclerView has no children.
        features.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        features.layout(0, 0, 1000, 5000);
        // its model takes the move alarm and the oil and power command
        assertTrue(row(features, main.getString(R.string.park)) != null);
        assertTrue(row(features, main.getString(R.string.lock_car)) != null);
        row(features, main.getString(R.string.details)).performClick();
        // The detail screen must receive Truck 2's id, 1202.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1202", detail.getStringExtra("carId"));
    }

    /** The vehicle list of a status tab of the fleet home (0 all, 2 still, ...). */
    private static RecyclerView vehicles(CarMainActivity main, int statusType) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment list : home.getChildFragmentManager().getFragments()) {
                // Returns the first list whose statusType argument matches. requireArguments
                // throws for a CarListFragment without arguments.
                if (list instanceof CarListFragment && list.requireArguments().getInt("statusType") == statusType) return list.requireView().findViewById(R.id.recycler_view);
            }
        }
        // null when that status tab's list has not been created yet.
        return null;
    }

    /** The fuel figure of each vehicle card in the list. */
    private static List<String> oils(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only rows currently laid out are children, and rows without a fuel label are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView oil = list.getChildAt(i).findViewById(R.id.tv_oil);
            if (oil != null) out.add(oil.getText().toString());
        }
        return out;
    }

    @Test
    public void vehicleCardsShowTheTanksLastReadingAndSortByName() throws Exception {
        // Start of the window, in seconds, for the server's "now" used in the update time below.
        long before = System.currentTimeMillis() / 1000;
        Screens.signIn("fleet01", "fleet123");
        CommonParams rename = new CommonParams();
        rename.setCarId("1204");
        rename.setMachineName("Atlas Van");
        // Renames vehicle 1204 on the server synchronously before the screen loads, so the sort at
        // the end has a name starting with A.
        ApiClient.getApiService().updateCarDetail(rename).execute();
        CarMainActivity main = Robolectric.buildActivity(CarMainActivity.class).setup().get();
        // Truck 2, standing still, last read 49.5 L in its tank
        RecyclerView still = vehicles(main, 2);
        assertTrue(Screens.until(() -> row(still, "Truck 2") != null));
        View card = row(still, "Truck 2");
        assertEquals("49.5L", ((TextView) card.findViewById(R.id.tv_oil)).getText().toString());
        // still since its last point 260 minutes ago, at the quay that point is next to
        assertEquals("4 hours20min", ((TextView) card.findViewById(R.id.tv_time)).getText().toString());
        String updated = ((TextView) card.findViewById(R.id.tv_update_time)).getText().toString();
        // The exact second the server used is unknown, so every second from the start to now is
        // tried: each is moved back 260 × 60 = 15,600 s and formatted in milliseconds.
        assertTrue(LongStream.rangeClosed(before, System.currentTimeMillis() / 1000)
                .anyMatch(t -> DateUtils.formatLocalized((t - 260 * 60) * 1000).equals(updated)));
        assertEquals("14 Quai Fulchiron, 69005 Lyon", ((TextView) card.findViewById(R.id.tv_address)).getText().toString());

        RecyclerView all = vehicles(main, 0);
        assertTrue(Screens.until(() -> row(all, "Truck 1") != null));
        // the company's vehicles without fuel readings read 0 L, none "nullL"
        assertTrue(Screens.until(() -> oils(all).contains("0L")));
        assertFalse(oils(all).contains("nullL"));
        // "Atlas Van" sorts before the trucks, so after sorting by name it must be among the
        // laid-out rows.
        main.findViewById(R.id.ll_sort).performClick();
        assertTrue(Screens.steps(() -> row(all, "Atlas Van") != null));
    }

    @Test
    public void detailShowsTheOdometerInKilometres() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, car(CarDetailActivity.class, "1202")).setup().get();
        TextView odometer = detail.findViewById(R.id.tv_total_millege);
        // 98,700 km before Truck 2's track, which adds 1.91 km
        assertTrue(Screens.until(() -> "98701.91km".contentEquals(odometer.getText())));
    }

    @Test
    public void editedVehicleNameAndPlateAreSavedAndShownOnTheDetail() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, car(CarDetailActivity.class, "1201")).setup().get();
        assertTrue(Screens.until(() -> Screens.text(detail).contains("MN-401-OP")));
        // The edit screen starts from the detail's values, and saving finishes it only once the
        // change is accepted.
        detail.findViewById(R.id.iv_edit).performClick();
        CarInfoEditActivity edit = Screens.open(shadowOf(detail).getNextStartedActivity());
        assertEquals("Truck 1", ((TextView) edit.findViewById(R.id.et_device_name)).getText().toString());
        ((TextView) edit.findViewById(R.id.et_device_name)).setText("Truck One");
        ((TextView) edit.findViewById(R.id.et_number_plate)).setText("MN-999-OP");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(Screens.until(edit::isFinishing));

        // A new detail screen loads the vehicle again, so the saved plate and name must come back
        // from the server.
        CarDetailActivity again = Robolectric.buildActivity(CarDetailActivity.class, car(CarDetailActivity.class, "1201")).setup().get();
        assertTrue(Screens.until(() -> Screens.text(again).contains("MN-999-OP")));
        assertTrue(Screens.shown(again).contains("Truck One"));
    }

    @Test
    public void nameWithAddedEdgeSpacesIsRefusedBeforeSending() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, car(CarDetailActivity.class, "1202")).setup().get();
        assertTrue(Screens.until(() -> Screens.text(detail).contains("QR-402-ST")));
        detail.findViewById(R.id.iv_edit).performClick();
        CarInfoEditActivity edit = Screens.open(shadowOf(detail).getNextStartedActivity());
        ((TextView) edit.findViewById(R.id.et_device_name)).setText("Truck 2 ");
        edit.findViewById(R.id.tv_save).performClick();
        // Settling lets the toast be posted before it is read.
        Screens.settle();
        assertEquals(edit.getString(R.string.error_device_name_space_edge), Screens.toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void oilCutIsSentToTheVehicleAndItsReplyShown() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarLockActivity lock = Robolectric.buildActivity(CarLockActivity.class, car(CarLockActivity.class, "1201")).setup().get();
        TextView state = lock.findViewById(R.id.tv_status);
        // The initial state comes from the server, so the label is first awaited and then must
        // read unlocked.
        assertTrue(Screens.until(() -> state.getText().length() > 0));
        assertEquals(lock.getString(R.string.oil_state_unlock), state.getText().toString());
        lock.findViewById(R.id.bt_lock).performClick();
        // the screen asks for the vehicle's reply once a second
        assertTrue(Screens.until(() -> {
            // Each poll advances the main looper by one second, so the screen's once-a-second
            // reply query runs. The poll passes when the latest dialog shows the success text.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Dialog tip = ShadowDialog.getLatestDialog();
            return tip != null && tip.isShowing() && row(tip.getWindow().getDecorView(), lock.getString(R.string.command_succeed)) != null;
        }));
        // After the reply the state label switches to locked.
        assertTrue(Screens.until(() -> lock.getString(R.string.oil_state_lock).contentEquals(state.getText())));

        // The filter icon opens the command record, which must list the lock with its success.
        lock.findViewById(R.id.iv_filter).performClick();
        Activity record = Screens.open(shadowOf(lock).getNextStartedActivity());
        assertTrue(Screens.until(() -> Screens.text(record).contains(record.getString(R.string.lock_info))));
        assertTrue(Screens.shown(record).contains(record.getString(R.string.success)));
    }

    @Test
    public void displacementAlarmSwitchedOnStaysOnForTheVehicle() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        Intent intent = car(CarStopActivity.class, "1202").putExtra("machineName", "Truck 2");
        CarStopActivity stop = Robolectric.buildActivity(CarStopActivity.class, intent).setup().get();
        String off = stop.getString(R.string.stop_mode_closeing), on = stop.getString(R.string.stop_mode_running);
        TextView state = stop.findViewById(R.id.tv_status);
        Screens.settle();
        // The alarm starts off, and a tap must switch it on.
        assertEquals(off, state.getText().toString());
        stop.findViewById(R.id.bt_lock).performClick();
        assertTrue(Screens.until(() -> on.contentEquals(state.getText())));

        // A second screen built from the same intent reloads the setting, so "on" must have been
        // stored on the server for 1202.
        CarStopActivity again = Robolectric.buildActivity(CarStopActivity.class, intent).setup().get();
        TextView stateAgain = again.findViewById(R.id.tv_status);
        assertTrue(Screens.until(() -> on.contentEquals(stateAgain.getText())));
    }

    @Test
    public void oilCutOnAnOfflineVehicleTellsItTimedOut() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        // Vehicle 1203 gives no reply, so the screen must end in the hint dialog fragment holding
        // the timeout text.
        CarLockActivity lock = Robolectric.buildActivity(CarLockActivity.class, car(CarLockActivity.class, "1203")).setup().get();
        lock.findViewById(R.id.bt_lock).performClick();
        String timeout = lock.getString(R.string.command_timeout);
        assertTrue(Screens.until(() -> lock.getSupportFragmentManager().findFragmentByTag("CommonHintDialog") != null));
        View hint = lock.getSupportFragmentManager().findFragmentByTag("CommonHintDialog").requireView();
        assertTrue(row(hint, timeout) != null);
    }

    @Test
    public void offLineTimeAlarmSwitchedOnShowsOnWhenTheSettingsOpen() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CommonParams offLine = new CommonParams();
        offLine.setCarId("1201");
        // Alarm type 22 is switched on with a value of "30" straight through the API, before the
        // settings screen opens.
        offLine.type = 22;
        offLine.isOpen = true;
        offLine.value = "30";
        ApiClient.getApiService().addOrUpdateDeviceAlarmStatus(offLine).execute();
        CarWarningSettingActivity settings = Robolectric.buildActivity(CarWarningSettingActivity.class, car(CarWarningSettingActivity.class, "1201")).setup().get();
        TextView minutes = settings.findViewById(R.id.tv_off_line);
        // The minutes label begins with the stored value, and a unit may follow it.
        assertTrue(Screens.until(() -> minutes.getText().toString().startsWith("30")));
        assertTrue(((android.widget.CompoundButton) settings.findViewById(R.id.sc_off_line_alarm_status)).isChecked());
    }
}
