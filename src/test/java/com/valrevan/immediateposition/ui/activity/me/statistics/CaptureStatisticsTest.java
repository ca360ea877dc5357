package com.valrevan.immediateposition.ui.activity.me.statistics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.statistics.CaptureStatistic;
import com.valrevan.immediateposition.data.event.CarInfoEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.me.statistics.CaptureStatisticAdapter;
import com.valrevan.immediateposition.ui.adapter.me.statistics.CaptureStatisticsDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 52: the photos a device captured, listed by day, sharing one, and deleting them on the server. */
@RunWith(RobolectricTestRunner.class)
public class CaptureStatisticsTest {

    /** Opens the screen on the device that the Mine tab stored as the user's current one. */
    private static CaptureStatisticsActivity photosOf(String carId) {
        SPUtils.getInstance().put(ApiClient.getUserIdString(), carId);
        return Robolectric.buildActivity(CaptureStatisticsActivity.class).setup().get();
    }

    /** The photo ids the list shows, day headers left out. */
    private static List<String> photos(CaptureStatisticsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> ids = new ArrayList<>();
        for (CaptureStatistic c : ((CaptureStatisticAdapter) list.getAdapter()).getData()) {
            if (!c.isHeader()) ids.add(c.getAttachmentId());
        }
        return ids;
    }

    @Test
    public void sharedPhotoIsTheOneTheServerKeeps() throws Exception {
        String backend = Screens.signIn("test01", "123456");
        CaptureStatisticsActivity screen = photosOf("1001");
        assertTrue(Screens.until(() -> photos(screen).size() == 2));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        screen.onItemClick((CaptureStatisticAdapter) list.getAdapter(), list, 1);
        CaptureStatisticsDetailActivity detail = Screens.open(shadowOf(screen).getNextStartedActivity());
        detail.findViewById(R.id.tv_share).performClick();
        Intent chooser = Screens.awaitStarted(detail);
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] photo;
        try (InputStream in = detail.getContentResolver().openInputStream(shared)) {
            photo = in.readAllBytes();
        }
        try (InputStream in = new URL(backend + "media/cabin-0622.jpg").openStream()) {
            assertArrayEquals(in.readAllBytes(), photo);
        }
    }

    @Test
    public void deviceHandedOnBeforeTheScreenOpensIsListed() throws Exception {
        Screens.signIn("test01", "123456");
        // A device handed on as a sticky event (as the alarm overview does) before the screen opens
        EventBus.getDefault().postSticky(new CarInfoEvent("1001", "Blue Van"));
        CaptureStatisticsActivity screen = photosOf("");
        assertTrue(Screens.until(() -> photos(screen).size() == 2));
    }

    @Test
    public void deletedPhotosAreGoneFromTheServersList() throws Exception {
        Screens.signIn("test01", "123456");
        CaptureStatisticsActivity screen = photosOf("1001");
        assertTrue(Screens.until(() -> photos(screen).size() == 2));
        assertEquals(Arrays.asList("9002", "9001"), photos(screen));
        // A long press on a photo starts selecting; a tap then selects it (the list's own listeners).
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        CaptureStatisticAdapter rows = (CaptureStatisticAdapter) list.getAdapter();
        screen.onItemLongClick(rows, list, 1);
        screen.onItemClick(rows, list, 1);
        screen.findViewById(com.lzf.easyfloat.R.id.tv_delete).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.okBtn).performClick();
        assertTrue(Screens.until(() -> photos(screen).size() == 1));
        CaptureStatisticsActivity again = photosOf("1001");
        assertTrue(Screens.until(() -> photos(again).size() == 1));
        assertEquals(Arrays.asList("9001"), photos(again));
    }
}
