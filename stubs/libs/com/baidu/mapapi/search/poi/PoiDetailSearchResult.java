// Stand-in for the Baidu Map search SDK (not served here): a place-detail or indoor search answer (none here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
