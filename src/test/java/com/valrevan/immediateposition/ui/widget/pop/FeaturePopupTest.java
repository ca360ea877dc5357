package com.valrevan.immediateposition.ui.widget.pop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The device sheet of the monitor list: the features a device offers follow its model's functions on the server. */
@RunWith(RobolectricTestRunner.class)
public class FeaturePopupTest {

    /** The row at a position, laid out as when one scrolls to it. */
    public static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** What a list shows, row after row, as one scrolls through it. */
    public static String listed(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (row != null) sb.append(CommandTest.texts(row));
        }
        return sb.toString();
    }

    /** The sheet's feature names, as the list row shows it for the device. */
    private static String sheet(Activity host, Device device) {
        new XPopup.Builder(host).asCustom(new FeaturePopup(host, device, device.machineName)).show();
        String names = listed(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        System.out.println("== FeaturePopup " + device.carId + " ==\n" + names);
        return names;
    }

    @Test
    public void videoTalkAndSubTagsAreOfferedForTheModelThatHasThem() throws Exception {
        Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String van = sheet(host, CommandTest.device("1001", 101, 1));
        for (int name : new int[]{R.string.video, R.string.replay, R.string.car_state, R.string.monitor, R.string.talk, R.string.sub_tags}) {
            assertTrue(host.getString(name), van.contains(host.getString(name) + "\n"));
        }
        String scooter = sheet(host, CommandTest.device("1002", 102, 1));
        assertFalse(scooter.contains(host.getString(R.string.video) + "\n"));
        assertFalse(scooter.contains(host.getString(R.string.sub_tags) + "\n"));
    }
}
