/*
 * Shows a paged, pull-to-refresh list of rate rules and lets the user act on each rule. A
 * presenter fetches pages of twenty rows. onRulesLoaded turns each server row into a RulesModel,
 * appends it to the adapter and adds the row count to loadedCount. loadMore compares loadedCount
 * with the server total to pick the next page or to mark the list as ended. refresh clears the
 * list and counters and asks for page 1 again, and a successful rate change triggers that refresh.
 * Tapping parts of a row opens a rate dialog, a template list dialog or the junior-partner screen.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.permission.presenter.RatePermissionPresenter;
import app.base.ActivityRouter;
import app.dialog.CopartnerSettingDialog;
import app.dialog.ProfitRuleDialog;
import app.dialog.TemplateListDialog;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.GRules;
import com.obvetor.zhongys.agent.activity.mypermission.model.RulesModel;
import com.obvetor.zhongys.agent.adapter.RuleAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;

import java.util.ArrayList;
import java.util.List;

public class RatePermissionActivity extends MyActivity<RatePermissionPresenter> {
    /**
     * Rows asked for per request; loadMore also divides loadedCount by it to find the page, and
     * onLoadFailed passes it to refreshComplete.
     */
    private static final int PAGESIIZE = 20;
    @BindView(R.id.recycler)
    LRecyclerView recycler;


    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;


    private RuleAdapter adapter = null;
    private LRecyclerViewAdapter recyclerAdapter = null;

    /**
     * Holds only the rows from the latest response, because onRulesLoaded replaces it each time;
     * the adapter keeps the full accumulated list.
     */
    private List<RulesModel> rules = new ArrayList<>();
    /**
     * Server-reported row count from the latest response; paging stops once loadedCount reaches
     * it, and a value of zero shows the empty view.
     */
    private int total;
    private int page = 1;
    /**
     * Rows received since the last refresh; refresh resets it to 0 and each response adds its row
     * count.
     */
    private int loadedCount = 0;
    /**
     * Each dialog field keeps the single open instance, so that showing a new dialog can first
     * dismiss the old one.
     */
    private ProfitRuleDialog loadingDialog;
    private TemplateListDialog templateDialog;
    private CopartnerSettingDialog rateDialog;

    /**
     * Wraps RuleAdapter in the library's adapter, hooks pull-to-refresh and load-more to refresh
     * and loadMore, and routes taps on child views of a row to onItemClick. It must run before any
     * load, because refresh and onRulesLoaded use adapter and recyclerAdapter.
     */
    private void setupRecycler() {
        adapter = new RuleAdapter(this);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(recyclerAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setRefreshProgressStyle(23);
        recycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recycler.setLoadingMoreProgressStyle(22);
        recycler.setOnRefreshListener(this::onRefresh);
        recycler.setOnLoadMoreListener(this::onLoadMore);
        adapter.setRecyclerViewOnItemClickListener(this::onItemClick);
        // 设置刷新与加载视图的颜色
        recycler.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recycler.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        //设置各种文字
        recycler.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");

    }

    private void onRefresh() {
        this.refresh();
    }

    private void onLoadMore() {
        this.loadMore();
    }

    /**
     * Dispatches on which view inside the row was tapped; position indexes the adapter's data
     * list, not the rules field.
     */
    private void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.defaultValueAddedRate:
                showRateDialog(adapter.getDataList().get(position));
                break;
            case R.id.viewRevenueTemplate:
                //基础模版
                if (this.adapter.getDataList().get(position).getProceedsTemplates()==null||this.adapter.getDataList().get(position).getProceedsTemplates().size()==0){
                    ToastUtils2.show(this.context,"没有可查看的活动政策！");
                    return;
                }

                // Reached for any non-empty template list. onRulesLoaded gives a rule with no
                // server templates a one-element list holding an empty template, so such a rule
                // still passes the check above; only an empty list from the server shows the
                // toast.
                showTemplateDialog(this.adapter.getDataList().get(position).getProceedsTemplates());

                break;
            case R.id.juniorPartner:
                // Passes the rule id to JuniorPartnerActivity under the key "id".
                ActivityRouter.of(this.context)
                        .putString2("id",this.adapter.getDataList().get(position).getRuleId())
                        .withTarget(JuniorPartnerActivity.class).start();
                break;
        }
    }

    /**
     * Example: with total 45 and loadedCount 40, page = 40 / 20 + 1 = 3. With loadedCount 45 the
     * count equals total, so the footer switches to its no-more state and no request is sent.
     * Integer division makes loadedCount 25 ask for page 2 again.
     */
    private void loadMore() {
        if (this.loadedCount < this.total) {
            this.page = this.loadedCount / PAGESIIZE + 1;
            getPresenter().loadRules(this.page, PAGESIIZE);
        } else {
            this.recycler.setNoMore(true);
        }
    }

    private void refresh() {
        // Clears the no-more flag first, so that load-more works again after an earlier end of
        // list. Rows and counters are emptied before the request, so the response is appended to
        // an empty list.
        recycler.setNoMore(false);
        this.rules.clear();
        this.adapter.clear();
        this.recyclerAdapter.notifyDataSetChanged();
        this.loadedCount = 0;
        this.page = 1;
        getPresenter().loadRules(this.page, PAGESIIZE);
    }

    private void showLoadingDialog() {
        if (loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        this.loadingDialog = new ProfitRuleDialog(this.context, 2131820860);
        this.loadingDialog.show();
    }

    private void showTemplateDialog( List<RulesModel.proceedsTemplates> templates){
        if (this.templateDialog != null) {
            this.templateDialog.dismiss();
            this.templateDialog = null;
        }
        this.templateDialog = new TemplateListDialog(this.context, templates, 2131820860);
        this.templateDialog.show();
    }

    /**
     * The submit callback builds a JSON body with ruleId, and adds addedRate and addedFee only
     * when they are non-null. Both are sent as strings, so a rate of 0.5 becomes "0.5". The body
     * goes through the presenter, and onUpdateSuccess later reloads the list. Cancel does nothing.
     */
    private void showRateDialog(RulesModel rules) {
        if (this.rateDialog != null) {
            this.rateDialog.dismiss();
            this.rateDialog = null;
        }

        this.rateDialog = new CopartnerSettingDialog(this.context, rules, 2131820860);
        this.rateDialog.setOnBtnOnClickListener(new CopartnerSettingDialog.OnSubmitListener() {
            @Override
            public void onSubmit(View viewid, Double rate, Double fee) {
                JSONObject js = new JSONObject();
                js.put("ruleId",rules.getRuleId());
                if(rate!=null){
                    js.put("addedRate",""+rate);
                }

                if(fee!=null){
                    js.put("addedFee",""+fee);
                }
                getPresenter().submitRatePermission(JSON.toJSONString(js));
            }
            @Override
            public void onCancel(View view) {

            }
        });
        this.rateDialog.show();

    }

    @Override
    public RatePermissionPresenter createPresenter() {
        return new RatePermissionPresenter();
    }

    @OnClick({R.id.layout_left, R.id.hint, R.id.layout_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hint:
                this.showLoadingDialog();
                break;
            case R.id.layout_left:
                finish();
                break;
            case R.id.layout_right:
                ActivityRouter.of(this.context)
                        .withTarget(RateUpdataLogsActivity.class)
                        .start();
                break;
        }
    }

    /**
     * Only ends the spinner and the refresh or load-more animation; page, counters and rows are
     * left as they were.
     */
    public void onLoadFailed() {
        hideLoading();
        if (recycler != null)
            recycler.refreshComplete(PAGESIIZE);
    }
    /**
     * Reloads from page 1 so that the list shows the changed rates.
     */
    public void onUpdateSuccess() {
        ToastUtils2.show(this.context, "修改成功！");
        this.refresh();
    }

    /**
     * Builds RulesModel rows from one page of the response. A missing addedType defaults to 1, and
     * a null template list becomes a one-element list holding an empty template. The empty view
     * depends on the server total, not on the rows shown.
     */
    public void onRulesLoaded(GRules.DataDTO data) {
        this.rules = new ArrayList<>();
        this.total = data.getTotal();

        for (int i = 0; i < data.getRows().size(); i++) {
            GRules.DataDTO.RowsDTO rulesDTO = data.getRows().get(i);
            RulesModel rules = new RulesModel();
            rules.setAddedType(rulesDTO.getAddedType()==null?1:rulesDTO.getAddedType());
            rules.setRuleId(rulesDTO.getRuleId());
            rules.setRuleName(rulesDTO.getRuleName());

            rules.setRuleDesc(rulesDTO.getRuleDesc());

            rules.setLowCopartnerRate(rulesDTO.getLowCopartnerRate());
            rules.setMaxCopartnerRate(rulesDTO.getMaxCopartnerRate());

            rules.setLowCopartnerFee(rulesDTO.getLowCopartnerFee());
            rules.setMaxCopartnerFee(rulesDTO.getMaxCopartnerFee());

            List<RulesModel.proceedsTemplates> proceedsTemplatesList = new ArrayList<>();
            //处理活动政策列表
            if (rulesDTO.getProceedsTemplates()==null){
                proceedsTemplatesList.add(new RulesModel.proceedsTemplates());
            }else {
                for (GRules.DataDTO.RowsDTO.ProceedsTemplatesDTO model:rulesDTO.getProceedsTemplates()){
                    RulesModel.proceedsTemplates templates = new RulesModel.proceedsTemplates();
                    templates.setProceedsTemplateId(model.getProceedsTemplateId());
                    templates.setProceedsTemplateName(model.getProceedsTemplateName());
                    proceedsTemplatesList.add(templates);
                }
            }
            rules.setProceedsTemplates(proceedsTemplatesList);

            this.rules.add(rules);
        }
        this.loadedCount += this.rules.size();
        noDataLin.setVisibility(total==0?View.VISIBLE:View.GONE);
        // Here rules is the field again, because the loop's local variable of the same name is out
        // of scope, so only this page's rows are appended.
        this.adapter.addAll(rules);
        this.adapter.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        // The title comes from the "name" extra, or from the default text when that extra is
        // absent or empty. setupRecycler runs before the first request, so the response has an
        // adapter to fill.
        if(getIntent()!=null){
            String name = getIntent().getStringExtra("name");
            this.title.setText(TextUtils.isEmpty(name)?"费率增值权限":name);
        }
        setupRecycler();
        showLoading();
        getPresenter().loadRules(page, PAGESIIZE);
    }

    @Override
    public int getLayoutId() {
        return 2131427494;
    }




}
