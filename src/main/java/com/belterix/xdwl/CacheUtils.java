/*
 * Reads the purchase record from preferences on every call, so a change written there counts at
 * once and nothing is held in memory. Split on commas, the record MAP_VR gives one entry and
 * canUse(FeatureEnum.MAP_VR) is true; an empty record gives an empty list and isNeedPay is true.
 */
package com.belterix.xdwl;

import com.belterix.xdwl.constants.FeatureEnum;
import com.belterix.xdwl.util.SharePreferenceUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The user's purchase record: the names of the paid features, comma separated. With nothing paid on
 * record the app needs pay.
 */
public class CacheUtils {
    private static final String PAID_FEATURES = "paid_features";

    public static boolean isNeedPay() {
        return paidFeatures().isEmpty();
    }

    public static boolean canUse(FeatureEnum feature) {
        return paidFeatures().contains(feature.name());
    }

    private static List<String> paidFeatures() {
        String record = (String) SharePreferenceUtils.get(PAID_FEATURES, "");
        return record.isEmpty() ? Collections.emptyList() : Arrays.asList(record.split(","));
    }
}
