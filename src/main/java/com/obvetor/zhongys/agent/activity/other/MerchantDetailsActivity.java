/*
 * Shows one merchant's details as swipeable tabs. It reads the merchant code and display flags
 * from the launching intent, fetches the merchant's details from the server, and builds three or
 * four fragment tabs depending on the channel flag in the reply. Every fragment gets the same
 * argument bundle when the tabs are built, and the fee-rate and transaction-record fragments get
 * fresh arguments each time their page is selected. EventBus messages fill in the register time,
 * merchant info mark, terminal status and serial number, which page selection and navigation later
 * use. String events either open the rate change list or fetch a fee range and then open the fee
 * editing screen.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.BusinessDTO;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.GFeeRangeModel;
import com.obvetor.zhongys.agent.dto.GMerchantDetailsModel;
import com.obvetor.zhongys.agent.fragment.BasicInfoFragment;
import com.obvetor.zhongys.agent.fragment.MerchantFeeFragment;
import com.obvetor.zhongys.agent.fragment.TransactionRecordFragment;
import com.obvetor.zhongys.agent.fragment.UnionPayMerNameFragment;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import app.base.ActivityRouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import request.GetRequest;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商户详情
 */
public class MerchantDetailsActivity extends MyActivity {

    /**
     * This is one of four tab indicators, set by the generated view binding class. Only the
     * indicator for the selected page is visible.
     */
    @BindView(R.id.indicator)
    ImageView indicator;
    @BindView(R.id.indicator2)
    ImageView indicator2;

    @BindView(R.id.indicator3)
    ImageView indicator3;

    @BindView(R.id.indicator4)
    ImageView indicator4;

    String merchantId;
    BusinessDTO.DataDTO.RowsDTO merchantRow;

    /*商户id*/
    String dmCode;
    /*注册时间*/
    String registerTime;

    /**
     * The fragment instances are created once and kept across calls to setupTabs, so a reload
     * reuses them and only replaces their arguments.
     */
    BasicInfoFragment basicInfoFragment;
    UnionPayMerNameFragment unionPayFragment;
    MerchantFeeFragment feeRateFragment;
    TransactionRecordFragment transactionRecordFragment;
    SlidingTabLayout tabLayout;
    NoScrollViewPager viewPager;

    /*是不是直营商户*/
    private boolean isDirectlyUnder;
    /**
     * This flag is read from the intent with a default of true and is only forwarded to the
     * fragments.
     */
    private boolean isVisible;
    String nextName;
    /**
     * merchantInfoMark and terminalStatus come from a "toMerchantDetails" event and are given to
     * the fee fragment when its page is selected. Both stay 0 until that event arrives.
     */
    int merchantInfoMark;
    int terminalStatus;

    /**
     * The default four titles match the ZF layout. loadMerchantDetails replaces this array with
     * three titles for HLB and GT, and its length has to match the fragment count built in
     * setupTabs.
     */
    private String[] tabTitles = {"基本信息", "门店管理", "交易费率", "交易记录"};
    ArrayList<String> tabTitles1 = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * This is the starting tab from the intent extra "index". It is applied by setupTabs once the
     * tabs exist.
     */
    private int tabIndex = 0;
    /**
     * This value is overwritten in initViews from the intent extra "directlyUnder", which has the
     * same default of 1.
     */
    private int directlyUnder = 1;

    /*通道标识*/
    private String channelFlag = "ZF";
    IWXAPI wxApi;
    @Override
    public int getLayoutId() {
        return 2131427468;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * Rebuilds the tab list from the current fields. The store management fragment is added as the
     * second tab only for channel ZF, and the fee and record fragments follow it. For example,
     * with HLB the list is basic, fee, record, which matches the three HLB titles, and with ZF it
     * is basic, store, fee, record. This must run after initViews has found tabLayout and
     * viewPager.
     */
    private void setupTabs() {
        // The list is cleared first so that repeated calls do not append the same fragments again.
        fragments.clear();

        if (basicInfoFragment == null) {
            basicInfoFragment = new BasicInfoFragment();
        }
        if (unionPayFragment == null) {
            unionPayFragment = new UnionPayMerNameFragment();
        }
        if (feeRateFragment == null) {
            feeRateFragment = new MerchantFeeFragment();
        }
        if (transactionRecordFragment == null) {
            transactionRecordFragment = new TransactionRecordFragment();
        }

        //放入数据
        Bundle bundle = new Bundle();
        bundle.putString("id", merchantId);
        bundle.putString("registerTime", registerTime);
        bundle.putString("dmCode", dmCode);
        bundle.putBoolean("isVisible", isVisible);
        bundle.putBoolean("isDirectlyUnder", isDirectlyUnder);
        bundle.putString("nextName", nextName);
        bundle.putInt("merchantInfoMark", merchantInfoMark);
        bundle.putInt("directlyUnder", directlyUnder);
        bundle.putSerializable("Information", merchantRow);
        basicInfoFragment.setArguments(bundle);
        unionPayFragment.setArguments(bundle);
        feeRateFragment.setArguments(bundle);
        transactionRecordFragment.setArguments(bundle);

        fragments.add(basicInfoFragment);
        // indicator4 is made INVISIBLE for ZF, so it keeps its space under the fourth tab. For HLB
        // and GT it is made GONE, because those channels have no fourth tab.
        if ("ZF".equals(channelFlag)) {
            fragments.add(unionPayFragment);
            indicator4.setVisibility(View.INVISIBLE);
        } else if ("HLB".equals(channelFlag)) {
            indicator4.setVisibility(View.GONE);
        } else if ("GT".equals(channelFlag)) {
            indicator4.setVisibility(View.GONE);
        }
        fragments.add(feeRateFragment);
        fragments.add(transactionRecordFragment);

        tabLayout.setViewPager(viewPager, tabTitles, this, fragments); //绑定viewpage
        //设置view超过当前页 加载的fragment个数
        viewPager.setOffscreenPageLimit(fragments.size());
        // The first page's indicator is shown by default, before the starting tab from the intent
        // is applied.
        indicator.setVisibility(View.VISIBLE);
        tabLayout.setCurrentTab(tabIndex);

    }

    /**
     * 获取商户详情
     */
    private void loadMerchantDetails(String dmCode) {
        // Requests the merchant details on an IO thread, sending the saved cookie and dmCode. The
        // loading view is shown on subscribe, and the reply is handled on the main thread. A null
        // or empty code stops here with a toast, so no tabs are ever built.
        if (TextUtils.isEmpty(dmCode)) {
            ToastUtils2.show(context, "商户ID为空！");
            return;
        }
        ((Observable) ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.MERCHANT_DETAILS)
                .headers("cookie", SpUtils.getString("cookie")))//携带cookie登录
                .params("dmCode", dmCode, new boolean[0])).converter(new StringConvert())).adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        MerchantDetailsActivity.this.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        MerchantDetailsActivity.this.checkResponse(response);
                        GMerchantDetailsModel pdt = new Gson().fromJson(response.body(), GMerchantDetailsModel.class);
                        // A code of 1 means success. Any other code shows the server's message and
                        // leaves the tabs unbuilt.
                        if (pdt.getCode() == 1) {
                            // channelFlag picks the tab titles here and the fragment list in
                            // setupTabs, so it must be set before setupTabs runs. A flag other
                            // than ZF, HLB or GT leaves the titles as they were.
                            channelFlag = pdt.getData().getChannelFlag();
                            if ("ZF".equals(channelFlag)){
                                tabTitles = new String[]{"基本信息", "门店管理", "交易费率", "交易记录"};
                            }else if ("HLB".equals(channelFlag)){
                                tabTitles = new String[]{"基本信息","交易费率", "交易记录"};
                            }else if ("GT".equals(channelFlag)){
                                tabTitles = new String[]{"基本信息","交易费率", "交易记录"};
                            }
                            setupTabs();
                        } else {
                            showToast(pdt.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleError(null);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Reads the launching intent, sets up the title bar and the page listener, and then starts the
     * details request.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        // Registration happens before the request so that events posted while the details load are
        // received. onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The intent extras are read with these defaults: index 0, isDirectlyUnder false,
        // isVisible true, directlyUnder 1.
        tabIndex = getIntent().getIntExtra("index", 0);
        dmCode = getIntent().getStringExtra("dmCode");
        isDirectlyUnder = getIntent().getBooleanExtra("isDirectlyUnder", false);
        isVisible = getIntent().getBooleanExtra("isVisible", true);
        directlyUnder = getIntent().getIntExtra("directlyUnder", 1);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightTextColor(getResources().getColor(2131034223));
        titlebarView.setTitle("商户详情");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                // The left title button closes the screen, and the right one does nothing.
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        TextView officialText = findViewById(R.id.tv_top);
        LinearLayout layout = findViewById(R.id.my_2);
        TextView CancelThePayment = findViewById(R.id.CancelThePayment);
        RelativeLayout layout1 = findViewById(R.id.my_view);
        // tabLayout and viewPager have to be found before loadMerchantDetails runs, because its
        // reply calls setupTabs on them.
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.vp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Moves the indicator to the selected page and refreshes the fee or record fragment.
            // Page positions depend on the channel. With ZF the fee tab is at 2 and the record tab
            // at 3, while HLB and GT have no store tab, so fee is at 1 and record at 2. For
            // example, selecting position 1 under HLB gives the fee fragment a new bundle with
            // merchantInfoMark and terminalStatus and then calls readArguments.
            @Override
            public void onPageSelected(int position) {
                // indicator2 and indicator3 follow positions 1 and 2 for every channel. indicator4
                // is toggled only for ZF.
                indicator.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                indicator2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
                indicator3.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
                if ("ZF".equals(channelFlag)) {
                    indicator4.setVisibility(position == 3 ? View.VISIBLE : View.INVISIBLE);
                    if (position == 2) {
                        // A fresh bundle replaces this fragment's arguments, so the values set in
                        // setupTabs are no longer in them afterwards.
                        Bundle bundle = new Bundle();
                        bundle.putInt("merchantInfoMark", merchantInfoMark);
                        bundle.putInt("terminalStatus", terminalStatus);
                        feeRateFragment.setArguments(bundle);
                        feeRateFragment.readArguments();
                    }
                    if (position == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("registerTime", registerTime);
                        transactionRecordFragment.setArguments(bundle);
                        transactionRecordFragment.readRegisterTime();
                    }
                } else if ("HLB".equals(channelFlag)) {
                    if (position == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("merchantInfoMark", merchantInfoMark);
                        bundle.putInt("terminalStatus", terminalStatus);
                        feeRateFragment.setArguments(bundle);
                        feeRateFragment.readArguments();
                    }
                    if (position == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("registerTime", registerTime);
                        transactionRecordFragment.setArguments(bundle);
                        transactionRecordFragment.readRegisterTime();
                    }
                } else if ("GT".equals(channelFlag)) {
                    if (position == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("merchantInfoMark", merchantInfoMark);
                        bundle.putInt("terminalStatus", terminalStatus);
                        feeRateFragment.setArguments(bundle);
                        feeRateFragment.readArguments();
                    }
                    if (position == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("registerTime", registerTime);
                        transactionRecordFragment.setArguments(bundle);
                        transactionRecordFragment.readRegisterTime();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // This call runs last, so the views and the page listener already exist when the reply
        // builds the tabs.
        loadMerchantDetails(dmCode);
    }

    /**
     * Handles EventMessage objects on the main thread. A "transferCreateTime" message stores the
     * register time. A "toMerchantDetails" message stores merchantInfoMark, terminalStatus and sn
     * from its type1, type2 and sn values. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage one) {
        if (one.getType().equals("transferCreateTime")) {
            registerTime = one.getValue();
        } else if (one.getType().equals("toMerchantDetails")) {
            merchantInfoMark = one.getType1();
            terminalStatus = one.getType2();
            sn = one.getSn();
        }
    }

    /**
     * The serial number comes from the "toMerchantDetails" event and is passed to both navigation
     * targets. It is null until that event arrives.
     */
    String sn;

    /**
     * Handles plain string events. One opens the rate change list for this merchant's dmCode. The
     * other loads the fee range first and navigates only if that request succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String type) {
        if (type.equals("toModifyRecordsActivity")) {
            Intent intent = new Intent(this, RatechangeListActivity.class);
            intent.putExtra("machineId", dmCode);
            intent.putExtra("sn", sn);
            startActivity(intent);
        } else if (type.equals("toModifyRateActivity")) {
            loadFeeRange(dmCode);
        }
    }

    @Override
    protected void onDestroy() {
        // Requests are disposed and EventBus is unregistered after super.onDestroy, so no later
        // events reach this instance.
        super.onDestroy();
        disposeRequests();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取费率范围后跳转修改费率
     */
    private void loadFeeRange(String dmCode) {
        ((Observable) ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.FEE_RANGE)
                .params("dmCode", dmCode, new boolean[0]))
                .headers("cookie", SpUtils.getString("cookie")))//携带cookie登录
                .converter(new StringConvert())).adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        MerchantDetailsActivity.this.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        MerchantDetailsActivity.this.checkResponse(response);
                        GFeeRangeModel pdt = new Gson().fromJson(response.body(), GFeeRangeModel.class);
                        // With code 1, the fee editing screen is started with sn, dmCode as "id",
                        // the static feeData held by MerchantFeeFragment, and the fetched range.
                        // Any other code shows the server message and opens nothing.
                        if (pdt.getCode() == 1) {
                            ActivityRouter.of(activity)
                                    .withTarget(UpdataFeeActivity.class)
                                    .putString("sn", sn)
                                    .putString("id", MerchantDetailsActivity.this.dmCode)
                                    .putSerializable("gFeeData", MerchantFeeFragment.feeData)
                                    .putSerializable("data", pdt.getData())
                                    .start();
                        } else {
                            showToast(pdt.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
