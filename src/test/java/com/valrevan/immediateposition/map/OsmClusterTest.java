/*
 * Opens the fleet main screen with the stored map type set to a choice drawn by osmdroid, switches
 * to the monitor tab and inspects the MapView inside MonitorFragment. The cluster test turns
 * clustering on and waits for vehicle refreshes from CarStatusEngine, then requires exactly one
 * RadiusMarkerClusterer overlay, so each redraw replaces the cluster layer instead of adding one.
 * The Bing test reads the tile style before and after choosing satellite.
 */
package com.valrevan.immediateposition.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.map.google.clustering.RadiusMarkerClusterer;
import com.valrevan.immediateposition.motorcade.CarMainActivity;
import com.valrevan.immediateposition.motorcade.monitor.MonitorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fleet map on an OpenStreetMap map type: vehicle clusters, the Bing layers. */
@RunWith(RobolectricTestRunner.class)
public class OsmClusterTest {

    @Test
    public void refreshedVehiclesKeepOneClusterLayer() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        // Stored before the activity is built, so the monitor sees this map type when it creates
        // its map.
        SpUtils.putInt("SP_MAP_TYPE", 2); // the map setting's AMap choice, drawn by osmdroid
        CarMainActivity main = Robolectric.buildActivity(CarMainActivity.class).setup().get();
        main.findViewById(R.id.layout_monitor).performClick();
        Screens.settle();
        // Takes the first MonitorFragment that the monitor tab click added. get throws if there is
        // none.
        MonitorFragment monitor = (MonitorFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MonitorFragment).findFirst().get();
        // A one-element array lets the listener lambda increase the count.
        int[] refreshes = {0};
        CarStatusEngine.getInstance().addGroupListener(groups -> refreshes[0]++);
        monitor.onClickClusterSwitch(true); // the layer window's cluster switch
        // the vehicles refresh: the clusters are drawn again
        assertTrue(Screens.steps(() -> refreshes[0] >= 2));
        MapView map = Screens.find(monitor.requireView(), MapView.class);
        assertEquals(1, map.getOverlays().stream().filter(o -> o instanceof RadiusMarkerClusterer).count());
    }

    @Test
    public void bingMapShowsBingStreetThenBingSatelliteTiles() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        SpUtils.putInt("SP_MAP_TYPE", 3); // the map setting's Bing choice, drawn by osmdroid
        CarMainActivity main = Robolectric.buildActivity(CarMainActivity.class).setup().get();
        main.findViewById(R.id.layout_monitor).performClick();
        Screens.settle();
        MonitorFragment monitor = (MonitorFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MonitorFragment).findFirst().get();
        MapView map = Screens.find(monitor.requireView(), MapView.class);
        // The street imagery set must come first, and the satellite choice must swap the same
        // MapView's source to the aerial set.
        assertEquals(BingMapTileSource.IMAGERYSET_ROAD, bingStyle(map));
        monitor.onClickSatelliteMap(); // the layer window's satellite choice
        assertEquals(BingMapTileSource.IMAGERYSET_AERIAL, bingStyle(map));
    }

    /**
     * Gives the Bing style for a Bing source and otherwise the source's name, so a wrong source
     * shows its name in the failed comparison.
     */
    private static String bingStyle(MapView map) {
        ITileSource source = map.getTileProvider().getTileSource();
        return source instanceof BingMapTileSource ? ((BingMapTileSource) source).getStyle() : source.name();
    }
}
