package com.valrevan.immediateposition.data.monitor.google;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import org.osmdroid.util.MapTileIndex;

/**
 * The osmdroid tile layers of the tile maps: Google road and satellite (map type 0), Amap road
 * and satellite (map type 2), and new Bing sources in a chosen style (map type 3).
 */
public class GoogleTileSources {
    public static final OnlineTileSourceBase GOOGLE_ROAD = new Source("Google-Road", 2, 22,
            "https://mt0.google.com/vt/lyrs=m&hl=en&x=%d&y=%d&z=%d");
    public static final OnlineTileSourceBase GOOGLE_SATELLITE = new Source("Google-Satellite", 2, 22,
            "https://mt0.google.com/vt/lyrs=y&hl=en&x=%d&y=%d&z=%d");
    public static final OnlineTileSourceBase AMAP_ROAD = new Source("Amap-Road", 4, 20,
            "https://webrd01.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scale=1&style=8&x=%d&y=%d&z=%d");
    public static final OnlineTileSourceBase AMAP_SATELLITE = new Source("Amap-Satellite", 4, 20,
            "https://webst01.is.autonavi.com/appmaptile?style=6&x=%d&y=%d&z=%d");

    /** A new Bing source in the given imagery style; its metadata loads on a background thread. */
    public static BingMapTileSource createBingSource(String style) {
        BingMapTileSource tileSource = new BingMapTileSource(null);
        tileSource.setStyle(style);
        new Thread(tileSource::initMetaData).start();
        return tileSource;
    }

    /** One URL template with x, y and zoom in that order. */
    private static class Source extends OnlineTileSourceBase {
        private final String template;

        Source(String name, int minZoom, int maxZoom, String template) {
            super(name, minZoom, maxZoom, 256, ".png", new String[]{template});
            this.template = template;
        }

        @Override
        public String getTileURLString(long index) {
            return String.format(java.util.Locale.ROOT, template,
                    MapTileIndex.getX(index), MapTileIndex.getY(index), MapTileIndex.getZoom(index));
        }
    }
}
