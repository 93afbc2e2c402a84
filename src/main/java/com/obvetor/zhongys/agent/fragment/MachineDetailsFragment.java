/*
 * Shows the details of one terminal, identified by the snCode argument. initView reads the
 * fragment arguments and binds the views and copy buttons. initData then fetches the details with
 * a GET request that carries the stored cookie. The response is parsed on the main thread and
 * written into the views: numeric and flag codes become fixed labels, and empty text becomes "-".
 * The copy buttons put the text already shown into the system clipboard, and a tap on the merchant
 * row posts an EventBus message with the merchant id.
 */
package com.obvetor.zhongys.agent.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PrefsUtil;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.MachineDetailsDTO;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import com.obvetor.zhongys.agent.base.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import request.GetRequest;

import com.lzy.okrx2.adapter.ObservableResponse;

import api.ApiUrls;

public class MachineDetailsFragment extends BaseFragment {
    TextView nicknameView;
    TextView snCodeView;
    TextView machineTypeView;
    TextView posNoView;
    TextView boundTimeView;
    TextView subordinateNameView;
    TextView ownerNameView;
    TextView inventoryStatusView;
    TextView merchantView;
    TextView boundStatusView;
    TextView channelView;
    RelativeLayout merchantLayout;
    ImageView copySnButton;
    ImageView copySubordinateButton;
    ImageView copyOwnerButton;
    LinearLayout directLayout;
    /**
     * Set from the snCode argument in initView and sent as the request parameter. It stays null
     * when the fragment has no arguments, and the request is still sent.
     */
    String snCode;
    /**
     * Read from the isDirectlyUnder argument, default false. When true, each successful load hides
     * directLayout, and nothing in this class shows it again.
     */
    private boolean directlyUnder;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_machine_details;
    }

    /**
     * Builds the GET with the snCode parameter and the cookie saved in PrefsUtil. It then converts
     * the body to a String and adapts it to an RxJava Observable, so it can be scheduled and
     * disposed like the other requests.
     */
    private void loadMachineDetails(String snCode) {
        GetRequest<String> request = (GetRequest<String>) HttpClient.<String>get(ApiUrls.MACHINE_DETAILS)
                .params("snCode", snCode)
                .headers("cookie", PrefsUtil.getString("cookie"));
        request.converter(new StringConvert())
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
                    public void onSubscribe(Disposable disposable) {
                        // Handing the disposable to the base fragment keeps this request with the
                        // fragment's other subscriptions.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        checkResponse(response);
                        // The whole body is parsed at once. Code 1 means success; any other code
                        // shows the server's message instead of filling the views.
                        MachineDetailsDTO dto = new Gson().fromJson(response.body(), MachineDetailsDTO.class);
                        if (dto.getCode() == 1) {
                            // Only types 2 and 4 have labels, and any other type leaves the view's
                            // existing text unchanged. The inventory and bound status blocks below
                            // follow the same rule with their own values.
                            if (dto.getData().getType() == 2) {
                                machineTypeView.setText("传统机");
                            } else if (dto.getData().getType() == 4) {
                                machineTypeView.setText("电签机");
                            }
                            snCodeView.setText(TextUtils.isEmpty(dto.getData().getSnCode()) ? "-" : dto.getData().getSnCode());
                            posNoView.setText(TextUtils.isEmpty(dto.getData().getPosNo()) ? "-" : dto.getData().getPosNo());
                            if (dto.getData().getInventoryStatus() == 0) {
                                inventoryStatusView.setText("待出库");
                            } else if (dto.getData().getInventoryStatus() == 1) {
                                inventoryStatusView.setText("已出库");
                            }
                            // Each flag is compared with the constant as the receiver, so a null
                            // or unknown flag falls through to "-" instead of failing.
                            if ("ZF".equals(dto.getData().getChannelFlag())) {
                                channelView.setText("中付");
                            } else if ("HLB".equals(dto.getData().getChannelFlag())) {
                                channelView.setText("合利宝");
                            } else if ("GT".equals(dto.getData().getChannelFlag())) {
                                channelView.setText("国通");
                            } else {
                                channelView.setText("-");
                            }
                            if (dto.getData().getBoundStatus() == 1) {
                                boundStatusView.setText("未绑定");
                            } else if (dto.getData().getBoundStatus() == 2) {
                                boundStatusView.setText("已绑定");
                            }
                            // Unlike the other text fields, the bound time is shown exactly as
                            // returned, with no "-" fallback.
                            boundTimeView.setText(dto.getData().getBoundTime());
                            // The merchant row is hidden only for bound status 1; status 2 or any
                            // other value shows it. For example, merchant name A with id 7 is
                            // displayed as A(7).
                            merchantLayout.setVisibility(dto.getData().getBoundStatus() == 1 ? View.GONE : View.VISIBLE);
                            merchantView.setText(dto.getData().getMerName() + "(" + dto.getData().getMerId() + ")");
                            if (TextUtils.isEmpty(dto.getData().getSubordinateName())) {
                                subordinateNameView.setText("-");
                            } else {
                                subordinateNameView.setText(dto.getData().getSubordinateName());
                            }
                            nicknameView.setText(TextUtils.isEmpty(dto.getData().getNickname()) ? "-" : dto.getData().getNickname());
                            ownerNameView.setText(TextUtils.isEmpty(dto.getData().getOwnerName()) ? "-" : dto.getData().getOwnerName());
                            // Each copy button is visible only when its source value is non-empty,
                            // so the "-" placeholder is never offered for copying.
                            copySnButton.setVisibility(TextUtils.isEmpty(dto.getData().getSnCode())? View.GONE : View.VISIBLE);
                            copySubordinateButton.setVisibility(TextUtils.isEmpty(dto.getData().getSubordinateName())? View.GONE : View.VISIBLE);
                            copyOwnerButton.setVisibility(TextUtils.isEmpty(dto.getData().getOwnerName())? View.GONE : View.VISIBLE);

                            if (directlyUnder) {
                                directLayout.setVisibility(View.GONE);
                            }

                            // The listener captures this response's dto, so after another load the
                            // tap sends the merchant id from the latest successful response. It is
                            // set only on success.
                            merchantLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("toMerchantDetailsActivity", dto.getData().getMerId()));
                                }
                            });
                        } else {
                            showToast(dto.getMessage());
                        }
                    }


                    // The loading indicator is hidden when the stream completes or fails, not in
                    // onNext, so it stays up until the request ends.
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // For request failures, the indicator is hidden and a fixed network
                        // message is shown. handleError then receives null because there is no
                        // response to pass.
                        throwable.printStackTrace();
                        hideLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleError(null);
                    }


                });
    }

    @Override
    protected void initData() {
        // Uses the snCode that initView stores; if initView has not run yet, the request goes out
        // with null.
        loadMachineDetails(snCode);
    }

    @Override
    protected void initView(View view) {
        // Arguments are optional; without them, snCode stays null and directlyUnder stays false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            directlyUnder = arguments.getBoolean("isDirectlyUnder", false);
            arguments.getInt("machineType");
            snCode = arguments.getString("snCode");
            arguments.getString("proceedsTemplateId");
            arguments.getString("proceedsTemplate");
        }
        directLayout = view.findViewById(R.id.direct_layout);
        nicknameView = view.findViewById(R.id.nicknameView);
        snCodeView = view.findViewById(R.id.snCode);
        machineTypeView = view.findViewById(R.id.machineTypeView);
        posNoView = view.findViewById(R.id.posNoView);
        boundTimeView = view.findViewById(R.id.boundTimeView);
        subordinateNameView = view.findViewById(R.id.subordinateNameView);
        ownerNameView = view.findViewById(R.id.ownerNameView);
        inventoryStatusView = view.findViewById(R.id.inventoryStatusView);
        merchantView = view.findViewById(R.id.merchantView);
        boundStatusView = view.findViewById(R.id.boundStatusView);
        channelView = view.findViewById(R.id.channelView);
        merchantLayout = view.findViewById(R.id.merchant_layout);
        copySnButton = view.findViewById(R.id.copySnButton);
        copySubordinateButton = view.findViewById(R.id.copySubordinateButton);
        copyOwnerButton = view.findViewById(R.id.copyOwnerButton);
        // Each copy button copies the text currently displayed in its view, not the DTO value, so
        // the clipboard gets exactly what the user sees.
        copySnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取系统剪贴板管理器
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String textToCopy = snCodeView.getText().toString();
                // 将文本复制到剪贴板
                clipboard.setText(textToCopy);
                // The toast confirms the copy after setText returns.
                showToast("复制成功");
            }
        });
        copySubordinateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取系统剪贴板管理器
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String textToCopy = subordinateNameView.getText().toString();
                // 将文本复制到剪贴板
                clipboard.setText(textToCopy);
                showToast("复制成功");
            }
        });
        copyOwnerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取系统剪贴板管理器
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String textToCopy = ownerNameView.getText().toString();
                // 将文本复制到剪贴板
                clipboard.setText(textToCopy);
                showToast("复制成功");
            }
        });

    }
}
