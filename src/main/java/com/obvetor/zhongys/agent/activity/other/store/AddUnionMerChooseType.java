/*
 * Lets the user pick a standard or normal version for the merchant named by the dmCode intent
 * extra, asks the presenter for that version's data, and routes the parsed reply to the matching
 * next screen. Clicks reach onClick through the ButterKnife binding, the presenter answers through
 * the AgentView callbacks, and onData chooses the destination. The screen is registered on the
 * default EventBus from onCreate to onDestroy. While registered it closes itself when a
 * "standardSucc" or "reflashUnionMerName" string event arrives; AddUnionPayMerNameActivity posts
 * the latter after its type 105 reply.
 */
package com.obvetor.zhongys.agent.activity.other.store;

import android.os.Bundle;
import android.view.View;

import app.base.ActivityRouter;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.store.standardstore.StandardMerInfoActivity;
import com.obvetor.zhongys.agent.base.BaseMerActivity;
import com.obvetor.zhongys.agent.dto.GUnionCheck;
import com.obvetor.zhongys.agent.dto.GUnionModel;
import agent.presenter.AgentListPresenter;
import agent.view.AgentView;
import com.obvetor.zhongys.agent.view.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddUnionMerChooseType extends BaseMerActivity<AgentView, AgentListPresenter> implements AgentView, TitlebarView.OnTitleBarClickListener {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    /**
     * Read once in onCreate from the intent and passed unchanged to whichever presenter load the
     * user picks; it stays null if the extra is absent.
     */
    private String dmCode;

    @Override
    protected int getLayoutId() {
        return 2131427376;
    }

    @Override
    protected AgentListPresenter createPresenter() {
        return new AgentListPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarHelper.setTranslucent(AddUnionMerChooseType.this);
        StatusBarHelper.setStatusBarMode(AddUnionMerChooseType.this, true, true);
        // Registering here and unregistering in onDestroy keeps EventMessage live for the whole
        // life of the screen, so it can close itself while a follow-up screen sits on top of it.
        EventBus.getDefault().register(this);
        dmCode = getIntent().getStringExtra("dmCode");
        // Left title-bar clicks go to onLeftClick, which only finishes; the right button does
        // nothing.
        titlebarView.setOnViewClick(this);
    }


    @Override
    public void onError(String msg) {
        ToastUtils2.show(activity, msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoading();
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }


    @Override
    public void onData(int type, String json) {
        // 107 is the normal-version reply to loadSummary. Every other type is parsed as the
        // standard-version reply to loadDetail.
        if (type == 107) {
            //普通版
            GUnionCheck data = JSON.parseObject(json, GUnionCheck.class);

            // Only a check status of exactly 1 lets the flow go on; any other value shows a toast
            // saying the merchant is not registered and stays on this screen.
            if (data.getCheckStatus() != 1) {
                ToastUtils2.show(activity, "商户未报备，请联系客服！");
                return;
            }
            // AddUnionPayMerNameActivity reads this back with getSerializableExtra("data") and
            // casts it to GUnionCheck, so the key and the type must stay in step on both sides.
            ActivityRouter.of(activity).putSerializable2("data", data).withTarget(AddUnionPayMerNameActivity.class).start();
        } else {
            //标准版
            GUnionModel.DataDTO data = JSON.parseObject(json, GUnionModel.DataDTO.class);
            // The standard-version DataDTO goes out under the same "data" key.
            ActivityRouter.of(activity).putSerializable2("data", data).withTarget(StandardMerInfoActivity.class).start();

        }
    }


    /**
     * Delivered on the main thread, so finish() runs there whatever thread posted. Because the
     * event type is String, every String posted on the default bus reaches this method, and
     * strings other than the two checked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String type) {
        if (type.equals("standardSucc")) {
            finish();
        } else if (type.equals("reflashUnionMerName")) {
            finish();

        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @OnClick({R.id.tv_standard_rhcd, R.id.tv_normal_rhcd})
    public void onClick(View view) {
        // Both ids share one case and are told apart inside it: standard calls loadDetail and
        // normal calls loadSummary, each with dmCode.
        switch (view.getId()) {
            case R.id.tv_standard_rhcd:
            case R.id.tv_normal_rhcd:
                if (view.getId() == R.id.tv_standard_rhcd) {
                    //标准版
                    presenter.loadDetail(dmCode);
                } else {
                    //普通版
                    presenter.loadSummary(dmCode);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops holding this finished activity.
        EventBus.getDefault().unregister(this);
    }


}
