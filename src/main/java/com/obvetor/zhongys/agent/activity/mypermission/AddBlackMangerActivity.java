/*
 * Lets the user pick entries from a paged list fetched by a presenter for the authId passed in the
 * Intent, then submit the picked ids. initViews checks the id, sets up the title bar and list, and
 * requests page 1 with a page size of 20. showBlackList, onLoadFinished and removeSelected are the
 * public entry points for results. Check state lives on each item and in checkedCount and
 * checkAll; the toggle and reset methods keep these in step with the number label and the
 * all-check icon. Refresh reloads from page 1, and load-more asks for the next page until
 * loadedCount reaches totalCount.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.AgreementDialog;
import app.permission.presenter.AddBlackManagerPresenter;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.BlackMangerModel;
import com.obvetor.zhongys.agent.activity.mypermission.model.GADDBlackListModel;
import com.obvetor.zhongys.agent.activity.mypermission.postmodel.RemoveBlackModel;
import com.obvetor.zhongys.agent.adapter.BlackListAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class AddBlackMangerActivity  extends MyActivity<AddBlackManagerPresenter> {

    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.recycler)
    LRecyclerView recycler;

    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;

    @BindView(R.id.check_all_img)
    ImageView checkAllImg;

    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.check_all_lin)
    LinearLayout checkAllLin;

    /**
     * Rebuilt from each page in showBlackList and emptied by reloadList.
     */
    private List<BlackMangerModel> blackList;
    private String authId;
    /**全选*/
    private boolean checkAll=false;
    /**当前一共加载了多少个*/
    private int loadedCount=0;/**当前第几页*/
    /**
     * 1-based page number sent to fetchBlackList with a page size of 20.
     */
    private int pageIndex=1;

    /**
     * Total reported by the server; loadNextPage stops requesting once loadedCount reaches it.
     */
    private int totalCount;

    private BlackListAdapter adapter=null;
    /**
     * Holds the latest confirmation dialog; showConfirmDialog dismisses it before creating a new
     * one.
     */
    private AgreementDialog loadingDialog;
    private LRecyclerViewAdapter recyclerAdapter=null;

    /**是否已经选择了*/
    private boolean hasSelected;
    /**选中了多少个*/
    private int checkedCount;

    /**
     * Reused across submits and cleared at the start of each one.
     */
    private List<String> selectedIds=new ArrayList<>();
    private RemoveBlackModel removeModel;


    /**
     * Collects the ids of checked items in list order. With none checked, it only shows a toast.
     * Otherwise it wraps authId and the ids in a RemoveBlackModel and passes it to the presenter's
     * removeBlack with the loading indicator shown.
     */
    private void submitAddBlack() {
        selectedIds.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isCheck()) {
                selectedIds.add(adapter.getData().get(i).getId());
            }
        }
        if (selectedIds.size() == 0) {
            ToastUtils2.show(activity, "请选择您要添加到黑名单的合伙人！");
            return;
        }
        removeModel = new RemoveBlackModel();
        removeModel.setAuthId(authId);
        removeModel.setCopartnerIds(selectedIds);
        showLoading();
        getPresenter().removeBlack(removeModel);
    }


    /**
     * Applies the current checkAll value to every item, so callers must flip checkAll first.
     * checkedCount becomes the item count or 0; for example, 7 items with checkAll true gives 7.
     */
    private void toggleCheckAll(){
        int none=0;
        for (int i=0;i<adapter.getData().size();i++){
            adapter.getData().get(i).setCheck(checkAll);
        }
        recyclerAdapter.notifyDataSetChanged();
        checkAllImg.setImageResource(checkAll?R.mipmap.bdcj_duigou_lan:R.drawable.bdcj_duigou_bai);
        checkedCount=checkAll?adapter.getData().size():none;
        number.setText(checkedCount+"");
    }

    /**
     * Flips one item and adjusts checkedCount by one instead of recounting, so the count stays
     * correct only while every check change goes through these methods. position indexes the
     * adapter data directly.
     */
    private void toggleItem(int position) {
        if (adapter.getData()==null){
            return;
        }
        boolean lastCheck=adapter.getData().get(position).isCheck();
        adapter.getData().get(position).setCheck(!lastCheck);
        checkedCount+=(lastCheck?-1:1);
        number.setText(checkedCount+"");
        recyclerAdapter.notifyDataSetChanged();
        updateCheckAllState();
    }

    /**
     * Wraps BlackListAdapter in LRecyclerViewAdapter, and list-wide refreshes go through
     * recyclerAdapter. Pull-to-refresh calls refreshData, and reaching the end calls loadMoreData.
     */
    private void initRecycler(){
        adapter=new BlackListAdapter(this);
        recyclerAdapter=new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(recyclerAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setOnRefreshListener(() -> refreshData());
        recycler.setOnLoadMoreListener(()->loadMoreData());

        adapter.setItemListener(new BlackListAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, String json, int position) {
                // A row tap toggles that row's check; only this callback acts.
                toggleItem(position);
            }

            @Override
            public void onDeleteClick(int p) {

            }
        });

        recycler.setFooterViewColor(R.color.colorPrimary,R.color.colorPrimaryDark, R.color.white);
        recycler.setHeaderViewColor(R.color.colorPrimary,R.color.colorPrimaryDark, android.R.color.white);

        recycler.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");
        // Rows show check marks and swiping is turned off.
        adapter.setShowCheck(true);
        adapter.setSwipeEnable2(false);
    }

    private void initTitlebar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.ic_back);
        titlebarView.setBackgroundResource(R.color.blue_white);
        titlebarView.setTitle("添加黑名单");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                // Back returns result code 100; removeSelected returns 101.
                setResult(100);
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * Compares counts only, so an empty list with checkedCount 0 sets checkAll to true.
     */
    private void updateCheckAllState(){
        if (adapter.getData().size()==checkedCount){
            checkAll=true;
            checkAllImg.setImageResource(R.mipmap.bdcj_duigou_lan);
        }else {
            checkAll=false;
            checkAllImg.setImageResource(R.drawable.bdcj_duigou_bai);
        }
    }

    private void refreshData() {
        reloadList();
    }

    private void loadMoreData() {
        loadNextPage();
    }

    /**
     * Example: with totalCount 45 and loadedCount 40, page 3 is requested; once loadedCount
     * reaches 45, the list is marked as having no more.
     */
    private void loadNextPage() {
        if (loadedCount<totalCount){
            pageIndex+=1;
            getPresenter().fetchBlackList(authId,pageIndex,20);
        }else {
            recycler.setNoMore(true);
        }
    }

    /**
     * Resets check state before emptying the adapter so the counters match the empty list.
     * setNoMore(false) re-enables load-more, and paging restarts from page 1.
     */
    private void reloadList() {
        resetCheckState();
        recycler.setNoMore(false);
        if (blackList != null) {
            blackList.clear();
        }
        adapter.clear();
        recyclerAdapter.notifyDataSetChanged();
        loadedCount=0;
        pageIndex=1;
        getPresenter().fetchBlackList(authId,pageIndex,20);
    }

    private void resetCheckState() {
        checkedCount=0;
        checkAll=false;
        for (int i=0;i<adapter.getData().size();i++){
            adapter.getData().get(i).setCheck(false);
        }
        number.setText(checkedCount+"");
        checkAllImg.setImageResource(checkAll?R.mipmap.bdcj_duigou_lan:R.drawable.bdcj_duigou_bai);
    }

    /**
     * An empty list shows noDataLin and hides the select-all row; a non-empty list does the
     * reverse.
     */
    private void updateEmptyView(){
        noDataLin.setVisibility(adapter.getData().size()==0?View.VISIBLE:View.GONE);
        checkAllLin.setVisibility(adapter.getData().size()==0?View.GONE:View.VISIBLE);
    }

    /**
     * 弹出确认加入黑名单的对话框
     */
    private void showConfirmDialog(String message) {
        // Closes any earlier dialog so only one is shown. Confirming it calls submitAddBlack.
        if (loadingDialog!=null){
            loadingDialog.dismissDialog();
        }
        loadingDialog=  new AgreementDialog(activity,message,false);
        loadingDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirmClick(View view) {
                submitAddBlack();
            }

            @Override
            public void onCancelClick(View view) {
            }
        });
        loadingDialog.showDialog();
    }


    /**
     * Sets pageIndex to loadedCount divided by 20, rounded up, with a minimum of 1: 40 gives 2, 41
     * gives 3, 0 gives 1. refreshComplete is passed the page size of 20.
     */
    public void onLoadFinished() {
        dismissLoading();
        // A failed request leaves pageIndex at the last page that actually loaded.
        pageIndex = Math.max(1, (loadedCount + 19) / 20);
        if (recycler != null) {
            recycler.refreshComplete(20);
        }
    }

    /**
     * Marks every checked item, drops the marked items from the adapter data, resets check state,
     * then finishes with result code 101.
     */
    public void removeSelected() {
        for (int i=0;i<adapter.getData().size();i++){
            if (adapter.getData().get(i).isCheck()){
                hasSelected=true;
                adapter.getData().get(i).setRemove(true);
            }
        }
        if (!hasSelected){
            ToastUtils2.show(MyApplication.getAppContext(),"当前没有任何选中！");
            return;
        }

        //删除已标记的条目，删除后下标回退以免跳过下一条
        int size=adapter.getData().size();
        // Example: with items A, B and C where A and B are marked, A is removed at 0, i steps back
        // to 0, B (now at 0) is removed, and only C is left.
        for (int i=0;i<size;i++){
            if (adapter.getData().get(i).isRemove()){
                adapter.getData().remove(i);
                size--;
                i--;
            }
        }
        adapter.setData(adapter.getData());
        recyclerAdapter.notifyDataSetChanged();
        resetCheckState();
        setResult(101);
        finish();
    }

    /**
     * Maps each server row to a BlackMangerModel and appends it, so pages accumulate until
     * reloadList empties the adapter. If checkAll was set, updateCheckAllState compares against
     * the grown list, so newly added unchecked rows turn select-all off.
     */
    public void showBlackList(GADDBlackListModel.DataBean dataBean) {
        totalCount = dataBean.getTotal();
        blackList = new ArrayList<>();
        for (GADDBlackListModel.DataBean.RowsBean bean : dataBean.getRows()) {
            BlackMangerModel model = new BlackMangerModel();
            model.setCertificationStatus(bean.getCertifyStatus());
            model.setId(bean.getId());
            model.setName(bean.getRealName());
            model.setNumber(bean.getAccount());
            model.setRecommendcode(bean.getRecommendCode());
            blackList.add(model);
        }
        adapter.addAll(blackList);
        if (checkAll) {
            updateCheckAllState();
        }
        loadedCount += blackList.size();
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public AddBlackManagerPresenter createPresenter() {
        return new AddBlackManagerPresenter();
    }

    /**
     * Add is refused with a warning while checkedCount is 0; otherwise a confirmation dialog leads
     * to submitAddBlack.
     */
    @OnClick({R.id.check_all, R.id.add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_all:
                // Flipped first because toggleCheckAll applies the new value.
                checkAll = !checkAll;
                toggleCheckAll();
                break;

            case R.id.add:

                if (checkedCount == 0) {
                    ToastUtils2.showWarning(activity, "请先选择！");
                    return;
                }

                showConfirmDialog( "请您确定是把选中合伙人添加至黑名单?" );
                break;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A missing or empty id closes the screen before any view setup or request.
        if (getIntent() != null) {
            authId = getIntent().getStringExtra("id");
        }
        if (TextUtils.isEmpty(authId)) {
            ToastUtils2.show(activity, "功能权限ID为空！");
            finish();
            return;
        }
        initTitlebar();
        initRecycler();
        showLoading();
        // First request; pageIndex is still 1 at this point.
        getPresenter().fetchBlackList(authId, pageIndex, 20);
    }

    @Override
    public int getLayoutId() {
        return R.layout.blacklist_manger_layout;
    }
}
