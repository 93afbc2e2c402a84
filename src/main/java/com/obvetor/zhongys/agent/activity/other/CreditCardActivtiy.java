/*
 * Collects and checks a card number for a merchant onboarding step, then forwards everything the
 * previous screen supplied, plus the card, to BilingInformationActivtiy. init copies the launching
 * Intent's values into fields, wires the views and prepares card entry. The number arrives by
 * typing, where losing focus triggers a bank lookup, or by camera capture, where the returned
 * image is uploaded for recognition. Both paths set tvBank and cardType, which the submit handler
 * checks before posting owner name, cert id and number to a check endpoint. Every request
 * registers its Disposable through addDisposable, and onDestroy releases them with
 * disposeRequests.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.ImageCompressor;
import app.util.KeyboardHelper;
import app.util.KeyboardVisibilityHelper;
import app.util.PermissionUtil;
import app.util.SpUtils;
import app.util.ToastUtils2;

import app.base.ActivityRouter;
import app.dialog.AgreementDialog;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.BankAndType;
import com.obvetor.zhongys.agent.dto.BaseDTO;
import com.obvetor.zhongys.agent.dto.ClearBasicDataDTO;
import com.obvetor.zhongys.agent.dto.UpateBankDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import io.reactivex.functions.Consumer;

import app.base.AppNavigator;
import app.util.ClickHelper.ViewClickListener;
import app.base.AppNavigator;

import http.HttpClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.io.File;

import app.permission.PermissionCallback;

public class CreditCardActivtiy extends BaseActivity {
    TextView tvCard, tvTel, tvBank;
    EditText etCard;
    LinearLayout ll_back, ll_submit;
    /**
     * These strings start empty but are overwritten in init with whatever the launching Bundle
     * holds, which is null for any absent key; submitCardInfo forwards them unchanged under the
     * same keys.
     */
    String addressDetail = "";
    String areaCode = "";
    String areaName = "";
    String idCardFront = "";
    String idCardBack = "";
    String idCardHand = "";
    String livingPhoto = "";
    String mchName = "";
    /**
     * ownerName is shown in tvCard and ownerCertId is shown masked; both are also sent as
     * screenName and screenIdNum on submit.
     */
    String ownerCertId = "", ownerName = "";
    String issueDate = "";
    String loseDate = "";
    String phoneNumber = "";
    ImageView iv_camera;


    /**
     * Replaced with the first picked item when a result with request code 188 arrives.
     */
    LocalMedia localMedia = new LocalMedia();
    /**
     * Regenerated on every compression from the current millisecond time, so each compressed copy
     * gets its own file name.
     */
    private String imageFileName;

    /**
     * 存储路径
     */
    public String storage = "";

    /**
     * 0 means no known type and is also the reset value after a failed lookup. Values 1 and 2 come
     * from matching the lookup's type string, or the upload response supplies the number directly;
     * submit rejects only 1.
     */
    int cardType = 0;

    /**
     * Read from the Intent extra "clearBasic" and possibly null; when present it prefills the card
     * fields and is passed on to the next screen.
     */
    ClearBasicDataDTO.DataDTO clearBasicData;

    /**
     * The picked image is compressed into the app's save directory, and the copy is uploaded only
     * if it was actually written. Any exception along the way is caught and shows a failure toast,
     * and nothing is uploaded.
     */
    private void compressAndSaveImage(String fileName, boolean isFullPath) {
        try {
            storage = FileDeleteUtils.getSavePath(CreditCardActivtiy.this);
            //压缩图片
            File file = new File(storage);
            // The directory is created first so the compressor has somewhere to write the target
            // file.
            if (!file.exists()) {
                file.mkdirs();
            }
            imageFileName = System.currentTimeMillis() + ".jpg";

            // Despite the variable name, both bounds passed to the compressor come from 80dp
            // converted to pixels.
            int px360 = DensityUtils.dp2px(CreditCardActivtiy.this, 80f);
            ImageCompressor.compress(fileName, storage + imageFileName, px360, px360, isFullPath);
            File fileImg = new File(storage + imageFileName);
            // If the compressor wrote no file, the method ends silently with no upload and no
            // toast.
            if (fileImg.exists()) {
                uploadCardImage(storage + imageFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showToast(CreditCardActivtiy.this, "\u4e0a\u4f20\u5931\u8d25\uff01");
        }
    }

    /**
     * Setting the text here does not fire the focus listener, so no lookup runs and cardType stays
     * 0. Submit therefore succeeds as long as the saved bank name is non-empty.
     */
    private void fillCardInfo(ClearBasicDataDTO.DataDTO clearBasicData2) {
        etCard.setText(clearBasicData2.getCreditCard());
        tvBank.setText(clearBasicData2.getCreditCardBank());
    }

    /**
     * Keyboard listeners are attached before focus is requested. This means the first time the
     * field loses focus, including when the keyboard is hidden, the bank lookup below runs.
     */
    private void setupCardInput() {
        // 初始化键盘监听
        setupKeyboardListeners();
        etCard.setEnabled(true);
        etCard.setFocusable(true);
        etCard.setFocusableInTouchMode(true);
        etCard.requestFocus();

        // 设置输入框失焦监听
        etCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    etCard.clearFocus();
                    // An empty field on focus loss is ignored without a toast, leaving the
                    // previous bank result as it was.
                    if (etCard.getText().toString().length() == 0) {
                        return;
                    }
                    // Like the submit check, this length check strips spaces first.
                    if (etCard.getText().toString().replace(" ", "").length() < 12) {
                        showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5361\u53f7\uff01");
                        return;
                    }
                    // Only the space-free digits are queried; for example "6222 0000 1111 2222"
                    // becomes "6222000011112222", 16 characters, which passes the 12 minimum.
                    queryBankInfo(etCard.getText().toString().replace(" ", ""));
                }
            }
        });
    }

    /**
     * GETs the bank and card type for a number with the stored cookie. The loading indicator shows
     * when the request is subscribed, and the result is parsed and applied on the main thread.
     */
    private void queryBankInfo(String cardNo) {
        HttpClient.get(ApiUrls.QUERY_BANK_CARD)
                .params("cardNo", cardNo)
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
                    public void onNext(Response<String> value) {
                        logResponse(value);
                        String bodys = value.body();
                        Gson gson = new Gson();
                        BankAndType bankS = gson.fromJson(bodys, BankAndType.class);
                        // On code 1 the bank name is shown. cardType changes only when the type
                        // string matches one of the two literals, so any other type keeps the
                        // previous value.
                        if (bankS.getCode() == 1) {
                            tvBank.setText(bankS.getData().getBank());
                            if (bankS.getData().getType().equals("\u501f\u8bb0\u5361")) {
                                cardType = 1;
                            } else if (bankS.getData().getType().equals("\u8d37\u8bb0\u5361")) {
                                cardType = 2;
                            }
                        } else {
                            // Clearing the bank text makes submit stop at its empty-bank check
                            // until a lookup succeeds.
                            tvBank.setText("");
                            cardType = 0;
                            showToast(bankS.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed in both terminal callbacks, onComplete and onError,
                        // since only one of them runs.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        // A network failure clears the same state as a server rejection, so submit
                        // is blocked either way.
                        tvBank.setText("");
                        cardType = 0;
                        showToast("\u60a8\u5f53\u524d\u7684\u7f51\u7edc\u72b6\u51b5\u4e0d\u4f73,\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u91cd\u8bd5");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets disposeRequests in onDestroy cancel it
                        // if the screen closes mid-request.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Posts the three screen values as a JSON body. On code 1 it opens the next screen with every
     * carried field, the number and the displayed bank; any other code only shows the server
     * message and stays here.
     */
    private void submitCardInfo(String screenName, String screenIdNum, String screenNum) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("screenName", screenName);
        jsonObject.put("screenIdNum", screenIdNum);
        jsonObject.put("screenNum", screenNum);

        HttpClient.post(ApiUrls.CHECK_SCREEN_INFO)
                .upJson(jsonObject.toJSONString())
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        String bodys = response.body();
                        BaseDTO baseDTO = new Gson().fromJson(bodys, BaseDTO.class);
                        if (baseDTO.getCode() == 1) {
                            // 跳转到下一页面
                            Intent intent = new Intent(CreditCardActivtiy.this, BilingInformationActivtiy.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("issueDate", issueDate);
                            bundle.putString("loseDate", loseDate);
                            bundle.putString("idCardFront", idCardFront);
                            bundle.putString("idCardBack", idCardBack);
                            bundle.putString("idCardHand", idCardHand);
                            bundle.putString("owner_name", screenName);
                            bundle.putString("owner_cert_id", screenIdNum);
                            bundle.putSerializable("mch_name", mchName);
                            bundle.putString("area_code", areaCode);
                            bundle.putString("area_name", areaName);
                            bundle.putString("addressDetail", addressDetail);
                            bundle.putString("livingPhoto", livingPhoto);
                            bundle.putString("phoneNumber", phoneNumber);
                            bundle.putString("creditCard", screenNum);
                            // The bank is read from the view when the response arrives, so it
                            // reflects the latest lookup or recognition result.
                            bundle.putString("creditCardBank", tvBank.getText().toString());
                            bundle.putSerializable("clearBasic", clearBasicData);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            showToast(baseDTO.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("\u60a8\u5f53\u524d\u7684\u7f51\u7edc\u72b6\u51b5\u4e0d\u4f73,\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u91cd\u8bd5");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Hiding the keyboard clears the field's focus, which fires the focus listener set in
     * setupCardInput and so triggers the bank lookup.
     */
    private void setupKeyboardListeners() {
        KeyboardVisibilityHelper keyboardHelper = KeyboardVisibilityHelper.with(activity);

        keyboardHelper.setKeyboardVisibilityListener(new KeyboardVisibilityHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {
            }

            @Override
            public void onKeyboardHidden() {
                etCard.clearFocus();
            }
        });

        etCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If text changes while the soft keyboard is not showing, it is reopened so
                // editing can continue; an empty field does not reopen it.
                if (s.length() > 0 && !KeyboardHelper.isSoftInputShown(activity)) {
                    KeyboardHelper keyboardHelper2 = KeyboardHelper.from(activity);
                    keyboardHelper2.showSoftInput();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Called from the permission tip dialog's button; the clicked view is not used and the request
     * is simply retried.
     */
    private void retryCameraPermission(View v) {
        openCamera();
    }

    /**
     * Requests CAMERA at runtime. When granted, CameraCardActivity opens with type "5" and request
     * code 101, which onActivityResult uploads. A denial does nothing, and "never ask again" shows
     * a tip pointing to settings.
     */
    private void openCamera() {
        PermissionUtil.requestPermission((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onNeverAskAgain() {
                showTip("\u5728\u8bbe\u7f6e-\u5e94\u7528\u4e2d\u5f00\u542f\u76f8\u673a\u5e94\u7528\u6743\u9650\uff0c\u4ee5\u786e\u4fdd\u529f\u80fd\u7684\u6b63\u5e38\u4f7f\u7528\uff01");
            }

            @Override
            public void onGranted() {
                ActivityRouter.of(CreditCardActivtiy.this)
                        .withTarget(CameraCardActivity.class)
                        .putString("type", "5")
                        .withRequestCode(101)
                        .start();
            }

            @Override
            public void onDenied() {

            }
        }, android.Manifest.permission.CAMERA);
    }

    /**
     * When the permission is missing, an explanation dialog is shown first and its button leads to
     * openCamera; when already granted, the camera opens directly.
     */
    private void checkCameraPermission() {
        // 检查相机权限
        if (!new RxPermissions((FragmentActivity) activity).isGranted(android.Manifest.permission.CAMERA)) {
            DialogUtils.showPermissionTip(activity, "\u9700\u8981\u60a8\u7684\u540c\u610f\u624d\u80fd\u4f7f\u7528\u76f8\u673a\u6743\u9650\uff0c\u4ee5\u4e0a\u6743\u9650\u5c06\u7528\u4e8e\u62cd\u7167\u8fdb\u884c\u4e0a\u4f20", v -> retryCameraPermission(v));
            return;
        }
        openCamera();
    }

    /**
     * Uploads the image as a multipart form with type 3. On code 1 the recognised number is
     * Base64-decoded into the field, and bank name and type are taken from the response.
     */
    private void uploadCardImage(String fileUrl) {
        HttpClient.post(ApiUrls.UPLOAD_FILE)
                .params("type", 3)
                .params("file", new File(fileUrl))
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        String bodys = response.body();
                        Gson gson = new Gson();
                        UpateBankDTO areaS = gson.fromJson(bodys, UpateBankDTO.class);
                        if (areaS.getCode() == 1) {
                            String  realDatas = areaS.getData().getBankCardNumber();
                            // The number arrives Base64-encoded; decoding uses Base64.DEFAULT and
                            // builds the String with the platform default charset.
                            String result = new String(Base64.decode(realDatas.getBytes(), Base64.DEFAULT));
                            etCard.setText(result);
                            tvBank.setText(areaS.getData().getBankName());
                            // cardType is taken as sent by the server, so a returned 1 blocks
                            // submit the same way a lookup match does.
                            cardType = areaS.getData().getBankCardType();
                        } else if (areaS.getCode() == 4004) {
                            showToast("\u8bc6\u522b\u5931\u8d25\uff0c\u8bf7\u624b\u52a8\u8f93\u5165\uff01");
                            etCard.setFocusable(true);
                            etCard.setFocusableInTouchMode(true);
                            etCard.requestFocus();
                            InputMethodManager inputMethodManager = (InputMethodManager) etCard.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(etCard, 0);
                            etCard.setSelection(etCard.getText().toString().length());
                        } else {
                            showToast(areaS.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("\u60a8\u5f53\u524d\u7684\u7f51\u7edc\u72b6\u51b5\u4e0d\u4f73,\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u91cd\u8bd5");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return 2131427402;
    }

    @Override
    protected void init() {
        // getSerializableExtra returns null when the extra is absent, which is why fillCardInfo is
        // guarded below.
        clearBasicData = (ClearBasicDataDTO.DataDTO) getIntent().getSerializableExtra("clearBasic");

        // Registering with AppNavigator is what lets finishAll in the exit dialog close this
        // screen together with the rest of the flow.
        AppNavigator.addActivity(this);

        AppNavigator.setup(this);
        // The Bundle's getString returns null for a missing key, so absent values replace the
        // empty-string defaults with null.
        Bundle bundle = getIntent().getExtras();
        issueDate = bundle.getString("issueDate");
        loseDate = bundle.getString("loseDate");
        addressDetail = bundle.getString("addressDetail");
        areaCode = bundle.getString("area_code");
        areaName = bundle.getString("area_name");
        idCardFront = bundle.getString("idCardFront");
        idCardBack = bundle.getString("idCardBack");
        idCardHand = bundle.getString("idCardHand");
        livingPhoto = bundle.getString("livingPhoto");
        mchName = bundle.getString("mch_name");
        ownerCertId = bundle.getString("owner_cert_id");
        ownerName = bundle.getString("owner_name");
        phoneNumber = bundle.getString("phoneNumber");
        bundle.getString("adCode");
        bundle.getString("latitude");
        bundle.getString("longitude");

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("\u5546\u6237\u8fdb\u4ef6");
        titlebarView.setTitleColor(getResources().getColor(2131034165));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                // Asks before leaving the title bar. Confirm closes every activity registered with
                // AppNavigator, while cancel only dismisses the dialog.
                AgreementDialog dialog = new AgreementDialog(CreditCardActivtiy.this, "\u9000\u51fa\u5c06\u4e0d\u4f1a\u4fdd\u5b58\u5df2\u586b\u5199\u7684\u8d44\u6599\uff0c\u662f\u5426\u9000\u51fa\uff1f",
                        false, false, "\u518d\u60f3\u60f3", "\u4ecd\u7136\u9000\u51fa");
                dialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        dialog.dismiss();
                        AppNavigator.finishAll();
                    }

                    @Override
                    public void onCancelClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onRightClick() {

            }
        });
        iv_camera = findViewById(R.id.add_card);
        tvCard = findViewById(R.id.tv_chika);
        tvTel = findViewById(R.id.tv_cardNumber);
        etCard = findViewById(R.id.edit_card);
        tvBank = findViewById(R.id.tv_fakahang);
        ll_back = findViewById(R.id.ly_back);
        ll_submit = findViewById(R.id.ly_submit);

        tvCard.setText(ownerName);
        // Shows only the first and last character of the cert id around a fixed run of asterisks,
        // whatever the id's length; an 18-character id keeps its characters 1 and 18.
        tvTel.setText(ownerCertId.substring(0, 1) + "*****************" + ownerCertId.substring(ownerCertId.length() - 1, ownerCertId.length()));

        iv_camera.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                checkCameraPermission();
            }
        });
        // Unlike the title bar's back action, this closes only this screen, with no confirmation.
        ll_back.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        // The checks run in order: empty, fewer than 12 digits after removing spaces, no bank
        // name, then cardType 1. The first failing one shows its toast and stops.
        ll_submit.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (TextUtils.isEmpty(etCard.getText().toString().replace(" ", ""))) {
                    showToast("\u8bf7\u8f93\u5165\u4fe1\u7528\u5361\u5361\u53f7\uff01");
                    return;
                }
                if (etCard.getText().toString().replace(" ", "").length() < 12) {
                    showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5361\u53f7\uff01");
                    return;
                }
                if (TextUtils.isEmpty(tvBank.getText().toString())) {
                    showToast("\u8bf7\u91cd\u65b0\u8bc6\u522b\u53d1\u5361\u884c");
                    return;
                }
                // Only 1 is refused; 0 (unknown) and 2 pass, as do any other values the upload
                // response supplies.
                if (cardType == 1) {
                    showToast("\u8ba4\u8bc1\u5361\u4e3a\u501f\u8bb0\u5361\uff0c\u8bf7\u68c0\u67e5\uff01");
                    return;
                }
                submitCardInfo(ownerName, ownerCertId, etCard.getText().toString().replace(" ", ""));
            }
        });
        // 初始化输入框
        setupCardInput();
        // Prefill runs after input setup so the saved number and bank replace the empty field
        // without triggering a lookup.
        if (clearBasicData != null) {
            fillCardInfo(clearBasicData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    LocalMedia selectedMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    if (null != selectedMedia) {
                        localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        compressAndSaveImage(localMedia.getCompressPath(), false);
                    }
                    break;
                case 101:
                    // A missing result Intent means there is no path to upload, so the result is
                    // ignored.
                    if (data == null) {
                        return;
                    }
                    String url = data.getStringExtra("filePath");
                    uploadCardImage(url);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions collected by addDisposable, so pending callbacks do not touch
        // views after the screen is gone.
        disposeRequests();
    }
}
