/*
 * Looks up each view of the about layout once by id and keeps it in a final field. bind casts the
 * root to LinearLayout, so it throws ClassCastException for any other root, and an id missing from
 * the layout leaves its field null.
 */
package com.belterix.ftjj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yicheng.jiejing.R;

/**
 * View binding of activity_about.xml, in the form that view binding generates.
 */
public final class ActivityAboutBinding {
    public final TextView tvAppName;
    public final TextView tvVersion;
    public final TextView tvQq;
    public final TextView userAgreementView;
    public final TextView privacyPolicyView;

    private ActivityAboutBinding(LinearLayout rootView) {
        tvAppName = rootView.findViewById(R.id.tvAppName);
        tvVersion = rootView.findViewById(R.id.tvVersion);
        tvQq = rootView.findViewById(R.id.tvQq);
        userAgreementView = rootView.findViewById(R.id.userAgreementView);
        privacyPolicyView = rootView.findViewById(R.id.privacyPolicyView);
    }

    public static ActivityAboutBinding bind(View rootView) {
        return new ActivityAboutBinding((LinearLayout) rootView);
    }
}
