/*
 * Shows a paged, searchable list of whitelisted merchants and lets the user remove entries, either
 * one row at a time or by selecting all rows. Page requests go to the presenter with the current
 * keyword, page number and page size. The public bindData, finishLoad and onRemoveSuccess methods
 * take in loaded pages, finished requests and confirmed removals. Paging state is held in pageNum,
 * loadedCount and totalCount, and selection state in checkedCount, allChecked and the per-row
 * check flags. Together these decide whether more pages exist and what removeItems deletes. A
 * reload resets both kinds of state before it asks for page 1 again.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.AgreementDialog;
import app.permission.presenter.WhiteManagerPresenter;
import app.base.ActivityRouter;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.GWhiteMangerModel;
import com.obvetor.zhongys.agent.activity.mypermission.model.WhiteMangerModel;
import com.obvetor.zhongys.agent.adapter.WhiteListAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;


public class WhiteMangerActivity extends MyActivity<WhiteManagerPresenter> implements TextWatcher{


    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    @BindView(R.id.check_all_img)
    ImageView checkAllImg;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    /**
     * Wraps adapter so LRecyclerView can add its header and footer; whole-list changes are
     * announced through this wrapper.
     */
    private LRecyclerViewAdapter wrapperAdapter = null;
    @BindView(R.id.add_black_manger)
    TextView addBlackManger;
    @BindView(R.id.check_all_lin)
    LinearLayout checkAllLin;
    private WhiteListAdapter adapter = null;
    private boolean hasChecked;
    /**
     * Page size, sent with every request and also passed to refreshComplete when a load finishes.
     */
    private int pageNumRows = 20;
    private int totalCount;
    /**
     * Rows received since the last reload. For example, with totalCount 45 and pages of 20, the
     * count is 40 after pages 1 and 2, so page 3 is still requested; at 45 the list reports no
     * more.
     */
    private int loadedCount = 0;
    /**
     * One-based page index, reset to 1 by reloadList.
     */
    private int pageNum = 1;
    private boolean allChecked;
    private boolean editMode;
    private AgreementDialog confirmDialog;
    /**
     * Rebuilt by each bindData call, so it holds only the most recent page, not the whole list.
     */
    private List<WhiteMangerModel> models = new ArrayList<>();
    /**
     * Row chosen by a row's delete button; -1 means no single row is pending.
     */
    private int removePosition = -1;
    /**
     * Recorded when the confirm dialog opens, and read later by onRemoveSuccess to pick the
     * single-row or the bulk removal path.
     */
    private boolean removeSingle;
    private String keyword = "";
    /**
     * Changed only by toggleCheckAll and resetCheckState, so it is either 0 or the number of
     * loaded rows.
     */
    private int checkedCount;


    /**
     * The recycler must be set up before the first request, because bindData writes into the
     * adapter that initRecycler creates.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initSearch();
        initRecycler();
        getPresenter().loadWhiteManagerList(keyword, pageNum, pageNumRows);
    }

    private void initRecycler() {
        adapter = new WhiteListAdapter( WhiteMangerActivity.this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(wrapperAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(WhiteMangerActivity.this));
        // Pull-to-refresh starts again from page 1; scrolling to the end asks for the next page,
        // if any.
        recycler.setOnRefreshListener(() -> refreshList());
        recycler.setOnLoadMoreListener(() -> loadMore());
        // The position and removeSingle are stored before the dialog opens, so that both
        // confirmation and the later local removal act on this row.
        adapter.setOnDeleteClickListener(new WhiteListAdapter.DeleteListener() {
            @Override
            public void onDelete(int position) {
                removePosition=position;
                removeSingle=true;
                showConfirmDialog("确认移出白名单？",removeSingle);
            }
        });
        recycler.setFooterViewColor(2131034195, 2131034281, 2131035009);
        recycler.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recycler.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    private void loadMore() {
        requestNextPage();
    }

    private void refreshList() {
        reloadList();
    }

    @Override
    public WhiteManagerPresenter createPresenter() {
        return new WhiteManagerPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427585;
    }


    private void initSearch() {
        search.addTextChangedListener(this);
        search.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    /**
     * Runs on the keyboard's send action or an Enter key event; since && binds tighter than ||, a
     * null event is fine when actionId alone matches. A fast repeat is consumed without searching,
     * and true is returned so the default editor action does not also run.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (DoubleUtils.isFastDoubleClick()) {

            } else {
                keyword = v.getText().toString();
                reloadList();
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only clearing the field triggers a reload; typed text is searched only on the send action.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            keyword = "";
            reloadList();
        }
    }

    /**
     * Turns each returned row into a WhiteMangerModel and passes this page to the adapter.
     * totalCount is overwritten on every page, while loadedCount grows by the page's row count.
     */
    public void bindData(GWhiteMangerModel.DataDTO data) {
        totalCount = data.getTotal();
        models = new ArrayList<>();
        for (GWhiteMangerModel.DataDTO.RowsDTO bean : data.getRows()) {
            WhiteMangerModel model = new WhiteMangerModel();
            model.setRuleId(bean.getRuleId());
            model.setMerId(bean.getMerId());
            model.setCreateTime(bean.getCreateTime());
            model.setRegisterTime(bean.getRegisterTime());
            model.setMerName(bean.getMerName());
            model.setMobile(bean.getMobile());
            models.add(model);
        }
        adapter.addData(models);
        loadedCount += models.size();
        adapter.notifyDataSetChanged();
        refreshEmptyState();
        updateCheckAllState();
    }


    /**
     * Compares loaded rows to checkedCount. For example, after select-all on 20 rows a second page
     * raises the rows to 40 while checkedCount stays 20, so the all-checked state and icon are
     * cleared.
     */
    private void updateCheckAllState() {
        if (adapter.getData().size() == checkedCount) {
            allChecked = true;
            checkAllImg.setImageResource(2131558597);
        } else {
            allChecked = false;
            checkAllImg.setImageResource(R.drawable.blackmanger_check_shape);
        }
    }

    /**
     * Advances the page only when rows remain; otherwise it tells the recycler to show its
     * end-of-list footer.
     */
    private void requestNextPage() {
        if (loadedCount < totalCount) {
            pageNum++;
            getPresenter().loadWhiteManagerList(keyword, pageNum, pageNumRows);
        } else {
            recycler.setNoMore(true);
        }
    }

    /**
     * setNoMore(false) re-opens loading after a previous end of list. Counters go back to page 1
     * before the request, so the incoming bindData starts counting from zero.
     */
    private void reloadList() {
        resetCheckState();
        recycler.setNoMore(false);
        models.clear();
        adapter.clear();
        wrapperAdapter.notifyDataSetChanged();
        loadedCount = 0;
        pageNum = 1;
        getPresenter().loadWhiteManagerList(keyword, pageNum, pageNumRows);
    }


    /**
     * Tests resultCode, not requestCode. forceToRefresh fires the refresh listener, which leads to
     * reloadList.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode==101){
            recycler.forceToRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.add_black_manger, R.id.checkAll, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_black_manger:
                ActivityRouter.of(context).withTarget(AddWhiteMangerActivity.class).withRequestCode(101).start();
                break;
            // The bulk path returns silently on an empty list and only shows a prompt when nothing
            // is counted as selected.
            case R.id.add:
                if (adapter.getData().size() == 0) {
                    return;
                }
                if (checkedCount == 0) {
                    ToastUtils2.showMessage(context, "请先选择！");
                } else {
                    removeSingle=false;
                    showConfirmDialog("确认移出白名单？",removeSingle);
                }
                break;
            case R.id.checkAll:
                if (adapter.getData().size() == 0) {
                    ToastUtils2.showToast(context, "没有可选的合伙人！");
                    return;
                }
                // The flag is flipped before toggleCheckAll, which applies the new value to every
                // loaded row.
                allChecked = !allChecked;
                toggleCheckAll();
                break;
            default:
                break;
        }
    }

    private void toggleCheckAll() {

        for (int i = 0; i < adapter.getData().size(); i++) {
            //设置数据选中标记
            adapter.getData().get(i).setCheck(allChecked);
        }
        wrapperAdapter.notifyDataSetChanged();
        //更改图标
        checkAllImg.setImageResource(allChecked ? 2131558597 : R.drawable.blackmanger_check_shape);
        // The count is all loaded rows or zero, matching the flags just written.
        checkedCount = allChecked ? adapter.getData().size() : 0;
        number.setText("已选" + checkedCount + "人");
    }

    /**
     * removeSingle still holds the value set when the dialog was opened.
     */
    public void onRemoveSuccess() {
        ToastUtils2.showMessage(context,"移出成功！");
        removeItems(removeSingle);
    }
    /**
     * In the single path, after notifyItemRemoved the rows that followed are rebound so their
     * positions stay correct. For example, removing position 2 of 5 leaves 4 rows and rebinds the
     * range (2, 2); removing the last row gives a position equal to the size, so that step is
     * skipped.
     */
    private void removeItems(boolean isSingle) {
        if (isSingle && removePosition != -1) {
            adapter.getData().remove(removePosition);
            adapter.notifyItemRemoved(removePosition);
            if (removePosition != adapter.getData().size()) {
                adapter.notifyItemRangeChanged(removePosition, adapter.getData().size() - removePosition);
            }
            removePosition = -1;
            refreshEmptyState();
        } else {
                hasChecked=false;
                for (int i=0;i<adapter.getData().size();i++){
                    if (adapter.getData().get(i).isCheck()==true){
                        hasChecked=true;
                        adapter.getData().get(i).setRemove(true);
                    }
                }
            if (!hasChecked) {
                ToastUtils2.showToast(MyApplication.getAppContext(), "当前没有任何选中！");
                return;
            }
            // After a removal, stepping i back and shrinking count make the loop test the element
            // that shifted into index i. For example, with rows A, B, C where A and B are marked,
            // index 0 is checked twice.
            for (int i=0,count=adapter.getData().size();i<count;i++){
                if (adapter.getData().get(i).isRemove()==true){
                    adapter.getData().remove(i);
                    count--;
                    i--;
                }
            }
            // Positions removed in bulk can be scattered, so the whole list is refreshed instead
            // of single items.
            wrapperAdapter.notifyDataSetChanged();
            resetCheckState();
            refreshEmptyState();
        }
    }

    /**
     * Removes the row at removePosition (its delete button) or else each checked row, one request
     * each.
     */
    private void deleteMerchant(boolean single) {
        showLoading();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // For each loaded row, the ternary picks the test: an index match with removePosition
            // in single mode, otherwise the row's check flag.
            if (single ? i == removePosition : adapter.getData().get(i).isCheck()) {
                getPresenter().queryWhiteMerchant( adapter.getData().get(i).getMerId());
            }
        }
    }
    /**
     * Clears every row's flag along with the counters, so a later bulk removal finds nothing still
     * selected.
     */
    private void resetCheckState() {
        checkedCount = 0;
        removeSingle = false;
        allChecked = false;
        for (int i=0;i<adapter.getData().size();i++){
            adapter.getData().get(i).setCheck(false);
        }
        number.setText("已选" + checkedCount + "人");
        checkAllImg.setImageResource(allChecked ? 2131558597 : R.drawable.blackmanger_check_shape);
    }

    /**
     * The null check covers calls after unbind, which sets recycler to null.
     */
    public void finishLoad() {
        hideLoading();
        if (recycler!=null){
            recycler.refreshComplete(pageNumRows);
        }
    }


    /**
     * When the list empties, edit mode is forced off and the adapter is told to re-enable swiping;
     * the add button is shown whenever edit mode is off.
     */
    private void refreshEmptyState() {
        noDataLin.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        if (editMode) {
            checkAllLin.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
        }
        if (adapter.getData().size() == 0) {
            editMode = false;
            adapter.refreshData(editMode);
            adapter.setSwipeEnable3(!editMode);
        }
        addBlackManger.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Any previous dialog is dismissed so that only one stays open. Confirm calls deleteMerchant
     * with the single flag captured here; cancel leaves removePosition and removeSingle as they
     * were.
     */
    private void showConfirmDialog(String content, boolean single) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new AgreementDialog(context, content, false);
        confirmDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View v) {
                deleteMerchant(single);
            }

            @Override
            public void onCancel(View v) {

            }
        });

        confirmDialog.show();
    }

    private void initTitleBar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setRightTextSize(16);
        titlebarView.setTitle("商户费率增值白名单");
        // The left button closes the screen; the right button has no action.
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }
}
