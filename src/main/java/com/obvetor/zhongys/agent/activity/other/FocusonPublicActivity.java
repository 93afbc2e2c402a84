/*
 * Shows a screen whose share row copies a fixed account name to the clipboard as plain text and
 * then tries to launch another app's main launcher activity by explicit component. If that app is
 * not installed, startActivity throws ActivityNotFoundException, which is caught and turned into a
 * toast asking the user to install it.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.obvetor.zhongys.agent.base.BaseFragment;

public class FocusonPublicActivity extends BaseActivity {
    LinearLayout shareLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_focuson_public;
    }

    @Override
    protected void init() {
        TitlebarView title =this.findViewById(R.id.title);
        title.setTitleSize(18);
        title.setRightTextSize(16);
        title.setLeftDrawable(R.drawable.audio_icon_shuipingjiantou);
        title.setBackgroundResource(R.color.white);
        title.setTitle("关注公众号");
        title.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
               finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        {
            shareLayout=findViewById(R.id.share_layout);
            shareLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The text is copied and the toast shown before the launch is tried, so the
                    // copy stays on the clipboard even when the launch fails.
                    ClipboardManager cm = (ClipboardManager) FocusonPublicActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", "示例公众号");
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    showToast("复制成功!");
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // NEW_TASK starts the other app's launcher activity in its own task
                        // instead of on top of this activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } catch (ActivityNotFoundException ae) {
                        showToast("检查到您手机没有安装微信，请安装后使用该功能");
                    }
                }
            });
        }
    }

    @Override
    protected void afterInit() {

    }
}
