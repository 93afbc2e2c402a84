/*
 * Walks the update check from the Mine tab, which offers version 10.0.0 in an UpdateDialog. Setup
 * reaches the home screen, grants storage permissions and opens Mine; offer then waits for a new
 * update dialog and checks its version text. Confirming either downloads the file and starts the
 * installer with a content URI, or, when the file's path answers 404, replaces the offer with an
 * error dialog and starts nothing.
 */
package com.obvetor.zhongys.agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.dto.GVersonDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipInputStream;

import app.dialog.UpdateDialog;
import app.util.FileDeleteUtils;
import testsupport.HomeSession;
import testsupport.Journey;

/**
 * Update: Mine's "check for updates" offers the server's newer version; confirming downloads
 * the update file from the server, the dialog shows the progress, and the file goes to the
 * installer. A file the server doesn't have ends in the download-error dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppUpdateDownloadTest {

    private MainActivity main;

    @Before
    public void openMine() {
        main = HomeSession.home(); // the home page's offer: later
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Journey.tap(main, R.id.rLayout_mine);
    }

    /** The update dialog shown after the given ones. */
    private Dialog offer(Dialog... before) {
        // Waits until the newest dialog is an UpdateDialog other than those passed in, so a second
        // offer is not mistaken for the first one, which is still on the list.
        HomeSession.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && !Arrays.asList(before).contains(ShadowDialog.getLatestDialog()));
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("v10.0.0", ((TextView) update.findViewById(2131233282)).getText().toString());
        return update;
    }

    @Test
    public void confirmingDownloadsTheUpdateAndHandsItToTheInstaller() throws Exception {
        Journey.tapText("检查更新");
        Dialog update = offer();
        Journey.tapText("立即升级");

        // The installer intent is only read once an activity start has been queued.
        HomeSession.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The installer must be allowed to read the content URI, which this grant flag permits.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(FileDeleteUtils.getDownloadDir(main), "zysAndroid.apk");
        // The URI must come from the app's FileProvider authority for zysAndroid.apk in the
        // download directory, so it points at the file checked below.
        assertEquals(FileProvider.getUriForFile(main, "com.obvetor.zhongys.agent.fileprovider", apk), install.getData());
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) { // the server's update file, as served
            assertEquals("version.txt", zip.getNextEntry().getName());
            // The served file's first entry holds the version number and name, 1000 and 10.0.0,
            // the same values the second test offers.
            assertEquals("1000 10.0.0", new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The dialog keeps its last progress text, 100%, after it closes.
        assertEquals("100%", ((TextView) update.findViewById(R.id.value)).getText().toString());
        assertFalse(update.isShowing());
        assertEquals("正在安装程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileTheServerLacksEndsInTheErrorDialog() {
        Journey.tapText("检查更新");
        Dialog served = offer();
        // The same offer, naming an update file the server does not have (it answers 404).
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        // Rebuilds the offer by hand with the served version's number and name but a path the
        // server lacks, then passes it to checkVersion.
        GVersonDTO.DataBean version = new GVersonDTO.DataBean();
        version.setVersionNo(1000);
        version.setVersionName("10.0.0");
        version.setVersionDescription("全新首页");
        version.setUpdateType(1);
        version.setPath(System.getProperty("api.base.url") + "/files/missing.apk");
        mine.checkVersion(version);
        // Passing the first dialog makes offer wait for the new one.
        Dialog update = offer(served);
        Journey.tapText("立即升级");

        // Whatever dialog replaces the update offer is taken as the error dialog.
        HomeSession.await(() -> ShadowDialog.getLatestDialog() != update);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("下载失败,请重启APP后再次尝试！", ((TextView) error.findViewById(2131233047)).getText().toString());
        assertTrue(error.isShowing());
        assertFalse(update.isShowing());
        // Nothing is queued for starting, so no installer was launched after the failed download.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
