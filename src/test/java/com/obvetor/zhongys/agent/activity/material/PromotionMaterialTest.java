/*
 * Checks the promotion material screen reached from the home menu after Journey.logIn. Its tabs
 * come from the server's categories, and its save button either stores the picture in the gallery
 * or, when photo permission is refused, leads to the app's settings page. The nested Gallery
 * shadow replaces MediaStore.Images.Media.insertImage for the whole class through @Config and
 * records each path it is given in a static list. The save test checks that list instead of a real
 * media store.
 */
package com.obvetor.zhongys.agent.activity.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import testsupport.Journey;

/**
 * The promotion screen has one tab per stored material category; the first category's
 * picture, fetched from the server, is saved to the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = PromotionMaterialTest.Gallery.class)
public class PromotionMaterialTest {

    /** The phone's gallery: keeps the files added to it (Robolectric cannot decode a file for MediaStore). */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Holds the paths passed to insertImage, in call order; the save test expects exactly one.
         */
        static final List<String> added = new ArrayList<>();

        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            added.add(path);
            // Returns a non-null content URI that ends in the running count, so the first insert
            // yields …/media/1.
            return "content://media/external/images/media/" + added.size();
        }
    }

    @Test
    public void categoriesBecomeTabsAndASeededPictureIsSaved() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage
        // Both photo permissions are granted before the screen opens; in the second test they are
        // not, so the save there first asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Journey.tapText("推广素材");
        PromotionMaterNewActivity activity = Journey.next(main);
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tabs are filled only after the categories arrive, hence the wait for two.
        Journey.await(() -> tabs.getTabCount() == 2);
        assertEquals("招商海报", tabs.getTitleView(0).getText().toString());
        assertEquals("产品介绍", tabs.getTitleView(1).getText().toString());

        Journey.tapText("保存");
        Journey.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Gallery.added.size());
        // The recorded path must point to a non-empty file, which shows the fetched picture was
        // written before insertImage was called.
        assertTrue(new File(Gallery.added.get(0)).length() > 0);
    }

    @Test
    public void confirmingTheTipAfterARefusedPermissionOpensTheAppSettings() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        Journey.tapText("推广素材");
        PromotionMaterNewActivity activity = Journey.next(main);
        Journey.tapText("保存");
        Journey.tapText("确定"); // agrees to be asked for the photo permission
        // the system's prompt: the user refuses and asks not to be asked again
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // One denial per requested permission; the activity's result handler is called directly in
        // place of the system prompt.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Clearing also drops any intent started earlier, so the next intent read is the one
        // started by the tip's confirm.
        shadowOf(activity).clearNextStartedActivities(); // the system's prompt is closed
        Journey.assertShows("在设置-应用中开启照片访问权限，以确保功能的正常使用！");
        Journey.tapText("确定");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Using "nothing" makes a missing intent fail as a readable assertion instead of a
        // NullPointerException.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened == null ? "nothing" : opened.getAction());
    }
}
