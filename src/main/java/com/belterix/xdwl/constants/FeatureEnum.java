/*
 * CacheUtils.canUse compares a constant's name() with the entries of the purchase record.
 */
package com.belterix.xdwl.constants;

/**
 * The features that are paid for one by one.
 */
public enum FeatureEnum {
    MAP_VR
}
