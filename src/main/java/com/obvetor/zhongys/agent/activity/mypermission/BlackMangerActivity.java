/*
 * Shows the blacklisted partners for one permission id in a paged, pull-to-refresh list and lets
 * the user remove them, one at a time or in bulk. Pages of 20 are requested through the presenter,
 * and showData appends each page while loadedCount is checked against the server total. Edit mode
 * turns on per-row checkboxes and a check-all bar; checkedCount, allChecked and the row check
 * flags are kept in step by the toggle and reset methods. A removal sets singleRemove and
 * copartnerIds, shows a confirm dialog, and on confirm sends a RemoveBlackModel to the presenter;
 * confirmRemove then updates the list and reloads from page 1.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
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
import app.permission.presenter.BlackManagerPresenter;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.mypermission.model.BlackMangerModel;
import com.obvetor.zhongys.agent.activity.mypermission.model.GBlackMangerModel;
import com.obvetor.zhongys.agent.activity.mypermission.postmodel.RemoveBlackModel;
import com.obvetor.zhongys.agent.adapter.BlackListAdapter2;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;


public class BlackMangerActivity extends MyActivity<BlackManagerPresenter> {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    @BindView(R.id.check_all_img)
    ImageView checkAllImg;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.check_all_lin)
    LinearLayout checkAllLin;
    @BindView(R.id.add_black_manger)
    TextView addBlackManger;
    private boolean allChecked;//全选
    private boolean anyChecked;//任意选中
    private boolean editMode;
    private String authId;//功能权限id
    /**
     * Number of rows currently checked and shown in the number label; the check-all logic compares
     * it with the list size.
     */
    private int checkedCount;
    /**
     * Total row count reported by the server in the last page; loadNextPage stops paging once
     * loadedCount reaches it.
     */
    private int totalCount;
    private List<BlackMangerModel> models = new ArrayList<>();
    private AgreementDialog confirmDialog;
    private RemoveBlackModel removeModel;
    /**
     * Removal mode fixed when the confirm dialog is shown: true after a single-row delete, false
     * for the bulk button. confirmRemove reads it later.
     */
    private boolean singleRemove;
    /**
     * Rows received since the last refresh, summed across pages; it is reset to 0 and pageIndex to
     * 1 together in refreshData.
     */
    private int loadedCount = 0;
    private int pageIndex = 1;
    private BlackListAdapter2 adapter = null;
    private LRecyclerViewAdapter recyclerAdapter = null;
    private int selectedPosition = -1;//选中的要移除的
    /**
     * Ids sent in the removal request; remove() fills it with one id, and removeBlack rebuilds it
     * from the checked rows in bulk mode.
     */
    private List<String> copartnerIds = new ArrayList<>();//要移除的

    @Override
    public int getLayoutId() {
        return 2131427386;
    }

    @OnClick({R.id.add_black_manger, R.id.checkAll, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_black_manger:
                // Opens the add screen with request code 101, passing authId under the same "id"
                // key this screen reads.
                ActivityRouter.of(context)
                        .putString2("id", authId)
                        .withTarget(AddBlackMangerActivity.class)
                        .withRequestCode(101)
                        .start();
                break;
            case R.id.checkAll:
                if (adapter.getDataList().size() == 0) {
                    ToastUtils2.showToast(context, "没有可选的合伙人！");
                    return;
                }
                // The flag is flipped before toggleCheckAll, which applies its new value to every
                // row.
                allChecked = !allChecked;
                toggleCheckAll();
                break;
            case R.id.add:
                if (adapter.getDataList().size() == 0) {
                    return;
                }
                if (checkedCount == 0) {
                    ToastUtils2.showHint(context, "请先选择！");
                    return;
                }
                // Clearing the flag makes the confirm handler collect the checked rows instead of
                // reusing a single id.
                singleRemove = false;
                showConfirmDialog("请您确定是把选中合伙人移出黑名单?", singleRemove);
                break;
        }
    }

    @Override
    public BlackManagerPresenter createPresenter() {
        return new BlackManagerPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getIntent() != null) {
            authId = getIntent().getStringExtra("id");
        }
        // Every list and removal request carries authId, so the screen closes when the extra is
        // missing or empty.
        if (TextUtils.isEmpty(authId)) {
            ToastUtils2.showToast(context, "功能权限ID为空！");
            finish();
            return;
        }
        initTitlebar();
        initAdapter();
        getPresenter().loadBlackManagerList(authId, pageIndex, 20);
    }

    /**
     * Applies the removal to the local list, using the mode chosen when the dialog was shown, then
     * reloads from page 1 so page offsets match the server again.
     */
    public void confirmRemove() {
        removeSelected(singleRemove);
        refreshData();
    }

    private void removeSelected(boolean single) {
        // Single path: drop only the row stored by onDeleteClick, then clear the stored position.
        if (single && selectedPosition != -1) {
            adapter.getDataList().remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            // Rows after the removed one have shifted, so they are rebound. For example, with 5
            // rows and position 2 removed, the size becomes 4 and rows 2 to 3 are rebound;
            // removing position 4 leaves size 4, equal to the position, so the step is skipped.
            if (selectedPosition != adapter.getDataList().size()) {
                adapter.notifyItemRangeChanged(selectedPosition, adapter.getDataList().size() - selectedPosition);
            }
            selectedPosition = -1;
            updateEmptyState();
        } else {
            // Bulk path in two passes: first mark each checked row for removal, then delete the
            // marked rows.
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (adapter.getDataList().get(i).isCheck()) {
                    anyChecked = true;
                    adapter.getDataList().get(i).setRemove(true);
                }
            }
            if (!anyChecked) {
                ToastUtils2.showToast(MyApplication.getAppContext(), "当前没有任何选中！");
                return;
            }
            int toDel = adapter.getDataList().size();
            // Deleting while iterating: after a removal, both i and the bound step back so the row
            // shifted into slot i is still examined. For rows [A*, B*, C], A is removed at i=0, B
            // moves to 0 and is removed, then C is kept.
            for (int i = 0; i < toDel; i++) {
                if (adapter.getDataList().get(i).isRemove()) {
                    adapter.getDataList().remove(i);
                    toDel--;
                    i--;
                }
            }
            // Positions changed unpredictably, so the whole wrapper adapter is refreshed rather
            // than single items.
            recyclerAdapter.notifyDataSetChanged();
            resetSelection();
            updateEmptyState();
        }
    }

    private void toggleCheckAll() {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            adapter.getDataList().get(i).setCheck(allChecked);
        }
        recyclerAdapter.notifyDataSetChanged();
        checkAllImg.setImageResource(allChecked ? 2131558597 : R.drawable.blackmanger_check_shape);
        // With everything checked the count equals the list size; otherwise it drops to 0.
        checkedCount = allChecked ? adapter.getDataList().size() : 0;
        number.setText(checkedCount + "");
    }


    private void toggleItemCheck(int position) {
        // Taps change nothing outside edit mode.
        if (adapter.getDataList() == null || !editMode) return;
        boolean checked = adapter.getDataList().get(position).isCheck();
        adapter.getDataList().get(position).setCheck(!checked);
        checkedCount += !checked ? 1 : -1;
        number.setText(checkedCount + "");
        recyclerAdapter.notifyDataSetChanged();
        // Recomputed after each tap, so checking the last unchecked row of 3 brings the count to 3
        // and turns check-all on.
        updateCheckAllState();
    }

    private void setEditMode(boolean enabled) {
        editMode = enabled;
        addBlackManger.setVisibility(editMode ? View.GONE : View.VISIBLE);
        checkAllLin.setVisibility(editMode ? View.VISIBLE : View.GONE);
        titlebarView.setRightText(editMode ? "取消" : "编辑");
        //设置列表项编辑模式
        adapter.setEditable(editMode);
        // 编辑模式下禁用滑动删除
        adapter.setSwipeEnabled(!editMode);
        // Checks are cleared both when entering and when leaving edit mode, so a new session
        // starts with nothing selected.
        resetSelection();
    }

    private void initAdapter() {
        adapter = new BlackListAdapter2(this);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(recyclerAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setOnRefreshListener(this::onRefresh);
        recycler.setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnBlackListListener(new BlackListAdapter2.OnBlackListListener() {
            @Override
            public void onItemClick(View view, String name, int position) {
                // 切换勾选状态（编辑模式）
                toggleItemCheck(position);
            }

            @Override
            public void onDeleteClick(int position) {
                // The position is stored before remove(), which reads it, and is used again by the
                // single path of removeSelected.
                selectedPosition = position;
                // 显示确认移出对话框
                remove();
            }
        });
        recycler.setFooterViewColor(2131034195, 2131034281, 2131035009);
        recycler.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recycler.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    private void remove() {
        // In single mode the request holds exactly one id.
        copartnerIds.clear();
        copartnerIds.add(adapter.getDataList().get(selectedPosition).getCopartnerId());
        singleRemove = true;
        showConfirmDialog("请您确定是把该合伙人移出黑名单?", singleRemove);
    }

    private void initTitlebar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setRightTextSize(16);
        titlebarView.setRightText("编辑");
        titlebarView.setTitle("黑名单管理");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                setEditMode(!editMode);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    private void updateCheckAllState() {
        // All-checked is decided purely by comparing the counter with the row count, for example 3
        // rows with 3 checked.
        if (adapter.getDataList().size() == checkedCount) {
            allChecked = true;
            checkAllImg.setImageResource(2131558597);
        } else {
            allChecked = false;
            checkAllImg.setImageResource(R.drawable.blackmanger_check_shape);
        }
    }

    private void onRefresh() {
        refreshData();
    }

    private void onLoadMore() {
        loadNextPage();
    }


    private void loadNextPage() {
        // Pages are requested only while fewer rows are loaded than the total. With a total of 45,
        // after two pages loadedCount is 40, so page 3 is requested; at 45 the footer switches to
        // no-more.
        if (loadedCount < totalCount) {
            pageIndex++;
            getPresenter().loadBlackManagerList(authId, pageIndex, 20);
        } else {
            recycler.setNoMore(true);
        }
    }

    private void refreshData() {
        resetSelection();
        // Re-enables load-more, which a previous last page may have turned off.
        recycler.setNoMore(false);
        models.clear();
        adapter.clear();
        recyclerAdapter.notifyDataSetChanged();

        loadedCount = 0;
        pageIndex = 1;
        getPresenter().loadBlackManagerList(authId, pageIndex, 20);
    }

    private void removeBlack(boolean single) {
        // Bulk mode gathers the ids of all checked rows; single mode keeps the id already placed
        // by remove().
        if (!single) {
            copartnerIds.clear();
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (adapter.getDataList().get(i).isCheck()) {
                    copartnerIds.add(adapter.getDataList().get(i).getCopartnerId());
                }
            }
        }

        removeModel = new RemoveBlackModel();
        removeModel.setAuthId(authId);
        removeModel.setCopartnerIds(copartnerIds);
        // The loading indicator shown here is dismissed by finishLoading.
        showLoading();
        getPresenter().removeBlackManager(removeModel);
    }

    private void resetSelection() {
        checkedCount = 0;
        singleRemove = false;
        allChecked = false;
        // Unchecks every row so the flags agree with the zeroed counter.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            adapter.getDataList().get(i).setCheck(false);
        }
        number.setText(checkedCount + "");
        checkAllImg.setImageResource(allChecked ? 2131558597 : R.drawable.blackmanger_check_shape);
    }

    private void updateEmptyState() {
        noDataLin.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
        if (editMode) {
            checkAllLin.setVisibility(adapter.getDataList().size() == 0 ? View.GONE : View.VISIBLE);
        }
        // An empty list forces edit mode off and blanks the right title text, so edit mode is not
        // offered with nothing to edit.
        if (adapter.getDataList().size() == 0) {
            editMode = false;
            adapter.setEditable(editMode);
            // 编辑模式下禁用滑动删除
            adapter.setSwipeEnabled(!editMode);
        }
        addBlackManger.setVisibility(editMode ? View.GONE : View.VISIBLE);
        titlebarView.setRightText(adapter.getDataList().size() == 0 ? "" : editMode ? "取消" : "编辑");
    }

    /**
     * 显示合伙人名单确认对话框
     */
    private void showConfirmDialog(String content, boolean remove) {
        // Any earlier dialog is dismissed, so only one confirm dialog is open at a time.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new AgreementDialog(context, content, false);
        confirmDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View view) {
                // Uses the mode captured when this dialog was created.
                removeBlack(remove);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        confirmDialog.show();
    }

    public void finishLoading() {
        dismissLoading();
        if (recycler != null) {
            // Ends the refresh or load-more state, passing the page size 20.
            recycler.refreshComplete(20);
        }
    }

    public void showData(GBlackMangerModel.DataBean dataBean) {
        totalCount = dataBean.getTotal();
        // Replaced on each page, so models holds only the latest page, while the adapter
        // accumulates all of them.
        models = new ArrayList<>();
        for (GBlackMangerModel.DataBean.RowsBean rowsBean : dataBean.getRows()) {
            BlackMangerModel model = new BlackMangerModel();
            model.setCertificationStatus(rowsBean.getCertifyStatus());
            model.setId(rowsBean.getId());
            model.setCopartnerId(rowsBean.getCopartnerId());
            model.setName(rowsBean.getCopartnerName());
            model.setNumber(rowsBean.getAccount());
            model.setRecommendcode(rowsBean.getCopartnerCode());
            model.setTime(rowsBean.getCreateTime());
            models.add(model);
        }
        adapter.addAll(models);
        // Counts only the rows of this page, adding to the earlier ones.
        loadedCount += models.size();
        adapter.notifyDataSetChanged();
        updateEmptyState();
        // Newly appended rows are unchecked, so check-all turns off whenever the counter no longer
        // equals the row count.
        updateCheckAllState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The check is on the result code, not the request code: any result of 101 forces the list
        // to refresh.
        if (resultCode == 101) {
            recycler.forceToRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
