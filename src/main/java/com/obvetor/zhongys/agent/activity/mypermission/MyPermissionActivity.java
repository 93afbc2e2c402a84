/*
 * Lists the user's permission switches in pages of 100 from MyPermissionPresenter and routes each
 * row to its detail screen. Each switch tap opens a confirmation dialog: confirming sends the new
 * state (0 for on, 1 for off), and cancelling flips the switch back while suppressSwitch absorbs
 * the check callback that this programmatic flip can raise. restoreSwitch puts the switch back to
 * its state before the tap. markNeedRefresh makes onDestroy post a "callbackFrontDesk" event on
 * EventBus. showRatePermissions appends type-1 rows, which open the white-list screen instead of
 * the black-list one.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.dialog.AgreementDialog;
import app.permission.presenter.MyPermissionPresenter;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.GMyPermissionModel;
import com.obvetor.zhongys.agent.activity.mypermission.model.GRatePermission;
import com.obvetor.zhongys.agent.activity.mypermission.model.MyPermissionModel;
import com.obvetor.zhongys.agent.adapter.PermissionAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class MyPermissionActivity extends MyActivity<MyPermissionPresenter> {


    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    private int total;
    private int loadedCount = 0;    //已加载的条数
    private int pageNo = 1;   //第几页
    private PermissionAdapter adapter = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    private List<MyPermissionModel> permissionList = new ArrayList<>();
    private AgreementDialog dialog;

    /**
     * Set by markNeedRefresh and read only in onDestroy.
     */
    private boolean needRefresh;
    /**
     * The switch from the last tap handled by showConfirmDialog; cancel and restoreSwitch change
     * its state.
     */
    private SwitchButton switchButton;
    /**
     * One-shot flag: the next onItemCheck call clears it and returns without showing a dialog.
     */
    private boolean suppressSwitch;
    private String currentPermissionId;
    /**
     * The state before the confirmed tap, which is the opposite of the requested state;
     * restoreSwitch applies it.
     */
    private boolean pendingState;


    @Override
    public int getLayoutId() {
        return 2131427479;
    }

    // 初始化控件
    @Override
    public void initView(Bundle bundle) {
        initTitlebar();
        initRecycler();
        showLoading();
        // Page size 100, also passed to refreshComplete.
        getPresenter().loadMyPermissionList(pageNo, 100);

    }

    //设置标题
    private void initTitlebar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("我的权限");

        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }


    // 初始化va
    private void initRecycler() {
        adapter = new PermissionAdapter(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(lRecyclerAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        //设置刷新准备，以及箭头弹出时的颜色风格
        recycler.setRefreshProgressStyle(23);
        recycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        //设置加载中时的风格，以及加载箭头的图片
        recycler.setLoadingMoreProgressStyle(22);

        recycler.setOnRefreshListener(this::refreshList);

        recycler.setOnLoadMoreListener(this::loadMore);
        adapter.setRecyclerViewOnItemClickListener(this::onItemClick);
        adapter.setRecyclerViewOnItemCheckListener(this::onItemCheck);

        recycler.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recycler.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recycler.setFooterViewHint("拼命加载中", "我是有底线的",
                "网络不给力啊，点击再试一次吧");

    }

    private void refreshList() {
        reloadList();

    }

    private void loadMore() {
        loadNextPage();
    }


    private void onItemClick(View view, String id, int i) {
        // The rate-permission view opens the rate screen with this row's name and id; any other
        // click opens the white list for type-1 rows, otherwise the black list with the id.
        if (view.getId() == R.id.ratePer) {
            ActivityRouter.of(context).putString2("name", ((MyPermissionModel) adapter.getDataList().get(i)).getPermissionName()).putString2("id", id).withTarget(RatePermissionActivity.class).start();
        } else {
            if (((MyPermissionModel) adapter.getDataList().get(i)).getType() == 1) {
                ActivityRouter.of(context).withTarget(WhiteMangerActivity.class).start();
            } else {
                ActivityRouter.of(context).putString2("id", id).withTarget(BlackMangerActivity.class).start();
            }
        }
    }

    private void onItemCheck(View view, boolean ischeck, int position) {
        // Consumes the flag set by cancel or restoreSwitch, so a switch moved by code does not
        // prompt again.
        if (suppressSwitch) {
            suppressSwitch = false;
            return;
        }
        currentPermissionId = ((MyPermissionModel) adapter.getDataList().get(position)).getId();
        showConfirmDialog(ischeck ? "确认打开该功能开关?" : "确认关闭该功能开关?", view, ischeck);
    }

    //加载下一页
    private void loadNextPage() {
        // With a total of 250, pages bring 100, 200, then 250 rows before no-more is set.
        if (loadedCount < total) {
            pageNo += 1;
            getPresenter().loadMyPermissionList(pageNo, 100);
        } else {
            recycler.setNoMore(true);
        }
    }

    //重新加载数据
    private void reloadList() {
        recycler.setNoMore(false);
        permissionList.clear();
        adapter.clear();
        lRecyclerAdapter.notifyDataSetChanged();

        loadedCount = 0;
        pageNo = 1;
        getPresenter().loadMyPermissionList(pageNo, 100);
    }

    // 请求失败时结束加载状态
    public void onListFailed() {
        hideLoading();
        if (recycler != null) {
            recycler.refreshComplete(100);
        }

    }

    public void fetchPermissions() {
        getPresenter().loadRatePermission();
    }

    // 获取权限
    public void showRatePermissions(GRatePermission model) {
        // Rate-permission rows get type 1 and no id; onItemClick sends type-1 rows to the
        // white-list screen.
        permissionList = new ArrayList<MyPermissionModel>();
        for (GRatePermission.DataDTO data : model.getData()) {

            MyPermissionModel myPermissionModel = new MyPermissionModel();
            myPermissionModel.setType(1);
            myPermissionModel.setPermissionName(data.getPermissionName());
            myPermissionModel.setPermissionDescribe(data.getPermissionDescribe());
            permissionList.add(myPermissionModel);
        }
        // Added to total and loadedCount so these rows count toward the empty view and the paging
        // check.
        total += permissionList.size();
        loadedCount += permissionList.size();
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);

        adapter.addAll(permissionList);
        adapter.notifyDataSetChanged();

    }

    public void showPermissionList(GMyPermissionModel.DataBean dataBean) {
        permissionList = new ArrayList<MyPermissionModel>();

        total = dataBean.getTotal();
        for (GMyPermissionModel.DataBean.RowsBean rowsBean : dataBean.getRows()) {
            MyPermissionModel model = new MyPermissionModel();
            model.setId(rowsBean.getId());
            // A switchStatus of 0 means on, matching the 0 sent by switchPermission when a switch
            // is turned on.
            model.setCheck(rowsBean.getSwitchStatus() == 0 ? true : false);
            model.setPermissionName(rowsBean.getPermissionName());
            model.setPermissionDescribe(rowsBean.getPermissionDescribe());
            permissionList.add(model);
        }
        loadedCount += permissionList.size();

        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        adapter.addAll(permissionList);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (needRefresh) {
            org.greenrobot.eventbus.EventBus.getDefault().post("callbackFrontDesk");
        }
    }



    @Override
    public MyPermissionPresenter createPresenter() {
        return new MyPermissionPresenter();
    }

    private void showConfirmDialog(String message, View view, boolean isChecked) {
        // The tapped view is taken to be the SwitchButton; without one, no dialog is shown.
        switchButton = (SwitchButton) view;
        if (switchButton == null) {
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new AgreementDialog(context, message, false);
        dialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View v) {
                // Remember the pre-tap state before the request, so restoreSwitch can return the
                // switch to it.
                pendingState = !isChecked;
                ((MyPermissionPresenter) getPresenter()).switchPermission(currentPermissionId, isChecked ? 0 : 1);
            }

            @Override
            public void onCancel(View v) {
                // Arm the flag before flipping back, because the flip can raise onItemCheck again.
                suppressSwitch = true;
                switchButton.setChecked(!isChecked);
            }

            
        });
        dialog.show();
    }

    public void restoreSwitch() {
        if (switchButton != null) {
            // Arm the flag only when setChecked will actually change the switch, so it is not left
            // set for the user's next real tap.
            suppressSwitch = switchButton.isChecked() != pendingState;
            switchButton.setChecked(pendingState);
        }
    }

    public void markNeedRefresh() {
        needRefresh = true;
    }
}
