/*
 * Shows where the shared location bean puts the user and offers the dialer with the number already
 * filled in.
 */
package com.belterix.ftjj.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.belterix.ftjj.base.BaseApplication;
import com.belterix.ftjj.bean.PoiBean;
import com.yicheng.jiejing.R;

/**
 * The alarm screen: the user's last known position and a way to dial the police.
 */
public class SosActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);
        setTitle("一键报警");
        // Read once here, so the text does not follow later fixes; before the first fix the city
        // is null, shown as 未知, and both coordinates are 0.
        PoiBean location = BaseApplication.myLocation;
        ((TextView) findViewById(R.id.tvLocation)).setText(String.format("我的位置：%s\n纬度：%s\n经度：%s",
                location.getCity() == null ? "未知" : location.getCity(), location.getLatitude(), location.getLongitude()));
        // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
        // permission is needed.
        findViewById(R.id.btnCall).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110"))));
    }
}
