/*
 * Builds a filter form for a transaction query from the extras of the intent that opened it. As
 * the user taps, it tracks card type, a set of payment-type codes and a channel flag in fields. On
 * confirm it writes those values back onto the same intent and returns it as the result. The scan
 * icon asks for camera permission, opens a scanner activity and puts the scanned text into the SN
 * field. Reset restores every control to its default.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import app.util.ClickGuard;
import app.util.DialogUtils;
import app.util.PermissionUtil;

import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.obvetor.zhongys.agent.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionCallback;

public class TranactionQueryScreenActivity extends MyActivity {

    RadioGroup cardTypeGroup;

    RadioButton allTypeRadio;

    RadioButton typeDefaultRadio;

    RadioButton typeTwoRadio;

    RadioButton typeOneRadio;

    CheckBox allPayCheck;

    CheckBox payCheck1;

    CheckBox payCheck2;

    CheckBox payCheck3;


    RadioGroup channelGroup;

    RadioButton channelAllRadio;
    RadioButton channelZfRadio;
    RadioButton channelHlbRadio;
    RadioButton channelGtRadio;

    EditText merInfoEdit;

    EditText orderIdEdit;

    EditText snEdit;

    ImageView scanImage;

    /**
     * Card type sent back as "cardType": 0 for type_default, 2 for type_two, 1 for type_one.
     */
    int cardType = 0;

    /**
     * Codes "1", "2", "3" of the checked payment boxes; an empty list stands for the all-payback
     * box. readIntentExtras replaces this list with the one from the intent.
     */
    List<String> payTypes = new ArrayList<>();

    String snCode = "";
    String merInfo = "";

    String title = "";
    /**
     * "ZF", "HLB" or "GT", or empty for all channels; it stays null only until readIntentExtras or
     * a channel tap sets it.
     */
    String channelFlag;
    @Override
    public int getLayoutId() {
        return 2131427365;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        TitlebarView titlebarView = findViewById(R.id.title);
        scanImage = findViewById(R.id.scanImage);
        merInfoEdit = findViewById(R.id.merchInfo);
        orderIdEdit = findViewById(R.id.orderId);
        snEdit = findViewById(R.id.sn);

        cardTypeGroup = findViewById(R.id.cardTypeGroup);
        allTypeRadio = findViewById(R.id.typeAll);
        RadioButton payTypeRadio = findViewById(R.id.type_pay);
        RadioButton backTypeRadio = findViewById(R.id.type_back);
        typeDefaultRadio = findViewById(R.id.type_default);
        typeTwoRadio = findViewById(R.id.type_two);
        typeOneRadio = findViewById(R.id.type_one);

        allPayCheck = findViewById(R.id.allPayback);
        payCheck1 = findViewById(R.id.payback1);
        payCheck2 = findViewById(R.id.payback2);
        payCheck3 = findViewById(R.id.payback3);

        channelGroup = findViewById(R.id.channelGroup);
        channelAllRadio = findViewById(R.id.trans_channel_all);
        channelZfRadio = findViewById(R.id.trans_channel_zf);
        channelHlbRadio = findViewById(R.id.trans_channel_hlb);
        channelGtRadio = findViewById(R.id.trans_channel_gt);
        // This listener is attached before readIntentExtras, so the channel radio it checks passes
        // through RadioCheckListener and sets channelFlag to the same value. The card-type
        // listener is attached only after readIntentExtras, so those checks don't fire it.
        channelGroup.setOnCheckedChangeListener(new RadioCheckListener());

        // Must run after the findViewById calls above, because it writes into those views.
        readIntentExtras();

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle(title);
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        scanImage.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                startScan();
            }
        });


        cardTypeGroup.setOnCheckedChangeListener(new RadioCheckListener());


        allPayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reacts only to real taps, so the programmatic setChecked calls in
                // readIntentExtras, resetForm and the other box listeners leave payTypes alone.
                if (!compoundButton.isPressed()) {
                    return;
                }
                // Checking "all" empties the list and clears the single boxes. Tapping "all" off
                // changes nothing, so the list stays empty.
                if (b == true) {
                    payTypes.clear();
                    payCheck1.setChecked(false);
                    payCheck2.setChecked(false);
                    payCheck3.setChecked(false);
                }
            }
        });

        payCheck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (b == true) {
                    payTypes.add("1");
                    // This uncheck is not a press, so the "all" listener ignores it and the code
                    // just added stays in the list.
                    allPayCheck.setChecked(false);
                } else {
                    // Removes the string "1" as an object, not an index, because the argument is a
                    // String.
                    payTypes.remove("1");
                }
            }
        });
        payCheck2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (b == true) {
                    payTypes.add("2");
                    allPayCheck.setChecked(false);
                } else {
                    payTypes.remove("2");
                }
            }
        });
        payCheck3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (b == true) {
                    payTypes.add("3");
                    allPayCheck.setChecked(false);
                } else {
                    payTypes.remove("3");
                }
            }
        });

    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @OnClick({R.id.reset, R.id.confirm})
    public void onClick(View view) {
        // Drops a tap that follows the previous one too quickly.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.reset: {
                resetForm();
                break;
            }
            case R.id.confirm: {
                snCode = snEdit.getText().toString();
                merInfo = merInfoEdit.getText().toString();
                // Reuses the launching intent, so any extras the caller put there also come back
                // in the result.
                Intent intent = getIntent();
                intent.putExtra("snCode", snCode);
                intent.putExtra("merInfo", merInfo);
                intent.putExtra("cardType", cardType);
                intent.putExtra("orderId", orderIdEdit.getText().toString());
                intent.putExtra("snCode", snEdit.getText().toString());
                intent.putExtra("channelFlag", channelFlag);
                // The cast holds because payTypes is an ArrayList, both from its initializer and
                // from getStringArrayListExtra.
                intent.putStringArrayListExtra("payType", (ArrayList<String>) payTypes);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    /**
     * One instance serves both groups because their button ids are distinct. An id with no case
     * here, such as typeAll, type_pay or type_back, leaves cardType and channelFlag unchanged.
     */
    class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            switch (id) {
                case R.id.type_default: {
                    cardType = 0;
                    break;
                }
                case R.id.type_two: {
                    cardType = 2;
                    break;
                }
                case R.id.type_one: {
                    cardType = 1;
                    break;
                }

                case R.id.trans_channel_zf: {
                    channelFlag = "ZF";
                    break;
                }
                case R.id.trans_channel_hlb: {
                    channelFlag = "HLB";
                    break;
                }
                case R.id.trans_channel_gt: {
                    channelFlag = "GT";
                    break;
                }
                case R.id.trans_channel_all: {
                    channelFlag = "";
                    break;
                }
            }
        }

    }

    //扫码
    private void startScan() {
        // RxPermissions is used here only to check whether camera permission is already granted.
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) context);
        if (!rxPermission.isGranted(Manifest.permission.CAMERA)) {
            // If permission is not yet granted, an explanation dialog is shown first; confirming
            // it leads to requestCameraPermission through onPermissionRetry.
            DialogUtils.showConfirmDialog(context, "需要您的同意才能使用相机权限，以上权限将用于扫码", view -> onPermissionRetry(view));
        } else {
            requestCameraPermission();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String orderId = intent.getStringExtra("orderId");
        // These fields are overwritten with the intent's values, which are null when the extra is
        // absent.
        snCode = intent.getStringExtra("snCode");
        merInfo = intent.getStringExtra("merInfo");
        cardType = intent.getIntExtra("cardType", 0);
        payTypes = intent.getStringArrayListExtra("payType");
        channelFlag = intent.getStringExtra("channelFlag");
        // Selects the radio matching the incoming cardType. Any other value leaves every card-type
        // radio as it is.
        if (cardType == 0) {
            typeDefaultRadio.setChecked(true);
        } else if (cardType == 2) {
            typeTwoRadio.setChecked(true);
        } else if (cardType == 1) {
            typeOneRadio.setChecked(true);
        }
        merInfoEdit.setText(merInfo);
        snEdit.setText(snCode);
        orderIdEdit.setText(orderId);

        // An empty list shows the filter as "all" payment types.
        if (payTypes.isEmpty()) {
            allPayCheck.setChecked(true);
            payCheck1.setChecked(false);
            payCheck2.setChecked(false);
            payCheck3.setChecked(false);
        }
        // Each stored code checks its box; applyPayType ignores codes other than "1", "2" and "3".
        for (int i = 0; i < payTypes.size(); i++) {// 回显赛选条件
            applyPayType(payTypes.get(i));
        }
        // A null or empty flag selects the all-channels radio. An unknown flag selects no radio.
        if (TextUtils.isEmpty(channelFlag)) {
            channelAllRadio.setChecked(true);
        } else if ("ZF".equals(channelFlag)) {
            channelZfRadio.setChecked(true);
        } else if ("HLB".equals(channelFlag)) {
            channelHlbRadio.setChecked(true);
        } else if ("GT".equals(channelFlag)) {
            channelGtRadio.setChecked(true);
        }
    }

    private void applyPayType(String value) {  // 回显支付类型条件
        // Only ticks boxes. It never unchecks one or touches payTypes, because the box listeners
        // ignore non-press changes.
        switch (value) {
            case "1": {
                payCheck1.setChecked(true);
                break;
            }
            case "2": {
                payCheck2.setChecked(true);
                break;
            }
            case "3": {
                payCheck3.setChecked(true);
                break;
            }
        }
    }

    //扫码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code that onGranted uses to start the scanner.
        if (requestCode == 111 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A result_type of 1 carries the scanned text in result_string, and 2 means decoding
            // failed. Any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                snCode = bundle.getString("result_string");
                snEdit.setText(snCode);
                // Places the cursor after the scanned text.
                snEdit.setSelection(String.valueOf(snCode).length());
            } else if (bundle.getInt("result_type") == 2) {
                showToast("解析条码失败");
            }
        }
    }

    private void onPermissionRetry(View view) {

        requestCameraPermission();
    }
    private void requestCameraPermission() {
        // PermissionUtil reports the outcome of the CAMERA request through one of the three
        // callbacks below.
        PermissionUtil.request(((FragmentActivity) context), new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                // When the permission is permanently denied, the hint points the user to the
                // system app settings.
                showHint("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(TranactionQueryScreenActivity.this, DefinedActivity.class);
                // The scanner's result comes back to onActivityResult under this request code.
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA);
    }


    /**
     * Restores the defaults: all types, card type 0, all channels, and empty merchant, order id
     * and SN fields. The setChecked calls are not taps, so the box listeners leave payTypes as cleared
     * here.
     */
    private void resetForm() {
        allTypeRadio.setChecked(true);
        payTypes.clear();
        allPayCheck.setChecked(true);
        payCheck1.setChecked(false);
        payCheck2.setChecked(false);
        payCheck3.setChecked(false);
        // Set directly because RadioCheckListener only fires on a change. If type_default is
        // already checked, the next line would not reset cardType.
        cardType = 0;
        typeDefaultRadio.setChecked(true);
        // Assigned directly for the same reason: if all-channels is already selected, no listener
        // call would clear channelFlag.
        channelFlag = "";
        channelAllRadio.setChecked(true);
        merInfo = "";
        merInfoEdit.setText(merInfo);
        snCode = "";
        snEdit.setText(snCode);
        orderIdEdit.setText("");
    }

}
