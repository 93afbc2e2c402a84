/*
 * Lets the user pick transaction filters and returns them to the caller. The filters are credit
 * statuses chosen with four check boxes, an order id, a merchant id, and a device serial that is
 * typed in or scanned. init fills the fields from the starting intent, then attaches the check-box
 * listeners that keep creditStatuses in step with the boxes. The scan button checks camera
 * permission and starts the scanner with request code 111, and its result fills the serial field.
 * Confirm sends everything back with result code 102 under the same extra keys the intent was read
 * from; reset clears every filter.
 */
package com.obvetor.zhongys.agent.activity.summary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.util.ClickGuard;
import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

import app.permission.PermissionCallback;
import log.Logger;

public class ScreenTranscationActivity extends MyActivity
    implements TitlebarView.OnTitleBarClickListener, TextWatcher {
  @BindView(R.id.title)
  TitlebarView titlebarView;
  @BindView(R.id.btn_1)
  CheckBox btn1;
  @BindView(R.id.btn_2)
  CheckBox btn2;
  @BindView(R.id.btn_3)
  CheckBox btn3;
  @BindView(R.id.btn_4)
  CheckBox btn4;
  @BindView(R.id.orderID)
  EditText orderID;
  @BindView(R.id.merchant)
  EditText merchant;
  @BindView(R.id.edit_sn)
  EditText edit_sn;
  /**
   * Holds the codes "1", "2" and "3" for btn2, btn3 and btn4; an empty list means no status
   * filter, which btn1 represents.
   */
  ArrayList<String> creditStatuses = new ArrayList<>();
  private String snCode = "";
  private String pendingOrderId;
  private String pendingMerchantId;

  /**
   * Only ticks a box. It runs before the listeners are attached, so it adds nothing to
   * creditStatuses, which already holds the values; unknown codes are ignored.
   */
  private void selectCreditStatus(String value) {
    switch (value) {
      case "1":
        btn2.setChecked(true);
        break;
      case "2":
        btn3.setChecked(true);
        break;
      case "3":
        btn4.setChecked(true);
        break;
      default:
        break;
    }
  }

  @SuppressLint("CheckResult")
  private void checkCameraPermissionAndScan() {
    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
    if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
      DialogUtils.showTipDialog(
          context,
          "需要您的同意才能使用相机权限，以上权限将用于扫码",
          this::onPermissionRetry);
    } else {
      requestCameraAndScan();
    }
  }

  private void loadIntentData() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }

    // Replaces the default empty list with the caller's list, so the returned selection starts
    // from what was passed in.
    creditStatuses = intent.getStringArrayListExtra("creditStatus");
    pendingOrderId = intent.getStringExtra("orderid");
    pendingMerchantId = intent.getStringExtra("merchantid");
    snCode = intent.getStringExtra("snCode");
    if (!TextUtils.isEmpty(snCode)) {
      edit_sn.setText(snCode);
    }

    orderID.setText(pendingOrderId);
    merchant.setText(pendingMerchantId);

    Logger.log("get creditStatus=" + JSON.toJSONString(creditStatuses));
    // For example, an empty list ticks only btn1, while ["1","3"] ticks btn2 and btn4 through the
    // loop below.
    if (creditStatuses.isEmpty()) {
      // 如果未勾选，默认选择 btn_1
      btn1.setChecked(true);
      btn2.setChecked(false);
      btn3.setChecked(false);
      btn4.setChecked(false);
    }

    for (int index = 0; index < creditStatuses.size(); index++) {
      selectCreditStatus(creditStatuses.get(index));
    }
  }

  private void initTitleBar() {

    titlebarView = findViewById(R.id.title);
    titlebarView.setTitleSize(18);
    titlebarView.setLeftDrawable(2131558431);
    titlebarView.setBackgroundResource(2131035103);
    titlebarView.setTitle("筛选");
    titlebarView.setOnViewClick(this);
  }

  @Override
  public void onLeftClick() {
    // Leaving through the title bar sets no result, unlike confirm.
    finish();
  }

  @Override
  public int getLayoutId() {
    return 2131427515;
  }

  @Override
  public void init(Bundle bundle) {
    initTitleBar();
    // Must run before setupCheckBoxListeners. Otherwise the setChecked calls in loadIntentData
    // would fire the listeners and add each code a second time, turning ["1"] into ["1","1"].
    loadIntentData();
    // Keeps snCode in step with whatever is typed, through onTextChanged.
    edit_sn.addTextChangedListener(this);
    setupCheckBoxListeners();
  }

  private void onPermissionRetry(View view) {
    requestCameraAndScan();
  }

  private void requestCameraAndScan() {
    PermissionUtil.request(
        (FragmentActivity) context,
        new PermissionCallback() {
          @Override
          public void onDenied() {
            showMessage("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
          }

          @Override
          public void onGranted() {
            Intent openCameraIntent = new Intent(context, DefinedActivity.class);
            // 111 is the request code that onActivityResult handles.
            startActivityForResult(openCameraIntent, 111);
          }

          @Override
          public void onCancelled() {}
        },
        Manifest.permission.CAMERA);
  }

  /**
   * The list is cleared directly because btn1's listener fires only if btn1 was unticked;
   * unticking the other boxes then removes nothing from the already empty list.
   */
  private void resetFilters() {
    creditStatuses.clear();
    btn1.setChecked(true);
    btn2.setChecked(false);
    btn3.setChecked(false);
    btn4.setChecked(false);
    pendingOrderId = "";
    snCode = "";
    pendingMerchantId = "";
    orderID.setText("");
    merchant.setText("");
    edit_sn.setText("");
  }

  /**
   * Listeners fire only on a change of state, so ticking a box that is already ticked adds no
   * duplicate. btn1 and the other boxes exclude each other: ticking btn1 empties the list and
   * unticks btn2 to btn4, and ticking any of those unticks btn1, whose unticking does nothing.
   */
  private void setupCheckBoxListeners() {
    btn1.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            if (checked) {
              creditStatuses.clear();
              btn2.setChecked(false);
              btn3.setChecked(false);
              btn4.setChecked(false);
            }
          }
        });

    btn2.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            if (isChecked) {
              Logger.log("add creditStatus=" + JSON.toJSONString(creditStatuses));
              creditStatuses.add("1");
              btn1.setChecked(false);
            } else {
              // remove drops only the first "1", and removing a code that is absent does nothing.
              creditStatuses.remove("1");
              Logger.log("remove creditStatus=" + JSON.toJSONString(creditStatuses));
            }
          }
        });

    btn3.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
              creditStatuses.add("2");
              btn1.setChecked(false);
            } else {
              creditStatuses.remove("2");
            }
          }
        });

    btn4.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
              creditStatuses.add("3");
              btn1.setChecked(false);
            } else {
              creditStatuses.remove("3");
            }
          }
        });
  }

  /**
   * Codes keep the order in which they were ticked, so ticking btn3 and then btn2 returns
   * ["2","1"]. The text fields are trimmed before they are returned.
   */
  private void submitFilters() {
    Logger.log("submit creditStatus=" + JSON.toJSONString(creditStatuses));
    Intent intent = new Intent();
    intent.putStringArrayListExtra("creditStatus", creditStatuses);
    intent.putExtra("orderid", orderID.getText().toString().trim());
    intent.putExtra("merchantid", merchant.getText().toString().trim());
    intent.putExtra("snCode", edit_sn.getText().toString().trim());
    setResult(102, intent);
    finish();
  }

  @Override
  public Object createPresenter() {
    return null;
  }

  @Override
  public void initData() {}

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
        // 二维码返回
      case 111:
        {
          if (data == null) {
            return;
          }
          Bundle bundle = data.getExtras();
          if (bundle == null) {
            return;
          }
          // result_type 1 carries the decoded text and 2 means the code could not be read; any
          // other value is ignored.
          if (bundle.getInt("result_type") == 1) {
            snCode = bundle.getString("result_string");
            edit_sn.setText(snCode);
            // 设置光标位置
            edit_sn.setSelection(String.valueOf(snCode).length());
          } else if (bundle.getInt("result_type") == 2) {
            ToastUtils2.show(context, "解析条码失败");
          }
          break;
        }
    }
  }


  @OnClick({R.id.btn_scan, R.id.btn_confirm, R.id.btn_reset})
  void onClick(View view) {
    if (ClickGuard.isFastClick()) {
      return;
    }

    switch (view.getId()) {
      case R.id.btn_scan:
        checkCameraPermissionAndScan();
        break;
      case R.id.btn_reset:
        resetFilters();
        break;
      case R.id.btn_confirm:
        submitFilters();
        break;
    }
  }

  /**
   * Tracks the serial field, including changes made by setText during loading, reset and scan
   * results.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    snCode = s.toString();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable s) {}
}
