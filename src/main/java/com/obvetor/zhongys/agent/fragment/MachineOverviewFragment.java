/*
 * Builds an overview screen for machine type 2 from three requests, all started by loadData. One
 * request fills four counters. Two assessment-list requests, with assessType 1 and 2, each feed
 * their own tab panel. Each list keeps its full data and a copy of its first three items. When a
 * list has more than three items, an expand toggle swaps the adapter between the full list and the
 * three-item preview. The fields shared by the loaders and onClick are selectedTabId and the four
 * lists. The tiles start other activities, each passed machineType 2. onDestroy releases the
 * pending requests and the explanation dialog.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PrefsUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.defaultrate.DefaultRateActivity;
import com.obvetor.zhongys.agent.activity.machines.MachinesListActivity;
import com.obvetor.zhongys.agent.activity.other.CurrentrecordActivity;
import com.obvetor.zhongys.agent.activity.other.ImplementrecallActivity;
import com.obvetor.zhongys.agent.activity.other.MachineDistributionActivity;
import com.obvetor.zhongys.agent.activity.other.ReplaceTemplateActivity;
import com.obvetor.zhongys.agent.activity.other.UnbundlingActivity;
import com.obvetor.zhongys.agent.adapter.ProceedsTemplateAdapter;
import com.obvetor.zhongys.agent.adapter.ProceedsTemplateAdapter3;
import com.obvetor.zhongys.agent.dto.DposSnDTO;
import com.obvetor.zhongys.agent.dto.ToolsnumDTO;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import app.base.ActivityRouter;
import app.dialog.HtmlContentDialog;

import api.ApiUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import com.obvetor.zhongys.agent.base.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;
import java.util.List;

public class MachineOverviewFragment extends BaseFragment implements View.OnClickListener {



    View emptyViewTwo;

    RecyclerView firstRecycler;
    RecyclerView secondRecycler;



    ImageView firstIndicator;

    ImageView secondIndicator;

    TextView tabOneText;
    TextView tabTwoText;
    LinearLayout tabOneLayout;
    LinearLayout tabTwoLayout;
    LinearLayout panelOne;
    LinearLayout panelTwo;
    LinearLayout rateLayout;

    ProceedsTemplateAdapter3 firstAdapter;

    ProceedsTemplateAdapter secondAdapter;


    private HtmlContentDialog explainDialog;


    LinearLayout machineListLayout; // 机器列表

    IconFontTextView totalNumText; // 总机具数

    IconFontTextView outNumText; // 机具调出数

    IconFontTextView activatedNumText; // 机具达标数

    IconFontTextView inactivatedNumText; // 机具未达标数

    LinearLayout distributionLayout; // 机具分配

    LinearLayout recallLayout; // 机具召回

    LinearLayout replaceTemplateLayout; // 更换分润模板

    LinearLayout currentRecordLayout; // 当前流水

    LinearLayout unbindLayout; // 解除绑定
    RelativeLayout expandLayoutOne; // 展开布局第一组
    RelativeLayout expandLayoutTwo; // 展开布局第二组

    TextView expandTextOne; // 展开文字第一组
    TextView expandTextTwo; // 展开文字第二组

    ImageView expandArrowOne; // 展开箭头
    ImageView expandArrowTwo; // 展开箭头

    ImageView explainIcon; // 说明图标

    View emptyViewOne;

    /**
     * Starts as tab one to match the selected styling set in initViews. onTabClick compares
     * against it to ignore repeat clicks.
     */
    int selectedTabId = R.id.tab_one_layout;

    /**
     * Replaced wholesale by each assessType 1 response. It is what the expand toggle shows when
     * opening the list.
     */
    List<DposSnDTO.DataDTO> firstData = new ArrayList<>(); // 存储完整数据

    /**
     * Holds new objects copying only num, template id and template name from the first three items
     * of firstData. It is rebuilt only when the list has more than three items.
     */
    List<DposSnDTO.DataDTO> firstPreviewData = new ArrayList<>(); // 存储预览数据

    List<DposSnDTO.DataDTO> secondData = new ArrayList<>();

    List<DposSnDTO.DataDTO> secondPreviewData = new ArrayList<>();

    /**
     * A separate listener so tab clicks go to onTabClick rather than through the onClick switch
     * that serves the other views.
     */
    private View.OnClickListener tabClickListener = MachineOverviewFragment.this::onTabClick;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_machine_overview;
    }

    @Override
    protected void initViews(View rootView) {
        emptyViewOne= rootView.findViewById(R.id.empty_view_one);
        emptyViewTwo = rootView.findViewById(R.id.empty_view_two);
        expandLayoutOne=rootView.findViewById(R.id.expandLayout_one);
        expandLayoutTwo = rootView.findViewById(R.id.expandLayout_two);

        expandTextOne = rootView.findViewById(R.id.expand_text_one);
        expandTextTwo = rootView.findViewById(R.id.expand_text_two);

        expandArrowOne = rootView.findViewById(R.id.expand_arrow_one);
        expandArrowTwo= rootView.findViewById(R.id.expand_arrow_two);

        explainIcon = rootView.findViewById(R.id.explain_icon);




        // 初始化视图
        machineListLayout =  rootView.findViewById(R.id.machine_list_layout);
        totalNumText = rootView.findViewById(R.id.total_num_text);
        outNumText = rootView.findViewById(R.id.out_num_text);
        activatedNumText = rootView.findViewById(R.id.activated_num_text);
        inactivatedNumText =  rootView.findViewById(R.id.inactivated_num_text);
        distributionLayout = rootView.findViewById(R.id.distribution_layout);
        recallLayout = rootView.findViewById(R.id.recall_layout);
        replaceTemplateLayout = rootView.findViewById(R.id.replace_template_layout);
        currentRecordLayout = rootView.findViewById(R.id.current_record_layout);
        unbindLayout = rootView.findViewById(R.id.unbind_layout);

        rateLayout = rootView.findViewById(R.id.rate_layout);

        firstIndicator= rootView.findViewById(R.id.tab_one_indicator);
        secondIndicator =rootView.findViewById(R.id.tab_two_indicator);
        tabOneText = rootView.findViewById(R.id.tab_one_text);
        tabTwoText= rootView.findViewById(R.id.tab_two_text);
        tabOneLayout= rootView.findViewById(R.id.tab_one_layout);
        tabTwoLayout= rootView.findViewById(R.id.tab_two_layout);

        panelOne= rootView.findViewById(R.id.panel_one);
        panelTwo= rootView.findViewById(R.id.panel_two);

        // Initial state is tab one selected with its indicator shown, consistent with
        // selectedTabId.
        firstIndicator.setVisibility(View.VISIBLE);
        tabOneLayout.setOnClickListener(tabClickListener);
        tabTwoLayout.setOnClickListener(tabClickListener);
        tabOneText.setSelected(true);

        // 添加点击事件
        rateLayout.setOnClickListener(this);
        explainIcon.setOnClickListener(this);
        machineListLayout.setOnClickListener(this);
        distributionLayout.setOnClickListener(this);
        recallLayout.setOnClickListener(this);
        replaceTemplateLayout.setOnClickListener(this);
        currentRecordLayout.setOnClickListener(this);
        unbindLayout.setOnClickListener(this);
        expandLayoutOne.setOnClickListener(this);
        expandLayoutTwo.setOnClickListener(this);



        firstRecycler=  rootView.findViewById(R.id.firstRecycler);
        secondRecycler= rootView.findViewById(R.id.secondRecycler);

        // The two lists use different adapter classes with different method names. The code below
        // calls refreshItems, setItems and resetItems on the first, and replaceTemplates,
        // setTemplates and updateTemplates on the second.
        firstAdapter = new ProceedsTemplateAdapter3(getActivity(), 1);
        firstRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        firstRecycler.setAdapter(firstAdapter);

        secondAdapter =  new ProceedsTemplateAdapter(getActivity(), 2);
        secondRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        secondRecycler.setAdapter(secondAdapter);



    }
    /**
     * Clears both tabs, then marks only the one matching checkedId. An id matching neither tab
     * leaves both unselected. Indicators use INVISIBLE, so they keep their space in the layout.
     */
    private void updateTabStyle(int checkedId) {
        // 取消所有选中状态
        tabOneText.setSelected(false);
        tabTwoText.setSelected(false);

        // 隐藏所有指示条
        firstIndicator.setVisibility(View.INVISIBLE);
        secondIndicator.setVisibility(View.INVISIBLE);

        // 设置当前选中状态
        if (checkedId == R.id.tab_one_layout) {
            tabOneText.setSelected(true);
            firstIndicator.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.tab_two_layout) {
            tabTwoText.setSelected(true);
            secondIndicator.setVisibility(View.VISIBLE);
        }
    }
    // 切换面板显示
    private void updateTabPanels(int checkedId) {
        // For either tab id, exactly one panel is visible and the other is GONE, so it takes no
        // space.
        panelOne.setVisibility(checkedId == R.id.tab_one_layout ? View.VISIBLE : View.GONE);
        panelTwo.setVisibility(checkedId == R.id.tab_two_layout ? View.VISIBLE : View.GONE);
    }

    /**
     * 查询机具概览
     */
    private void loadToolCounts() {

        JSONObject jsonObject = new JSONObject();
        // Sent as a JSON body with machine type 2 and stock status 0. The four counters are filled
        // from the reply's data object.
        jsonObject.put("machineType",2);
        jsonObject.put("stockStatus",0);

        HttpClient.post(ApiUrls.MACHINE_COUNT)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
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
                    public void onNext(Response<String> response) {
                        handleResponse(response);
                        ToolsnumDTO toolsnumDTO = new Gson().fromJson(response.body(), ToolsnumDTO.class);
                        if (toolsnumDTO.getCode() == 1) {
                            // 1.总机具数
                            totalNumText.setText(String.valueOf(toolsnumDTO.getData().getTotalNum()));
                            // 2.机具调出数
                            outNumText.setText(String.valueOf(toolsnumDTO.getData().getOut()));
                            // 3.机具达标数
                            activatedNumText.setText(String.valueOf(toolsnumDTO.getData().getActivated()));
                            // 4.机具未达标数
                            inactivatedNumText.setText(String.valueOf(toolsnumDTO.getData().getInactivated()));
                        } else {
                            showToast(toolsnumDTO.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                       handleError(null);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
    /**
     * 查询机具达标情况
     */
    private void loadMachineList(final int assessType) {

        // GET request with assessType and machine type 2 as query parameters. The response is
        // routed by assessType into one of the two tab states.
        HttpClient.get(ApiUrls.MACHINE_ASSESS)
                .params("assessType",assessType)
                .params("machineType",2)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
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
                    public void onNext(Response<String> response) {
                        handleResponse(response);
                        DposSnDTO dposSnDTO = new Gson().fromJson(response.body(), DposSnDTO.class);
                        if (dposSnDTO.getCode() == 1) {
                            // assessType picks which tab's fields and views are updated. A value
                            // other than 1 or 2 updates nothing after a successful reply.
                            if(assessType == 1){
                                firstData  = dposSnDTO.getData();

                                emptyViewOne.setVisibility(firstData.size() == 0?View.GONE:View.VISIBLE);

                                // Three is the preview limit. With 2 items, the expand row is
                                // hidden and both items are shown. With 5 items, the expand row
                                // appears and only copies of items 0 to 2 are shown until it is
                                // tapped.
                                if(firstData.size() <= 3){
                                    // 隐藏
                                    expandLayoutOne.setVisibility(View.GONE);
                                     // 数量小于等于3，直接显示所有数据
                                    firstAdapter.refreshItems(firstData);

                                }else if(firstData.size() > 3){
                                    expandLayoutOne.setVisibility(View.VISIBLE);

                                    // 只取前3条作为预览数据
                                    firstPreviewData.clear();
                                    // Fixed bound of 3 is valid here because this branch runs only
                                    // when the list holds more than three items.
                                    for (int i = 0; i < 3; i++) {
                                        DposSnDTO.DataDTO countItem = new DposSnDTO.DataDTO();
                                        countItem.setNum(firstData.get(i).getNum());
                                        countItem.setProceedsTemplateId(firstData.get(i).getProceedsTemplateId());
                                        countItem.setProceedsTemplateName(firstData.get(i).getProceedsTemplateName());

                                        firstPreviewData.add(countItem);
                                    }
                                    // 显示预览数据
                                    firstAdapter.setItems(firstPreviewData);
                                }


                            }

                            // A separate if rather than else-if, but both tests read the same
                            // final parameter, so at most one branch runs per reply.
                            if(assessType == 2){
                                secondData = dposSnDTO.getData();

                                emptyViewTwo.setVisibility(secondData.size() == 0?View.GONE:View.VISIBLE);

                                if(secondData.size() <= 3){
                                    // 隐藏
                                    expandLayoutTwo.setVisibility(View.GONE);
                                    // 数量小于等于3，直接显示所有数据
                                    secondAdapter.replaceTemplates(secondData);

                                }else if(secondData.size() > 3){
                                    // 显示
                                    expandLayoutTwo.setVisibility(View.VISIBLE);
                                    // 只取前3条作为预览数据
                                    secondPreviewData.clear();
                                    for (int i = 0; i < 3; i++) {
                                        DposSnDTO.DataDTO countItem = new DposSnDTO.DataDTO();
                                        countItem.setNum(secondData.get(i).getNum());
                                        countItem.setProceedsTemplateId(secondData.get(i).getProceedsTemplateId());
                                        countItem.setProceedsTemplateName(secondData.get(i).getProceedsTemplateName());

                                        secondPreviewData.add(countItem);
                                    }
                                    // 显示预览数据
                                    secondAdapter.setTemplates(secondPreviewData);
                                }


                            }
                        } else {
                            showToast(dposSnDTO.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleError(null);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
    // 显示说明弹窗
    private void showExplainDialog() {
        // 销毁之前的弹窗
        if (explainDialog != null) {
            explainDialog.dismiss();
            explainDialog = null;
        }

        // 创建弹窗
        explainDialog = new HtmlContentDialog(
                context,
                "说明",
                "达标考核：只统计已激活的机具数量",
                2131820860
        );

        // 设置确认按钮文字
        explainDialog.setConfirmText("知道了");

        // 显示弹窗
        explainDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Every tile except the expand rows and the explanation icon opens an activity, passing
        // machineType 2 under the same key.
        switch (v.getId()) {
            case R.id.machine_list_layout:
                // 跳转机具列表
                ActivityRouter.of(getActivity()).withTarget(MachinesListActivity.class).putInt2("machineType",2).start();
                break;

            case R.id.distribution_layout:
                // 处理机具分配
                ActivityRouter.of(getActivity()).withTarget(MachineDistributionActivity.class).putInt2("machineType",2).start();
                break;

            case R.id.recall_layout:
                // 处理机具召回
                ActivityRouter.of(getActivity()).withTarget(ImplementrecallActivity.class).putInt2("machineType",2).start();
                break;

            case R.id.replace_template_layout:
                // 处理更换分润模板
                ActivityRouter.of(getActivity()).withTarget(ReplaceTemplateActivity.class).putInt2("machineType",2).start();
                break;

            case R.id.current_record_layout:
                // 处理当前流水
                ActivityRouter.of(getActivity()).withTarget(CurrentrecordActivity.class).putInt2("machineType",2).start();
                break;

            case R.id.unbind_layout:
                // 处理解除绑定
                ActivityRouter.of(getActivity()).withTarget(UnbundlingActivity.class).putInt2("machineType",2).start();
                break;
            case R.id.expandLayout_one:

                // The label text doubles as the toggle state. If it reads 展开, the list is
                // collapsed and now expands to the full data. Any other text collapses it back to
                // the preview. The row is visible only when the list has more than three items, so
                // the preview is populated whenever this runs.
                if(expandTextOne.getText().toString().equals("展开")){
                    // 从收起变为展开
                    expandTextOne.setText("收起");
                    expandArrowOne.setBackgroundResource(2131558901);

                    firstAdapter.resetItems(firstData);
                }else{
                    expandTextOne.setText("展开");
                    expandArrowOne.setBackgroundResource(2131558902);

                    firstAdapter.setItems(firstPreviewData);
                }
                break;
            // Same toggle as the first list, applied to the second list's label, arrow, adapter
            // and data.
            case R.id.expandLayout_two:
                if(expandTextTwo.getText().toString().equals("展开")){
                    // 从收起变为展开
                    expandTextTwo.setText("收起");
                    expandArrowTwo.setBackgroundResource(2131558901);

                    secondAdapter.updateTemplates(secondData);
                }else{
                    expandTextTwo.setText("展开");
                    expandArrowTwo.setBackgroundResource(2131558902);

                    secondAdapter.setTemplates(secondPreviewData);
                }
                break;
            case R.id.rate_layout:
                // 跳转默认费率页面
                ActivityRouter.of(getActivity())
                        .withTarget(DefaultRateActivity.class)
                        .putInt2("machineType", 2)
                        .start();
                break;

            case R.id.explain_icon:
                // 显示说明弹窗
                showExplainDialog();
                break;

        }
    }
    /**
     * Ignores a click on the tab already selected. Otherwise it restyles the tabs and swaps panels
     * before recording the new id.
     */
    private void onTabClick(View v) {
        if ( v.getId() == selectedTabId) {
            return;
        }
        updateTabStyle(v.getId());
        updateTabPanels(v.getId());
        selectedTabId =  v.getId();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
        // Dismissed here as well, so the dialog does not outlive the fragment.
        if (explainDialog != null) {
            explainDialog.dismiss();
            explainDialog = null;
        }
    }

    @Override
    protected void loadData() {
        // The three requests run independently with no ordering between them, since each writes to
        // its own views and fields.
        loadToolCounts();
        loadMachineList(1);
        loadMachineList(2);
    }


}
