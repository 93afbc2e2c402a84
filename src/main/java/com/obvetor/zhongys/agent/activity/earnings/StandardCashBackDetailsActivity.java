/*
 * Detail screen for one cash-back row, which the list screen passes under the intent key "data".
 * initData reads that row, sets up the title bar and then fills the labels from it; if the row is
 * missing, the labels keep whatever the layout defines. createPresenter returns null, and nothing
 * here calls getPresenter.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.PaymentUtils;

import butterknife.BindView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GStandardCashBackModel;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class StandardCashBackDetailsActivity extends MyActivity {


    @BindView(R.id.freeze_order_number)
    TextView freezeOrderNumber;
    @BindView(R.id.business_name)
    TextView businessName;
    @BindView(R.id.machine_sn)
    TextView machineSN;
    @BindView(R.id.product_type)
    TextView productType;
    @BindView(R.id.revenue_template)
    TextView revenueTemplate;
    @BindView(R.id.assessment_cycle)
    TextView assessmentCycle;
    @BindView(R.id.assessment_amount)
    TextView assessmentAmount;
    @BindView(R.id.assessment_date)
    TextView assessmentDate;
    @BindView(R.id.compliance_time)
    TextView complianceTime;
    @BindView(R.id.claim_status)
    TextView claimStatus;
    @BindView(R.id.collection_time)
    TextView collectionTime;
    @BindView(R.id.receiving_partner)
    TextView receivingPartner;
    @BindView(R.id.entry_status)
    TextView entryStatus;
    @BindView(R.id.recorded_time)
    TextView recordedTime;
    @BindView(R.id.tv_settleMethod)
    TextView tv_settleMethod;
    @BindView(R.id.money)
    TextView money;

    @BindView(R.id.entry_status_home)
    TextView entryStatusHome;

    @BindView(R.id.assessment_condition)
    TextView assessmentCondition;

    /**数据实体**/
    private GStandardCashBackModel.DataBean.RowsBean rowBean =null;
    @BindView(R.id.title)
    TitlebarView titlebarView;
    /**
     * rowBean stays null when there is no intent or no "data" extra, and initView then does
     * nothing.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        rowBean = (GStandardCashBackModel.DataBean.RowsBean) intent.getSerializableExtra("data");
    }

    private void setupTitleBar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.ic_back_grey);
        titlebarView.setBackgroundResource(R.color.gray_F8F8);
        titlebarView.setTitle("达标返现详情");

        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            /**
             * 右边按钮点击时回调
             */
            @Override
            public void onRightClick() {

            }

            /**
             * 左边按钮点击时回调
             */
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }
    private void initView() {
        if (rowBean == null) {
            return;
        }

        // The amount uses a font loaded from the app's assets each time the view is filled.
        Typeface typeface= Typeface.createFromAsset(context.getAssets(),"fonts/DIN Alternate Bold.ttf");
        money.setTypeface(typeface);
        money.setText(AmountFormatter.formatAmount(rowBean.getStageRealProfit()));

        freezeOrderNumber.setText(rowBean.getSerialNo());
        businessName.setText(rowBean.getMerName());
        machineSN.setText(rowBean.getSnCode());
        // PaymentUtils turns the machine type code into a display name.
        productType.setText(PaymentUtils.getTerminalTypeName(rowBean.getMachineType()));

        revenueTemplate.setText(rowBean.getProceedsTemplateName());
        assessmentCycle.setText(rowBean.getStageName());
        // The summed transaction amount is formatted first and then gets the yuan suffix.
        assessmentAmount.setText(AmountFormatter.formatAmount(rowBean.getSumTransAmount())+"元");
        // Replacing every "-" with "." turns a dash date into dot form, the same form the list
        // screen uses for its range text.
        complianceTime.setText(rowBean.getReachStandardTime().replaceAll("-","."));


        // Stage status 1 and 2 pick the two claim labels; any other value shows the third text,
        // activity ended.
        claimStatus.setText(rowBean.getStageStatus()==1?"未领取":rowBean.getStageStatus()==2?"已领取":"活动结束");

        collectionTime.setText(rowBean.getReceiveTime());

        receivingPartner.setText(rowBean.getReceiveInfo());

        recordedTime.setText(rowBean.getCreditTime().replaceAll("-","."));


        // Standard term 1 shows no condition; any other value shows the new-card check label.
        assessmentCondition.setText(rowBean.getStandardTerm()==1?"无":"新卡考核");

        // Settle method 0 is daily and 1 is monthly, matching the list screen's filter; other
        // values leave the layout's text in place.
        if(rowBean.getSettleMethod()==0){
            tv_settleMethod.setText("日结");
        }else  if(rowBean.getSettleMethod()==1){
            tv_settleMethod.setText("月结");
        }

        // Both activity times are needed. Each keeps only its part before the first space, which
        // drops the time of day; if either is missing the label shows "-".
        if(rowBean.getActivityStartTime()!=null && rowBean.getActivityEndTime()!=null){
            assessmentDate.setText(rowBean.getActivityStartTime().split(" ")[0].replaceAll("-",".")+" "+
                    "- "+rowBean.getActivityEndTime().split(" ")[0].replaceAll("-","."));
        }else {
            assessmentDate.setText("-");
        }


        //入账状态
        if(rowBean.getCreditStatus()!=null){
            // Credit status 1 shows credited and any other non-null value shows pending, in both
            // labels. A null status sets only entryStatus to "-" and leaves entryStatusHome
            // unchanged.
            if(rowBean.getCreditStatus() ==1){
                entryStatusHome.setText("已入账");
                entryStatus.setText("已入账");
            }else {
                entryStatusHome.setText("待入账");
                entryStatus.setText("待入账");
            }
        }else {
            entryStatus.setText("-");
        }

    }

    //读取数据并初始化界面
    @Override
    public void initData(Bundle savedInstanceState) {
        // readIntentData must run before initView, which reads rowBean.
        readIntentData();
             setupTitleBar();
             initView();

    }






    @Override
    public int getLayoutId() {
        return R.layout.activity_earnings_details;
    }



    @Override
    public Object createPresenter() {
        return null;
    }
}
