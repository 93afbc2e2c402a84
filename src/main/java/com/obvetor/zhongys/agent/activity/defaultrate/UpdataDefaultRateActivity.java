/*
 * Lets the user enter five new default rates for a selected set of machines and submit them.
 * initViews reads the selection, filters and allowed min/max bounds from the intent, and shows
 * each bound pair as a hint. submitRate checks that every field is filled and then that each value
 * lies within its bounds, stopping at the first failure. It then builds a PostUpdataDefaultRate,
 * serializes it to JSON and hands it to the presenter. onSubmitSuccess posts an event and closes
 * the screen. The bound fields are shared between initViews and submitRate.
 */
package com.obvetor.zhongys.agent.activity.defaultrate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.PercentFormatter;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRate;
import com.obvetor.zhongys.agent.activity.defaultrate.model.PostUpdataDefaultRate;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.Number2EditText;
import com.obvetor.zhongys.agent.weight.Number3EditText;

import org.greenrobot.eventbus.EventBus;

import presenter.UpdataDefaultRatePresenter;
import app.util.ToastUtils2;

import java.util.List;

public class UpdataDefaultRateActivity extends MyActivity<UpdataDefaultRatePresenter> implements TitlebarView.OnTitleBarClickListener {


  @BindView(R.id.title)
  TitlebarView titlebarView;
  @BindView(R.id.tools)
  TextView tools;
  @BindView(R.id.value)
  Number3EditText value;
  @BindView(R.id.value2)
  Number3EditText value2;
  @BindView(R.id.value3)
  Number2EditText value3;
  @BindView(R.id.value4)
  Number2EditText value4;
  @BindView(R.id.value5)
  Number2EditText value5;
  /**
   * Supplies the bounds. Without it every bound stays 0, so only an entry of 0 passes the range
   * checks.
   */
  private GDefaultRate.DataDTO.RowsDTO rowData;

  /**
   * Both ends of each range are allowed: a value equal to the min or the max passes.
   */
  private double debitMinRate, debitMaxRate, creditMinRate, creditMaxRate, accountMinRate, accountMaxRate,
    scanAboveMinRate, scanAboveMaxRate, scanFollowMinRate, scanFollowMaxRate;
  private List<String> snCodes;
  private String startSnCode, endSnCode, proceedsTemplateId, num;
  private String startDate, endDate;
  /**
   * Intent defaults: machineType 4, checkStatus 2, templateId 0.
   */
  private int machineType, checkStatus, templateId;
  private PostUpdataDefaultRate postData;

  @Override
  public int getLayoutId() {
    return R.layout.activity_updata_default_rate;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    titlebarView.setOnViewClick(this);
    rowData = (GDefaultRate.DataDTO.RowsDTO) getIntent().getSerializableExtra("data");
    startSnCode = getIntent().getStringExtra("startSnCode");
    endSnCode = getIntent().getStringExtra("endSnCode");
    proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");
    startDate = getIntent().getStringExtra("activityStartDate");
    endDate = getIntent().getStringExtra("activityEndDate");
    snCodes = getIntent().getStringArrayListExtra("snCodes");
    machineType = getIntent().getIntExtra("machineType", 4);
    checkStatus = getIntent().getIntExtra("checkStatus", 2);
    templateId = getIntent().getIntExtra("templateId", 0);
    num = getIntent().getStringExtra("num");
    tools.setText("已选择机具" + num + "台");
    if (rowData != null) {
      // 获取五个最小值和五个最大值
      debitMinRate = rowData.getDebitMinRate();
      debitMaxRate = rowData.getDebitMaxRate();
      creditMinRate = rowData.getCreditMinRate();
      creditMaxRate = rowData.getCreditMaxRate();
      accountMinRate = rowData.getAccountMinRate();
      accountMaxRate = rowData.getAccountMaxRate();
      scanAboveMinRate = rowData.getScanAboveMinRate();
      scanAboveMaxRate = rowData.getScanAboveMaxRate();
      scanFollowMinRate = rowData.getScanFollowMinRate();
      scanFollowMaxRate = rowData.getScanFollowMaxRate();
      // 设置五个提示范围
      value.setHint(PercentFormatter.formatThreeDecimals(debitMinRate) + "~" + PercentFormatter.formatThreeDecimals(debitMaxRate));
      value2.setHint(PercentFormatter.formatThreeDecimals(creditMinRate) + "~" + PercentFormatter.formatThreeDecimals(creditMaxRate));
      value3.setHint(PercentFormatter.formatTwoDecimals(accountMinRate) + "~" + PercentFormatter.formatTwoDecimals(accountMaxRate));
      value4.setHint(PercentFormatter.formatTwoDecimals(scanAboveMinRate) + "~" + PercentFormatter.formatTwoDecimals(scanAboveMaxRate));
      value5.setHint(PercentFormatter.formatTwoDecimals(scanFollowMinRate) + "~" + PercentFormatter.formatTwoDecimals(scanFollowMaxRate));
    }
  }

  /**
   * Bound to the submit button through the view binding class.
   */
  @OnClick({ R.id.btn })
  public void onClick(View view) {
    submitRate();
  }

  /**
   * 校验输入的费率并提交修改
   */
  private void submitRate() {
    String draw_debit_card_rate = value.getText().toString();
    String draw_credit_card_rate = value2.getText().toString();
    String payment_rate = value3.getText().toString();
    String scan_code_above_1000_rate = value4.getText().toString();
    String scan_code_below_1000_rate = value5.getText().toString();

    // 1、整体非空判断
    if (TextUtils.isEmpty(draw_debit_card_rate)) {
      ToastUtils2.show(context, "请输入刷卡-借记卡费率！");
      return;
    }
    if (TextUtils.isEmpty(draw_credit_card_rate)) {
      ToastUtils2.show(context, "请输入刷卡-贷记卡费率！");
      return;
    }
    if (TextUtils.isEmpty(payment_rate)) {
      ToastUtils2.show(context, "请输入提现费！");
      return;
    }
    if (TextUtils.isEmpty(scan_code_above_1000_rate)) {
      ToastUtils2.show(context, "请输入扫码-1000以上费率！");
      return;
    }
    if (TextUtils.isEmpty(scan_code_below_1000_rate)) {
      ToastUtils2.show(context, "请输入扫码-1000以下(含云闪付)费率！");
      return;
    }

    // 2、范围判断
    if (Double.parseDouble(draw_debit_card_rate) > debitMaxRate || Double.parseDouble(draw_debit_card_rate) < debitMinRate) {
      ToastUtils2.show(context, "刷卡-借记卡费率超出范围" + debitMinRate + "~" + debitMaxRate + "，请重新填写！");
      return;
    }
    if (Double.parseDouble(draw_credit_card_rate) > creditMaxRate || Double.parseDouble(draw_credit_card_rate) < creditMinRate) {
      ToastUtils2.show(context, "刷卡-贷记卡费率超出范围" + creditMinRate + "~" + creditMaxRate + "，请重新填写！");
      return;
    }
    if (Double.parseDouble(payment_rate) > accountMaxRate || Double.parseDouble(payment_rate) < accountMinRate) {
      ToastUtils2.show(context, "提现费费率超出范围" + accountMinRate + "~" + accountMaxRate + "，请重新填写！");
      return;
    }
    if (Double.parseDouble(scan_code_above_1000_rate) > scanAboveMaxRate || Double.parseDouble(scan_code_above_1000_rate) < scanAboveMinRate) {
      ToastUtils2.show(context, "扫码-1000以上费率超出范围" + scanAboveMinRate + "~" + scanAboveMaxRate + "，请重新填写！");
      return;
    }
    if (Double.parseDouble(scan_code_below_1000_rate) > scanFollowMaxRate || Double.parseDouble(scan_code_below_1000_rate) < scanFollowMinRate) {
      ToastUtils2.show(context, "扫码-1000以下(含云闪付)费率超出范围" + scanFollowMinRate + "~" + scanFollowMaxRate + "，请重新填写！");
      return;
    }

    // The text is sent exactly as typed, not as the parsed double.
    postData = new PostUpdataDefaultRate();
    postData.setDebitCardRate(draw_debit_card_rate);
    postData.setCreditCardRate(draw_credit_card_rate);
    postData.setAccountRate(payment_rate);
    postData.setScanAboveRate(scan_code_above_1000_rate);
    postData.setScanFollowRate(scan_code_below_1000_rate);
    postData.setMachineType(machineType);
    postData.setCheckStatus(checkStatus);
    // Sent as a string, so the default 0 becomes "0".
    postData.setTemplateId(templateId + "");
    postData.setSnCodes(snCodes);
    // 判断筛选规则
    if (!TextUtils.isEmpty(startSnCode)) {
      postData.setStartSnCode(startSnCode);
      if (!TextUtils.isEmpty(endSnCode)) {
        postData.setEndSnCode(endSnCode);
      } else {
        postData.setEndSnCode(startSnCode);
      }
    }
    // Dates are widened to whole days, the same as on the record screen.
    if (!TextUtils.isEmpty(startDate)) {
      postData.setInventoryStartDate(startDate + " 00:00:00");
      postData.setInventoryEndDate(endDate + " 23:59:59");
    }

    if (!TextUtils.isEmpty(proceedsTemplateId)) {
      postData.setProceedsTemplateId(proceedsTemplateId);
    }

    // The presenter receives the JSON text, not the object.
    getPresenter().submitDefaultRate(JSON.toJSONString(postData));
  }

  @Override
  public UpdataDefaultRatePresenter createPresenter() {
    return new UpdataDefaultRatePresenter();
  }

  /**
   * 修改调价成功
   */
  public void onSubmitSuccess() {
    ToastUtils2.show(context, "提交成功，请稍后查看修改记录");
    // Any EventBus subscriber for String events receives this value and can refresh its list.
    EventBus.getDefault().post("reflashDefaultRate");
    finish();
  }

  @Override
  public void onLeftClick() {
    finish();
  }

  @Override
  public void onRightClick() {

  }
}
