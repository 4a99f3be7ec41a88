/*
 * Picks one of two fixed texts by the type extra and shows it, with a matching title, in a single
 * text view.
 */
package com.belterix.ftjj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.yicheng.jiejing.R;

/**
 * Shows the user agreement (types 1 and 4) or the privacy policy (types 2 and 5).
 */
public class ProtocolActivity extends Activity {
    /**
     * Callers pass the type here, and it travels as the "type" int extra that onCreate reads.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        int type = getIntent().getIntExtra("type", 1);
        // Type 5, or any value but 1 and 4, gives false and so the privacy text; a missing extra
        // defaults to 1, the agreement.
        boolean agreement = type == 1 || type == 4;
        setTitle(agreement ? R.string.user_agreement_title : R.string.privacy_policy_title);
        ((TextView) findViewById(R.id.tvContent)).setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
    }
}
