/*
 * Shows the cost-adjustment entries of one profit-sharing template. initViews reads the machine
 * type, template name and detail id from the intent, fills the header and title, and builds a list
 * with pull-refresh and load-more both disabled. It then requests the template details with the
 * current user's id and the detail id. The callback shows a loading indicator from start to
 * finish, toasts server messages on failure, and passes the returned entries to updateList, which
 * refreshes the adapter and toggles the empty-state view.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import callback.JsonCallback2;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.accessory.model.GAddedDistributionDetailsModel;
import com.obvetor.zhongys.agent.adapter.AdjustCostAdapter;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import error.ApiException;

import api.ApiUrls;

import http.HttpClient;

import java.util.List;

/**
 * 增值分润模板查看
 */
public class AppreciationDetailsTempActivity extends XActivity {
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    @BindView(R.id.nameAndcode)
    TextView nameAndcode;
    @BindView(R.id.tool_type)
    TextView tool_type;

    /**
     * adapter holds the entries and wrapperAdapter wraps it for LRecyclerView; both are created in
     * initRecyclerView, which must run before any response reaches updateList.
     */
    private AdjustCostAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    private String templateName;
    private int templateDetailId;
    /**
     * Type 4 shows the electronic-signature machine label; any other value, including the default,
     * shows the traditional machine label.
     */
    int machineType;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appreciation_details_temp;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.transparentStatusBar(this);
        StatusBarHelper.setStatusBarMode(this,true,true);
        Intent mIntent = getIntent();
        // With no intent, the fields keep their Java defaults: machineType 0, templateName null
        // and templateDetailId 0.
        if(mIntent!=null){
            // A missing "type" extra defaults to 2, which the header shows as a traditional
            // machine.
            machineType = mIntent.getIntExtra("type",2);
            templateName = mIntent.getStringExtra("templateName");
            // This id is sent as ruleId in requestDetails; it is 0 when the extra is absent.
            templateDetailId = mIntent.getIntExtra("proceedsTemplateDetailId",0);
        }
        nameAndcode.setText( "机具类型：" + ( machineType ==4 ? "电签机":"传统机"));
        titlebarView.setVisibility(View.VISIBLE);
        titlebarView.setTitle(templateName);
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // The list is initialised before the request so that the adapter exists when the response
        // arrives.
        initRecyclerView();
        requestDetails(UserInfo.getInstance().getId(),templateDetailId);
    }

    private void initRecyclerView() {
        adapter = new AdjustCostAdapter(activity);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setPullRefreshEnabled(false);//下拉刷新
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setLoadMoreEnabled(false);//上拉加载
    }

    /**
     * Hands the list, which may be null, to the adapter, then shows noDataLin for null or empty
     * input. For example, a 0-size list shows the empty view and a 3-item list hides it.
     */
    private void updateList(List<GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO> list) {
        adapter.setData(list);
        if(list==null||list.size()==0){
            noDataLin.setVisibility(View.VISIBLE);
        }else {
            noDataLin.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends a GET to ADDED_DISTRIBUTION_DETAILS with copartnerId and ruleId as query parameters,
     * tagged with this activity's class name.
     */
    public void requestDetails(String copartnerId ,int ruleId) {
        request.GetRequest<GAddedDistributionDetailsModel> mRequest = HttpClient
                .<GAddedDistributionDetailsModel>get(ApiUrls.ADDED_DISTRIBUTION_DETAILS)
                .tag(getLocalClassName())
                .params("copartnerId", copartnerId)
                .params("ruleId", ruleId);
        mRequest.execute(new JsonCallback2<GAddedDistributionDetailsModel>() {
            @Override
            public void onError(Response<GAddedDistributionDetailsModel> response) {
                super.onError(response);
                // Only ApiException failures surface their server message as a toast; other errors
                // get only what super.onError does.
                if(response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException)response.getException()).getErrorBean().message);
                }
            }

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<GAddedDistributionDetailsModel, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                // The loading indicator is paired with dismissLoading in onFinish, so it is
                // removed on both success and error paths.
                AppreciationDetailsTempActivity.this.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                AppreciationDetailsTempActivity.this.dismissLoading();
            }


            @Override
            public void onSuccess(Response<GAddedDistributionDetailsModel> response) {
                // Any code other than 1 is treated as a failure: the server message is shown and
                // the list is left untouched.
                if(response.body().getCode()!=1){
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                GAddedDistributionDetailsModel.DataDTO data = response.body().getData();
                if(data==null){
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                // getAdjustCostConfigVOS may return null; updateList handles that case by showing
                // the empty view.
                updateList(response.body().getData().getAdjustCostConfigVOS());
            }

        });
    }

}
