/*
 * Screen with two agreement rows, each opening HomeH5Activity with a fixed title and page address
 * in the "title" and "url" extras. The title bar's right action does nothing; its left button
 * closes the screen.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.util.ClickHelper;

public class AgreementActivity extends BaseActivity {


    /**
     * Each row opens its own agreement page and does nothing else.
     */
    RelativeLayout privacyItem, agreementItem;


    @Override
    protected int getLayoutId() {
        return 2131427379;
    }

    @Override
    protected void init() {


        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("协议与条款");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {


            }

            @Override
            public void onLeftClick() {

                finish();
            }
        });

        privacyItem = findViewById(R.id.item_privacy);
        agreementItem = findViewById(R.id.item_agreement);


        // ClickHelper.SimpleClickListener routes clicks to onViewClick, where the intent is built
        // with the title and page address for HomeH5Activity.
        privacyItem.setOnClickListener(new ClickHelper.SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(AgreementActivity.this, HomeH5Activity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://agent-portal.example/protocol/agentPrivacyAgreement.html");
                startActivity(intent);
            }
        });
        agreementItem.setOnClickListener(new ClickHelper.SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(AgreementActivity.this, HomeH5Activity.class);
                intent.putExtra("title", "合伙人合作协议");
                intent.putExtra("url", "https://agent-portal.example/protocol/agencyCooperationAgreement.html");
                startActivity(intent);
            }
        });
    }

}
