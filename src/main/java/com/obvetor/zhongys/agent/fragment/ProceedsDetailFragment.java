/*
 * Shows the activity-policy details for one device, identified by a serial code and a proceeds
 * template id taken from the fragment arguments. loadData sends a single GET request. On success,
 * onNext fills five sections: the template names, activation, freeze, flux deduction, and reach
 * assessment, plus a list of reach stages. Each section either shows its empty text or its detail
 * layout, depending on whether the server returned that part. Date strings are shown with dots
 * instead of dashes. The two arrow icons copy the displayed template names to the clipboard.
 */
package com.obvetor.zhongys.agent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.PaymentUtils;
import app.util.SpUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.ActivityPolicyAdapter;
import com.obvetor.zhongys.agent.dto.ActivityPolicyModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.util.DensityUtils;

import api.ApiUrls;
import com.obvetor.zhongys.agent.base.BaseFragment;

public class ProceedsDetailFragment extends BaseFragment {

    TextView templateNameText;
    ImageView proceedsArrow;
    RecyclerView recyclerView;
    ImageView templateArrow;
    TextView activeEmptyText;
    TextView freezeEmptyText;
    TextView reachEmptyText;
    TextView reachListEmptyText;
    LinearLayout activeLayout;
    LinearLayout freezeLayout;
    LinearLayout reachLayout;
    View reachListDivider;
    TextView fluxEmptyText;
    LinearLayout fluxLayout;
    TextView deductionStatusText;
    TextView deductionTimeText;
    TextView fluxAmountText;
    TextView proceedsTemplateText;
    TextView dueDayText;
    TextView reachDueDayText;
    TextView activityEndTimeText;
    TextView activationTimeText;
    TextView activateStatusText;
    TextView freezeStatusText;
    TextView freezeTimeText;
    TextView freezeAmountText;
    TextView assessEndTimeText;
    TextView stageReachAmountText;
    TextView reachTimeText;
    TextView reachStatusText;
    /**
     * Device serial and template id come from the arguments in initView and are passed to
     * requestProceedsDetail by loadData.
     */
    String snCode;
    String proceedsTemplateId = "";
    /**
     * Adapter for the reach-stage list; a new one is created for each successful response.
     */
    ActivityPolicyAdapter adapter;


    /**
     * 查询机具的活动政策详情
     */

    private void requestProceedsDetail(String proceedsTemplateId, String snCode) {
        // The two values go out as query parameters; if the arguments are absent, snCode is null
        // and proceedsTemplateId keeps its empty default.
        http.HttpClient.<String>get(ApiUrls.PROCEEDS_POLICY_DETAIL)
            .params("proceedsTemplateId", proceedsTemplateId)
            .params("snCode", snCode)

            .headers("cookie", SpUtils.getString("cookie"))
            .converter(new com.lzy.okgo.convert.StringConvert())
            .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    // The loading indicator shown here is hidden in both onComplete and onError,
                    // so it is cleared whether the request ends normally or fails.
                    showLoading();
                }
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Observer<Response<String>>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onNext(Response<String> response) {
                    checkResponse(response);
                    Gson gson = new Gson();
                    ActivityPolicyModel model = gson.fromJson(response.body(), ActivityPolicyModel.class);
                    // A code of 1 means success; otherwise only a toast with the server message is
                    // shown and the views keep their previous content.
                    if (model.getCode() == 1) {
                        ActivityPolicyModel.DataDTO.ActiveAssessVODTO activeAssessVODTO = model.getData().getActiveAssessVO();
                        ActivityPolicyModel.DataDTO.FreezeOrderVODTO freezeOrderVODTO = model.getData().getFreezeOrderVO();
                        ActivityPolicyModel.DataDTO.FluxOrderVODTO fluxOrderVODTO = model.getData().getFluxOrderVO();
                        ActivityPolicyModel.DataDTO.NoActiveAssessVODTO noActiveAssessVODTO = model.getData().getNoActiveAssessVO();
                        List<ActivityPolicyModel.DataDTO.ReachAssessVOListDTO> reachAssessVOListDTOList = model.getData().getReachAssessVOList();
                        // An empty or missing name is shown as "-" so the row is never blank.
                        proceedsTemplateText.setText(TextUtils.isEmpty(model.getData().getProceedsTemplateName())?"-":(model.getData().getProceedsTemplateName()));
                        templateNameText.setText(TextUtils.isEmpty(model.getData().getTemplateName())?"-":(model.getData().getTemplateName()));

                        // Without a name there is nothing to copy, so the copy arrow is hidden and
                        // the text gets 20dp/16dp side margins to take its place; the second block
                        // does the same for the other name.
                        if (TextUtils.isEmpty(model.getData().getProceedsTemplateName())) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) proceedsTemplateText.getLayoutParams();
                            layoutParams.setMargins((int) DensityUtils.dp2px(getActivity(), 20), 0, (int) DensityUtils.dp2px(getActivity(), 16), 0);
                            proceedsArrow.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(model.getData().getTemplateName())) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) templateNameText.getLayoutParams();
                            layoutParams.setMargins((int) DensityUtils.dp2px(getActivity(), 20), 0, (int) DensityUtils.dp2px(getActivity(), 16), 0);
                            templateArrow.setVisibility(View.GONE);
                        }
                        // A missing activation block shows its empty text; otherwise the detail
                        // layout is shown and filled by status.
                        if (activeAssessVODTO == null) {
                            activeEmptyText.setVisibility(View.VISIBLE);
                            activeLayout.setVisibility(View.GONE);
                        } else {
                            activeEmptyText.setVisibility(View.GONE);
                            activeLayout.setVisibility(View.VISIBLE);
                            // Status 1 is the not-activated case: it shows the activity end time,
                            // with a yyyy-MM-dd style value turned into yyyy.MM.dd, and a "-"
                            // activation time. Status 2 fills the activation time instead. Any
                            // other value leaves the texts from the layout unchanged.
                            if (activeAssessVODTO.getActivateStatus() == 1) {
                                activityEndTimeText.setText(TextUtils.isEmpty(activeAssessVODTO.getActivityEndTime())?"-":(activeAssessVODTO.getActivityEndTime().replaceAll("-", ".")));
                                // The remaining-days suffix is dropped when the count is 0; for 5
                                // it reads " (余5天)".
                                dueDayText.setText(activeAssessVODTO.getDueDay() == 0 ? "" : (" (余" + activeAssessVODTO.getDueDay() + "天)"));
                                activationTimeText.setText("-");
                                activateStatusText.setText("未激活");
                            } else if (activeAssessVODTO.getActivateStatus() == 2) {
                                activityEndTimeText.setText(TextUtils.isEmpty(activeAssessVODTO.getActivityEndTime())?"-":(activeAssessVODTO.getActivityEndTime().replaceAll("-", ".")));
                                activationTimeText.setText(TextUtils.isEmpty(activeAssessVODTO.getActivationTime())?"-":(activeAssessVODTO.getActivationTime().replaceAll("-", ".")));
                                activateStatusText.setText("已激活");
                            }
                        }

                        if (freezeOrderVODTO == null) {
                            freezeEmptyText.setVisibility(View.VISIBLE);
                            freezeLayout.setVisibility(View.GONE);
                        } else {
                            //冻结金额0元时隐藏冻结金额
                            if (freezeOrderVODTO.getFreezeAmount() <= 0) {
                                freezeEmptyText.setVisibility(View.VISIBLE);
                                freezeLayout.setVisibility(View.GONE);
                            }else {
                                freezeEmptyText.setVisibility(View.GONE);
                                freezeLayout.setVisibility(View.VISIBLE);
                                // Status 0 shows "-" as the freeze time, status 1 shows the
                                // reformatted freeze time; the amount below is set in either case.
                                if (freezeOrderVODTO.getFreezeStatus() == 0) {
                                    freezeStatusText.setText("未冻结");
                                    freezeTimeText.setText("-");
                                } else if (freezeOrderVODTO.getFreezeStatus() == 1) {
                                    freezeStatusText.setText("已冻结");
                                    freezeTimeText.setText(TextUtils.isEmpty(freezeOrderVODTO.getFreezeTime())?"-":(freezeOrderVODTO.getFreezeTime().replaceAll("-", ".")));
                                }
                                freezeAmountText.setText(AmountFormatter.formatAmount(freezeOrderVODTO.getFreezeAmount()) + "元");
                            }
                        }

                        // The flux deduction section follows the same pattern: status 0 means no
                        // deduction time, status 1 shows it, and the amount is always shown with a
                        // 元 suffix.
                        if (fluxOrderVODTO == null) {
                            fluxEmptyText.setVisibility(View.VISIBLE);
                            fluxLayout.setVisibility(View.GONE);
                        } else {
                            fluxEmptyText.setVisibility(View.GONE);
                            fluxLayout.setVisibility(View.VISIBLE);
                            if (fluxOrderVODTO.getDeductionStatus() == 0) {
                                deductionStatusText.setText("未扣款");
                                deductionTimeText.setText("-");
                            } else if (fluxOrderVODTO.getDeductionStatus() == 1) {
                                deductionStatusText.setText("已扣款");
                                deductionTimeText.setText(TextUtils.isEmpty(fluxOrderVODTO.getDeductionTime())?"-":(fluxOrderVODTO.getDeductionTime().replaceAll("-", ".")));
                            }
                            fluxAmountText.setText(AmountFormatter.formatAmount(fluxOrderVODTO.getFluxAmount()) + "元");
                        }

                        // The reach-standard section is driven by the no-active assessment block.
                        // Status 0 shows the assessment end time and the remaining days, status 1
                        // shows the time the standard was reached.
                        if (noActiveAssessVODTO == null) {
                            reachEmptyText.setVisibility(View.VISIBLE);
                            reachLayout.setVisibility(View.GONE);
                        } else {
                            reachEmptyText.setVisibility(View.GONE);
                            reachLayout.setVisibility(View.VISIBLE);
                            if (noActiveAssessVODTO.getReachStandardStatus() == 0) {
                                assessEndTimeText.setText(TextUtils.isEmpty(noActiveAssessVODTO.getAssessEndTime())?"-":(noActiveAssessVODTO.getAssessEndTime().replaceAll("-", ".")));
                                reachDueDayText.setText(noActiveAssessVODTO.getDueDay() == 0 ? "" : (" (余" + noActiveAssessVODTO.getDueDay() + "天)"));
                                reachTimeText.setText("-");
                                reachStatusText.setText("未达标");
                            } else if (noActiveAssessVODTO.getReachStandardStatus() == 1) {
                                assessEndTimeText.setText(TextUtils.isEmpty(noActiveAssessVODTO.getAssessEndTime())?"-":(noActiveAssessVODTO.getAssessEndTime().replaceAll("-", ".")));
                                reachTimeText.setText(TextUtils.isEmpty(noActiveAssessVODTO.getReachStandardTime())?"-":(noActiveAssessVODTO.getReachStandardTime().replaceAll("-", ".")));
                                reachStatusText.setText("已达标");
                            }
                            // The stage amount goes through formatAmountString, while the freeze
                            // and flux amounts go through formatAmount.
                            stageReachAmountText.setText(AmountFormatter.formatAmountString(noActiveAssessVODTO.getStageReachStandardAmount()) + "元");
                        }

                        // A null list shows the empty text. A non-null list hides it, even when
                        // empty, and then only the divider depends on whether any items exist.
                        if (reachAssessVOListDTOList == null) {
                            reachListEmptyText.setVisibility(View.VISIBLE);
                        }else {
                            reachListDivider.setVisibility(reachAssessVOListDTOList.size()>0?View.VISIBLE:View.GONE);
                            reachListEmptyText.setVisibility(View.GONE);
                            // The adapter is replaced rather than updated, so a repeated load
                            // shows only the latest list.
                            adapter = new ActivityPolicyAdapter(getActivity(), R.layout.item_act_policy, reachAssessVOListDTOList);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        showToast(model.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // On a network failure the loading indicator is hidden here, because
                    // onComplete is not called after an error.
                    hideLoading();
                    showToast("您当前的网络状况不佳,请检查网络或者重试");
                    handleFailure(null);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_proceeds_detail;
    }


    @Override
    protected void initView(View view) {
        // Only the serial code and template id are kept in fields; the request uses only these
        // two.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int machineType = bundle.getInt("machineType");
            snCode = bundle.getString("snCode");
            proceedsTemplateId = bundle.getString("proceedsTemplateId");
            String proceedsName = bundle.getString("proceedsTemplate");
        }
        templateNameText = view.findViewById(R.id.templateNameText);
        proceedsArrow = view.findViewById(R.id.proceedsArrow);
        templateArrow = view.findViewById(R.id.templateArrow);
        activeEmptyText = view.findViewById(R.id.activeEmptyText);
        freezeEmptyText = view.findViewById(R.id.freezeEmptyText);
        reachEmptyText = view.findViewById(R.id.reachEmptyText);
        reachListEmptyText = view.findViewById(R.id.reachListEmptyText);
        activeLayout = view.findViewById(R.id.activeLayout);
        freezeLayout = view.findViewById(R.id.freezeLayout);
        reachLayout = view.findViewById(R.id.reachLayout);
        fluxEmptyText = view.findViewById(R.id.fluxEmptyText);
        fluxLayout = view.findViewById(R.id.fluxLayout);
        deductionStatusText = view.findViewById(R.id.deductionStatusText);
        deductionTimeText = view.findViewById(R.id.deductionTimeText);
        fluxAmountText = view.findViewById(R.id.fluxAmountText);
        proceedsTemplateText = view.findViewById(R.id.proceedsTemplateText);
        dueDayText = view.findViewById(R.id.dueDayText);
        reachDueDayText = view.findViewById(R.id.reachDueDayText);
        activityEndTimeText = view.findViewById(R.id.activityEndTimeText);
        activationTimeText = view.findViewById(R.id.activationTimeText);
        activateStatusText = view.findViewById(R.id.activateStatusText);
        freezeStatusText = view.findViewById(R.id.freezeStatusText);
        freezeTimeText = view.findViewById(R.id.freezeTimeText);
        freezeAmountText = view.findViewById(R.id.freezeAmountText);
        assessEndTimeText = view.findViewById(R.id.assessEndTimeText);
        stageReachAmountText = view.findViewById(R.id.stageReachAmountText);
        reachTimeText = view.findViewById(R.id.reachTimeText);
        reachStatusText = view.findViewById(R.id.reachStatusText);
        reachListDivider = view.findViewById(R.id.reachListDivider);
        recyclerView = view.findViewById(R.id.recyclerView);

        // The reach-stage list gets its layout manager here; its adapter is attached once data
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each arrow copies the text currently shown in its row, so before the first response it
        // copies whatever the layout holds.
        proceedsArrow.setOnClickListener(this::copyProceedsName);
        templateArrow.setOnClickListener(this::copyTemplateName);
    }


    @Override
    protected void loadData() {
        // The details are fetched once per data load with the values read in initView.
        requestProceedsDetail(proceedsTemplateId, snCode);

    }

    private void copyProceedsName(View view) {
        // Copies the displayed proceeds template name, which is "-" when the server returned none.
        PaymentUtils.copyToClipboard(proceedsTemplateText.getText().toString(), getActivity());

    }

    private void copyTemplateName(View view) {
        PaymentUtils.copyToClipboard(templateNameText.getText().toString(), getActivity());
    }
}
