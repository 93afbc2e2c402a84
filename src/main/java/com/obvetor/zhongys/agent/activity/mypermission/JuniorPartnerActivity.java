/*
 * Shows, pages and removes the junior partners attached to one rule, whose id arrives as the "id"
 * intent extra. Pages of 20 rows come from JuniorPartnerPresenter, which reports back through
 * showJuniorList or onListFailed, and loadedCount, pageNo and total decide whether another page
 * exists. Removal always passes through a confirmation dialog, either for one row picked from its
 * row menu (removeIndex with pendingRemove set) or for every checked row. requestRemove then sends
 * one request per partner, and onDeleteSuccess drops the rows locally. Check state lives on each
 * JuniorListModel, and checkedCount and allChecked are mirrored into the footer text and the
 * check-all icon.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.dialog.AgreementDialog;
import app.permission.presenter.JuniorPartnerPresenter;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.GJuniorPartnerModel;
import com.obvetor.zhongys.agent.activity.mypermission.model.JuniorListModel;
import com.obvetor.zhongys.agent.adapter.JuniorListAdapter2;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class JuniorPartnerActivity extends MyActivity<JuniorPartnerPresenter> {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    @BindView(R.id.checkAllImg)
    ImageView checkAllImg;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.checkAllLin)
    LinearLayout checkAllLin;
    @BindView(R.id.addBlackManger)
    TextView addBlackManger;
    /**
     * Holds only the rows converted from the latest page, because showJuniorList replaces it each
     * time; the adapter keeps the accumulated rows.
     */
    private List<JuniorListModel> juniorList = new ArrayList<>();
    /**
     * Server-side row count from the last page response; loadNextPage compares loadedCount against
     * it.
     */
    private int total;
    private int loadedCount = 0;    //已加载的条数
    private int pageNo = 1;   //第几页
    private JuniorListAdapter2 adapter = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    private boolean selectMode; //判断当前是否为勾选状态
    /**
     * Row position chosen from a row menu; -1 means none is pending, and the single-row branch of
     * removeItems puts it back to -1.
     */
    private int removeIndex = -1;   //移出指定的索引
    private boolean pendingRemove;  //判断是点击移出还是滑动删除
    private boolean allChecked; //是否全已勾选
    private boolean anyChecked; //判断是否有勾选
    /**
     * Kept in step with the models' check flags by toggleItemCheck, applyCheckAll and
     * resetSelection; the add button refuses to open the dialog while it is zero.
     */
    private int checkedCount;   //已选个数
    private String targetId;
    private AgreementDialog dialog;


    @Override
    public int getLayoutId() {
        return 2131427450;
    }

    // 初始化控件
    @Override
    public void initView(Bundle bundle) {
        // Without a rule id nothing can be loaded, so the screen closes before any view or request
        // is set up.
        if (getIntent() != null) {
            targetId = getIntent().getStringExtra("id");
        }
        if (TextUtils.isEmpty(targetId)) {
            ToastUtils2.showMessage(context, "规则ID为空！");
            finish();
            return;
        }
        initTitlebar();
        initRecycler();

        // First page, size 20; every later request and refreshComplete use the same page size.
        getPresenter().loadJuniorPartnerList(targetId, pageNo, 20);

    }

    //设置标题
    private void initTitlebar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setRightTextSize(16);
        titlebarView.setTitle("下级合伙人");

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 101 reloads, and the request code is not checked; forceToRefresh
        // ends in the refresh listener set in initRecycler, which reloads from page 1.
        if (resultCode == 101) {

            recycler.forceToRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 初始化va
    private void initRecycler() {
        adapter = new JuniorListAdapter2(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(lRecyclerAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);

        // Pull-to-refresh restarts from page 1, and scrolling to the end asks for the next page.
        recycler.setOnRefreshListener(this::refreshList);

        recycler.setOnLoadMoreListener(this::loadMore);


        adapter.setListener(new JuniorListAdapter2.OnItemActionListener() {
            @Override
            public void onCheck(View view, String id, int i) {
                // i is the row position reported by the adapter and indexes adapter.getDataList()
                // directly.
                toggleItemCheck(i);
            }

            @Override
            public void onMenu(int i) {
                // Store the row and switch to single-row mode so that requestRemove and
                // removeItems act on this row only.
                removeIndex=i;
                pendingRemove = true;
                showConfirmDialog("移出后将收回该合伙人的费率增值权限",pendingRemove);
            }
        });

        recycler.setFooterViewColor(2131034195, 2131034281, 2131035009);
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

    //加载下一页
    private void loadNextPage() {
        // More pages exist while fewer rows are loaded than the server total: with total 45, pages
        // bring 20, 40, then 45 rows, and the next scroll sets no-more.
        if (loadedCount < total ) {
            pageNo += 1;
            getPresenter().loadJuniorPartnerList(targetId, pageNo, 20);

        } else {
            recycler.setNoMore(true);
        }
    }

    //重新加载数据
    private void reloadList() {
        // Clear the checks before the rows go away, so the footer text and the check-all icon show
        // zero.
        resetSelection();
        // Turn load-more back on, because an earlier setNoMore(true) would otherwise keep it off.
        recycler.setNoMore(false);
        juniorList.clear();
        adapter.clear();
        lRecyclerAdapter.notifyDataSetChanged();

        loadedCount = 0;
        pageNo = 1;
        getPresenter().loadJuniorPartnerList(targetId, pageNo, 20);
    }

    // 请求失败时结束加载状态
    public void onListFailed() {
        hideLoading();
        if (recycler != null) {
            // Ends the refresh or load-more spinner so the user can retry; the argument matches
            // the page size of 20.
            recycler.refreshComplete(20);
        }
    }

    public void showJuniorList(GJuniorPartnerModel.DataDTO dataBean) {
        total = dataBean.getTotal();
        juniorList = new ArrayList<JuniorListModel>();
        for (GJuniorPartnerModel.DataDTO.RowsDTO rowsBean : dataBean.getRows()) {
            JuniorListModel model = new JuniorListModel();
            model.setCopartnerId(rowsBean.getCopartnerId());
            model.setCopartnerName(rowsBean.getCopartnerName());
            model.setCreateTime(rowsBean.getCreateTime());
            model.setMobile(rowsBean.getMobile());
            model.setRuleId(rowsBean.getRuleId());
            model.setRecommendCode(rowsBean.getRecommendCode());
            model.setHeadIcon(rowsBean.getHeadIcon());
            juniorList.add(model);

        }

        // Rows are appended to what the adapter already holds, so pages accumulate while
        // juniorList keeps only this page.
        adapter.addAll(juniorList);
        // Counts rows received, not rows shown; removals never lower it.
        loadedCount += juniorList.size();
        adapter.notifyDataSetChanged();
        updateEmptyView();
        // Re-evaluated because new unchecked rows can end an all-checked state.
        updateCheckAllState();

    }

    /**
     * 真正发起请求删除的方法
     *
     */
    private void requestRemove(boolean pendingRemove) {
        showLoading();
        // Removes from this rule the partner at removeIndex (its menu) or else each checked
        // partner, one request each.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            // pendingRemove here is the value captured when the dialog was built; when it is true
            // only index removeIndex matches, otherwise every checked row does.
            if (pendingRemove ? i == removeIndex : adapter.getDataList().get(i).isCheck()) {
                getPresenter().updateJuniorPartnerRule(adapter.getDataList().get(i).getCopartnerId(), targetId);
            }
        }
    }

    /**
     * 成功之后更新列表
     *
     */
    public void onDeleteSuccess() {
        ToastUtils2.showTip(context, "删除成功！");
        // Uses the field pendingRemove, which onMenu or the add button set before the dialog
        // opened.
        removeItems(pendingRemove);

    }

    //移出指定的 index
    private void removeItems(boolean pendingRemove) {
        //处理点击移出
        if (pendingRemove && removeIndex != -1) {
            adapter.getDataList().remove(removeIndex);
            adapter.notifyItemRemoved(removeIndex);
            // Rows after the removed one shift up, so their bound positions are refreshed:
            // removing index 1 of 5 leaves 4 rows and rebinds range (1, 3). Removing the last row
            // needs no rebind.
            if (removeIndex != adapter.getDataList().size()) {
                adapter.notifyItemRangeChanged(removeIndex, adapter.getDataList().size() - removeIndex);
            }
            removeIndex = -1;
            updateEmptyView();
        } else {
            // Batch path: first flag every checked row for removal, then compact the list in a
            // second pass.
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (((JuniorListModel) adapter.getDataList().get(i)).isCheck()) {
                    anyChecked = true;
                    ((JuniorListModel) adapter.getDataList().get(i)).setRemove(true);
                }
            }
            if (!anyChecked) {
                ToastUtils2.showMessage(MyApplication.getAppContext(), "当前没有任何选中！");
                return;
            }
            int arrayListSize = adapter.getDataList().size();
            for (int i = 0; i < arrayListSize; i++) {
                if (((JuniorListModel) adapter.getDataList().get(i)).isRemove()) {
                    // After a removal at i the next row slides into i, so i-- and the smaller size
                    // make the loop test that index again: [a✓, b✓, c] removes a at 0, then b at
                    // 0, and keeps c.
                    adapter.getDataList().remove(i);
                    arrayListSize--;
                    i--;
                }
            }
            lRecyclerAdapter.notifyDataSetChanged();
            // Clears the counters, pendingRemove and any leftover check flags once the checked
            // rows are gone.
            resetSelection();
            updateEmptyView();
        }
    }

    //重置选中状态
    private void resetSelection() {
        checkedCount = 0;
        pendingRemove = false;
        allChecked = false;
        // Clears the flag on each row the adapter still holds; reloadList relies on this running
        // before it clears the list.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            ((JuniorListModel) adapter.getDataList().get(i)).setCheck(false);

        }
        number.setText("已选" + checkedCount + "人");
        checkAllImg.setImageResource(allChecked ? 2131558597 : R.drawable.blackmanger_check_shape);
    }


    //更新空数据及相关控件的显示状态
    private void updateEmptyView() {
        noDataLin.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
        if (selectMode) {
            checkAllLin.setVisibility(adapter.getDataList().size() == 0 ? View.GONE : View.VISIBLE);
        }
        // An empty list leaves select mode: editing is turned off, and setSwipeEnabled receives
        // true because selectMode has just been set false.
        if (adapter.getDataList().size() == 0) {
            selectMode = false;
            adapter.setEditable(false);
            adapter.setSwipeEnabled(!selectMode);
        }
        // The add-partner button is hidden while selecting.
        addBlackManger.setVisibility(selectMode ? View.GONE : View.VISIBLE);
    }

    //切换选中状态
    private void toggleItemCheck(int i) {
        if (adapter.getDataList() == null) {
            return;
        }
        // Taps change a check only while select mode is on.
        if (!selectMode) {
            return;
        }
        boolean check = ((JuniorListModel) adapter.getDataList().get(i)).isCheck();
        ((JuniorListModel) adapter.getDataList().get(i)).setCheck(!check);
        checkedCount += !check ? 1 : -1;
        number.setText("已选" + checkedCount + "人");
        lRecyclerAdapter.notifyDataSetChanged();
        updateCheckAllState();
    }
    //根据选中数量更新全选状态

    private void updateCheckAllState() {
        // An empty list with zero checked counts as all checked, because 0 equals 0.
        if (adapter.getDataList().size() == checkedCount) {
            allChecked = true;
            checkAllImg.setImageResource(2131558597);
        } else {
            allChecked = false;
            checkAllImg.setImageResource(R.drawable.blackmanger_check_shape);
        }
    }

    //全选和取消全选显示
    private void applyCheckAll() {
        // Copies allChecked, which the caller has already toggled, to every row, then derives the
        // count as all rows or zero.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            ((JuniorListModel) adapter.getDataList().get(i)).setCheck(allChecked);
        }
        lRecyclerAdapter.notifyDataSetChanged();
        checkAllImg.setImageResource(allChecked ? 2131558597 : R.drawable.blackmanger_check_shape);
        checkedCount = allChecked ? adapter.getDataList().size() : 0;
        number.setText("已选" + checkedCount + "人");
    }

    private void showConfirmDialog(String message, boolean pendingRemove) {

        // Only one confirmation dialog is kept; any previous one is dismissed before it is
        // replaced.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new AgreementDialog(context, message, false);
        dialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View v) {
                // Cancelling does nothing, so removeIndex and the checks stay as they were for a
                // later attempt.
                requestRemove(pendingRemove);
            }


            @Override
            public void onCancel(View v) {

            }
        });
        dialog.show();
    }

    //点击事件
    @OnClick({R.id.addBlackManger, R.id.checkAllText, R.id.add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addBlackManger:
                // Request code 101 sends the add screen's result back to onActivityResult.
                ActivityRouter.of(context).putString2("id",targetId).withTarget(AddJuniorPartnerActivity.class).withRequestCode(101).start();
                break;
            case R.id.checkAllText:
                if (adapter.getDataList().size() == 0) {
                    ToastUtils2.showMessage(context, "没有可选的合伙人！");
                    return;
                }
                // Toggle first; applyCheckAll then copies the new value to every row.
                allChecked = !allChecked;
                applyCheckAll();
                break;
            case R.id.add:
                if (adapter.getDataList().size() == 0) {
                    return;
                }
                if (checkedCount == 0) {
                    ToastUtils2.showTip(context, "请先选择！");
                    return;
                }
                // Batch mode: requestRemove sends one request for each checked row.
                pendingRemove=false;
                showConfirmDialog("移出后将收回该合伙人的费率增值权限",pendingRemove);
                break;
            default:
                break;
        }
    }

    @Override
    public JuniorPartnerPresenter createPresenter() {
        return new JuniorPartnerPresenter();
    }
}
