/*
 * Checks three entries on the Mine screen. Two open a web page in the in-app browser, and the
 * third, 关注公众号, copies the account name and reports that the needed app is not installed. Each
 * test enters through fromMine, which reaches home, taps Mine and the entry, and returns the
 * screen that opened. The browser tests then tap a link on that screen and pass the resulting page
 * to assertLoads.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.HomeSession;
import testsupport.Journey;

/**
 * From Mine, the agreement page and 关于我们 open their pages in the in-app browser; following
 * the official account copies its name and, WeChat not being installed, says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AboutAndAgreementsTest {

    /** Taps the Mine entry that reads text; the screen it opens. */
    private static <T extends android.app.Activity> T fromMine(String text) {
        // HomeSession supplies a logged-in home screen, so these tests skip the login journey.
        MainActivity main = HomeSession.home();
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tapText(text);
        return Journey.next(main);
    }

    /**
     * The URL is checked twice: once as the intent's url extra, and once as the URL the WebView
     * last loaded. The page must pass its extra through to the view.
     */
    private static void assertLoads(HomeH5Activity page, String url) {
        assertEquals(url, page.getIntent().getStringExtra("url"));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wenView)).getLastLoadedUrl());
    }

    @Test
    public void agreementOpensTheProtocolPage() {
        AgreementActivity screen = fromMine("注册协议");
        Journey.tapText("合伙人合作协议");
        HomeH5Activity page = Journey.next(screen);
        // The page title arrives as an intent extra, the same as the URL.
        assertEquals("合伙人合作协议", page.getIntent().getStringExtra("title"));
        assertLoads(page, "https://agent-portal.example/protocol/agencyCooperationAgreement.html");
    }

    @Test
    public void aboutUsOpensTheFilingRecord() {
        AboutUsActivity about = fromMine("关于我们");
        Journey.tapText("ICP备案信息");
        assertLoads(Journey.next(about), "https://beian.miit.gov.cn/#/home");
    }

    @Test
    public void followingTheAccountCopiesItsNameWithoutWeChat() {
        FocusonPublicActivity screen = fromMine("关注公众号");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // WeChat is not on the device
        // The share row copies the name first, and only then finds that the app cannot be opened.
        Journey.tap(screen, R.id.share_layout);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied name is read from the first item of the clipboard's primary clip.
        assertEquals("示例公众号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }
}
