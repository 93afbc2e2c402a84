/*
 * Lets the user choose a new activity policy template plus a new flux-fee deduction option and
 * service-fee freeze amount for the serial numbers passed in by the caller, then submits the
 * change. init reads the intent extras, builds two single-choice option groups and wires up the
 * paged template list. afterInit then loads the first page. The template adapter's listener and
 * onChildSelected store the choices in fields, and submitTemplate reads those fields to build the
 * request body. On success, showResultDialog summarises the chosen amounts and finishes with
 * result code 100.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.adapter.ExpandableViewHolder;
import com.obvetor.zhongys.agent.adapter.BaseExpandableAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PercentFormatter;
import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.activity.accessory.model.GroupTemp;
import com.obvetor.zhongys.agent.activity.earnings.model.TemplatMdoel;
import com.obvetor.zhongys.agent.adapter.DeductionAdapter;
import com.obvetor.zhongys.agent.adapter.TemplateSelectAdapter2;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.AdditionalAmount;
import com.obvetor.zhongys.agent.dto.AdditionalModel;
import com.obvetor.zhongys.agent.dto.SubmitToolsDTO;
import com.obvetor.zhongys.agent.dto.ToolsReplaceDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AgreementDialog;

import api.ApiUrls;
import log.Logger;
import app.util.ClickHelper;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReplaceselectiontemplateActivity extends BaseActivity {

    private RecyclerView groupRecyclerView;

    private DeductionAdapter groupAdapter;

    TextView checkedCountText;

    TextView originalPolicyText;

    LinearLayout expandToggle;

    LinearLayout submitButton;



    private LRecyclerView lRecyclerView = null;
    private TemplateSelectAdapter2 templateAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Holds the rows of every page loaded so far; after each page the whole list is handed to the
     * adapter again.
     */
    private List<TemplatMdoel> templateList = new ArrayList<>();
    /**
     * Count of rows appended across pages, compared with totalCount to decide whether load-more
     * asks for another page.
     */
    private int loadedCount = 0;
    /**
     * Overwritten from the server's total on each successful page.
     */
    private int totalCount;
    /**
     * Starts at 1 and is incremented before each load-more request.
     */
    private int pageIndex = 1;

    String templateId;  // 原模板id
    String templateDetailName;// 模板名称
    /**
     * Only 2 and 4 choose a title; any other value leaves the title bar text as the layout sets
     * it.
     */
    int machineType;
    int checkedNumber;

    AdditionalModel.DataDTO toolsSnCodeData;
    /**
     * Replaced in init by the "toolslist" extra and sent unchanged as snList on submit.
     */
    List<String>  snList = new ArrayList<>();
    TextView selectedTemplateName;

    ImageView arrowIcon;

    LinearLayout expandableLayout;


    /**
     * Tracks whether expandableLayout is showing so the toggle knows which way to switch.
     */
    boolean expanded = false;
    /**
     * Stays empty until a template row is tapped, and is submitted as activityPolicyId even if
     * still empty.
     */
    String selectedTemplateId ="";

    /**
     * Children of group 0; after init, index 0 holds an entry built from -1.0 and true, ahead of
     * the server's rule entries.
     */
    private List<AdditionalAmount> fluxAmounts = new ArrayList<>();

    private List<AdditionalAmount> freezeAmounts = new ArrayList<>();



    /**
     * -1.0 means no flux option is recorded; it is only read when building the result dialog text.
     */
    private double selectedFluxAmount = -1.0; // 选中的值

    /**
     * 0.0 means no flux rule is recorded; it is sent as fluxRuleMark and, together with
     * selectedFreezeAmount, decides whether submit is allowed.
     */
    private double selectedFluxRuleMark= 0.0; // 选中的值

    /**
     * -1.0 means no freeze amount is recorded; any other value is sent as freezeAmount.
     */
    private double selectedFreezeAmount =-1.0;


    /**
     * Index 0 is the flux group and index 1 the freeze group; onChildSelected addresses them by
     * these positions, so the add order in init matters.
     */
    private List<GroupTemp> groups = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_select_template;
    }

    @Override
    protected void init() {
        // If the "toolsSnCodeDTO" extra is missing this is null, no groups are built and
        // initGroupList is skipped, so the option list stays without an adapter.
        toolsSnCodeData = (AdditionalModel.DataDTO) getIntent().getSerializableExtra("toolsSnCodeDTO");
       snList = getIntent().getStringArrayListExtra("toolslist");
        templateId = getIntent().getStringExtra("proceedsTemplateId");
        templateDetailName = getIntent().getStringExtra("proceedsTemplateDetailName");
        machineType = getIntent().getIntExtra("machineType", 0);
        checkedNumber  = getIntent().getIntExtra("CheckedNumber", 0);

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.drawable.icon_back);
        titlebarView.setBackgroundResource(R.color.app_color_white);

        if (machineType == 2) {
            titlebarView.setTitle("修改附加费(传统机)");
        } else if (machineType == 4) {
            titlebarView.setTitle("修改附加费(电签机)");
        }

        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        groupRecyclerView  = super.findViewById(R.id.recycle_group);
        checkedCountText = super.findViewById(R.id.tv_tool_sn_code);
        originalPolicyText = super.findViewById(R.id.tv_origin_template_name);
        // Concatenating with "" turns the int into text; TextView.setText(int) would treat the
        // number as a string resource id.
        checkedCountText.setText(""+checkedNumber);
        originalPolicyText.setText("原活动政策名称："+templateDetailName);
        selectedTemplateName= super.findViewById(R.id.tv_selected_template_name);
        arrowIcon = super.findViewById(R.id.iv_expand_arrow);
        expandToggle = super.findViewById(R.id.ll_expand_collapse);
        submitButton= super.findViewById(R.id.ll_confirm);
        expandableLayout= super.findViewById(R.id.ll_scrollable_content);
        lRecyclerView = super.findViewById(R.id.rv_template_list);



        if (toolsSnCodeData != null) {

            // 第一个Group: 流量费扣款金额
            for (int i = 0; i < toolsSnCodeData.getFluxAmountList().size() ; i++) {
                // Each list entry is cast to FluxAmountListDTO, and its rule name, deduction
                // amount, rule mark and period are copied into an AdditionalAmount.
                AdditionalModel.DataDTO.FluxAmountListDTO fluxAmountListDTO =(AdditionalModel.DataDTO.FluxAmountListDTO)toolsSnCodeData .getFluxAmountList().get(i);
                fluxAmounts.add(new AdditionalAmount(fluxAmountListDTO.getRuleName(), fluxAmountListDTO.getDeductionAmount(),fluxAmountListDTO.getRuleMark(),fluxAmountListDTO.getDeductionPeriod()));
            }

            // Inserted at index 0 after the loop so that it becomes the first child, before the
            // group is registered as group 0.
            fluxAmounts.add(0, new AdditionalAmount(-1.0, true));
            groups.add(new GroupTemp(0, fluxAmounts));

            for (int i = 0; i < toolsSnCodeData.getFreezeAmountList().size() ; i++) {
                // Each freeze entry is cast to Double and wrapped as an AdditionalAmount.
                freezeAmounts.add(new AdditionalAmount((Double) toolsSnCodeData.getFreezeAmountList().get(i)));
            }

            freezeAmounts.add(0, new AdditionalAmount(-1.0, true));
            groups.add(new GroupTemp(1, freezeAmounts));


        initGroupList();

        }



        templateAdapter = new TemplateSelectAdapter2(this);
        // LRecyclerView is given this wrapper rather than templateAdapter itself, and the wrapper
        // is what shows the loading footer.
        wrapperAdapter = new LRecyclerViewAdapter(templateAdapter);

        lRecyclerView.setAdapter(wrapperAdapter);
        lRecyclerView.setLayoutManager( new LinearLayoutManager(this));
        lRecyclerView.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        lRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);//设置下拉刷新箭头
        lRecyclerView.setLoadingMoreProgressStyle(22);//设置上拉加载更多的样式
        // Only load-more paging is used here; onError turns pull refresh back on.
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With totalCount 45 and two pages of 20 loaded (loadedCount 40), page 3 is
                // requested; once loadedCount reaches 45 the list is marked as having no more.
                if (loadedCount < totalCount) {
                    pageIndex++;
                    loadTemplates(pageIndex,templateId);
                } else {
                    lRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerView.setLoadMoreEnabled(true);
        lRecyclerView.setFooterViewColor(R.color.app_color_theme, R.color.app_color_black_transparent_26, 2131034147);

        expandToggle.setOnClickListener(new ClickHelper.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Each tap flips expanded and shows or hides expandableLayout, swapping the arrow
                // background to match.
                if (!expanded ) {
                    // 展开并改变图标
                    expandableLayout.setVisibility(View.VISIBLE);
                    arrowIcon.setBackgroundResource(R.drawable.iconfont_downgrey_1);
                    expanded = true;
                } else if(expanded) {
                    // 点击收起
                    expandableLayout.setVisibility(View.GONE);
                    arrowIcon.setBackgroundResource(2131558837);
                    expanded = false;
                }
            }
        });


        templateAdapter.setRecyclerViewOnItemClickListener(new TemplateSelectAdapter2.OnTemplateSelectListener() {
            @Override
            public void onTemplateSelected(View v, String templateId, String templateName) {
            // A later tap overwrites the earlier id and name; the id from the callback shadows the
            // templateId field, which keeps the original template.
            selectedTemplateId =templateId;
            selectedTemplateName.setText(templateName);
            }
        });


        submitButton.setOnClickListener(new ClickHelper.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 未选择新的扣款或冻结金额时不能提交
                if(selectedFluxRuleMark ==0.0&& selectedFreezeAmount == -1.0){
                return;
                }
                //提交新的模板  新的活动政策  还有传入的sn码
                submitTemplate( templateId, selectedTemplateId,snList);




            }
        });



    }


    /**
     * Requests one page of 20 replacement templates for the given original template id, with the
     * saved cookie sent as a header. A body whose code is 1 is appended to the list; any other
     * code shows the server message.
     */
    private void loadTemplates(int pageNum,String  id ) {

        Observable<Response<String>> get = http.HttpClient.<String>get(ApiUrls.REPLACE_TEMPLATE_LIST)
                .params("pageNum", pageNum)
                .params("pageSize",20)
                .params("templateId", id)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());

        // The network call runs on the io scheduler and results are delivered on the main thread
        // so views can be updated. The loading indicator starts at subscription and is dismissed
        // in onError or onComplete.
        get .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);

                        Logger.log("更换的模板列表"+response.body());
                  ToolsReplaceDTO  toolsReplaceDTO = new Gson ().fromJson(response.body(), ToolsReplaceDTO.class);
                        if (toolsReplaceDTO.getCode() == 1) {

                       ToolsReplaceDTO.DataDTO  toolsReplaceDTOData =  toolsReplaceDTO.getData();
                         List<ToolsReplaceDTO.DataDTO.RowsDTO>  rows =   toolsReplaceDTOData.getRows();
                            // Re-read on every successful page, so the load-more bound follows the
                            // server's latest total.
                            totalCount = toolsReplaceDTOData.getTotal();
                            appendTemplates(rows);
                            //刷新完成回调
                            lRecyclerView.refreshComplete(20);

                        } else {
                            // On a non-success code nothing is appended, so loadedCount is
                            // unchanged.
                            showToast(toolsReplaceDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        lRecyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });


    }


    /**
     * Converts each row into an unchecked TemplatMdoel with its name and id, appends it to
     * templateList and resends the full list to the adapter. loadedCount then grows by the row
     * count; an empty page adds nothing and leaves the count as it was.
     */
    private void appendTemplates(List<ToolsReplaceDTO.DataDTO.RowsDTO> rows) {
        for (ToolsReplaceDTO.DataDTO.RowsDTO rowsDTO : rows) {
            TemplatMdoel  templatMdoel  = new TemplatMdoel();
            templatMdoel.setName(rowsDTO.getTemplateName());
            templatMdoel.setId(rowsDTO.getId());
            templatMdoel.setCheck(false);
            templateList.add(templatMdoel);
        }
        templateAdapter.setData(templateList);

        loadedCount += rows.size();
    }

    /**
     * fluxRuleMark is sent only when it is not 0.0 and freezeAmount only when it is not -1.0,
     * while the original template (proceedsTemplateId), the chosen one (activityPolicyId, empty
     * when none is tapped) and snList are always sent. With only a freeze amount of 50 chosen, the
     * body is {"freezeAmount":50.0,"proceedsTemplateId":"T1","activityPolicyId":"T2","snList":[...]}.
     */
    private void submitTemplate(String originTemplateId, String activityPolicyId,List<String> snList) {
        JSONObject json = new JSONObject();

        if(selectedFluxRuleMark !=0.0){
            json.put("fluxRuleMark", (Double)selectedFluxRuleMark);
        }

        if(selectedFreezeAmount !=-1.0){
            json.put("freezeAmount", (Double)selectedFreezeAmount);
        }

        json.put("proceedsTemplateId", originTemplateId);
        json.put("activityPolicyId", activityPolicyId);
        json.put("snList", snList);


        // Posts the body as JSON with the cookie header. Code 1 shows a toast and the result
        // dialog; any other code shows the server message and keeps the screen open.
        Observable<Response<String>> post = http.HttpClient.<String>post(ApiUrls.REPLACE_TEMPLATE_SUBMIT)
                .upJson(json.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());

        post
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                    logResponse(response);
                  Logger.log("提交新的模板"+response.body());
                        SubmitToolsDTO submitToolsDTO = new Gson().fromJson(response.body(), SubmitToolsDTO.class);
                        if (submitToolsDTO.getCode() == 1) {


                            showToast("更换成功");
                            showResultDialog();

                        } else {
                            showToast(submitToolsDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });


    }

    /**
     * Binds both option groups to DeductionAdapter and routes child taps to onChildSelected; it is
     * only called once groups has been filled.
     */
    private void initGroupList() {
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        groupAdapter = new DeductionAdapter(activity,  groups);
        groupRecyclerView.setAdapter(groupAdapter);

        groupAdapter.setOnChildClickListener(this::onChildSelected);
    }


    // 单选：同组内只保留当前选中项
    private void onChildSelected(BaseExpandableAdapter commAdapter,
                                 ExpandableViewHolder holder,
                                 int groupPosition, int childPosition) {
        Logger.log("groupPosition=" + groupPosition + "  childPosition=" + childPosition);
        // Reset all checks in group
        if (groupPosition == 0) {
            for (int i = 0; i < groups.get(0).getChildren().size(); i++) {
                groups.get(0).getChildren().get(i).setCheck(false);
            }
            groups.get(0).getChildren().get(childPosition).setCheck(true);

            selectedFluxAmount = groups.get(0).getChildren().get(childPosition).getAmount(); // 选中的值
            selectedFluxRuleMark = groups.get(0).getChildren().get(childPosition).getRuleMark(); // 选中的值
        } else  if (groupPosition == 1) {
            for (int i = 0; i < groups.get(1).getChildren().size(); i++) {
                groups.get(1).getChildren().get(i).setCheck(false);
            }
            groups.get(1).getChildren().get(childPosition).setCheck(true);

            // 选中的值
             selectedFreezeAmount = groups.get(1).getChildren().get(childPosition).getAmount();
        }


        // The adapter is refreshed first, then the button is dimmed to 0.6 only while neither a
        // flux rule nor a freeze amount is recorded. For example, picking a freeze amount of 50
        // with no flux rule gives alpha 1.0.
        groupAdapter.notifyDataChanged();
        if(selectedFluxRuleMark ==0.0&& selectedFreezeAmount == -1.0){
            submitButton.setAlpha(0.6f);
        }else{
            submitButton.setAlpha(1.0f);
        }
    }

    /**
     * Loads the first page once init has created the adapter that appendTemplates fills.
     */
    @Override
    protected void afterInit() {
        loadTemplates(pageIndex, templateId);
    }

    /**
     * Builds one line per recorded amount: the flux line when selectedFluxAmount is not -1.0 and
     * the freeze line when selectedFreezeAmount is not -1.0. A newline goes between them when both
     * are present. Closing the dialog sets result code 100 and finishes; the cancel callback does
     * nothing.
     */
    private void showResultDialog() {
        String successMessage = "";

         StringBuffer stringBuffer = new StringBuffer();
        if (selectedFluxAmount !=-1.0) {
            stringBuffer.append("流量费新扣款金额【"+ PercentFormatter.format(selectedFluxAmount)+"】元已生效！");
        }
        if (selectedFreezeAmount !=-1.0) {
            stringBuffer.append((selectedFluxAmount !=-1.0?"\n":"")+"服务费新冻结金额【"+ PercentFormatter.format(selectedFreezeAmount)+"】元已生效！");
        }
        successMessage =stringBuffer.toString();

        AgreementDialog dialog = new AgreementDialog(activity, successMessage, false, true,"关闭", "关闭");
        dialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirmClick(View view) {
                dialog.dismiss();

                Intent intent = new Intent();
                setResult(100, intent);
                finish();



            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after the base teardown so that the requests added through addDisposable are
        // released.
        disposeRequests();
    }
}
