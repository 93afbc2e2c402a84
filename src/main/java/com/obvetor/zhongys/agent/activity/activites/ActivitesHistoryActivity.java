/*
 * Shows a paged list of activity-reward records for the current user, filterable by a terminal SN
 * code that is typed or scanned. initViews wires the title bar, search field and recycler, then
 * asks the presenter for page 1 through loadHistory. showHistory turns each response into
 * ActivitesModel rows for the adapter. pageNum, loadedCount, totalCount and snCode are shared
 * state: refreshList resets them for a new query, and loadNextPage advances them on scroll.
 * Scanning runs from the title-bar right button through a permission check to DefinedActivity with
 * request code 111, and onActivityResult feeds the code back into the search.
 */
package com.obvetor.zhongys.agent.activity.activites;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DialogUtils;
import app.util.PaymentUtils;
import app.util.PermissionUtil;
import app.util.ToastUtils2;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.activites.model.ActivitesModel;
import com.obvetor.zhongys.agent.activity.activites.model.GHistoryActivitesModel;
import com.obvetor.zhongys.agent.activity.activites.postmodel.PostActivites;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.adapter.ActivitiesAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.presenter.ActivitesHistoryPresenter;
import app.permission.PermissionCallback;

public class ActivitesHistoryActivity  extends MyActivity<ActivitesHistoryPresenter> implements TextWatcher {

    @BindView(R.id.search)EditText search;
    @BindView(R.id.title)TitlebarView title;
    @BindView(R.id.recycler)LRecyclerView recycler;
    @BindView(R.id.no_data_lin) LinearLayout noDataLin;

    /**
     * adapter holds the row data; lRecyclerAdapter wraps it and is what the LRecyclerView receives
     * in initRecycler.
     */
    private ActivitiesAdapter adapter=null;
    private LRecyclerViewAdapter lRecyclerAdapter=null;
    /**
     * Rows built from the latest response; refreshList clears it, and so does the start of each
     * showHistory call.
     */
    private List<ActivitesModel> dataList=new ArrayList<>();
    /**
     * Server-side row count for the current query, taken from the latest response and compared
     * with loadedCount to decide whether another page exists.
     */
    private int totalCount;
    /**
     * Sum of rows received since the last refresh, e.g. 20 after page 1 and 40 after page 2.
     */
    private int loadedCount=0;
    /**
     * 1-based page number sent with the next request.
     */
    private int pageNum=1;
    /**
     * Set while the search field holds text; see afterTextChanged.
     */
    boolean ignoreTextChange=false;
    /**
     * Current user's recommend code, sent as receiveMan on every request.
     */
    private String recommendCode;
    /**
     * SN filter: null until a search or scan sets it, and "" after the search field is emptied.
     */
    private String snCode;
    @Override
    public ActivitesHistoryPresenter createPresenter() {
        return new ActivitesHistoryPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427370;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        initTitle();
        initView();
        initRecycler();
        showLoading();
        loadHistory();
    }
    @SuppressLint("CheckResult")
    private void checkCameraPermission(){
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        if(!rxPermissions.isGranted(Manifest.permission.CAMERA)){
            DialogUtils.showTipDialog(context, "需要您的同意才能使用相机权限，以上权限将用于扫码", this::onCameraRetry);
        }else {
            openScanner();
        }
    }
    /**
     * Builds the request from current state: page pageNum, fixed size 20, the snCode filter and
     * the recommend code as receiveMan.
     */
    private void loadHistory(){
        PostActivites bean=new PostActivites();
        bean.setPageNum(pageNum);
        bean.setPageSize(20);
        bean.setSnCode(snCode);
        bean.setReceiveMan(recommendCode);
        getPresenter().requestHistory(bean);
    }
    /**
     * Pull-to-refresh is disabled, so new pages arrive only through load-more via onLoadMore. The
     * three footer hints cover the loading, no-more and network-error states.
     */
    private void initRecycler() {
        recycler.setPullRefreshEnabled(false);
        adapter = new ActivitiesAdapter(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(lRecyclerAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setRefreshProgressStyle(23);
        recycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recycler.setLoadingMoreProgressStyle(22);
        recycler.setOnLoadMoreListener(this::onLoadMore);
        recycler.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recycler.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recycler.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    /**
     * Left button closes the screen; right button starts the scan flow.
     */
    private void initTitle() {
        title.setTitleSize(18);
        title.setLeftDrawable(2131558431);
        title.setRightDrawable(2131558411);
        title.setTitle("领取记录");
        title.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                checkCameraPermission();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }
    private void onCameraRetry(View view){
        openScanner();
    }
    private void onLoadMore(){
        loadNextPage();
    }
    private void initView() {
        recommendCode= UserInfo.getInstance().getRecommendCode();
        //输入变化监听
        search.addTextChangedListener(this);
        //软件盘点击搜索监听
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send action or a hardware Enter key; event is null for plain IME
                // actions, hence the check. Returning true consumes the key even when a fast
                // repeat skips the search, so a double press runs one query.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!DoubleUtils.isFastDoubleClick()) {
                        // The field's text becomes the filter and the list restarts from page 1.
                        snCode=v.getText().toString();
                        refreshList();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Ends the recycler's loading state with 20, the page size loadHistory requests, and hides the
     * indicator shown in initViews.
     */
    public void finishLoading() {
        recycler.refreshComplete(20);
        hideLoading();
    }
    /**
     * Asks for another page only while fewer rows have arrived than the server total. Example:
     * with total 45 and pages of 20, loadedCount goes 20, 40, 45; at 45 the check fails and the
     * footer switches to no-more.
     */
    private void loadNextPage() {
        if (loadedCount < totalCount) {
            pageNum++;
            loadHistory();
        } else {
            recycler.setNoMore(true);
        }
    }
    /**
     * Resets paging so the next response is page 1 of the new query. loadedCount must return to 0,
     * or loadNextPage would count rows from the old query.
     */
    private void refreshList(){
        dataList.clear();
        adapter.clear();
        loadedCount=0;
        pageNum=1;
        loadHistory();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 111, the one openScanner uses, are handled, and only when
        // extras exist. result_type 1 carries the scanned code, result_type 2 shows a
        // decode-failure toast, and other values are ignored.
        if(requestCode==111&&data!=null){
            Bundle bundle=data.getExtras();
            if(bundle==null){ return; }
            if(bundle.getInt("result_type")==1){
                //扫码得到的code
                snCode=bundle.getString("result_string");
                // Setting the text runs afterTextChanged, which reloads only when the field turns
                // empty, so a non-empty scan is loaded once, by refreshList below.
                search.setText(snCode);
                search.setSelection(String.valueOf(snCode).length());
                refreshList();
            }else if(bundle.getInt("result_type")==2){
                ToastUtils2.showToast(context,"解析条码失败");
            }
        }
    }

    /**
     * PermissionUtil asks for the camera. When granted, it opens DefinedActivity for a result;
     * when permanently denied, it shows a settings hint; a plain denial does nothing.
     */
    private void openScanner() {
        PermissionUtil.requestPermission((FragmentActivity) context, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showMessage("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(context, DefinedActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The flag is set while the field holds text. When the field then becomes empty, the SN
        // filter is cleared and page 1 reloads.
        if(ignoreTextChange){
            ignoreTextChange=!TextUtils.isEmpty(s);
            if(TextUtils.isEmpty(s)) {
                snCode = "";
                refreshList();
            }

        }else {
            ignoreTextChange=!TextUtils.isEmpty(s);
        }
    }

    /**
     * Maps one response page onto display rows. Each RowsBean becomes an ActivitesModel with the
     * merchant name and "SN(terminal type)" built through PaymentUtils. accessory is the same for
     * every row: the user's real name followed by the recommend code. Each stage record becomes a
     * Child.
     */
    public void showHistory(GHistoryActivitesModel.DataBean data) {
        dataList.clear();
        ActivitesModel model;
        String  accessory=UserInfo.getInstance().getRealName()+UserInfo.getInstance().getRecommendCode();
        // total is unboxed into an int, so the response must carry it, and rows must be non-null
        // as well.
        totalCount=data.getTotal();
        loadedCount+=data.getRows().size();
        for (GHistoryActivitesModel.DataBean.RowsBean rowBean:data.getRows()){
            model = new ActivitesModel();
            model.setName(rowBean.getMerName());
            model.setMachinesAndTools(rowBean.getSnCode()+"("+ PaymentUtils.getTerminalTypeName(rowBean.getMachineType())+")");
            model.setAccessory(accessory);
            List<ActivitesModel.Child> childList = new ArrayList<>() ;
            for (GHistoryActivitesModel.DataBean.RowsBean.ReachStandardReadyAppVOListBean vo :rowBean.getReachStandardReadyAppVOList()){
                ActivitesModel.Child bean=new ActivitesModel.Child();
                bean.setCycle(vo.getStageName());
                // Keeps the part before the first space of each timestamp and joins the two with
                // "-", e.g. start "a b" and end "c d" give "a-c".
                bean.setTime(vo.getActivityStartTime().split(" ")[0]+"-"+vo.getActivityEndTime().split(" ")[0]);
                // status, claim status and cash-back are unboxed, so those fields must be present.
                // The amounts and stageMark are turned into strings with +"", where null becomes
                // "null" and a Double 1500 becomes "1500.0".
                bean.setStatus(vo.getReachStandardStatus());
                bean.setAssessmentAmount(vo.getStageReachStandardAmount()+"");
                bean.setCumulativeAmount(vo.getMachineTransAmount()+"");
                bean.setClaimStatus(vo.getStageStatus());
                // Each child carries its parent row's SN code.
                bean.setSnCode(rowBean.getSnCode());
                bean.setStageMark(vo.getStageMark()+"");
                bean.setCashBackAmount(vo.getCashBackAmount());
                childList.add(bean);
            }
            model.setChildList(childList);
            dataList.add(model);
        }
        adapter.setDataList(dataList);
        adapter.notifyDataSetChanged();
        // The empty-state layout shows when this response produced no rows.
        noDataLin.setVisibility(dataList.size() != 0 ? View.GONE : View.VISIBLE);
    }
}
