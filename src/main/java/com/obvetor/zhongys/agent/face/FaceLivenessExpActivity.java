/*
 * Extends a face liveness activity by handling two results of its status callback g. When the
 * status is OK and p holds, it picks the highest-scoring image, caches its Base64 text, returns it
 * with result code 222 and finishes. On a detection timeout, it shows ExitConfirmDialog: confirm
 * dismisses the dialog and resumes, and cancel dismisses it and finishes.
 */
package com.obvetor.zhongys.agent.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cache.ImageCache;

import status.FaceStatus;

import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceLivenessExpActivity extends FaceLivenessActivity implements ExitConfirmDialog.DialogListener {
    private ExitConfirmDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 初始化退出提示对话框
     */
    private void showExitDialog() {
        // 创建自定义Dialog
        exitDialog = new ExitConfirmDialog(this);
        exitDialog.setDialogListener(this);

        // 设置Dialog属性
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.setCancelable(false);

        // 显示Dialog
        exitDialog.show();
        x = true;
        onPause();
    }

    /**
     * 使用自定义Dialog中的"确认"按钮，继续人脸验证
     */
    @Override
    public void onDialogConfirm() {
        if (exitDialog != null) {
            exitDialog.dismiss();
            x = false;
        }
        if (i != null) {
            i.setVisibility(View.GONE);
        }
        onResume();
    }

    /**
     * 使用自定义Dialog中的"取消"按钮，退出人脸验证
     */
    @Override
    public void onDialogCancel() {
        // The dialog is dismissed before finish so that it does not stay attached to a window that
        // is closing.
        if (exitDialog != null) {
            exitDialog.dismiss();
            x = false;
        }
        finish();
    }


    @Override
    public void g(FaceStatus faceStatus, String status, HashMap<String, ImageInfo> bestImageMap, HashMap<String, ImageInfo> eventImageMap, int secType) {
        super.g(faceStatus, status, bestImageMap, eventImageMap, secType);
        if (faceStatus == FaceStatus.OK && p) {
           returnResult(bestImageMap, eventImageMap);
        } else if (faceStatus == FaceStatus.DetectRemindCodeTimeout) { // 超过超时时间
            if (i != null) {
                i.setVisibility(View.VISIBLE); // 展示自定义提示信息布局
            }
            showExitDialog();
        }
    }
    /**
     * Each map key must split on '_' into at least three parts with a number in the third, or the
     * sort throws. The entries are ordered by that number from highest to lowest, so index 0 is
     * the best. With "x_y_0.92" and "x_y_0.85", the comparator returns 0.85 compared with 0.92,
     * which is negative, so the 0.92 entry goes first.
     */
    private void returnResult(HashMap<String, ImageInfo> bestImageMap, HashMap<String, ImageInfo> eventImageMap) {
        String bmpStr = null;

        if (bestImageMap != null && bestImageMap.size() > 0) {
            List<HashMap.Entry<String, ImageInfo>> bestImageList = new ArrayList(bestImageMap.entrySet());
            Collections.sort(bestImageList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String[] dataO1 = o1.getKey().split("_");
                    String scoresO1 = dataO1[2];
                    String[] dataO2 = o2.getKey().split("_");
                    String scoresO2 = dataO2[2];
                    return Float.valueOf(scoresO2).compareTo(Float.valueOf(scoresO1));
                }
            });
            bmpStr = bestImageList.get(0).getValue().getBase64();
        }

        // The event map, when present, supplies the returned image; otherwise the best image is
        // used. When both are null or empty, bmpStr stays null, and that null is still cached and returned.
        if (eventImageMap != null && eventImageMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> eventImageList = new ArrayList(eventImageMap.entrySet());
            Collections.sort(eventImageList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String[] dataO1 = o1.getKey().split("_");
                    String scoresO1 = dataO1[2];
                    String[] dataO2 = o2.getKey().split("_");
                    String scoresO2 = dataO2[2];
                    return Float.valueOf(scoresO2).compareTo(Float.valueOf(scoresO1));
                }
            });
            bmpStr = eventImageList.get(0).getValue().getBase64();
        }
        ImageCache.getInstance().setImageBase64(bmpStr);
        // This local Intent named i hides the field i for the rest of the method.
        Intent i = new Intent();
        i.putExtra("bmpStr", bmpStr);
        // The caller reads the image through the "bmpStr" extra under result code 222; it is the
        // same value that was just cached.
        setResult(222, i);
        finish();


    }
}
