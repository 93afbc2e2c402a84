/*
 * Home screen logic that fills the layout's views and, on first load, asks MainPresenter for the
 * user, carousel, today's figures, warning counts and version; its public methods then render each
 * reply. Pull-to-refresh repeats only the carousel, figures and warning requests, and never opens
 * the warning pop-up. The version reply orders the pop-ups: notices are requested only once no
 * update is offered or the update is put off. Counts kept by showBusinessWarning are what openMenu
 * passes to the warning screen, and the menu grid is filtered by the user's permissions and
 * rebuilt on a "callbackFinish" event from the EventBus.
 */
package com.obvetor.zhongys.agent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.AccessoryMangerActivity;
import com.obvetor.zhongys.agent.activity.activites.ActivitesActivity;
import com.obvetor.zhongys.agent.activity.analysis.ManagementAnalysisActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.DataOverviewActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.DataStatisticsDirectlyToolsActivity;
import com.obvetor.zhongys.agent.activity.earnings.TranactionQueryActivity;
import com.obvetor.zhongys.agent.activity.input.ChooseMachinesActivity;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.activity.material.PromotionMaterNewActivity;
import com.obvetor.zhongys.agent.activity.msgcenter.MessageCenterActivity;
import com.obvetor.zhongys.agent.activity.msgcenter.MessageCenterDetailsActivity;
import com.obvetor.zhongys.agent.activity.mypermission.MyPermissionActivity;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.BusinessWarningActivity;
import com.obvetor.zhongys.agent.activity.other.BusinessActivity;
import com.obvetor.zhongys.agent.activity.other.BusinessEarlyWarningActivity;
import com.obvetor.zhongys.agent.activity.other.EquipmentManagementActivity;
import com.obvetor.zhongys.agent.activity.other.FreezeDetailsActivity;
import com.obvetor.zhongys.agent.activity.other.FreezeDetailsFenrunActivity;
import com.obvetor.zhongys.agent.activity.other.OwnmachineActivity;
import com.obvetor.zhongys.agent.activity.other.ShareRegisterActivity;
import com.obvetor.zhongys.agent.activity.other.ToDoBusinessActivity;
import com.obvetor.zhongys.agent.activity.ranklist.RankListActivity;
import com.obvetor.zhongys.agent.activity.standardincoming.StandardIncomeingMerActivity;
import com.obvetor.zhongys.agent.activity.summary.ResultsSummaryActivity;
import com.obvetor.zhongys.agent.dto.CarouselDTO;
import com.obvetor.zhongys.agent.dto.GNoticeDTO;
import com.obvetor.zhongys.agent.dto.GVersonDTO;
import com.obvetor.zhongys.agent.dto.GbusinessWarning;
import com.obvetor.zhongys.agent.dto.HomeMenuItem;
import com.obvetor.zhongys.agent.dto.NoticeDTO;
import com.obvetor.zhongys.agent.dto.RealTimeStatisticalDataDTO;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.dto.VersonDTO;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.agent.presenter.MainPresenter;
import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.dialog.AgentStatsDialog;
import app.dialog.NoticeDialog;
import app.dialog.UpdateDialog;
import app.util.AmountFormatter;
import app.util.FileDeleteUtils;
import app.util.ImageLoader;
import app.util.SpUtils;
import app.util.ToastUtils2;
import download.Downloader;
import ui.MenuAdapter;
import app.util.AppUtils;

/**
 * 首页: carousel, today's figures, the home menu, the notice pop-up, the business warning pop-up
 * and the version check. Data comes through MainPresenter.
 */
public class MainFragment extends BaseFragment<MainPresenter> {

    private SwipeRefreshLayout swipeRefreshLayout;
    private Banner banner;
    private TextView transactionAmount, profitAmount, creditAmount, newMerchant, newPartner,
            activityMachine, standardMachine;
    private RecyclerView menuRecycler;
    /**
     * Menu cells actually shown: the subset of ALL_MENU that passes isSwitchedOn, in ALL_MENU
     * order; click positions index into this list, not into ALL_MENU.
     */
    private final List<HomeMenuItem> menuItems = new ArrayList<>();
    private MenuAdapter menuAdapter;
    /**
     * Kept as a field so the download callbacks in downloadApk can report progress to, and close,
     * the dialog opened by checkVersion; null until a newer version has been offered.
     */
    private UpdateDialog updateDialog;
    /**
     * Last warning counts from showBusinessWarning, handed to the warning screen by openMenu; null
     * until the first warning reply arrives, so a tap before then sends a null extra.
     */
    private GbusinessWarning.DataDTO warningData;

    /**
     * The home menu, in the order shown. The tag names the function; a permission switched off for
     * that tag (authorityId) hides its cell.
     */
    private static final List<HomeMenuItem> ALL_MENU = Arrays.asList(
            new HomeMenuItem("resultsSummary", R.drawable.home_menu_icon, "业绩汇总"),
            new HomeMenuItem("transactionQuery", R.drawable.home_menu_icon, "交易查询"),
            new HomeMenuItem("managementAnalysis", R.drawable.home_menu_icon, "经营分析"),
            new HomeMenuItem("toolsStatistics", R.drawable.home_menu_icon, "机具统计"),
            new HomeMenuItem("dataStatistics", R.drawable.home_menu_icon, "数据统计"),
            new HomeMenuItem("partner", R.drawable.home_menu_icon, "伙伴管理"),
            new HomeMenuItem("merchant", R.drawable.home_menu_icon, "商户管理"),
            new HomeMenuItem("equipment", R.drawable.home_menu_icon, "机具管理"),
            new HomeMenuItem("ownMachine", R.drawable.home_menu_icon, "自备机申请"),
            new HomeMenuItem("merchantInput", R.drawable.home_menu_icon, "商户入驻"),
            new HomeMenuItem("standardIncoming", R.drawable.home_menu_icon, "标准进件"),
            new HomeMenuItem("businessWarning", R.drawable.home_menu_icon, "业务预警"),
            new HomeMenuItem("earlyWarning", R.drawable.home_menu_icon, "预警明细"),
            new HomeMenuItem("todo", R.drawable.home_menu_icon, "待办业务"),
            new HomeMenuItem("freeze", R.drawable.home_menu_icon, "冻结明细"),
            new HomeMenuItem("freezeFenrun", R.drawable.home_menu_icon, "分润冻结"),
            new HomeMenuItem("rankList", R.drawable.home_menu_icon, "排行榜"),
            new HomeMenuItem("activites", R.drawable.home_menu_icon, "奖励活动"),
            new HomeMenuItem("promotion", R.drawable.home_menu_icon, "推广素材"),
            new HomeMenuItem("invite", R.drawable.home_menu_icon, "邀请伙伴"),
            new HomeMenuItem("permission", R.drawable.home_menu_icon, "我的权限"),
            new HomeMenuItem("message", R.drawable.home_menu_icon, "消息中心"));

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Runs once the fragment's view exists, since every lookup goes through getView(); the header
     * message icon reuses openMenu, so it opens the same screen as the menu's message cell.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        View root = getView();
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        banner = root.findViewById(R.id.banner);
        transactionAmount = root.findViewById(R.id.home_transaction_amount);
        profitAmount = root.findViewById(R.id.home_profit_amount);
        creditAmount = root.findViewById(R.id.home_credit_amount);
        newMerchant = root.findViewById(R.id.home_new_merchant);
        newPartner = root.findViewById(R.id.home_new_partner);
        activityMachine = root.findViewById(R.id.home_activity_machine);
        standardMachine = root.findViewById(R.id.home_standard_machine);
        menuRecycler = root.findViewById(R.id.home_menu);
        root.findViewById(R.id.home_message).setOnClickListener(v -> openMenu("message"));

        // Four menu cells per row, e.g. 22 visible items fill five full rows and two cells of a
        // sixth.
        menuRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        buildMenu();
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initViews from failing; the matching unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * First load of the tab: unlike refresh it also fetches user info and the version, and asks
     * for the warning counts with the pop-up allowed.
     */
    @Override
    protected void lazyLoad() {
        getPresenter().loadUserInfo();
        getPresenter().loadCarousel();
        getPresenter().loadRealTimeData();
        getPresenter().loadBusinessWarning(true);
        // The notice pop-up follows the version check (see checkVersion).
        getPresenter().checkVersion(AppUtils.getVersionCode(context));
    }

    /**
     * Pull-to-refresh path; the spinner SwipeRefreshLayout starts is stopped only through
     * hideRefreshing or hideLoading, and passing false keeps the warning pop-up from reopening on
     * every pull.
     */
    private void refresh() {
        getPresenter().loadCarousel();
        getPresenter().loadRealTimeData();
        getPresenter().loadBusinessWarning(false);
    }

    /**
     * Rebuilds the menu from ALL_MENU, leaving out the functions whose permission is switched off.
     */
    private void buildMenu() {
        // Clearing first matters because buildMenu runs again on each permission refresh; without
        // it the cells would be appended a second time.
        menuItems.clear();
        for (HomeMenuItem item : ALL_MENU) {
            if (isSwitchedOn(item.getTag())) {
                menuItems.add(item);
            }
        }
        // A new adapter is made on every rebuild, so the grid reflects the current contents of
        // menuItems.
        menuAdapter = new MenuAdapter(context, menuItems);
        // The tag is read from the filtered list at click time, e.g. with 交易查询 hidden, position 1
        // is 经营分析.
        menuAdapter.setOnItemClickedListener((view, position) -> openMenu(menuItems.get(position).getTag()));
        menuRecycler.setAdapter(menuAdapter);
    }

    /**
     * Visible unless the permission list says otherwise: a null list or a tag with no matching
     * authorityId shows the cell, and only the first entry whose authorityId equals the tag
     * decides, hiding the cell when its switchStatus is 0. For example, an entry ("rankList", 0)
     * hides 排行榜, while a switchStatus of 1 or any other nonzero value keeps it.
     */
    private boolean isSwitchedOn(String tag) {
        List<UserInfo.auth> auths = UserInfo.getInstance().getAuthList();
        if (auths == null) {
            return true;
        }
        for (UserInfo.auth auth : auths) {
            if (tag.equals(auth.getAuthorityId())) {
                return auth.getSwitchStatus() != 0;
            }
        }
        return true;
    }

    /**
     * The screen each menu function opens.
     */
    private static String targetOf(String tag) {
        // Every tag in ALL_MENU has a case here; an unknown tag gives null, which openMenu treats
        // as nothing to open. Names come back as strings because openMenu builds its Intent with
        // setClassName.
        switch (tag) {
            case "resultsSummary":
                return ResultsSummaryActivity.class.getName();
            case "transactionQuery":
                return TranactionQueryActivity.class.getName();
            case "managementAnalysis":
                return ManagementAnalysisActivity.class.getName();
            case "toolsStatistics":
                return DataStatisticsDirectlyToolsActivity.class.getName();
            case "dataStatistics":
                return DataOverviewActivity.class.getName();
            case "partner":
                return AccessoryMangerActivity.class.getName();
            case "merchant":
                return BusinessActivity.class.getName();
            case "equipment":
                return EquipmentManagementActivity.class.getName();
            case "ownMachine":
                return OwnmachineActivity.class.getName();
            case "merchantInput":
                return ChooseMachinesActivity.class.getName();
            case "standardIncoming":
                return StandardIncomeingMerActivity.class.getName();
            case "businessWarning":
                return BusinessWarningActivity.class.getName();
            case "earlyWarning":
                return BusinessEarlyWarningActivity.class.getName();
            case "todo":
                return ToDoBusinessActivity.class.getName();
            case "freeze":
                return FreezeDetailsActivity.class.getName();
            case "freezeFenrun":
                return FreezeDetailsFenrunActivity.class.getName();
            case "rankList":
                return RankListActivity.class.getName();
            case "activites":
                return ActivitesActivity.class.getName();
            case "promotion":
                return PromotionMaterNewActivity.class.getName();
            case "invite":
                return ShareRegisterActivity.class.getName();
            case "permission":
                return MyPermissionActivity.class.getName();
            case "message":
                return MessageCenterActivity.class.getName();
            default:
                return null;
        }
    }

    /**
     * Opens the screen of one menu function, with the extras that screen reads.
     */
    public void openMenu(String tag) {
        String target = targetOf(tag);
        if (target == null) {
            return;
        }
        // setClassName with a Context takes the package from that context, so the target is
        // resolved inside this app.
        Intent intent = new Intent().setClassName(context, target);
        // Only two functions get extras: the warning screen gets the stored counts and the freeze
        // list gets an accountType of 4; every other screen opens with a bare Intent.
        if ("businessWarning".equals(tag)) {
            intent.putExtra("data", warningData);
        } else if ("freeze".equals(tag)) {
            intent.putExtra("accountType", 4);
        }
        startActivity(intent);
    }

    /**
     * A null data list is treated as empty, which hides the banner; the adapter is still replaced
     * on every reply, empty ones included.
     */
    public void showCarousel(CarouselDTO body) {
        List<CarouselDTO.DataBean> list = body.getData() == null ? new ArrayList<>() : body.getData();
        banner.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        banner.setAdapter(new BannerImageAdapter<CarouselDTO.DataBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, CarouselDTO.DataBean data, int position, int size) {
                // Each page loads its image URL into the holder's ImageView through ImageLoader as
                // the banner binds it.
                ImageLoader.load(context, data.getImgUrl(), holder.imageView);
            }
        });
    }

    /**
     * A reply without data leaves the previous figures on screen. Money values go through
     * AmountFormatter.formatTenThousand, while counts are shown as plain integers.
     */
    public void showRealTimeStatistics(RealTimeStatisticalDataDTO body) {
        RealTimeStatisticalDataDTO.DataDTO data = body.getData();
        if (data == null) {
            return;
        }
        transactionAmount.setText(AmountFormatter.formatTenThousand(data.getTransactionAmount()));
        profitAmount.setText(AmountFormatter.formatTenThousand(data.getProfitRealTimeAmount()));
        creditAmount.setText(AmountFormatter.formatTenThousand(data.getProfitCreditAmount()));
        newMerchant.setText(String.valueOf(data.getNewMerchantNum()));
        newPartner.setText(String.valueOf(data.getNewCopartnerNum()));
        activityMachine.setText(String.valueOf(data.getActivityMachineNum()));
        standardMachine.setText(String.valueOf(data.getStandardMachineNum()));
    }

    /**
     * Shows the notices in the pop-up; its jump button opens the notice on screen, which marks it
     * read.
     */
    public void showNotices(GNoticeDTO body) {
        // A null or empty notice list shows nothing, so no empty dialog opens.
        if (body.getData() == null || body.getData().isEmpty()) {
            return;
        }
        // Each reply item becomes a NoticeDTO of id, title and pop-up text in reply order, so the
        // dialog's page index is also an index into notices.
        List<NoticeDTO> notices = new ArrayList<>();
        for (GNoticeDTO.DataBean bean : body.getData()) {
            notices.add(new NoticeDTO(bean.getId(), bean.getTitle(), bean.getPopDetail()));
        }
        NoticeDialog dialog = new NoticeDialog(getActivity(), notices, R.style.ThemeDialogTransparent);
        dialog.setNoOnclickListener(new NoticeDialog.NoticeDialogListener() {
            @Override
            public void onConfirm(View view, int currentPage) {
                // The dialog is dismissed before navigating, and the id sent is that of the page
                // on display at confirm time, looked up by currentPage in notices.
                dialog.dismiss();
                // Requires the fragment's context to be an Activity, as ActivityRouter.of takes
                // one.
                ActivityRouter.of((Activity) context)
                        .putString("id", notices.get(currentPage).getId())
                        .withTarget(MessageCenterDetailsActivity.class).start();
            }

            @Override
            public void onClose() {
            }
        });
        dialog.show();
    }

    /**
     * Keeps the counts for the warning screen; with isShowDialog and any count above zero the
     * warning pop-up opens, its confirm leading to the warning screen.
     */
    public void showBusinessWarning(GbusinessWarning.DataDTO data, boolean isShowDialog) {
        // Stored before any check so the menu's warning cell gets the latest counts even when no
        // pop-up opens.
        warningData = data;
        // Only whether the sum of the eight counts is above zero matters, e.g. all zero except a
        // stock count of 3 gives 3 and opens the pop-up when allowed.
        boolean any = data.getDirectlyNum() + data.getSubordinateNum() + data.getStockNum()
                + data.getSubordinateSnNum() + data.getCheckStockNum() + data.getCheckSubordinateSnNum()
                + data.getPseudoStockNum() + data.getPseudoSubordinateSnNum() > 0;
        // Refresh passes false, so a pull only updates warningData; lazyLoad passes true.
        if (!isShowDialog || !any) {
            return;
        }
        AgentStatsDialog dialog = new AgentStatsDialog(getActivity(), data);
        // Confirm goes through openMenu so the warning screen receives warningData just as it does
        // from the menu cell.
        dialog.setOnBtnOnClickListener(v -> openMenu("businessWarning"));
        dialog.show();
    }

    /**
     * A newer version opens the update dialog (updateType 2 cannot be put off); otherwise the
     * notices are asked for.
     */
    public void checkVersion(GVersonDTO body) {
        // The update dialog opens only when the server's version number is strictly greater than
        // the installed version code; e.g. server 12 against installed 12 goes straight to the
        // notices, as does a reply without data.
        GVersonDTO.DataBean data = body.getData();
        if (data == null || data.getVersionNo() <= AppUtils.getVersionCode(context)) {
            getPresenter().loadNotice();
            return;
        }
        VersonDTO verson = new VersonDTO();
        verson.setVersonName(data.getVersionName());
        List<String> msgs = new ArrayList<>();
        // The description joins its items with '&', each becoming one line, e.g. "a&b" gives two
        // lines; a null description becomes "", which split turns into a single empty line.
        String description = data.getVersionDescription() == null ? "" : data.getVersionDescription();
        msgs.addAll(Arrays.asList(description.split("&")));
        verson.setMsg(msgs);
        List<VersonDTO> versions = new ArrayList<>();
        versions.add(verson);
        // The update type from the server is passed to the dialog unchanged, and the dialog itself
        // decides whether it may be put off.
        updateDialog = new UpdateDialog(getActivity(), versions, data.getUpdateType(), 2131820860);
        // Confirm starts the download with the server's path while the dialog stays open to show
        // progress.
        updateDialog.setYesOnclickListener(() -> downloadApk(data.getPath()));
        // Putting the update off dismisses the dialog before loading notices, so the notice pop-up
        // comes only after the update dialog is gone.
        updateDialog.setNoOnclickListener(() -> {
            updateDialog.dismiss();
            getPresenter().loadNotice();
        });
        updateDialog.show();
    }

    /**
     * The URL must be non-empty and contain "http" somewhere; otherwise a toast reports a bad
     * address and nothing is downloaded.
     */
    private void downloadApk(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("http")) {
            ToastUtils2.show(context, "apk地址错误！");
            return;
        }
        // Every download uses the same file path, zysAndroid.apk in the download directory.
        String apkPath = FileDeleteUtils.getDownloadDir(getActivity()) + "/zysAndroid.apk";
        Downloader.with(context).url(url).filePath(apkPath).listener(new Downloader.DownloadListener() {
            @Override
            public void onProgress(long total, long current) {
                if (updateDialog != null) {
                    // Progress as a percentage, e.g. current 512 of total 2048 gives 25.0.
                    updateDialog.updateProgress(current * 100f / total);
                }
            }

            @Override
            public void onComplete(String path) {
                if (updateDialog != null) {
                    // The dialog is closed before the file is handed to Downloader.install, which
                    // reports back through its own listener.
                    updateDialog.dismiss();
                }
                Downloader.install(getActivity(), path, new Downloader.InstallListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils2.show(context, "正在安装程序");
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtils2.show(context, "安装失败,请重启APP后再次尝试！");
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // UpdateDialog.onDownloadError shows nothing; the dialog goes, as on the Mine tab.
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ToastUtils2.show(context, "下载失败,请重启APP后再次尝试！");
            }
        }).download();
    }

    /**
     * Guards against calls that arrive before initViews has set the field.
     */
    public void hideRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The only loading indicator on this screen is the pull-to-refresh spinner, so hiding it is
     * all this does.
     */
    public void hideLoading() {
        hideRefreshing();
    }

    /**
     * The server no longer knows the session: back to the login screen.
     */
    public void logout() {
        SpUtils.clear();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the current task, so Back from the
        // login screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The "toLogin" event lets other subscribers react; this fragment's own handler ignores it
        // because it acts only on "callbackFinish".
        EventBus.getDefault().post("toLogin");
    }

    /**
     * Every String posted on the EventBus reaches this handler on the main thread, as the view
     * work in buildMenu needs. menuRecycler is null before initViews, so an early event rebuilds
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // Posted by MainActivity once the permission list is refreshed.
        if ("callbackFinish".equals(message) && menuRecycler != null) {
            buildMenu();
        }
    }

    /**
     * Balances the registration in initViews; otherwise the handler would keep rebuilding views of
     * a layout that is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
