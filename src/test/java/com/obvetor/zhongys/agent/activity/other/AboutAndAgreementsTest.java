package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.WalletSession;

/**
 * J41: the agreement page opens each protocol in the in-app browser; following the official
 * account copies its name and, WeChat not being installed, says so.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndAgreementsTest {

    @Test
    public void agreementOpensTheProtocolPage() {
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        WalletSession.tap(screen.findViewById(R.id.item_agreement));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("合伙人合作协议", page.getStringExtra("title"));
        assertEquals("https://agent-portal.example/protocol/agencyCooperationAgreement.html", page.getStringExtra("url"));
    }

    @Test
    public void followingTheAccountCopiesItsNameWithoutWeChat() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // WeChat is not on the device
        FocusonPublicActivity screen = Robolectric.buildActivity(FocusonPublicActivity.class).setup().get();
        WalletSession.tap(screen.findViewById(R.id.share_layout));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例公众号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }
}
