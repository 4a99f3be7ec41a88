/*
 * Groups street-view event types so subscribers can tell them apart by class.
 */
package com.belterix.ftjj.event;

public class StreetMessageEvent {
    /** The answer of Baidu's street-view lookup at a position. */
    public static class BaiduLocationMessageEvent extends BaseMessageEvent {
    }
}
