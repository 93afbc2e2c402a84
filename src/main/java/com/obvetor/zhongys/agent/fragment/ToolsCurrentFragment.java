/*
 * Shows the records returned for the snCode passed in the arguments. initView reads the code,
 * displays it, and sets up a divider-decorated list with pull-to-refresh and load-more turned off.
 * loadData then issues a GET for that code, sending the cookie stored in PrefsUtil. When the
 * response arrives on the main thread, code 1 fills TransferRecordAdapter and toggles the empty
 * layout, and any other code shows the server's message. A loading indicator appears when the
 * request is subscribed and is dismissed on completion or error.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiUrls;

import com.obvetor.zhongys.agent.base.BaseFragment;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.TransferRecordAdapter;
import com.obvetor.zhongys.agent.dto.ToolsCurrentDTO;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;


import app.util.PrefsUtil;

public class ToolsCurrentFragment extends BaseFragment {


    private LRecyclerView recyclerView = null;
    private TransferRecordAdapter toolsAdapter = null;
    private LRecyclerViewAdapter headerWrapperAdapter = null;

    LinearLayout emptyLayout;
    TextView snCodeText;


    /**
     * Set in initView and sent as the request parameter by loadData, so initView has to run first.
     */
    String snCode;


    @Override
    protected int getLayoutId() {
        return R.layout.fm_tools_currentadapter;
    }

    @Override
    protected void loadData() {

        requestToolsCurrent(snCode);

    }

    @Override
    protected void initView(View v) {
        Bundle arguments = getArguments();
        int machineType=0;
        if (arguments != null) {
         machineType = arguments.getInt("machineType");
            snCode = arguments.getString("snCode");
            String proceedsTemplateId = arguments.getString("proceedsTemplateId");
            String proceedsTemplate = arguments.getString("proceedsTemplate");

        }

        emptyLayout = v.findViewById(R.id.empty);

        snCodeText = v.findViewById(R.id.sn_code);
        snCodeText.setText(snCode);

        recyclerView = v.findViewById(R.id.tools_current_record_rv);
        toolsAdapter = new TransferRecordAdapter(getActivity());
        headerWrapperAdapter = new LRecyclerViewAdapter(toolsAdapter);

        recyclerView.setAdapter(headerWrapperAdapter);

        recyclerView.addItemDecoration(new DividerDecoration.Builder(getActivity())
                .setColorResource(R.color.line)
                .build());
        recyclerView.setPullRefreshEnabled(false);


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadMoreEnabled(false);

    }

    /**
     * Relies on initView having created toolsAdapter and emptyLayout. An empty list is still
     * handed to the adapter, and the empty layout is shown in its place.
     */
    private void showTools(List<ToolsCurrentDTO.DataDTO> list) {
        toolsAdapter.setDataList(list);

        if (list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }


    }

    private void requestToolsCurrent(String snCode){

        String url= ApiUrls.TOOLS_CURRENT;

        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, because the callbacks touch views.
        http.HttpClient.<String>get(url)

                .params("snCode",snCode)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new com.lzy.okgo.convert.StringConvert())
                .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> showLoading())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription through the base class's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> bodyValue) {

                        // The return value of checkResponse is not used; the parsed code below
                        // decides the outcome.
                        checkResponse(bodyValue);
                        ToolsCurrentDTO dto = new Gson().fromJson(bodyValue.body(), ToolsCurrentDTO.class);
                        // Only code 1 counts as success; any other code shows the server's message
                        // and leaves the list unchanged.
                        if (dto.getCode() == 1) {

                            showTools(dto.getData());

                        } else {
                            showToast(dto.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Loading is dismissed here as well as in onComplete, because a failed
                        // request never reaches onComplete.
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext has updated the list, so the indicator stays up until
                        // the data is shown.
                        dismissLoading();


                    }
                });

    }

}
