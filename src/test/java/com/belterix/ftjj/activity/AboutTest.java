/*
 * Walks from the home menu to settings and then About, checking its texts, its icon and the two
 * agreement screens, that the up arrow finishes it, and that settings still opens registration
 * afterwards.
 */
package com.belterix.ftjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.belterix.ftjj.AppTest;
import com.yicheng.jiejing.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/** Home's menu -> Settings -> About, its agreement entries and its up arrow. */
public class AboutTest extends AppTest {
    @Test
    public void menuLeadsToAboutWithItsEntries() throws Exception {
        grantLocation();
        Activity main = home().getActivity();
        // Drops the launcher's location permission request so follow picks up the menu's settings
        // screen.
        shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.ivMenu).performClick();
        Activity setting = follow(main);
        setting.findViewById(R.id.tvAbout).performClick();
        Activity about = follow(setting);

        assertEquals("关于我们", about.getTitle().toString());
        // The icon must have been created from the launcher drawable resource.
        assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) about.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
        assertEquals("街景地图", text(about, R.id.tvAppName));
        assertEquals("V3.4.2", text(about, R.id.tvVersion));
        assertEquals("客服QQ：QQ000000", text(about, R.id.tvQq));

        about.findViewById(R.id.userAgreementView).performClick();
        Activity agreement = follow(about);
        assertEquals("用户协议", agreement.getTitle().toString());
        assertTrue(text(agreement, R.id.tvContent).startsWith("欢迎使用"));
        // About stays open after the first agreement screen starts, so its second entry can be
        // clicked straight away.
        about.findViewById(R.id.privacyPolicyView).performClick();
        assertEquals("隐私政策", follow(about).getTitle().toString());

        // android.R.id.home is the up arrow's item id; selecting it must finish About.
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());

        // The settings screen opened earlier still starts registration after About has finished.
        setting.findViewById(R.id.tvRegister).performClick();
        assertEquals(RegisterActivity.class.getName(), follow(setting).getComponentName().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
