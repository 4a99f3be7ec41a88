// Stand-in for the Baidu search SDK's PoiDetailSearchResult; the stand-in makes no detail or indoor searches.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
