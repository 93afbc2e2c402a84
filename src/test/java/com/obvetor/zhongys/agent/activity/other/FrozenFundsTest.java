package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.zhongys.agent.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;

/** J58: frozen merchant funds: the list, a record's details, and the application to unfreeze. */
@RunWith(RobolectricTestRunner.class)
public class FrozenFundsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void theFrozenTabListsTheStoredRecordsByMerchant() {
        MainBusinessActivity screen = Robolectric.buildActivity(MainBusinessActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        HomeSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("商户信息：便民超市(M0001)"));
    }

    @Test
    public void anApplicationWithEveryProofIsStoredAndListedInTheRecord() throws IOException {
        RequestingThawingActivity apply = open("F0001", 1, 3);
        selected(apply, "selectedListOne").add(media("proof1.jpg"));
        selected(apply, "selectedListThree").add(media("idcard.jpg"));
        apply.findViewById(R.id.submit_layout).performClick();
        HomeSession.await(apply::isFinishing);

        assertEquals("提交成功，请耐心等待审核！", ShadowToast.getTextOfLatestToast());
        JsonObject record = Backend.collection("frozenRecords").get(0).getAsJsonObject();
        assertEquals(1, record.get("auditStatus").getAsInt());

        FrozenDetailsActivity details = Robolectric.buildActivity(FrozenDetailsActivity.class,
                new Intent().putExtra("auditId", "F0001")).setup().get();
        RecyclerView records = details.findViewById(R.id.record_recycler);
        // the freeze itself, then this application
        HomeSession.await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 2);
        JsonObject step = Backend.collection("frozenHistory").get(1).getAsJsonObject();
        assertEquals("F0001", step.get("auditId").getAsString());
        assertEquals(2, step.getAsJsonArray("imgVOS").size());
    }

    @Test
    public void anApplicationWithAMissingProofIsRefusedWithTheScreensMessage() {
        RequestingThawingActivity apply = open("F0001", 1, 3);
        apply.findViewById(R.id.submit_layout).performClick();

        assertEquals("请上传承认交易说明", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
    }

    private static RequestingThawingActivity open(String auditId, Integer... types) {
        Intent intent = new Intent().putExtra("auditId", auditId).putExtra("merinfo", "便民超市(M0001)")
                .putExtra("remark", "请提供交易说明及身份证")
                .putIntegerArrayListExtra("typeList", new ArrayList<>(Arrays.asList(types)));
        return Robolectric.buildActivity(RequestingThawingActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<LocalMedia> selected(RequestingThawingActivity screen, String field) {
        try {
            Field f = RequestingThawingActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            return (List<LocalMedia>) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private LocalMedia media(String name) throws IOException {
        File file = dir.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        return media;
    }

    private static List<String> texts(android.view.ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof TextView) {
                out.add(((TextView) child).getText().toString());
            } else if (child instanceof android.view.ViewGroup) {
                out.addAll(texts((android.view.ViewGroup) child));
            }
        }
        return out;
    }
}
