/*
 * Exercises the captured-photo list screen against the fleet backend. The backend runs either as
 * signIn starts it or behind NetworkPolicyTest.front, whose handler may answer a request itself or
 * return null to let the backend answer. photosOf stores the device id under the user's id in
 * SPUtils before building the screen. photos reads the adapter's data back without day headers, so
 * assertions compare attachment ids. photoServer answers list and delete calls from one shared
 * list of photo numbers, which lets paging, retry after failure and deletion be checked against
 * one server state.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.statistics.CaptureStatistic;
import com.valrevan.immediateposition.data.event.CarInfoEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.NetworkPolicyTest;
import com.valrevan.immediateposition.ui.adapter.me.statistics.CaptureStatisticAdapter;
import com.valrevan.immediateposition.ui.adapter.me.statistics.CaptureStatisticsDetailActivity;
import com.valrevan.immediateposition.ui.activity.monitor.more.MaintenanceTest;

import fleetbackend.FleetBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 52: the photos a device captured, listed by day, sharing one, and deleting them on the server. */
@RunWith(RobolectricTestRunner.class)
public class CaptureStatisticsTest {

    /** Opens the screen on the device that the Mine tab stored as the user's current one. */
    private static CaptureStatisticsActivity photosOf(String carId) {
        // The key is ApiClient's user id string, so this only works after signIn.
        SPUtils.getInstance().put(ApiClient.getUserIdString(), carId);
        return Robolectric.buildActivity(CaptureStatisticsActivity.class).setup().get();
    }

    /** The photo ids the list shows, day headers left out. */
    private static List<String> photos(CaptureStatisticsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> ids = new ArrayList<>();
        // Day headers sit in the same data list as photo rows and are told apart by isHeader; the
        // cast assumes the list's adapter is a CaptureStatisticAdapter.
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
        // Position 0 holds the day header, so position 1 is the first photo row. Calling the
        // activity's listener directly means the list never has to be laid out.
        screen.onItemClick((CaptureStatisticAdapter) list.getAdapter(), list, 1);
        // getNextStartedActivity pops the intent the tap recorded, and Screens.open builds the
        // detail screen from it.
        CaptureStatisticsDetailActivity detail = Screens.open(shadowOf(screen).getNextStartedActivity());
        detail.findViewById(R.id.tv_share).performClick();
        Intent chooser = Screens.awaitStarted(detail);
        // The share goes out as a chooser; the intent wrapped inside it carries the photo's
        // content Uri as EXTRA_STREAM.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] photo;
        try (InputStream in = detail.getContentResolver().openInputStream(shared)) {
            photo = in.readAllBytes();
        }
        // Comparing with the bytes the backend serves at its media path checks that the shared
        // file is the server's photo, byte for byte.
        try (InputStream in = new URL(backend + "media/cabin-0622.jpg").openStream()) {
            assertArrayEquals(in.readAllBytes(), photo);
        }
    }

    @Test
    public void deviceHandedOnBeforeTheScreenOpensIsListed() throws Exception {
        Screens.signIn("test01", "123456");
        // A device handed on as a sticky event (as the alarm overview does) before the screen opens
        EventBus.getDefault().postSticky(new CarInfoEvent("1001", "Blue Van"));
        // With an empty id stored, the two photos can only come through the sticky event posted
        // above.
        CaptureStatisticsActivity screen = photosOf("");
        assertTrue(Screens.until(() -> photos(screen).size() == 2));
    }

    /** Photos 1 to count, as a server keeps them: photo 1 of the day before, the others of one morning. */
    private static List<Integer> kept(int count) {
        // A CopyOnWriteArrayList lets the handler's removeIf and subList reads run alongside the
        // test's size checks without a ConcurrentModificationException.
        List<Integer> kept = new CopyOnWriteArrayList<>();
        for (int i = 1; i <= count; i++) kept.add(i);
        return kept;
    }

    /** A server on the kept photos: a list call gets the page it asks for, a delete removes the photos it names. */
    private static String photoServer(List<Integer> kept, String uri, String body) {
        if (uri.startsWith("multimedia-service/captureCenter/deleteAttachment")) {
            // Photo i has id 8000 + i, so a delete body naming "8001" removes photo 1.
            kept.removeIf(i -> body.contains("\"" + (8000 + i) + "\""));
            return "{\"ret\":1,\"data\":\"ok\"}";
        }
        // Returning null for any other request hands it to the backend.
        if (!uri.startsWith("multimedia-service/captureCenter/queryCaptureList")) return null;
        // The page number is cut out of the JSON body's pageIndex field; if that field is missing,
        // replaceAll leaves the body whole and parseInt throws.
        int page = Integer.parseInt(body.replaceAll(".*\"pageIndex\":(\\d+).*", "$1"));
        StringJoiner rows = new StringJoiner(",", "{\"ret\":1,\"data\":[", "]}");
        // Pages hold 20 photos. With 25 kept, page 2 is subList(20, 25), photos 21 to 25; with 20
        // kept, page 2 is subList(20, 20), which is empty. Clamping both bounds to the size turns
        // any page past the end into an empty data array.
        for (int i : kept.subList(Math.min(kept.size(), page * 20 - 20), Math.min(kept.size(), page * 20))) {
            // Photo 1 gets the earlier day and every other photo the later one, with minute 10 +
            // i, so photo 1 alone makes up its day group.
            rows.add("{\"attachmentId\":\"" + (8000 + i) + "\",\"createTime\":\"2026-01-0" + (i == 1 ? 4 : 5) + " 08:" + (10 + i) + ":00\"}");
        }
        return rows.toString();
    }

    private static void loadMore(CaptureStatisticsActivity screen) throws Exception {
        // Hands the list and its refresh layout to MaintenanceTest's load-more helper.
        MaintenanceTest.loadMore(screen.findViewById(R.id.recyclerView), screen.findViewById(R.id.refreshLayout));
    }

    @Test
    public void loadMoreAfterAFullPageThatFindsNoMoreKeepsThePhotosShown() throws Exception {
        // The first page is full; the next page holds none
        List<Integer> kept = kept(20);
        AtomicInteger calls = new AtomicInteger();
        // List calls are counted before the handler delegates, so the test can tell when the
        // load-more request has gone out.
        Screens.signIn(NetworkPolicyTest.front(FleetBackend.start(), (uri, body) -> {
            if (uri.startsWith("multimedia-service/captureCenter/queryCaptureList")) calls.incrementAndGet();
            return photoServer(kept, uri, body);
        }), "test01", "123456");
        CaptureStatisticsActivity screen = photosOf("1001");
        assertTrue(Screens.until(() -> photos(screen).size() == 20));
        loadMore(screen);
        // Waiting for two list calls with no calls in flight makes sure the empty second page has
        // been applied before the count is read.
        assertTrue(Screens.until(() -> calls.get() == 2 && Screens.callsLanded()));
        assertEquals(20, photos(screen).size());
    }

    @Test
    public void loadMoreThatFailedAsksForTheSamePageAgain() throws Exception {
        // 25 photos; the first load-more meets a busy server
        List<Integer> kept = kept(25);
        AtomicInteger calls = new AtomicInteger();
        Screens.signIn(NetworkPolicyTest.front(FleetBackend.start(), (uri, body) -> {
            // Only the second list call, the first load-more, gets the ret 0 answer; every other
            // call is answered by photoServer.
            if (uri.startsWith("multimedia-service/captureCenter/queryCaptureList") && calls.incrementAndGet() == 2) {
                return "{\"ret\":0,\"msg\":\"Server busy\"}";
            }
            return photoServer(kept, uri, body);
        }), "test01", "123456");
        CaptureStatisticsActivity screen = photosOf("1001");
        assertTrue(Screens.until(() -> photos(screen).size() == 20));
        loadMore(screen);
        assertTrue(Screens.until(() -> calls.get() == 2 && Screens.callsLanded()));
        loadMore(screen);
        assertTrue(Screens.until(() -> calls.get() == 3 && Screens.callsLanded()));
        // 20 + 5 = 25 only if the third call asked for page 2 again. Page 3 of 25 is subList(25,
        // 25), which is empty and would leave 20.
        assertEquals(25, photos(screen).size());
    }

    @Test
    public void deletedPhotoStaysGoneWhenMorePhotosLoad() throws Exception {
        List<Integer> kept = kept(25);
        Screens.signIn(NetworkPolicyTest.front(FleetBackend.start(), (uri, body) -> photoServer(kept, uri, body)), "test01", "123456");
        CaptureStatisticsActivity screen = photosOf("1001");
        assertTrue(Screens.until(() -> photos(screen).size() == 20));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        CaptureStatisticAdapter rows = (CaptureStatisticAdapter) list.getAdapter();
        // Position 1 is photo 1, under the header at position 0, and the only photo of its day.
        // Deleting it should therefore drop that day's header too.
        screen.onItemLongClick(rows, list, 1);
        screen.onItemClick(rows, list, 1);
        // The delete view's id comes from the easyfloat library's R class.
        screen.findViewById(com.lzf.easyfloat.R.id.tv_delete).performClick();
        // The confirmation is a PopupWindow, reached as the application's latest one through its
        // shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.okBtn).performClick();
        // Both the shown list and the server's kept list must shrink before loading more, so the
        // next page is cut from 24 photos.
        assertTrue(Screens.until(() -> photos(screen).size() == 19 && kept.size() == 24));
        loadMore(screen);
        // With 24 kept, page 2 is indices 20 to 23, so the list grows past 19 while 8001 must not
        // come back.
        assertTrue(Screens.until(() -> photos(screen).size() > 19));
        assertFalse(photos(screen).contains("8001"));
        // nor does the day it was the only photo of
        assertEquals(1, rows.getData().stream().filter(CaptureStatistic::isHeader).count());
    }

    @Test
    public void newEndTimeListsEachPhotoOnce() throws Exception {
        // The first list call after the pick comes slowly, as on a mobile network
        AtomicInteger calls = new AtomicInteger();
        // Only the second list call, the one the end-time pick causes, is slowed; returning null
        // lets the backend answer every call.
        Screens.signIn(NetworkPolicyTest.front(FleetBackend.start(), (uri, body) -> {
            if (uri.startsWith("multimedia-service/captureCenter/queryCaptureList") && calls.incrementAndGet() == 2) {
                try { Thread.sleep(1000); } catch (InterruptedException e) { throw new RuntimeException(e); }
            }
            return null;
        }), "test01", "123456");
        CaptureStatisticsActivity screen = photosOf("1001");
        assertTrue(Screens.until(() -> photos(screen).size() == 2));
        screen.findViewById(R.id.tv_end_time).performClick();
        Screens.settle();
        // the end picker confirmed as it opens: now
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        // Asserting false on Screens.steps checks that the list never grows past two while pending
        // work runs, so the new span's rows are not added on top of those already shown.
        assertFalse(Screens.steps(() -> photos(screen).size() > 2));
        assertEquals(Arrays.asList("9002", "9001"), photos(screen));
    }

    @Test
    public void deletedPhotosAreGoneFromTheServersList() throws Exception {
        Screens.signIn("test01", "123456");
        CaptureStatisticsActivity screen = photosOf("1001");
        assertTrue(Screens.until(() -> photos(screen).size() == 2));
        // The newest photo is listed first, so position 1 below is 9002.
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
        // A fresh screen reloads from the server, so a lone 9001 shows that the delete reached the
        // server, not just the adapter.
        CaptureStatisticsActivity again = photosOf("1001");
        assertTrue(Screens.until(() -> photos(again).size() == 1));
        assertEquals(Arrays.asList("9001"), photos(again));
    }
}
