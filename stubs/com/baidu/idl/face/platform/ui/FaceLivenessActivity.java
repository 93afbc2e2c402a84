// Stand-in for the Baidu face liveness SDK (not served): FaceLivenessActivity.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

import status.FaceStatus;

/**
 * The liveness screen (camera preview and detector), with the members its subclasses use:
 * x (a dialog is up), i (the tip layout) and p (liveness was asked for), g (detection ended).
 * There is no camera or detector in this build: the screen opens and waits.
 */
public class FaceLivenessActivity extends Activity {
    protected boolean x;
    protected View i;
    protected boolean p = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        i = new View(this);
        i.setVisibility(View.GONE);
        root.addView(i);
        setContentView(root);
    }

    public void g(FaceStatus status, String message, HashMap<String, ImageInfo> bestImageMap,
                  HashMap<String, ImageInfo> eventImageMap, int secType) {
    }
}
