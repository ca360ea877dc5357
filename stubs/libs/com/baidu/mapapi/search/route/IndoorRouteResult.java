// Stand-in for the Baidu Map search SDK (not served here): a route search answer of a kind the app does not ask for.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
