/*
 * Shows wallet balances for two account types and opens detail screens when a balance is tapped.
 * initViews registers with EventBus, reads machineType from the arguments and asks the presenter
 * to load the wallet with true. A swipe to refresh and a "reflashIncome" message both repeat that
 * load with false. showBalances fills the views from a list of DTOs and stopRefreshing hides the
 * refresh spinner; neither is called inside this class. The EventBus registration in initViews is
 * paired with the unregister in onDestroyView.
 */
package com.obvetor.zhongys.agent.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.TransationDetailsActivity;
import com.obvetor.zhongys.agent.activity.wallet.ArrearsDetailsActivity;
import com.obvetor.zhongys.agent.dto.GWalletModel;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import app.agent.presenter.EarningsPresenter;
import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.util.AmountFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EarningsFragment extends BaseFragment<EarningsPresenter> {
    @BindView(R.id.sw_refresh) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The e-prefixed views show the account whose type equals machineType, and the t-prefixed
     * views show account type 2. The debt, share benefit, service charge and activity views of
     * both rows are also click targets.
     */
    @BindView(R.id.eTotalBalance) IconFontTextView eTotalBalance;
    @BindView(R.id.eDebt) IconFontTextView eDebt;
    @BindView(R.id.eShareBenefit) IconFontTextView eShareBenefit;
    @BindView(R.id.eServiceCharge) IconFontTextView eServiceCharge;
    @BindView(R.id.eActivity) IconFontTextView eActivity;
    @BindView(R.id.tTotalBalance) IconFontTextView tTotalBalance;
    @BindView(R.id.tDebt) IconFontTextView tDebt;
    @BindView(R.id.tShareBenefit) IconFontTextView tShareBenefit;
    @BindView(R.id.tServiceCharge) IconFontTextView tServiceCharge;
    @BindView(R.id.tActivity) IconFontTextView tActivity;

    @Override
    public int getLayoutId() {
        return 2131427685;
    }

    // Account type whose balances are shown in the "e" views
    private int machineType = 4;
    @Override
    public void initViews(Bundle data) {
        // Registering here and unregistering in onDestroyView ties the subscription to the view's
        // lifetime. EventBus throws if the same object is registered twice without an unregister
        // in between.
        EventBus.getDefault().register(this);
        // A missing key falls back to 4, the same value as the field initializer.
        machineType = getArguments().getInt("machineType",4);
        swipeRefreshLayout.setColorSchemeResources(2131034195, 2131035103);
        // The refresh spinner keeps showing until stopRefreshing is called.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        getPresenter().loadWallet(true);
    }

    @Override
    public EarningsPresenter createPresenter() {
        return new EarningsPresenter();
    }

    private void refreshData() {
        getPresenter().loadWallet(false);
    }


    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Null or empty input returns early and leaves the previous values on screen. A DTO whose
     * account type equals machineType is shown in the e views, and one of account type 2 in the
     * t views. If several match, the last one wins; if none match, nothing changes.
     */
    public void showBalances(List<GWalletModel.DataDTO> dtos) {
        if(dtos ==null || dtos.size() ==0){
            return;
        }
        for(int i =0;i<dtos.size();i++){
            GWalletModel.DataDTO dto = dtos.get(i);
            // For example, with machineType 4 and DTOs of types 4, 2 and 3, the first DTO fills
            // the e views, the second fills the t views and the third is skipped. If machineType
            // were 2, the first branch would take every type-2 DTO and the t views would never be
            // filled.
            if(dto.getAccountType() == machineType){
                // The formatted text written here is what onClick later reads back and passes on
                // as sum.
                eTotalBalance.setText(AmountFormatter.formatAmount(dto.getAmountTotal()));
                eDebt.setText(AmountFormatter.formatAmount(dto.getDebtAmountTotal()));
                eShareBenefit.setText(AmountFormatter.formatAmount(dto.getProfitAmountTotal()));
                eServiceCharge.setText(AmountFormatter.formatAmount(dto.getServiceFeeAmountTotal()));
                eActivity.setText(AmountFormatter.formatAmount(dto.getActiveAmountTotal()));
            } else if(dto.getAccountType() == 2){
                tTotalBalance.setText(AmountFormatter.formatAmount(dto.getAmountTotal()));
                tDebt.setText(AmountFormatter.formatAmount(dto.getDebtAmountTotal()));
                tShareBenefit.setText(AmountFormatter.formatAmount(dto.getProfitAmountTotal()));
                tServiceCharge.setText(AmountFormatter.formatAmount(dto.getServiceFeeAmountTotal()));
                tActivity.setText(AmountFormatter.formatAmount(dto.getActiveAmountTotal()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Any other string posted on the bus is ignored. ThreadMode.MAIN delivers the message on
        // the main thread.
        if (msg.equals("reflashIncome")) {
            getPresenter().loadWallet(false);
        }
    }
    @OnClick({R.id.eDebt, R.id.tDebt, R.id.eShareBenefit, R.id.tShareBenefit, R.id.eServiceCharge, R.id.tServiceCharge, R.id.eActivity, R.id.tActivity})
    public void onClick(View view) {
        // e-views send accountType 4 and t-views send 2. The debt pair opens arrears details. The
        // other three pairs open transaction details with walletType 1, 2 or 3, plus the text
        // currently shown as sum, which is whatever the last showBalances call wrote.
        switch (view.getId()) {
            case R.id.eDebt:
            case R.id.tDebt:
                ActivityRouter.of((Activity) context)
                        .putInt2("accountType", view.getId()== R.id.eDebt? 4 : 2)
                        .withTarget(ArrearsDetailsActivity.class).start();
                break;
            case R.id.eShareBenefit:
            case R.id.tShareBenefit:
                ActivityRouter.of((Activity) context)
                        .putInt2("accountType", view.getId()== R.id.eShareBenefit? 4 : 2)
                        .putInt2("walletType", 1)
                        .putString2("sum", view.getId()== R.id.eShareBenefit? eShareBenefit.getText().toString() : tShareBenefit.getText().toString())
                        .withTarget(TransationDetailsActivity.class).start();
                break;
            case R.id.eServiceCharge:
            case R.id.tServiceCharge:
                ActivityRouter.of((Activity) context)
                        .putInt2("accountType", view.getId()== R.id.eServiceCharge? 4 : 2)
                        .putInt2("walletType", 2)
                        .putString2("sum", view.getId()== R.id.eServiceCharge? eServiceCharge.getText().toString() : tServiceCharge.getText().toString())
                        .withTarget(TransationDetailsActivity.class).start();
                break;
            case R.id.eActivity:
            case R.id.tActivity:
                ActivityRouter.of((Activity) context)
                        .putInt2("accountType", view.getId()== R.id.eActivity? 4 : 2)
                        .putInt2("walletType", 3)
                        .putString2("sum", view.getId()== R.id.eActivity? eActivity.getText().toString() : tActivity.getText().toString())
                        .withTarget(TransationDetailsActivity.class).start();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here balances the register call in initViews, so a later initViews can
        // register the fragment again.
        EventBus.getDefault().unregister(this);
    }
}
