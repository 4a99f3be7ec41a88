// Stand-in for the Baidu map SDK's Polyline: a line through points on a map that the stand-in does not draw.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
}
