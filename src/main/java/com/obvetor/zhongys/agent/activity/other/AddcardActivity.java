/*
 * Lets the user add or replace a settlement bank card, in private mode (nature 1) or public mode
 * (nature 2) as chosen by intent extras. In private mode the user photographs the card, the image
 * goes to a recognition endpoint, and on success a dialog shows the decoded card number for the
 * user to confirm; a 4004 reply instead uploads the file plainly and, once the user confirms,
 * unlocks manual card-number entry. In public mode the user types an account name and number, then
 * picks a bank, a province and city, and a branch from lists loaded from the server; the picked
 * bank and city are saved under SpUtils keys so that changing either clears the branch. Submit
 * checks the fields for the current mode, then POSTs for "add" or PUTs for "put". Every request
 * uses the same RxJava chain: it runs on the IO thread, shows loading on subscribe, handles the
 * reply on the main thread, registers its disposable, and dismisses loading on error or
 * completion.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okrx2.adapter.ObservableResponse;

import api.ApiUrls;

import com.obvetor.zhongys.agent.base.BaseFragment;

import app.permission.PermissionCallback;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.AddCardBankDTO;
import com.obvetor.zhongys.agent.dto.AddressModel;
import com.obvetor.zhongys.agent.dto.BankAndType;
import com.obvetor.zhongys.agent.dto.BankFilialDTO;
import com.obvetor.zhongys.agent.dto.BankModel;
import com.obvetor.zhongys.agent.dto.CityDTO;
import com.obvetor.zhongys.agent.dto.SubmitCardDTO;
import com.obvetor.zhongys.agent.dto.UpateBankDTO;
import com.obvetor.zhongys.agent.dto.UploadimgDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.lzy.okgo.convert.StringConvert;

import app.dialog.AddressPickerDialog;
import app.dialog.AgreementDialog;
import app.dialog.BankPickerDialog;
import app.dialog.BranchPickerDialog;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.base.ActivityRouter;

import io.reactivex.schedulers.Schedulers;

import app.util.AndroidUtils;
import app.util.DialogUtils;
import app.util.KeyboardHelper;
import app.util.KeyboardVisibilityHelper;
import app.util.PermissionUtil;
import app.util.SpUtils;

public class AddcardActivity extends BaseActivity {

    /**
     * View references. All are bound in init and are null before it runs.
     */
    TextView settleTypeText;
    EditText mobileInput;
    LinearLayout privateSection;
    LinearLayout publicSection;
    LinearLayout submitButton;
    RelativeLayout bankLayout;
    RelativeLayout cityLayout;
    RelativeLayout branchLayout;
    EditText accountNameInput;
    EditText payeeAccountInput;
    TextView bankNameText;
    TextView cityText;
    TextView branchText;
    ImageView branchHintIcon;
    LinearLayout bankCardUploadLayout;
    TextView ownerNameText;
    EditText cardNumberInput;
    TextView recognizedBankText;
    RelativeLayout cardInfoLayout;
    TextView cardBankText;
    TextView cardNumberText;
    LinearLayout cardImageLayout;

    /**
     * Kept in a field so the 4004 fallback in recognizeBankCardImage can upload the same file
     * again from inside the callback.
     */
    String uploadFilePath;
    /**
     * A new dialog is built for each successful image recognition. It closes through its cancel
     * button or after a mode-2 card lookup succeeds.
     */
    private AlertDialog bankCardDialog;
    /**
     * These two views live inside bankCardDialog. They are bound only once showUpdateCardDialog
     * has run, so mode 2 of recognizeBankCardImage depends on that dialog having been built.
     */
    TextView dialogBankText;
    EditText accountInput;

    /**
     * Any earlier instance is dismissed before showBranchHintDialog replaces it.
     */
    private AgreementDialog branchHintDialog;

    /**
     * Last image returned for request code 188. Its compressed path is what gets recognized.
     */
    LocalMedia selectedMedia = new LocalMedia();

    /**
     * Filled from the "realname" extra and shown as the card owner.
     */
    String realName = "";
    /**
     * Card number from image recognition after Base64 decoding. It pre-fills the dialog's account
     * field.
     */
    String cardNumber = "";
    /**
     * Server URL of the card image. It is set by a successful recognition or by confirming the
     * upload dialog. While it is empty, a private-mode submit stops at the first check.
     */
    String imageUrl = "";
    /**
     * Holds the "code" extra. "add" selects the POST endpoints and the add title; "put" selects
     * PUT. With any other value, submit sends nothing.
     */
    String actionType = "";
    int nature;
    /**
     * 1 means private and 2 means public. It stays 0 when nature is neither value; then init
     * toggles neither section and submit does nothing.
     */
    int settleType;
    /**
     * Card type from the last successful card lookup, sent as bankCardType. A failed mode-1 lookup
     * resets it to null.
     */
    String cardType;
    /**
     * The bank and branch pickers are kept while open so a search can refresh their list. They are
     * nulled on select or cancel. The city picker is rebuilt on every load.
     */
    private AddressPickerDialog cityPicker;
    private BankPickerDialog bankPicker;
    private BranchPickerDialog branchPicker;
    List<CityDTO.DataDTO> cityList = new ArrayList<>();
    List<String> bankNameList = new ArrayList<>();
    /**
     * Last picked province and city. Both are sent with every branch query, so branches are always
     * filtered by these values.
     */
    String provinceName = "";
    String cityName = "";
    /**
     * Set only from a branch selection and sent as bankCode in public submits. It is cleared
     * whenever the picked bank or city changes.
     */
    String bankCode = "";
    /**
     * Bank name picked in the bank picker. Public submits send it as bankName.
     */
    String bankAccountName = "";
    /**
     * Holds the name of the selected branch, which public submits send as bankFilial.
     */
    String branchCode = "";


    /**
     * Clears the remembered province, city and bank. The change checks in the picker listeners
     * then compare against this screen's picks only, not values left by an earlier visit.
     */
    @Override
    protected void afterInit() {
        SpUtils.putString("settleProvinceName","");
        SpUtils.putString("settleCityName","");
        SpUtils.putString("bankAccount","");
    }

    /**
     * Reads the extras, binds every view, sets the mode from nature, and wires the click handlers.
     * No request is sent until the user taps something.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        realName = getIntent().getStringExtra("realname");
        // The "code" extra must be present, because actionType.equals is called on it directly
        // just below.
        actionType = getIntent().getStringExtra("code");
        // A missing nature extra falls back to 1, so the screen opens in private mode.
        nature = getIntent().getIntExtra("nature", 1);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        // Only "add" gets the add title. Every other value, "put" included, gets the replace
        // title.
        titlebarView.setTitle(actionType.equals("add") ? "添加结算卡" : "更换结算卡");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        RelativeLayout titleLayout = findViewById(R.id.rl_choose);
        settleTypeText = findViewById(R.id.setType);
        mobileInput = findViewById(R.id.ed_phone);
        privateSection = findViewById(R.id.private_page);
        publicSection = findViewById(R.id.public_page);
        submitButton = findViewById(R.id.submit);
        bankLayout = findViewById(R.id.bank_rl);
        cityLayout = findViewById(R.id.city_rl);
        branchLayout = findViewById(R.id.kh_bank_rl);
        accountNameInput = findViewById(R.id.et_account_name);
        payeeAccountInput = findViewById(R.id.et_account_no);
        bankNameText = findViewById(R.id.tv_kh_bank);
        cityText = findViewById(R.id.tv_city);
        branchText = findViewById(R.id.tv_kh_bank_refer);
        branchHintIcon = findViewById(R.id.kh_bank_refer_iv);
        bankCardUploadLayout = findViewById(R.id.layout_add_bank_card);
        ownerNameText = findViewById(R.id.tv_card_owner);
        cardNumberInput = findViewById(R.id.et_card_no);
        recognizedBankText = findViewById(R.id.tv_r_bank_card);
        cardInfoLayout = findViewById(R.id.rl_card_info);
        cardBankText = findViewById(R.id.card_name);
        cardNumberText = findViewById(R.id.card_no);
        cardImageLayout = findViewById(R.id.layout_caramera);
        ownerNameText.setText(realName);
        // Only one of the two sections is visible. Submit validation follows settleType, so the
        // fields checked are always the ones on screen.
        if (nature == 2) {
            settleType = 2;
            settleTypeText.setText("对公结算");
            privateSection.setVisibility(View.GONE);
            publicSection.setVisibility(View.VISIBLE);
        } else if (nature == 1) {
            settleType = 1;
            settleTypeText.setText("对私结算");
            privateSection.setVisibility(View.VISIBLE);
            publicSection.setVisibility(View.GONE);
        }
        bankLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // An empty filter is passed on the first open. Typed filters arrive later through
                // the picker's onSearch.
                loadBankList("");
            }
        });
        cityLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                loadCityList();
            }
        });
        branchLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The branch query needs a bank name, a province and a city, so both earlier
                // pickers must have filled their text views first. The subbranch filter starts
                // empty.
                if (TextUtils.isEmpty(bankNameText.getText().toString())) {
                    showMessage("请先选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(cityText.getText().toString())) {
                    showMessage("请先选择开户省市");
                    return;
                }
                loadBranchList(bankNameText.getText().toString(), provinceName, cityName, "");
            }
        });
        branchHintIcon.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showBranchHintDialog();
            }
        });
        // Both upload areas check the camera permission first, then open the same camera screen,
        // whose result comes back under request code 101.
        bankCardUploadLayout.setOnClickListener(this::onBankCardUploadClick);
        cardImageLayout.setOnClickListener(this::onCardPhotoClick);
        submitButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The checks run in order and the first failure shows its message and returns, so
                // the user sees one problem at a time.
                if (settleType == 1) {
                    // imageUrl is filled only by recognition success or by confirming the
                    // plain-upload dialog, so this check proves an image reached the server.
                    if (imageUrl.equals("")) {
                        showMessage("请上传银行卡照片");
                        return;
                    }
                    if (mobileInput.getText().toString().trim().equals("")) {
                        showMessage("请输入银行预留手机号码");
                        return;
                    }
                    if (cardNumberInput.getText().toString().trim().equals("")) {
                        showMessage("请输入银行卡号");
                        return;
                    }
                    // The recognized bank is filled only by a successful card lookup, so an empty
                    // value means the typed number was never verified.
                    if (recognizedBankText.getText().toString().trim().equals("")) {
                        showMessage("请上传银行卡");
                        return;
                    }
                    if (actionType.equals("add")) {
                        // Spaces are removed from the card number before sending, so "6222 0000
                        // 1111 2222" goes out as "6222000011112222". The mobile number is sent
                        // untrimmed.
                        addPrivateCard(mobileInput.getText().toString(), cardType, imageUrl, cardNumberInput.getText().toString().trim().replace(" ", ""), recognizedBankText.getText().toString());
                    } else if (actionType.equals("put")) {
                        updatePrivateCard(mobileInput.getText().toString(), cardType, imageUrl, cardNumberInput.getText().toString().trim().replace(" ", ""), recognizedBankText.getText().toString());
                    }
                } else if (settleType == 2) {
                    // The bank, city and branch text views are filled only by picker callbacks, so
                    // these checks confirm each picker finished.
                    if (TextUtils.isEmpty(accountNameInput.getText().toString())) {
                        showMessage("请填写账户名称");
                        return;
                    }
                    if (TextUtils.isEmpty(payeeAccountInput.getText().toString())) {
                        showMessage("请填写收款账户");
                        return;
                    }
                    if (TextUtils.isEmpty(bankNameText.getText().toString())) {
                        showMessage("请选择开户银行");
                        return;
                    }
                    if (TextUtils.isEmpty(cityText.getText().toString())) {
                        showMessage("请选择开户省市");
                        return;
                    }
                    if (TextUtils.isEmpty(branchText.getText().toString())) {
                        showMessage("请选择开户支行");
                        return;
                    }
                    if (actionType.equals("add")) {
                        // bankAccountName and branchCode come from the pickers. bankCode is read
                        // from its field inside the request method.
                        addPublicCard(accountNameInput.getText().toString(), payeeAccountInput.getText().toString(), bankAccountName, branchCode);
                    } else if (actionType.equals("put")) {
                        updatePublicCard(accountNameInput.getText().toString(), payeeAccountInput.getText().toString(), bankAccountName, branchCode);
                    }
                }
            }
        });

    }

    /**
     * Runs when the user confirms the plain-upload dialog, the path taken when image recognition
     * returned 4004. It wipes any earlier number and bank, unlocks the field, and installs the
     * focus-loss lookup in mode 1.
     */
    private void setupCardNumberInput() {
        setupKeyboardAndTextWatcher();
        cardNumberInput.setText("");
        recognizedBankText.setText("");
        // 允许并获取焦点
        cardNumberInput.setHint("请填写银行卡卡号");
        cardNumberInput.setEnabled(true);
        cardNumberInput.setFocusable(true);
        cardNumberInput.setFocusableInTouchMode(true);
        cardNumberInput.requestFocus();
        cardNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus triggers the lookup. Hiding the keyboard also clears focus, so
                // dismissing the keyboard starts the check. Empty text is ignored. The
                // 12-digit minimum, like the lookup, leaves spaces out.
                if (!hasFocus) {
                    cardNumberInput.clearFocus();
                    if (cardNumberInput.getText().toString().length() == 0) {
                        return;
                    }
                    if (cardNumberInput.getText().toString().replace(" ", "").length() < 12) {
                        showMessage("请输入正确的卡号！");
                        return;
                    }
                    // getCardNumber only trims the ends, so inner spaces are removed here before
                    // the lookup.
                    recognizeBankCard(getCardNumber().replace(" ", ""), 1);
                }
            }
        });
    }

    /**
     * Trims the ends only; spaces between digit groups are kept.
     */
    public String getCardNumber() {
        return cardNumberInput.getText().toString().trim();
    }

    /**
     * Sends the private-card payload as JSON with the stored cookie header. On success the
     * activity closes; otherwise it shows the server's message.
     */
    private void addPrivateCard(String mobile, String bankCardType, String bankCardImg, String bankCardNo, String bankName) {
        JSONObject params = new JSONObject();
        params.put("mobile", mobile);
        params.put("bankCardImg", bankCardImg);
        params.put("bankCardNo", bankCardNo);
        params.put("bankName", bankName);
        params.put("bankCardType", bankCardType);

        // Shared request shape: subscribeOn moves the call to the IO thread. observeOn puts onNext
        // back on the main thread so it can touch views. addDisposable hands the subscription to
        // the base class. Exactly one of onError or onComplete ends the stream, and each dismisses
        // the loading shown in doOnSubscribe.
        HttpClient.post(ApiUrls.ADD_SETTLE_CARD)
                .upJson(params.toJSONString())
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        // The body is read as a raw string and parsed with Gson. A code of 1 marks
                        // success for every endpoint on this screen.
                        SubmitCardDTO dto = new Gson().fromJson(response.body(), SubmitCardDTO.class);
                        if (dto.getCode() == 1) {
                            showMessage("更换成功，即时生效！");
                            // Finishing in onNext is fine: onComplete still arrives afterwards and
                            // dismisses the loading.
                            finish();
                        } else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Public payload: the card type is always the fixed debit text and nature is settleType, which
     * is 2 on this path. bankCode comes from the field set by the branch picker.
     */
    private void addPublicCard(String accountName, String bankCardNo, String bankName, String bankFilial) {
        JSONObject params = new JSONObject();
        params.put("accountName", accountName);
        params.put("bankCardNo", bankCardNo);
        params.put("bankCode", bankCode);
        params.put("bankCardType", "借记卡");
        params.put("bankFilial", bankFilial);
        params.put("bankName", bankName);
        params.put("nature", settleType);
        HttpClient.post(ApiUrls.ADD_SETTLE_CARD)
                .upJson(params.toJSONString())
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        SubmitCardDTO dto = new Gson().fromJson(response.body(), SubmitCardDTO.class);
                        if (dto.getCode() == 1) {
                            showMessage("更换成功，即时生效！");
                            finish();
                        } else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Loads bank names matching bankName. An empty list shows a notice and opens no picker.
     * Otherwise the names are wrapped in BankModel objects and either open a new picker or refresh
     * the one already open.
     */
    private void loadBankList(String bankName) {
        HttpClient.get(ApiUrls.BANK_LIST)
                .params("bankName", bankName)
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        AddCardBankDTO dto = new Gson().fromJson(response.body(), AddCardBankDTO.class);
                        if (dto.getCode() == 1) {
                            // On a search from an open picker, an empty result leaves that picker
                            // showing its previous list.
                            if (dto.getData().size() == 0) {
                                showMessage("暂无银行");
                                return;
                            }
                            bankNameList = dto.getData();
                            List<BankModel> models = new ArrayList<>();
                            for (int i = 0; i < bankNameList.size(); i++) {
                                BankModel bankModel = new BankModel();
                                bankModel.setBankName(bankNameList.get(i));
                                models.add(bankModel);
                            }
                            showBankPicker("开户银行", models);
                        } else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Loads branches for the given bank, province and city, narrowed by subbranchName. The first
     * load passes an empty name; the branch picker's search passes the typed text.
     */
    private void loadBranchList(String bankName, String province, String city, String subbranchName) {
        HttpClient.get(ApiUrls.BANK_BRANCH_LIST)
                .params("bankName", bankName)
                .params("province", province)
                .params("city", city)
                .params("subbranchName", subbranchName)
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        BankFilialDTO dto = new Gson().fromJson(response.body(), BankFilialDTO.class);
                        if (dto.getCode() == 1) {
                            if (dto.getData().size() == 0) {
                                showMessage("暂无支行");
                                return;
                            }

                            // Branch entries go to the picker unchanged. Selecting one yields both
                            // its name and its bank code.
                            List<BankFilialDTO.DataDTO> filialNameList = dto.getData();
                            showBranchPicker("开户支行", filialNameList);
                        } else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Looks up bank name and card type for a number. Mode 1 comes from manual entry losing focus
     * and fills only the main screen. Mode 2 comes from the confirm dialog: it also copies the
     * space-free number into the main field, locks that field, and closes the dialog.
     */
    private void recognizeBankCard(String cardNo, int mode) {
        HttpClient.get(ApiUrls.BANK_CARD_INFO)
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
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        BankAndType dto = new Gson().fromJson(response.body(), BankAndType.class);
                        if (dto.getCode() == 1) {
                            if (mode == 1) {
                                recognizedBankText.setText(dto.getData().getBank());
                                showCardInfo(dto, cardNumberInput.getText().toString());
                            } else if (mode == 2) {
                                dialogBankText.setText(dto.getData().getBank());
                                recognizedBankText.setText(dto.getData().getBank());
                                // The main field gets the dialog's number without spaces before it
                                // is locked, so the number submitted later is the one just
                                // verified.
                                cardNumberInput.setText(accountInput.getText().toString().replace(" ", ""));
                                cardNumberInput.setEnabled(false);
                                showCardInfo(dto, cardNumberInput.getText().toString());
                                bankCardDialog.dismiss();
                            }
                            // The card type is stored for both modes because the private submit
                            // sends it as bankCardType.
                            cardType = dto.getData().getType();
                        } else {
                            // A failed mode-1 lookup clears the bank so the submit check blocks. A
                            // failed mode-2 lookup leaves the dialog open for correction.
                            if (mode == 1) {
                                recognizedBankText.setText("");
                                cardType = null;
                            }
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Loads all provinces with their cities and turns them into a two-level tree for the address
     * picker. An empty result shows a notice instead.
     */
    private void loadCityList() {
        HttpClient.get(ApiUrls.PROVINCE_CITY_LIST)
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        CityDTO dto = new Gson().fromJson(response.body(), CityDTO.class);
                        if (dto.getCode() == 1) {
                            if (dto.getData().size() == 0) {
                                showMessage("暂无省市");
                                return;
                            }
                            cityList = dto.getData();
                            List<AddressModel> pickers = new ArrayList<>();
                            // Each province becomes one node whose children are its cities. For
                            // example, a province "A" with cities ["B", "C"] becomes node A with
                            // children B and C.
                            for (int i = 0; i < cityList.size(); i++) {
                                List<AddressModel.ChildrenDTO> childrenDTOS = new ArrayList<>();
                                AddressModel addressModel = new AddressModel();
                                addressModel.setName(cityList.get(i).getProvince());
                                for (int j = 0; j < cityList.get(i).getCity().size(); j++) {
                                    AddressModel.ChildrenDTO childrenDTO = new AddressModel.ChildrenDTO();
                                    childrenDTO.setName(cityList.get(i).getCity().get(j));
                                    childrenDTOS.add(childrenDTO);
                                }
                                addressModel.setChildren(childrenDTOS);
                                pickers.add(addressModel);
                            }
                            showCityPicker("开户省市", pickers);
                        } else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Same payload as addPrivateCard, sent with PUT to the update endpoint.
     */
    private void updatePrivateCard(String mobile, String bankCardType, String bankCardImg, String bankCardNo, String bankName) {
        JSONObject params = new JSONObject();
        params.put("mobile", mobile);
        params.put("bankCardImg", bankCardImg);
        params.put("bankCardNo", bankCardNo);
        params.put("bankName", bankName);
        params.put("bankCardType", bankCardType);

        HttpClient.put(ApiUrls.UPDATE_SETTLE_CARD)
                .upJson(params.toJSONString())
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        SubmitCardDTO dto = new Gson().fromJson(response.body(), SubmitCardDTO.class);
                        if (dto.getCode() == 1) {
                            showMessage("更换成功，即时生效！");
                            finish();
                        } else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Same payload as addPublicCard, sent with PUT to the update endpoint.
     */
    private void updatePublicCard(String accountName, String bankCardNo, String bankName, String bankFilial) {
        JSONObject params = new JSONObject();
        params.put("accountName", accountName);
        params.put("bankCardNo", bankCardNo);
        params.put("bankCode", bankCode);
        params.put("bankCardType", "借记卡");
        params.put("bankFilial", bankFilial);
        params.put("bankName", bankName);
        params.put("nature", settleType);
        HttpClient.put(ApiUrls.UPDATE_SETTLE_CARD)
                .upJson(params.toJSONString())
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        SubmitCardDTO dto = new Gson().fromJson(response.body(), SubmitCardDTO.class);
                        if (dto.getCode() == 1) {
                            showMessage("更换成功，即时生效！");
                            finish();
                        } else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Hiding the keyboard clears the field's focus, which fires the focus-loss lookup installed in
     * setupCardNumberInput. Typing brings the keyboard back if it was hidden.
     */
    private void setupKeyboardAndTextWatcher() {
        KeyboardVisibilityHelper.with(activity).setKeyboardVisibilityListener(new KeyboardVisibilityHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {
            }

            @Override
            public void onKeyboardHidden() {
                // Without this, closing the keyboard would leave the field focused and the card
                // lookup would never start.
                cardNumberInput.clearFocus();
            }
        });
        // 添加监听器检测输入内容
        cardNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当用户开始输入时，确保键盘显示
                if (s.length() > 0 && !KeyboardHelper.isKeyboardShown(activity)) {
                    KeyboardHelper.with(activity).showKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Runs once the user confirms the permission explanation. The system permission request
     * follows from openCardCamera.
     */
    private void onCardRationaleConfirmed(View view) {
        openCardCamera();
    }

    /**
     * The explanation tip appears only while the camera permission is not yet granted. Once it is,
     * the camera opens directly.
     */
    private void onCardPhotoClick(View view) {
        if (!new RxPermissions((FragmentActivity) activity).isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showPermissionTip(activity, "需要您的同意才能使用相机权限，以上权限将用于拍照上传图片", this::onCardRationaleConfirmed);
            return;
        }
        openCardCamera();
    }

    private void onBankCardRationaleConfirmed(View view) {
        openBankCardCamera();
    }

    private void onBankCardUploadClick(View view) {
        if (!new RxPermissions((FragmentActivity) activity).isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showPermissionTip(activity, "需要您的同意才能使用相机，以上权限将用于拍照上传图片", this::onBankCardRationaleConfirmed);
            return;
        }
        openBankCardCamera();
    }

    /**
     * Lets the user edit the recognized number in the dialog. The keyboard is shown explicitly and
     * the cursor goes to the end of the text.
     */
    private void focusAccountInput(View v) {
        accountInput.setFocusable(true);
        accountInput.setFocusableInTouchMode(true);
        accountInput.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) accountInput.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(accountInput, 0);
        accountInput.setSelection(accountInput.getText().toString().length());
    }

    private void dismissBankCardDialog(View v) {
        bankCardDialog.dismiss();
    }

    /**
     * The dialog's bank name is filled only from recognition, so an empty one means recognition
     * gave no bank. The 12-digit minimum, like the lookup, leaves spaces out.
     */
    private void confirmBankCardInput(View v) {
        if (TextUtils.isEmpty(dialogBankText.getText().toString())) {
            showMessage("未识别出开户银行！");
            return;
        }
        if (TextUtils.isEmpty(accountInput.getText().toString())) {
            showMessage("未识别出开户账号！");
            return;
        }
        if (accountInput.getText().toString().replace(" ", "").length() < 12) {
            showMessage("请输入正确的银行卡号！");
            return;
        }
        // Mode 2, so a successful lookup fills the main screen and closes this dialog.
        recognizeBankCard(accountInput.getText().toString().replace(" ", ""), 2);
    }

    /**
     * Asks for the camera permission and, once granted, opens the camera screen with type "4" and
     * request code 101. The photo path comes back in onActivityResult.
     */
    private void openCardCamera() {
        PermissionUtil.request(this, new PermissionCallback() {
            @Override
            public void onRationale() {

            }

            @Override
            public void onGranted() {
                ActivityRouter.of(AddcardActivity.this)
                        .withTarget(CameraCardActivity.class)
                        .putString("type", "4")
                        .withRequestCode(101)
                        .start();
            }

            @Override
            public void onDenied() {
                // On denial the user is told to enable the camera in system settings; nothing else
                // happens.
                showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Same permission request and camera screen as openCardCamera, with the result under the same
     * request code 101.
     */
    private void openBankCardCamera() {
        PermissionUtil.request(this, new PermissionCallback() {
            @Override
            public void onRationale() {

            }

            @Override
            public void onGranted() {
                ActivityRouter.of(AddcardActivity.this)
                        .withTarget(CameraCardActivity.class)
                        .putString("type", "4")
                        .withRequestCode(101)
                        .start();
            }

            @Override
            public void onDenied() {
                showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Swaps the upload area for a preview showing the bank and a masked number. Both callers pass
     * text holding at least 12 digits, so both substrings stay in range; "6222000011112222" shows
     * as "6222 ****  ****  2222".
     */
    private void showCardInfo(BankAndType dto, String cardNumberInput) {
        bankCardUploadLayout.setVisibility(View.GONE);
        cardInfoLayout.setVisibility(View.VISIBLE);
        cardBankText.setText(dto.getData().getBank());
        if (!TextUtils.isEmpty(cardNumberInput)) {
            cardNumberText.setText(cardNumberInput.substring(0, 4) + " ****  ****  " + cardNumberInput.substring(cardNumberInput.length() - 4, cardNumberInput.length()));
        }

    }

    /**
     * Static so the upload dialog's cancel lambda can close a dialog that exists only as a local
     * variable.
     */
    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Confirming the plain-upload dialog unlocks manual card-number entry and keeps the uploaded
     * image's URL for the submit check.
     */
    private void confirmUploadedImage(UploadimgDTO dto, AlertDialog dialog, View v) {
        setupCardNumberInput();
        imageUrl = dto.getData().getImgUrl();
        dialog.dismiss();
    }

    /**
     * Any open city picker is dismissed and replaced, so only one is ever shown.
     */
    private void showCityPicker(String settleCity, List<AddressModel> cityList) {
        if (cityPicker != null) {
            cityPicker.dismiss();
            cityPicker = null;
        }
        cityPicker = new AddressPickerDialog(this, settleCity, cityList);
        cityPicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressSelectListener() {
            @Override
            public void onAddressSelected(String province, String city, String str3, String str4) {
                provinceName = province;
                cityName = city;
                // The branch and its codes belong to the old province or city, so they are cleared
                // when either changes. The first pick after afterInit always counts as a change,
                // because the saved values start empty.
                if (!SpUtils.getString("settleProvinceName").equals(provinceName) || !SpUtils.getString("settleCityName").equals(cityName)) {
                    branchText.setText("");
                    bankCode = "";
                    branchCode = "";
                }
                SpUtils.putString("settleProvinceName",provinceName);
                SpUtils.putString("settleCityName",cityName);
                cityText.setText(province + city);
            }

            @Override
            public void cancel() {

            }
        });
        cityPicker.show();
    }

    /**
     * If the picker is already open, as after a search, only its list is refreshed. Setting the
     * field to null on select or cancel makes the next load build a new dialog.
     */
    private void showBranchPicker(String settleBank, List<BankFilialDTO.DataDTO> bankList) {
        if (branchPicker != null) {
            branchPicker.setBranches(bankList);
            return;
        }
        branchPicker = new BranchPickerDialog(
                this,
                settleBank,
                bankList
        );
        branchPicker.setOnBtnOnClickListener(new BranchPickerDialog.BranchPickerListener() {
            @Override
            public void onSelect(String branchName, String branchBankCode) {
                bankCode = branchBankCode;
                // The branch name, not a code, is stored in branchCode, and public submits send it
                // as bankFilial.
                branchCode = branchName;
                branchText.setText(branchName);
                branchPicker = null;
            }

            @Override
            public void onSearch(String branchName) {
                // Searching re-queries branches under the current bank, province and city, passing
                // the typed text as the subbranch filter.
                loadBranchList(bankNameText.getText().toString(), provinceName, cityName, branchName);
            }

            @Override
            public void cancel() {
                branchPicker = null;
            }
        });
        branchPicker.show();
    }

    /**
     * Same reuse rule as the branch picker: an open picker only gets its list refreshed.
     */
    private void showBankPicker(String settleBank, List<BankModel> bankList) {
        if (bankPicker != null) {
            bankPicker.setBanks(bankList);
            return;
        }
        bankPicker = new BankPickerDialog(
                this,
                settleBank,
                bankList
        );
        bankPicker.setOnBtnOnClickListener(new BankPickerDialog.BankSelectListener() {

            @Override
            public void onBankSelected(String selectedBank) {
                bankAccountName = selectedBank;
                // A different bank invalidates the chosen branch and its codes. Picking the same
                // bank again keeps them.
                if (!SpUtils.getString("bankAccount").equals(bankAccountName) ) {
                    branchText.setText("");
                    bankCode = "";
                    branchCode = "";
                }
                SpUtils.putString("bankAccount",bankAccountName);
                bankNameText.setText(selectedBank);
                bankPicker = null;
            }

            @Override
            public void onSearch(String branchName) {
                loadBankList(branchName);
            }

            @Override
            public void cancel() {
                bankPicker = null;
            }
        });
        bankPicker.show();
    }

    /**
     * Any earlier hint dialog is dismissed first, so at most one is ever on screen.
     */
    private void showBranchHintDialog() {
        if (branchHintDialog != null) {
            branchHintDialog.dismiss();
        }
        branchHintDialog = new AgreementDialog(activity,"若您不清楚开户支行时可致电询问您的发卡行！",false,true,"我知道了");
        branchHintDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View v) {
                branchHintDialog.dismiss();
            }

            @Override
            public void onCancel(View v) {
                branchHintDialog.dismiss();
            }
        });
        branchHintDialog.show();
    }

    /**
     * Builds the dialog that confirms a recognized card. It takes the image URL and the
     * Base64-decoded number from the reply, and its confirm button starts a mode-2 lookup. The
     * dialog cannot be cancelled by tapping outside it.
     */
    private void showUpdateCardDialog(UpateBankDTO dto) {
        bankCardDialog = new AlertDialog.Builder(this).create();
        // show() runs before the window is changed so the custom layout replaces the dialog's
        // default content.
        bankCardDialog.show();
        bankCardDialog.setCancelable(false);
        Window window = bankCardDialog.getWindow();
        if (window != null) {
            window.setContentView(2131427637);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131820826);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Clearing this flag lets the EditText in this AlertDialog bring up the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams p = window.getAttributes();
            // 90% of the screen width, e.g. 1080 px gives 972 px.
            p.width = (int) (AndroidUtils.getScreenWidth(this) * 0.9f);
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
            Button btnCancel = window.findViewById(R.id.btn_cancel);
            dialogBankText = window.findViewById(R.id.dialog_bank_name);
            accountInput = window.findViewById(R.id.account_input);
            ImageView imgFocus = window.findViewById(R.id.img_focus);
            Button btnConfirm = window.findViewById(R.id.btn_confirm);
            String bankCardNumber = dto.getData().getBankCardNumber();
            String bankName = dto.getData().getBankName();
            // Storing the URL here lets the private submit pass its image check after recognition
            // alone.
            imageUrl = dto.getData().getImgUrl();
            dialogBankText.setText(dto.getData().getBankName());
            // The reply carries the card number Base64-encoded. Flag 0 is the default decoding.
            cardNumber = new String(Base64.decode(dto.getData().getBankCardNumber().getBytes(), 0));
            accountInput.setText(cardNumber);

            imgFocus.setOnClickListener(this::focusAccountInput);
            btnCancel.setOnClickListener(this::dismissBankCardDialog);
            btnConfirm.setOnClickListener(this::confirmBankCardInput);
        }
    }

    /**
     * Asks the user to confirm an image that was uploaded without recognition. Only confirming
     * keeps its URL and unlocks manual entry.
     */
    private void showUploadResultDialog(UploadimgDTO dto) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(2131427676);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131820826);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams p = window.getAttributes();
            // 78% of the screen width, e.g. 1080 px gives 842 px after truncation.
            p.width = (int) (AndroidUtils.getScreenWidth(this) * 0.78f);
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
            Button btnCancel = window.findViewById(R.id.btn_cancel);
            Button btnConfirm = window.findViewById(R.id.btn_confirm);
            btnCancel.setOnClickListener(v -> dismissDialog(dialog, v));
            btnConfirm.setOnClickListener(v -> confirmUploadedImage(dto, dialog, v));
        }
    }

    /**
     * Uploads the image as a multipart file with no recognition. On success the confirm dialog
     * opens; imageUrl is not set until the user confirms.
     */
    private void uploadBankCardImage(String path) {
        HttpClient.post(ApiUrls.UPLOAD_IMAGE)
                .params("file", new File(path))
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        UploadimgDTO dto = new Gson().fromJson(response.body(), UploadimgDTO.class);
                        if (dto.getCode() == 1) {
                            showUploadResultDialog(dto);
                        } else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Sends the image to recognition. Code 1 opens the confirm dialog with the recognized card.
     * Code 4004 uploads the same file through the plain upload. Any other code shows the server's
     * message.
     */
    private void recognizeBankCardImage(String path) {
        uploadFilePath = path;
        HttpClient.post(ApiUrls.RECOGNIZE_BANK_CARD)
                .params("type", 3)
                .params("file", new File(uploadFilePath))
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        UpateBankDTO dto = new Gson().fromJson(response.body(), UpateBankDTO.class);
                        if (dto.getCode() == 1) {
                            showUpdateCardDialog(dto);
                        } else if (dto.getCode() == 4004) {
                            uploadBankCardImage(uploadFilePath);
                        } else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Only RESULT_OK results are handled. Request code 188 brings a PictureSelector pick whose
     * compressed path is used. Request code 101 brings the camera screen's "filePath" extra. Both
     * feed recognizeBankCardImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // Only the first selected item is used. An empty result list would throw on get(0)
                // before this check.
                if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                    selectedMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    recognizeBankCardImage(selectedMedia.getCompressPath());
                }
            } else if (requestCode == 101) {
                if (data == null) {
                    return;
                }
                // 获取传递的文件路径
                String filePath = data.getStringExtra("filePath");
                recognizeBankCardImage(filePath);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427374;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes requests still running so their callbacks do not touch views after the activity
        // is gone.
        disposeRequests();
        // Clears the saved picks so the next visit's change checks start from empty values.
        SpUtils.putString("settleProvinceName","");
        SpUtils.putString("settleCityName","");
        SpUtils.putString("bankAccount","");
    }
}
