/*
 * Drives the register screen from settings through four paths: a new name, the same name again, a
 * dropped connection, and input checks that stop before the network. Success toasts and finishes
 * the screen; a server refusal or a connection failure toasts and keeps it open.
 */
package com.belterix.ftjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belterix.ftjj.AppTest;
import com.yicheng.jiejing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Settings -> register: the checks, the request to the maker's API and its answer. */
public class RegisterTest extends AppTest {
    private RegisterActivity open() throws Exception {
        // Each call starts its own settings screen and its own register screen.
        SettingActivity setting = start(SettingActivity.class, null);
        setting.findViewById(R.id.tvRegister).performClick();
        return (RegisterActivity) follow(setting);
    }

    private static void submit(RegisterActivity screen, String name, String pwd, String rePwd, boolean agree) throws Exception {
        ((EditText) screen.findViewById(R.id.etUsername)).setText(name);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(pwd);
        ((EditText) screen.findViewById(R.id.etConfirmPassword)).setText(rePwd);
        ((CheckBox) screen.findViewById(R.id.cbProtocol)).setChecked(agree);
        // Reset first so the wait below ends on this submit's toast, not an earlier one; every
        // path, check or request, ends in a toast.
        ShadowToast.reset();
        screen.findViewById(R.id.btnRegister).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void newNameRegistersAndTakenNameIsRefused() throws Exception {
        RegisterActivity screen = open();
        submit(screen, "walker1", "abc123", "abc123", true);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // The second registration of walker1 is refused by the server; HttpHelper toasts its
        // message and the screen stays open.
        screen = open();
        submit(screen, "walker1", "abc123", "abc123", true);
        assertEquals("用户名已被注册", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void failedConnectionShowsItsMessageAndKeepsTheScreen() throws Exception {
        RegisterActivity screen = open();
        // With the server down the connection fails, so HttpHelper's onFailure toasts and no
        // success callback runs.
        StubServer.stop();
        try {
            submit(screen, "walker3", "abc123", "abc123", true);
        } finally {
            // Restarted in finally so later tests find the server even if the wait timed out.
            StubServer.start();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络连接失败"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void checksRunInOrderAndStopBeforeAnyRequest() throws Exception {
        RegisterActivity screen = open();
        int requests = StubServer.requests.size();
        // Each case fails one check and passes every earlier one: an empty and a 12-character
        // name, a 5-character password, a password with #, mismatched passwords, then an unticked
        // agreement, so the order of the cases is the order the checks run.
        String[][] cases = {
                {"", "abc123", "abc123", "请输入3-11位的用户名"},
                {"walker123456", "abc123", "abc123", "请输入3-11位的用户名"},
                {"walker2", "abc12", "abc12", "请输入6-16位的密码"},
                {"walker2", "abc12#", "abc12#", "密码只能输入字母和数字"},
                {"walker2", "abc123", "abc124", "两次输入的密码不一致"},
                {"walker2", "abc123", "abc123", "请先勾选同意用户协议和隐私政策"},
        };
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2], false);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No case reached the server.
        assertEquals(requests, StubServer.requests.size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheDocuments() throws Exception {
        RegisterActivity screen = open();
        CheckBox box = screen.findViewById(R.id.cbProtocol);
        // The agreement text holds two clickable spans; the first opens ProtocolActivity with type
        // 1, the second with type 2.
        ClickableSpan[] links = ((Spanned) box.getText()).getSpans(0, box.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(box);
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(ProtocolActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(i + 1, opened.getIntExtra("type", 0));
        }
    }
}
