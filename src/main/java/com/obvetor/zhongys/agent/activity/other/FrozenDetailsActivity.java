/*
 * Shows the details of one frozen-merchant audit, identified by the auditId intent extra, and lets
 * the user start a thaw request from it. init binds the views and then wires the click handlers
 * and list adapters. afterInit then fires three independent GET requests (detail, transactions and
 * records), each sending the stored cookie. Each request shows a loading state while it runs and
 * writes its result into the views or into the shared lists the adapters read. Tapping the
 * resubmit area or any record fetches the thaw types and opens RequestingThawingActivity with the
 * auditId and the merInfo and remark saved from the detail response, and a freezeResubmit event
 * reloads all three sections.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.FrozenRecordAdapter;
import com.obvetor.zhongys.agent.adapter.FrozenTransAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.FrozenDetailDTO;
import com.obvetor.zhongys.agent.dto.FrozenRecordDTO;
import com.obvetor.zhongys.agent.dto.FrozenTransDTO;
import com.obvetor.zhongys.agent.dto.FrozenTypeDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import io.reactivex.functions.Consumer;

import com.obvetor.zhongys.agent.base.BaseFragment;

import http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okgo.convert.StringConvert;
import request.GetRequest;
import app.base.ActivityRouter;
import com.lzy.okrx2.adapter.ObservableResponse;
import log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrozenDetailsActivity extends BaseActivity {
    TextView merInfoText;
    TextView auditIdText;
    TextView addDateText;
    TextView frozenModeText;
    TextView frozenReasonText;
    TextView issueRemarkText;


    LinearLayout transToggleLayout;
    LinearLayout recordToggleLayout;
    LinearLayout transSectionLayout;
    LinearLayout recordSectionLayout;
    LinearLayout resubmitLayout;
    TextView transToggleText;
    TextView recordToggleText;
    ImageView transToggleIcon;
    ImageView recordToggleIcon;
    RecyclerView transRecycler;
    RecyclerView recordRecycler;

    FrozenTransAdapter transAdapter;
    FrozenRecordAdapter recordAdapter;

    /**
     * Key sent with every request on this screen; it is read once from the intent in init.
     */
    String auditId;
    /**
     * merInfo and remark start empty and are filled from the detail response, then forwarded to
     * the thaw screen; if the thaw flow starts before the detail arrives, the empty strings are
     * what gets sent.
     */
    String merInfo = "";
    String remark = "";

    /**
     * Both sections start expanded; each flag holds the state before the next toggle click and is
     * flipped at the end of that click handler.
     */
    boolean transExpanded = true;
    boolean recordExpanded = true;
    /**
     * The adapters are built over these exact list objects, so they must be changed in place
     * (clear plus addAll) rather than reassigned, or the adapters would keep showing the old list.
     */
    List<FrozenTransDTO.DataDTO> transList = new ArrayList<>();
    List<FrozenRecordDTO.DataDTO> recordList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131427441;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so freezeResubmit events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        auditId = getIntent().getStringExtra("auditId");
        TitlebarView tb = findViewById(R.id.title);
        tb.setTitleSize(18);
        tb.setRightTextSize(16);
        tb.setLeftDrawable(2131558431);
        tb.setBackgroundResource(2131035103);
        tb.setTitle("冻结详情");
        tb.setTitleColor(FrozenDetailsActivity.this.getResources().getColor(2131034165));
        // Only the left title button acts, closing the screen; the right one does nothing.
        tb.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                FrozenDetailsActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        merInfoText = findViewById(R.id.mer_info_text);
        auditIdText = findViewById(R.id.audit_id_text);
        addDateText = findViewById(R.id.add_date_text);
        frozenModeText = findViewById(R.id.frozen_mode_text);
        frozenReasonText = findViewById(R.id.frozen_reason_text);
        issueRemarkText = findViewById(R.id.issue_remark_text);


        transToggleText = findViewById(R.id.trans_toggle_text);
        recordToggleText = findViewById(R.id.record_toggle_text);
        transToggleLayout = findViewById(R.id.trans_toggle_layout);
        recordToggleLayout = findViewById(R.id.record_toggle_layout);
        transSectionLayout = findViewById(R.id.trans_section_layout);
        recordSectionLayout = findViewById(R.id.record_section_layout);
        resubmitLayout = findViewById(R.id.resubmit_layout);
        transToggleIcon = findViewById(R.id.trans_toggle_icon);
        recordToggleIcon = findViewById(R.id.record_toggle_icon);
        transRecycler = findViewById(R.id.trans_recycler);
        recordRecycler = findViewById(R.id.record_recycler);


        // bindListeners must run after all the findViewById calls above, because it dereferences
        // these views and creates the adapters that the update methods use.
        bindListeners();
    }

    /**
     * Replaces the contents of the list the transaction adapter was built with, then redraws the
     * whole list; it relies on bindListeners having already created transAdapter.
     */
    private void updateTransList(List<FrozenTransDTO.DataDTO> newList) {
        transList.clear();
        transList.addAll(newList);
        transAdapter.notifyDataSetChanged();
    }

    /**
     * Same in-place replacement for the record list and its adapter.
     */
    private void updateRecordList(List<FrozenRecordDTO.DataDTO> newList) {
        recordList.clear();
        recordList.addAll(newList);
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the audit detail for auditId with the saved cookie as a header and fills the header
     * fields from the FrozenDetailDTO. The request runs on the io scheduler, while the callbacks
     * are observed on the main thread, so the view updates in onNext happen on the UI thread.
     */
    private void fetchDetail(String auditId) {
        GetRequest get = (GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.FROZEN_DETAIL)
                .params("auditId", auditId, new boolean[0]))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert());
        ((Observable) get.adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the loading state as soon as the request is subscribed; onComplete
                        // or onError dismisses it.
                        FrozenDetailsActivity.this.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the subscription to the base class so that disposeRequests in onDestroy
                // can cancel it.
                FrozenDetailsActivity.this.addDisposable(disposable);
            }

            @Override
            public void onNext(Response<String> response) {
                FrozenDetailsActivity.this.logResponse(response);
                FrozenDetailDTO info = new Gson().fromJson(response.body(), FrozenDetailDTO.class);
                // A code of 1 means success; any other code shows the server message and leaves
                // the views unchanged.
                if (info.getCode() == 1) {
                    FrozenDetailsActivity.this.remark=info.getData().getIssueRemark();
                    FrozenDetailsActivity.this.merInfo=info.getData().getMerInfo();
                    FrozenDetailsActivity.this.merInfoText.setText(info.getData().getMerInfo());
                    FrozenDetailsActivity.this.auditIdText.setText(info.getData().getAuditId());
                    // Every hyphen in the date becomes a dot, so "a-b-c" is shown as "a.b.c".
                    FrozenDetailsActivity.this.addDateText.setText(info.getData().getAddDate().replaceAll("-", "."));
                    // Frozen mode code to its display label
                    if (info.getData().getFrozenMode() == 0){
                        FrozenDetailsActivity.this.frozenModeText.setText("商户预冻结");
                    }else if (info.getData().getFrozenMode() == 1){
                        FrozenDetailsActivity.this.frozenModeText.setText("银联风险预冻结");
                    }else if (info.getData().getFrozenMode() == 2){
                        FrozenDetailsActivity.this.frozenModeText.setText("结算状态冻结");
                    }else if (info.getData().getFrozenMode() == 3){
                        FrozenDetailsActivity.this.frozenModeText.setText("交易状态冻结");
                    }
                    FrozenDetailsActivity.this.frozenReasonText.setText(info.getData().getFrozenReason());
                    FrozenDetailsActivity.this.issueRemarkText.setText(info.getData().getIssueRemark());
                    // The resubmit area is shown only when auditStatus is 0, so only then can the
                    // thaw flow be started from it.
                    FrozenDetailsActivity.this.resubmitLayout.setVisibility(info.getData().getAuditStatus() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    FrozenDetailsActivity.this.showTip(info.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The loader is dismissed here because RxJava never calls onComplete after
                // onError.
                e.printStackTrace();
                FrozenDetailsActivity.this.dismissLoading();
                FrozenDetailsActivity.this.showTip("您当前的网络状况不佳,请检查网络或者重试");
                FrozenDetailsActivity.this.logResponseError(null);
            }

            @Override
            public void onComplete() {
                FrozenDetailsActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Loads the freeze records for auditId with the same request pattern as fetchDetail, then
     * swaps them into recordList.
     */
    private void fetchRecords(String auditId) {
        GetRequest get = (GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.FROZEN_RECORD)
                .params("auditId", auditId, new boolean[0]))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert());
        ((Observable) get.adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        FrozenDetailsActivity.this.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                FrozenDetailsActivity.this.addDisposable(disposable);
            }

            @Override
            public void onNext(Response<String> response) {
                FrozenDetailsActivity.this.logResponse(response);
                Gson gson = new Gson();
                Logger.debug("???????", response.body());
                FrozenRecordDTO info = gson.fromJson(response.body(), FrozenRecordDTO.class);
                if (info.getCode() == 1) {
                    List<FrozenRecordDTO.DataDTO> newList = info.getData();
                    FrozenDetailsActivity.this.updateRecordList(newList);
                    // Without records the toggle hides and the empty layout shows
                    FrozenDetailsActivity.this.recordToggleLayout.setVisibility(newList.size() == 0 ? View.GONE : View.VISIBLE);
                    // For example, an empty list hides the toggle and shows recordSectionLayout,
                    // while a list of three records shows the toggle and hides that layout.
                    FrozenDetailsActivity.this.recordSectionLayout.setVisibility(newList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    FrozenDetailsActivity.this.showTip(info.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FrozenDetailsActivity.this.dismissLoading();
                FrozenDetailsActivity.this.showTip("您当前的网络状况不佳,请检查网络或者重试");
                FrozenDetailsActivity.this.logResponseError(null);
            }

            @Override
            public void onComplete() {
                FrozenDetailsActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Loads the transactions for auditId and replaces transList; unlike the records, an empty
     * result hides the whole transaction section instead of showing a placeholder.
     */
    private void fetchTransactions(String auditId) {
        GetRequest get = (GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.FROZEN_TRANS)
                .params("auditId", auditId, new boolean[0]))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert());
        ((Observable) get.adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        FrozenDetailsActivity.this.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                FrozenDetailsActivity.this.addDisposable(disposable);
            }

            @Override
            public void onNext(Response<String> response) {
                FrozenDetailsActivity.this.logResponse(response);
                FrozenTransDTO info = new Gson().fromJson(response.body(), FrozenTransDTO.class);
                if (info.getCode() == 1) {
                    List<FrozenTransDTO.DataDTO> newList = info.getData();
                    FrozenDetailsActivity.this.updateTransList(newList);
                    FrozenDetailsActivity.this.transSectionLayout.setVisibility(newList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    FrozenDetailsActivity.this.showTip(info.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FrozenDetailsActivity.this.dismissLoading();
                FrozenDetailsActivity.this.showTip("您当前的网络状况不佳,请检查网络或者重试");
                FrozenDetailsActivity.this.logResponseError(null);
            }

            @Override
            public void onComplete() {
                FrozenDetailsActivity.this.dismissLoading();
            }
        });
    }

    @Override
    protected void afterInit() {
        // The three loads are independent subscriptions, so their responses may arrive in any
        // order, and each one calls dismissLoading on its own.
        fetchDetail(auditId);
        fetchTransactions(auditId);
        fetchRecords(auditId);
    }
    /**
     * Fetches the thaw types for auditId. On a code of 1 it opens RequestingThawingActivity,
     * passing those types as typeList along with the cached merInfo and remark; on any other code
     * it shows the server message and stays on this screen.
     */
    private void fetchTypesAndOpenThaw(String auditId) {
        GetRequest get = (GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.FROZEN_TYPE)
                .params("auditId", auditId, new boolean[0]))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert());
        ((Observable) get.adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        FrozenDetailsActivity.this.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                FrozenDetailsActivity.this.addDisposable(disposable);
            }

            @Override
            public void onNext(Response<String> response) {
                FrozenDetailsActivity.this.logResponse(response);
                FrozenTypeDTO info = new Gson().fromJson(response.body(), FrozenTypeDTO.class);
                if (info.getCode() == 1) {
                    ActivityRouter.of(FrozenDetailsActivity.this)
                            .withTarget(RequestingThawingActivity.class)
                            .putString("auditId", auditId)
                            .putString("merinfo", merInfo)
                            .putString("remark", remark)
                            .putArrayList("typeList", (ArrayList) info.getData())
                            .start();
                } else {
                    FrozenDetailsActivity.this.showTip(info.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FrozenDetailsActivity.this.dismissLoading();
                FrozenDetailsActivity.this.showTip("您当前的网络状况不佳,请检查网络或者重试");
                FrozenDetailsActivity.this.logResponseError(null);
            }

            @Override
            public void onComplete() {
                FrozenDetailsActivity.this.dismissLoading();
            }
        });
    }


    /**
     * Wires the resubmit area, the two section toggles and the record item clicks, and creates
     * both adapters over transList and recordList.
     */
    private void bindListeners() {
        resubmitLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                FrozenDetailsActivity.this.fetchTypesAndOpenThaw(FrozenDetailsActivity.this.auditId);
            }
        });
        transToggleLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Label, icon and visibility are all chosen from the flag before it flips.
                // Starting expanded (true), the first click sets the expand label, hides the list
                // and flips the flag to false, and the next click reverses all three.
                FrozenDetailsActivity.this.transToggleText.setText(FrozenDetailsActivity.this.transExpanded ? "展开" : "收起");
                FrozenDetailsActivity.this.transToggleIcon.setBackgroundResource(FrozenDetailsActivity.this.transExpanded ? 2131558554 : 2131558555);
                FrozenDetailsActivity.this.transRecycler.setVisibility(FrozenDetailsActivity.this.transExpanded ? View.GONE : View.VISIBLE);
                FrozenDetailsActivity.this.transExpanded = !FrozenDetailsActivity.this.transExpanded;
            }
        });
        // Same toggle logic as the transaction section, driven by recordExpanded.
        recordToggleLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                FrozenDetailsActivity.this.recordToggleText.setText(FrozenDetailsActivity.this.recordExpanded ? "展开" : "收起");
                FrozenDetailsActivity.this.recordToggleIcon.setBackgroundResource(FrozenDetailsActivity.this.recordExpanded ? 2131558554 : 2131558555);
                FrozenDetailsActivity.this.recordRecycler.setVisibility(FrozenDetailsActivity.this.recordExpanded ? View.GONE : View.VISIBLE);
                FrozenDetailsActivity.this.recordExpanded = !FrozenDetailsActivity.this.recordExpanded;
            }
        });
        transRecycler.setLayoutManager(new LinearLayoutManager(this));
        transAdapter = new FrozenTransAdapter(this, 2131427818, transList);
        transRecycler.setAdapter(transAdapter);
        recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new FrozenRecordAdapter(this, recordList);
        recordRecycler.setAdapter(recordAdapter);

        // Tapping any record starts the same thaw flow as the resubmit area, always with this
        // screen's auditId rather than anything taken from the clicked item.
        recordAdapter.setOnItemClickListener(new FrozenRecordAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                fetchTypesAndOpenThaw(auditId);
            }
        });
    }
    /**
     * Reloads the detail, transactions and records on the main thread when a freezeResubmit event
     * arrives; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        if (message.getType().equals("freezeResubmit")){
            afterInit();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks do not touch views after the screen is gone,
        // then stops receiving events.
        disposeRequests();
        EventBus.getDefault().unregister(this);
    }
}
