/*
 * Shows machine counts and two assessment lists for machine type 4, with two tabs and a set of
 * rows that open other screens. loadData sends three requests: a POST for totals that fills four
 * counters, and two GETs for assessment types 1 and 2 that fill the list in the first and the
 * second tab panel. Each list keeps the full list from the server plus a three-item preview copy.
 * When more than three items arrive, only the preview is shown, and a toggle row switches the
 * adapter between the preview and the full list. The response handlers write into views and
 * adapters that initView assigns, so initView has to run first. Every subscription is registered
 * with addDisposable and cleared in onDestroy.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActivityRouter;
import app.dialog.HtmlContentDialog;
import app.util.SpUtils;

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

import api.ApiUrls;
import com.obvetor.zhongys.agent.base.BaseFragment;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.functions.Consumer;
import com.lzy.okgo.convert.StringConvert;
import http.HttpClient;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the navigation rows, the help icon and the two expand/collapse rows; the two
 * tab rows use tabClickListener instead.
 */
public class MachineStatisticsFragment extends BaseFragment implements View.OnClickListener {


    ImageView ivHelp;
    LinearLayout llMachineList;
    IconFontTextView tvTotal;
    IconFontTextView tvActivated;
    IconFontTextView tvInActivated;
    IconFontTextView tvMachineDistribution;
    LinearLayout llMachineDistribution;
    LinearLayout llImplementRecall;
    LinearLayout llReplaceTemplate;
    LinearLayout llCurrentRecord;
    LinearLayout llUnbind;
    ImageView ivTabOneSelect;
    ImageView ivTabTwoSelect;
    TextView tvTabOne;
    TextView tvTabTwo;
    LinearLayout llTabOne;
    LinearLayout llTabTwo;

    /**
     * Starts on the first tab, matching the selected state that initView sets by hand; the tab
     * listener compares against it, so tapping the tab that is already active does nothing.
     */
    int selectedTabId = R.id.ll_tab_one;


    /**
     * Holds the full type-1 list as parsed, and is replaced by each successful type-1 response.
     */
    List<DposSnDTO.DataDTO> firstList = new ArrayList<>();
    /**
     * Holds copies of the first three type-1 entries; it is only rebuilt when the list has more
     * than three items.
     */
    List<DposSnDTO.DataDTO> firstPreviewList = new ArrayList<>();
    List<DposSnDTO.DataDTO> secondList = new ArrayList<>();
    List<DposSnDTO.DataDTO> secondPreviewList = new ArrayList<>();


    /**
     * Kept so that opening the help dialog again dismisses the one already showing.
     */
    private HtmlContentDialog noticeDialog;

    View emptyView;
    RecyclerView reyclyView1;
    //展开
    RelativeLayout rlOne;
    //展开
    TextView tvOneZhankai;
    ImageView ivOneZhankai;



    LinearLayout llPanelOne;
    LinearLayout llPanelTwo;

    View emptyView2;

    RecyclerView reyclyView2;

    //展开
    RelativeLayout rlTwo;
    //展开
    TextView tvTwoZhankai;
    ImageView ivTwoZhankai;

    LinearLayout rlDistributionServiceRate;


    /**
     * The two panels use different adapter classes, so the same refresh steps go through different
     * method names: refreshItems/setItems/resetItems for the first and
     * replaceTemplates/setTemplates/updateTemplates for the second.
     */
    ProceedsTemplateAdapter3 adapter1;
    ProceedsTemplateAdapter adapter2;


    /**
     * Updates the tab look first, then the panels, and only then stores the new id; an id equal to
     * the current one is ignored.
     */
    private View.OnClickListener tabClickListener = view -> {
        if (view.getId() != selectedTabId) {
            updateTabs(view.getId());
            updateTabPanels(view.getId());
            selectedTabId = view.getId();
        }
    };


    @Override
    protected int getLayoutId() {
        return 2131427713;

    }

    /**
     * Hides the other panel with GONE so it takes no space; an id that matches neither tab hides
     * both panels.
     */
    private void updateTabPanels(int id) {
        llPanelOne.setVisibility(id == R.id.ll_tab_one ? View.VISIBLE : View.GONE);
        llPanelTwo.setVisibility(id == R.id.ll_tab_two ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears both tabs before marking one, so an id other than the two tab ids leaves neither
     * selected; the indicators use INVISIBLE, which keeps their space in the layout.
     */
    private void updateTabs(int id) {
        tvTabOne.setSelected(false);
        tvTabTwo.setSelected(false);
        ivTabOneSelect.setVisibility(View.INVISIBLE);
        ivTabTwoSelect.setVisibility(View.INVISIBLE);

        switch (id) {
            case R.id.ll_tab_one:
                tvTabOne.setSelected(true);
                ivTabOneSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_tab_two:
                tvTabTwo.setSelected(true);
                ivTabTwoSelect.setVisibility(View.VISIBLE);
                break;
        }
    }



    @Override
    protected void loadData() {
        // The three requests run independently of each other, and each one shows the loading
        // indicator on subscribe and dismisses it when it ends.
        getToolsNum();
        getAssessList(1);
        getAssessList(2);
    }
    private void getToolsNum() {
        JSONObject jsonObject = new JSONObject();
        // The request body sends machineType 4, the same value passed to every screen opened from
        // this fragment, together with stockStatus 0.
        jsonObject.put("machineType", 4);
        jsonObject.put("stockStatus", 0);
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls
        // subscribe and not on the io thread; observeOn moves the callbacks to the main thread so
        // they can touch views.
        HttpClient.post(ApiUrls.TOOLS_NUM)
                .upJsonString(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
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
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onDestroy cancel a request that is still
                        // in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> t) {
                        // The base class handles the raw response first; the body is then parsed
                        // with Gson, and code 1 counts as success.
                        handleResponse(t);

                        Gson gson = new Gson();
                        ToolsnumDTO dto = gson.fromJson(t.body(), ToolsnumDTO.class);

                        if (dto.getCode() == 1) {
                            // String.valueOf turns each count into text; an int passed straight to
                            // setText would be read as a resource id.
                            tvTotal.setText(String.valueOf(dto.getData().getTotalNum()));
                            // The "out" count fills the distribution counter.
                            tvMachineDistribution.setText(String.valueOf(dto.getData().getOut()));
                            tvActivated.setText(String.valueOf(dto.getData().getActivated()));
                            tvInActivated.setText(String.valueOf(dto.getData().getInactivated()));

                        } else {
                            // For a non-success code, the server's message is shown and the
                            // counters keep their previous text.
                            showToast(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError, onComplete is not called, so the loading indicator is
                        // dismissed here as well.
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        onRequestFailed(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();

                    }
                });
    }
    /**
     * The type argument is captured by the observer: 1 fills the first panel, 2 fills the second,
     * and any other value is parsed but not shown.
     */
    private void getAssessList(int type) {

        HttpClient.get(ApiUrls.ASSESS_LIST)
                .params("assessType", type)
                .params("machineType", 4)
                .headers("cookie", SpUtils.getString("cookie"))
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
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> t) {
                        handleResponse(t);
                        Gson gson = new Gson();
                        DposSnDTO modelDto = gson.fromJson(t.body(), DposSnDTO.class);
                        if (modelDto.getCode() == 1) {
                            if (type == 1) {

                                firstList = modelDto.getData();
                                emptyView.setVisibility(firstList.size() == 0 ? View.GONE : View.VISIBLE);

                                // With three or fewer items, the whole list goes to the adapter
                                // and the toggle row is hidden. With more, only a preview is
                                // shown. For example, 5 items produce a preview of items 0, 1 and
                                // 2, and the toggle row is visible.
                                if (firstList.size() <= 3) {
                                    rlOne.setVisibility(View.GONE);
                                    adapter1.refreshItems(firstList);
                                } else if (firstList.size() > 3) {
                                    // 超过3条时先只显示前3条
                                    rlOne.setVisibility(View.VISIBLE);
                                    // The preview is cleared before it is rebuilt, so repeated
                                    // responses do not stack up entries.
                                    firstPreviewList.clear();
                                    for (int i = 0; i < 3; i++) {
                                        // Each preview entry is a new object that copies only the
                                        // count, the template id and the template name; any other
                                        // field of the source is not carried over.
                                        DposSnDTO.DataDTO dataDTO = new DposSnDTO.DataDTO();
                                        dataDTO.setNum(firstList.get(i).getNum());
                                        dataDTO.setProceedsTemplateId(firstList.get(i).getProceedsTemplateId());
                                        dataDTO.setProceedsTemplateName(firstList.get(i).getProceedsTemplateName());
                                        firstPreviewList.add(dataDTO);
                                    }
                                    adapter1.setItems(firstPreviewList);
                                }

                            } else if (type == 2) {
                                // Follows the same steps as type 1 for the second panel, using the
                                // second adapter's methods.
                                secondList = modelDto.getData();
                                emptyView2.setVisibility(secondList.size() == 0 ? View.GONE : View.VISIBLE);
                                if (secondList.size() <= 3) {
                                    rlTwo.setVisibility(View.GONE);
                                    adapter2.replaceTemplates(secondList);
                                } else if (secondList.size() > 3) {
                                    rlTwo.setVisibility(View.VISIBLE);
                                    secondPreviewList.clear();
                                    for (int i = 0; i < 3; i++) {
                                        DposSnDTO.DataDTO dataDTO = new DposSnDTO.DataDTO();
                                        dataDTO.setNum(secondList.get(i).getNum());
                                        dataDTO.setProceedsTemplateId(secondList.get(i).getProceedsTemplateId());
                                        dataDTO.setProceedsTemplateName(secondList.get(i).getProceedsTemplateName());
                                        secondPreviewList.add(dataDTO);
                                    }
                                    adapter2.setTemplates(secondPreviewList);
                                }
                            }
                        } else {
                            showToast(modelDto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        onRequestFailed(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();

                    }
                });
    }

    @Override
    protected void initView(View mRoot) {
        // Binds every view from the inflated root; loadData's response handlers depend on these
        // fields being set.
        emptyView = mRoot.findViewById(R.id.empty_view);
        emptyView2 = mRoot.findViewById(R.id.empty_view2);
        rlOne = mRoot.findViewById(R.id.rl_auditHistory_one);
        rlTwo = mRoot.findViewById(R.id.rl_auditHistory_two);
        tvOneZhankai = mRoot.findViewById(R.id.tv_history_majuan_zhankai);
        tvTwoZhankai = mRoot.findViewById(R.id.tv_history_majuan_zhankai2);
        ivOneZhankai = mRoot.findViewById(R.id.iv_history_majuan_zhankai);
        ivTwoZhankai = mRoot.findViewById(R.id.iv_history_majuan_zhankai2);
        ivHelp = mRoot.findViewById(R.id.iv_help);
        llMachineList = mRoot.findViewById(R.id.ll_machine_list);
        tvTotal = mRoot.findViewById(R.id.tv_total);
        tvMachineDistribution = mRoot.findViewById(R.id.tv_machine_distribution);
        tvActivated = mRoot.findViewById(R.id.tv_activated);
        tvInActivated = mRoot.findViewById(R.id.tv_inactivated);
        llMachineDistribution = mRoot.findViewById(R.id.ll_machine_distribution);
        llImplementRecall = mRoot.findViewById(R.id.ll_implement_recall);
        llReplaceTemplate = mRoot.findViewById(R.id.ll_replace_template);
        llCurrentRecord = mRoot.findViewById(R.id.ly_flow);
        llUnbind = mRoot.findViewById(R.id.ll_recall_unbind);
        rlDistributionServiceRate=mRoot.findViewById(R.id.rl_distribution_service_rate);
        ivTabOneSelect = mRoot.findViewById(R.id.iv_tab_one_select);
        ivTabTwoSelect = mRoot.findViewById(R.id.iv_tab_two_select);
        tvTabOne = mRoot.findViewById(R.id.tv_tab_one);
        tvTabTwo = mRoot.findViewById(R.id.tv_tab_two);
        llTabOne = mRoot.findViewById(R.id.ll_tab_one);
        llTabTwo = mRoot.findViewById(R.id.ll_tab_two);
        llPanelOne = mRoot.findViewById(R.id.ll_tab_panel_one);
        llPanelTwo = mRoot.findViewById(R.id.ll_tab_panel_two);

        // Tab one's selected look is set directly here rather than through updateTabs, to match
        // the default selectedTabId; tab two's indicator keeps whatever visibility the layout
        // gives it.
        ivTabOneSelect.setVisibility(View.VISIBLE);
        llTabOne.setOnClickListener(tabClickListener);
        llTabTwo.setOnClickListener(tabClickListener);

        tvTabOne.setSelected(true);

        // All other clickable rows go to onClick on this fragment.
        rlDistributionServiceRate.setOnClickListener(this);
        ivHelp.setOnClickListener(this);
        llMachineList.setOnClickListener(this);
        llMachineDistribution.setOnClickListener(this);
        llImplementRecall.setOnClickListener(this);
        llReplaceTemplate.setOnClickListener(this);
        llCurrentRecord.setOnClickListener(this);
        llUnbind.setOnClickListener(this);
        rlOne.setOnClickListener(this);
        rlTwo.setOnClickListener(this);



        reyclyView1 = mRoot.findViewById(R.id.auditHistory_reycly1);
        reyclyView2 = mRoot.findViewById(R.id.auditHistory_reycly2);
        adapter1 = new ProceedsTemplateAdapter3(getActivity(), 1);
        // Both lists use a vertical LinearLayoutManager, and their adapters exist before any
        // response can arrive.
        reyclyView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        reyclyView1.setAdapter(adapter1);

        adapter2 = new ProceedsTemplateAdapter(getActivity(), 2);
        reyclyView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        reyclyView2.setAdapter(adapter2);
    }

    @Override
    public void onClick(View view) {
        // Each navigation row opens its screen and passes machineType 4 through putInt2, the same
        // value used in this fragment's requests.
        switch (view.getId()) {
            case R.id.ll_machine_list:
                ActivityRouter.of(getActivity()).withTarget(MachinesListActivity.class).putInt2("machineType", 4).start();
                break;
            case R.id.ll_machine_distribution:
                ActivityRouter.of(getActivity()).withTarget(MachineDistributionActivity.class).putInt2("machineType", 4).start();

                break;
            case R.id.ll_implement_recall:
                ActivityRouter.of(getActivity()).withTarget(ImplementrecallActivity.class).putInt2("machineType", 4).start();

                break;
            case R.id.ll_replace_template:
                ActivityRouter.of(getActivity()).withTarget(ReplaceTemplateActivity.class).putInt2("machineType", 4).start();

                break;
            case R.id.ly_flow:
                ActivityRouter.of(getActivity()).withTarget(CurrentrecordActivity.class).putInt2("machineType", 4).start();

                break;
            case R.id.ll_recall_unbind:
                ActivityRouter.of(getActivity()).withTarget(UnbundlingActivity.class).putInt2("machineType", 4).start();

                break;
            case R.id.rl_auditHistory_one:
                // The label text holds the toggle state: while it reads "展开" the panel shows the
                // preview, so a tap loads the full list and changes the label to "收起"; the next
                // tap restores the preview. With 5 items, taps alternate between 5 and 3 rows.
                if (tvOneZhankai.getText().toString().equals("展开")) {
                    tvOneZhankai.setText("收起");
                    ivOneZhankai.setBackgroundResource(2131558901);
                    // Expanding hands the full list to resetItems; collapsing hands the preview to
                    // setItems.
                    adapter1.resetItems(firstList);
                } else {
                    tvOneZhankai.setText("展开");
                    ivOneZhankai.setBackgroundResource(2131558902);
                    adapter1.setItems(firstPreviewList);
                }
                break;
            case R.id.rl_auditHistory_two:
                // The second panel toggles the same way, with updateTemplates for the full list
                // and setTemplates for the preview.
                if (tvTwoZhankai.getText().toString().equals("展开")) {
                    tvTwoZhankai.setText("收起");
                    ivTwoZhankai.setBackgroundResource(2131558901);
                    adapter2.updateTemplates(secondList);

                } else {
                    tvTwoZhankai.setText("展开");
                    ivTwoZhankai.setBackgroundResource(2131558902);
                    adapter2.setTemplates(secondPreviewList);

                }
                break;
            case R.id.iv_help:
                showDescriptionDialog();
                break;
            case R.id.rl_distribution_service_rate:
                ActivityRouter.of(getActivity()).withTarget(DefaultRateActivity.class).putInt2("machineType",4).start();

                break;
        }
    }
    /**
     * Any dialog already showing is dismissed before a new one is built, so only one help dialog
     * is open at a time; its content is a fixed note that the assessment counts only activated
     * machines.
     */
    private void showDescriptionDialog() {
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
        String content = "达标考核：只统计已激活的机具数量";
        noticeDialog = new HtmlContentDialog(mContext,
                "说明",
                content,
                2131820860);
        noticeDialog.setConfirmText("知道了");
        noticeDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks do not update views of a destroyed fragment.
        clearDisposables();
    }
}
