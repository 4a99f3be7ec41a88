// Stand-in for the Baidu map SDK's UiSettings: the gestures of a map that the stand-in does not draw.
package com.baidu.mapapi.map;

public class UiSettings {
}
