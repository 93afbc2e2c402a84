package com.obvetor.zhongys.agent.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.PaymentUtils;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ToastUtils2;
import app.util.ImageLoader;
import app.util.VerifyDialog;
import app.util.AmountFormatter;
import app.util.PermissionUtil;
import app.util.FileDeleteUtils;
import app.util.NotificationChannels;

import app.base.BaseFragment;
import app.base.ActivityRouter;
import app.presenter3.MinePresenter;
import app.dialog.AgreementDialog;
import app.dialog.CallConfirmDialog;
import app.dialog.UpdateDialog;
import app.permission.PermissionCallback;
import com.obvetor.zhongys.agent.R;
import download.Downloader;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.earnings.TransationDetailsActivity;
import com.obvetor.zhongys.agent.activity.myteam.MyTeamActivity;
import com.obvetor.zhongys.agent.activity.other.AboutUsActivity;
import com.obvetor.zhongys.agent.activity.other.AgreementActivity;
import com.obvetor.zhongys.agent.activity.other.EditInfoActivity;
import com.obvetor.zhongys.agent.activity.other.FAQActivity;
import com.obvetor.zhongys.agent.activity.other.FeedbackActivity;
import com.obvetor.zhongys.agent.activity.other.FocusonPublicActivity;
import com.obvetor.zhongys.agent.activity.other.MyDebitCardActivity;
import com.obvetor.zhongys.agent.activity.other.MyGuestComplaintActivity;
import com.obvetor.zhongys.agent.activity.other.MyTemplateActivity;
import com.obvetor.zhongys.agent.activity.other.SettingActivity;
import com.obvetor.zhongys.agent.activity.wallet.ArrearsDetailsActivity;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.GExamineModel;
import com.obvetor.zhongys.agent.dto.GVersonDTO;
import com.obvetor.zhongys.agent.dto.GWalletModel;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.dto.UserInfoDTO;
import com.obvetor.zhongys.agent.dto.VersonDTO;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MineFragment extends BaseFragment<MinePresenter> {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private boolean updateRequested;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.eTotalBalance)
    IconFontTextView eTotalBalance;
    @BindView(R.id.eTotalBalanceUnit)
    TextView eTotalBalanceUnit;
    @BindView(R.id.eShareBenefit)
    IconFontTextView eShareBenefit;
    @BindView(R.id.eShareBenefitUnit)
    TextView eShareBenefitUnit;
    @BindView(R.id.eActivity)
    IconFontTextView eActivity;
    @BindView(R.id.eActivityUnit)
    TextView eActivityUnit;
    @BindView(R.id.eServiceCharge)
    IconFontTextView eServiceCharge;
    @BindView(R.id.eServiceChargeUnit)
    TextView eServiceChargeUnit;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.certification)
    ImageView certification;

    @BindView(R.id.serialNumber)
    TextView serialNumber;
    @BindView(R.id.walletLin)
    LinearLayout walletLin;
    @BindView(R.id.walletSeeImg)
    ImageView walletSeeImg;
    private int certifyStatus;
    private String downloadUrl = "";

    public String apkPath = "";
    private GVersonDTO.DataBean versionBean;
    private UpdateDialog updateDialog = null;
    private CallConfirmDialog phoneDialog = null;
    @BindView(R.id.versonName)
    TextView versonName;
    @BindView(R.id.canItBeUpdated)
    TextView canItBeUpdated;
    @BindView(R.id.myTeam)
    LinearLayout myTeam;
    @BindView(R.id.unreadMsgLin)
    LinearLayout unreadMsgLin;
    @BindView(R.id.unreadMsg)
    TextView unreadMsg;

    private int copartnerType;
    private UserInfoDTO.DataDTO userInfo;
    private AgreementDialog exitDialog;
    private String recommendCode;
    private int accountType = 4;
    private boolean amountVisible = true;
    private List<GWalletModel.DataDTO> walletList = null;
    private GExamineModel.DataDTO examineData = null;
    private String teamCreateTime;


    /*下载apk*/
    private void downloadApk() {
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils2.show(context, "apk地址不能为空！");
            return;
        }
        if (!downloadUrl.contains("http")) {
            ToastUtils2.show(context, "apk地址错误！");
            return;
        }
        //  开始下载
        File file = new File(apkPath);
        if (file.exists()) file.delete();

        PermissionUtil.request((FragmentActivity) context, new PermissionCallback() {
            @Override
            public void onDenied() {
                // 沒有权限
                showToast("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                // 有权限
                NotificationChannels.createNotificationChannels(context);
                Downloader.with(context)
                        .url(downloadUrl)
                        .filePath(apkPath)
                        .listener(downloadCallback)
                        .download();

            }

            @Override
            public void onDeniedForever() {

            }

        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /*下载apk结果回调*/
    private Downloader.DownloadListener downloadCallback;

    private void setDownloadCallback() {
        downloadCallback = new Downloader.DownloadListener() {
            @Override
            public void onError(Exception e) {
                if (updateDialog != null) updateDialog.dismiss();
                showExitDialog("下载失败,请重启APP后再次尝试！");
            }

            @Override
            public void onCancel() {
                if (updateDialog != null) updateDialog.dismiss();
                ToastUtils2.show(context, "下载取消");
            }

            @Override
            public void onComplete(String absolutePath) {
                if (updateDialog != null) updateDialog.dismiss();

                installApk(absolutePath);
            }

            @Override
            public void onProgress(long total, long curr) {
                float progress = (curr * 1f / total) * 100;
                if (progress >= 100) {
                    if (updateDialog != null) updateDialog.dismiss();
                    Downloader.release();
                } else updateProgress(progress);
            }

            @Override
            public void onStart() {
                startProgress(0);
            }
        };
    }

    /*安装apk*/
    private void installApk(String absolutePath) {
        Downloader.install(getActivity(), absolutePath, new Downloader.InstallListener() {
            @Override
            public void onError(Exception e) {
                showExitDialog("安装失败,请重启APP后再次尝试！");
            }

            @Override
            public void onSuccess() {
                ToastUtils2.show(getActivity(), "正在安装程序");
            }
        });
        updateProgress(100);
        NotificationChannels.cancelNotifications();
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427965;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        apkPath = FileDeleteUtils.getDownloadDir(getActivity()) + "/zysAndroid.apk";
        EventBus.getDefault().register(this);
        setDownloadCallback();
    }



    public void setWalletList(List<GWalletModel.DataDTO> list) {
        walletList = list;
        refreshWalletAmounts();
    }

    private void refreshWalletAmounts() {
        walletLin.setBackgroundResource(accountType == 4 ? 2131558969 : 2131558970);
        if (walletList == null) return;
        for (int i = 0; i < walletList.size(); i++) {
            GWalletModel.DataDTO item = walletList.get(i);
            if (item.getAccountType() == accountType) {
                eTotalBalance.setText(amountVisible ? AmountFormatter.formatTenThousand(item.getAmountTotal()) : "****");
                eShareBenefit.setText(amountVisible ? AmountFormatter.formatTenThousand(item.getProfitAmountTotal()) : "****");
                eServiceCharge.setText(amountVisible ? AmountFormatter.formatTenThousand(item.getServiceFeeAmountTotal()) : "****");
                eActivity.setText(amountVisible ? AmountFormatter.formatTenThousand(item.getActiveAmountTotal()) : "****");

                eTotalBalanceUnit.setText(amountVisible ? (item.getAmountTotal() >= 10000 ? "万元" : "元") : "");
                eShareBenefitUnit.setText(amountVisible ? (item.getProfitAmountTotal() >= 10000 ? "万元" : "元") : "");
                eServiceChargeUnit.setText(amountVisible ? (item.getServiceFeeAmountTotal() >= 10000 ? "万元" : "元") : "");
                eActivityUnit.setText(amountVisible ? (item.getActiveAmountTotal() >= 10000 ? "万元" : "元") : "");
            }
        }
    }

    public void setUserInfo(UserInfoDTO.DataDTO dataBean) {
        userInfo = dataBean;
        teamCreateTime = dataBean.getTeamCreateTime();
        copartnerType = userInfo.getCopartnerType();
        /*只有类型为1时才展示团队功能*/
        myTeam.setVisibility(copartnerType == 1 ? View.VISIBLE : View.INVISIBLE);
        certifyStatus = dataBean.getCertifyStatus();  //认证状态，0为未认证
        ImageLoader.load((Activity) context, dataBean.getHeadIcon(), headImg);
        SpUtils.putInt("isCertify", certifyStatus);
        SpUtils.putInt("platformLevel", dataBean.getPlatformLevel());
        SpUtils.putString("headIcon", dataBean.getHeadIcon());
        UserInfo.getInstance().setHeadIcon(userInfo.getHeadIcon());
        UserInfo.getInstance().setIsCertify(certifyStatus);
        UserInfo.getInstance().setPlatformLevel(dataBean.getPlatformLevel());
        recommendCode = dataBean.getRecommendCode();
        serialNumber.setText("邀请码：" + recommendCode);
        if (dataBean.getNickname() != null && (!dataBean.getNickname().equals(""))) {
            name.setText(dataBean.getNickname());
        } else {
            name.setText(dataBean.getRealName() != null && (!dataBean.getRealName().equals(""))
                    ? dataBean.getRealName() : dataBean.getAccount());
        }
        certification.setImageResource(certifyStatus == 0 ? 2131558767 : 2131559006);
    }


    public void setUnreadCount(int sum) {
        if (sum == 0) {
            unreadMsgLin.setVisibility(View.GONE);
        } else {
            unreadMsgLin.setVisibility(View.VISIBLE);
            unreadMsg.setText(sum > 99 ? "99+" : sum + "");
        }
    }

    @Override
    protected void lazyLoad() {
        getPresenter().loadUserInfo(true);
        getPresenter().checkVersion(updateRequested, AppUtils.getVersionCode(context));
        getPresenter().loadWallet(true);
        getPresenter().loadOverGq();
        versonName.setText(AppUtils.getVersionName(MyApplication.getAppContext()));

        swipeRefreshLayout.setColorSchemeResources(2131034195, 2131035103);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);
    }

    private void refreshData() {
        getPresenter().loadUserInfo(false);
        getPresenter().checkVersion(false, AppUtils.getVersionCode(context));
        getPresenter().loadWallet(false);
        getPresenter().loadOverGq();
    }

    private void updateRefreshEnabled() {
        swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }



    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void checkVersion(GVersonDTO.DataBean dataBean) {
        versionBean = dataBean;
        if (AppUtils.getVersionCode(getActivity()) < dataBean.getVersionNo()) { //有更新
            canItBeUpdated.setVisibility(View.VISIBLE);
            if (updateRequested) showUpdateDialog(dataBean);
        } else {
            canItBeUpdated.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.revenueCost, R.id.debitCard, R.id.feedBack, R.id.checkForUpdates, R.id.customerService, R.id.agreement, R.id.faq, R.id.aboutUs,
            R.id.setting, R.id.copyImg, R.id.certification, R.id.top_lly, R.id.myTeam, R.id.eShareBenefitLin, R.id.eServiceChargeLin, R.id.eActivityLin, R.id.detailsOfArrears,
            R.id.publicAccount, R.id.eposTv, R.id.tposTv, R.id.walletSeeImg, R.id.myGuestComplaint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_lly: //编辑资料
            case R.id.revenueCost:  //我的模板
            case R.id.debitCard: //我的借记卡
                handleItemClick(view.getId());
                break;
            case R.id.agreement://注册协议
                ActivityRouter.of((Activity) context)
                        .withTarget(AgreementActivity.class).start();
                break;
            case R.id.faq://常见问题
                ActivityRouter.of((Activity) context)
                        .withTarget(FAQActivity.class).start();
                break;
            case R.id.customerService:
                showCallDialog();
                break;
            case R.id.checkForUpdates: //检查更新
                updateRequested = true;
                getPresenter().checkVersion(updateRequested, AppUtils.getVersionCode(context));
                break;
            case R.id.copyImg://邀请码复制
                PaymentUtils.copyToClipboard(recommendCode, context);
                break;
            case R.id.certification://实名认证
                if (certifyStatus == 0) {
                    VerifyDialog.showVerifyDialog(getActivity());
                }
                break;
            case R.id.myTeam: //我的团队
                if (certifyStatus == 0) {
                    VerifyDialog.showVerifyDialog(getActivity());
                    return;
                } else {
                    ActivityRouter.of((Activity) context)
                            .withTarget(MyTeamActivity.class)
                            .putString2("teamCreateTime", teamCreateTime).start();
                }
                break;
            case R.id.detailsOfArrears: //欠款明细
                ActivityRouter.of((Activity) context)
                        .putInt2("accountType", accountType)
                        .withTarget(ArrearsDetailsActivity.class)
                        .start();
                break;
            case R.id.publicAccount://关注公众号
                ActivityRouter.of((Activity) context)
                        .withTarget(FocusonPublicActivity.class).start();
                break;
            case R.id.aboutUs://关于我们
                ActivityRouter.of((Activity) context)
                        .withTarget(AboutUsActivity.class).start();
                break;
            case R.id.feedBack: //意见反馈
                ActivityRouter.of((Activity) context)
                        .withTarget(FeedbackActivity.class)
                        .putSerializable2("data", examineData)
                        .start();
                break;
            case R.id.myGuestComplaint:  //我的客诉
                ActivityRouter.of((Activity) context)
                        .withTarget(MyGuestComplaintActivity.class)
                        .start();
                break;
            case R.id.eServiceChargeLin: //服务费
                if (certifyStatus == 0) {
                    VerifyDialog.showVerifyDialog(getActivity());
                    return;
                }
                ActivityRouter.of((Activity) context)
                        .putInt2("accountType", accountType)
                        .putInt2("walletType", 2)
                        .putString2("sum", eServiceCharge.getText().toString())
                        .withTarget(TransationDetailsActivity.class).start();
                break;
            case R.id.eShareBenefitLin: //分润收益
                if (certifyStatus == 0) {
                    VerifyDialog.showVerifyDialog(getActivity());
                    return;
                }
                ActivityRouter.of((Activity) context)
                        .putInt2("accountType", accountType)
                        .putInt2("walletType", 1)
                        .putString2("sum", eShareBenefit.getText().toString())
                        .withTarget(TransationDetailsActivity.class).start();
                break;
            case R.id.eActivityLin: //活动收益
                if (certifyStatus == 0) {
                    VerifyDialog.showVerifyDialog(getActivity());
                    return;
                }
                ActivityRouter.of((Activity) context)
                        .putInt2("accountType", accountType)
                        .putInt2("walletType", 3)
                        .putString2("sum", eActivity.getText().toString())
                        .withTarget(TransationDetailsActivity.class).start();
                break;
            case R.id.eposTv:
            case R.id.tposTv:
                accountType = view.getId() == R.id.eposTv ? 4 : 2;
                refreshWalletAmounts();
                break;
            case R.id.walletSeeImg:
                amountVisible = !amountVisible;
                walletSeeImg.setImageResource(amountVisible ? 2131558981 : 2131558980);
                refreshWalletAmounts();
                break;
            case R.id.setting:
                ActivityRouter.of((Activity) context)
                        .withTarget(SettingActivity.class).start();
                break;
            default:
                break;
        }
    }


    public void dialPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        NotificationChannels.cancelNotifications();
    }

    //apk下载
    private void showUpdateDialog(GVersonDTO.DataBean userInfo) {
        if (userInfo == null) return;
        int UpdateType = userInfo.getUpdateType();
        String VersionName = userInfo.getVersionName();
        String VersionDescription = userInfo.getVersionDescription();
        downloadUrl = userInfo.getPath();
        List<VersonDTO> lastInfos = new ArrayList<>();
        List<String> addMsgs = new ArrayList<>();
        if (VersionDescription.contains("&")) {
            for (int i = 0; i < VersionDescription.split("&").length; i++) {
                addMsgs.add(VersionDescription.split("&")[i]);
            }
        } else {
            addMsgs.add(VersionDescription);
        }
        VersonDTO versonDTO = new VersonDTO();
        versonDTO.setVersonName(VersionName);
        versonDTO.setMsg(addMsgs);
        lastInfos.add(versonDTO);
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        updateDialog = new UpdateDialog(getActivity(), lastInfos, userInfo.getUpdateType(), 2131820860);
        updateDialog.onDownloadError(addMsgs.get(0));
        updateDialog.setYesOnclickListener(this::onUpdateConfirmed);
        updateDialog.setNoOnclickListener(this::onUpdateCancelled);
        updateDialog.show();
    }

    private void onUpdateCancelled() {
        updateDialog.dismiss();
    }

    private void onUpdateConfirmed() {
        downloadApk();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        switch (message) {
            case "reflashIncome":
                getPresenter().loadWallet(false);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        switch (event.getType()) {
            case "updateUser":
                getPresenter().loadUserInfo(false);
                break;
            case "reflashCustomerComplaint":  //客诉更新刷新
                getPresenter().loadOverGq();
                break;
            default:
                break;
        }
    }

    /*更新进度条*/
    @SuppressLint("NewApi")
    private void startProgress(float progress) {
        updateProgress(progress);
    }

    /*更新进度条*/
    private void updateProgress(float progress) {
        boolean needShow = false;
        if (updateDialog == null) {
            downloadUrl = versionBean.getPath(); //下载地址
            List<VersonDTO> lastInfos = new ArrayList<>();
            List<String> addMsgs = new ArrayList<>();
            updateDialog = new UpdateDialog(getActivity(), lastInfos, versionBean.getUpdateType(), 2131820860);
            updateDialog.onDownloadError(addMsgs.get(0));
            needShow = true;
        }
        if (needShow) updateDialog.show();
        updateDialog.updateProgress(progress);
    }

    /*拨打电话风险提示弹框*/
    private void showCallDialog() {
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        phoneDialog = new CallConfirmDialog(
                context, getResources().getString(2131755322)
                , 2131820860);
        //点击后拨打热线
        phoneDialog.setOnCameraOnclickListener(this::callService);
        phoneDialog.show();
    }


    /*拨打客服热线*/
    private void callService(View view) {
        dialPhone(getResources().getString(2131755322));
    }

    /*显示退出弹框*/
    private void showExitDialog(String trim) {
        if (exitDialog != null) exitDialog.dismiss();
        exitDialog = new AgreementDialog(context, trim, false, true, "确定");
        exitDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                exitDialog.dismiss();
                EventBus.getDefault().post("exit");
            }

            @Override
            public void onCancel(View view) {

            }
        });
        exitDialog.boldContent();
        exitDialog.show();
    }


    // 判断认证状态后跳转
    private void handleItemClick(int id) {
        if (certifyStatus == 0) {
            VerifyDialog.showVerifyDialog(getActivity());
        } else {
            if (userInfo == null) return;
            if (id == R.id.top_lly) {
                ActivityRouter.of((Activity) context)
                        .putSerializable2("data", examineData)
                        .putSerializable2("userinfo", userInfo)
                        .withTarget(EditInfoActivity.class)
                        .start();
            } else if (id == R.id.revenueCost) {
                ActivityRouter.of((Activity) context)
                        .withTarget(MyTemplateActivity.class).start();
            } else if (id == R.id.debitCard) {
                ActivityRouter.of((Activity) context)
                        .putString2("realname",userInfo.getRealName())
                        .withTarget(MyDebitCardActivity.class).start();
            }
        }
    }
}
