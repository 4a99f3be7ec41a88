// Stand-in for the Baidu search SDK's PoiIndoorResult; the stand-in makes no detail or indoor searches.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
