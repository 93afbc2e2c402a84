/*
 * Shows a partner's header (avatar, name with id, masked phone) and two charts, one built from the
 * epos list and one from the tpos list, for whichever of four metrics the tab row selects.
 * initViews reads the partner from the intent, falls back to the UserInfo singleton's id, fills
 * the header and asks the presenter for metric 1. Each tab tap restyles the tabs, rewrites the
 * titles and requests that metric again. bindChartData then copies the reply into the epos and
 * tpos arrays, draws both charts the first time and refreshes them afterwards, always labelling
 * them from the current selectedType.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.presenter2.BusinessAnalysisChartPresenter;
import app.util.ChartOptionsBuilder;
import app.util.PhoneMasker;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisChartModel;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class BusinessAnalysisChartActivity extends XActivity<BusinessAnalysisChartPresenter> {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.transaction)
    LinearLayout transaction;
    @BindView(R.id.pen_count)
    LinearLayout penCount;
    @BindView(R.id.per_transaction)
    LinearLayout perTransaction;
    @BindView(R.id.zong_transaction)
    LinearLayout zongTransaction;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;

    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.taiwan_average_transaction_tv1)
    TextView taiwanAverageTransactionTv1;

    @BindView(R.id.taiwan_average_transaction_tv2)
    TextView taiwanAverageTransactionTv2;
    @BindView(R.id.chart)
    AAChartView chart;
    @BindView(R.id.chart2)
    AAChartView chart2;

    /** 当前选中的 tab */
    private int selectedType = 1;
    /**
     * Partner whose data is loaded; set from the intent in initViews and replaced by the UserInfo
     * id when that extra is missing or empty.
     */
    private String copartnerId;
    private String copartnerName;
    private String headIcon;
    private String copartnerPhone;
    /**
     * True until the first bindChartData call that gets past the empty check; decides between
     * drawing the charts and refreshing them.
     */
    private boolean firstLoad = true;

    /**
     * Unit handed to the tpos chart for every metric except type 2, which uses 笔 instead.
     */
    private String tposUnit = "元";
    /**
     * Written only by bindChartData; null until a reply with at least one entry arrives, and each
     * such reply replaces the arrays wholesale.
     */
    private String[] tposDateStrs;
    private Object[] tposValues;

    private String eposUnit = "元";
    private String[] eposDateStrs;
    private Object[] eposValues;

    /**
     * The four tab views map to metric types 1 to 4; that number is sent to the presenter and
     * picks every title, unit and tooltip prefix.
     */
    @OnClick({R.id.transaction, R.id.pen_count, R.id.per_transaction, R.id.zong_transaction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transaction:
                selectTab(1);
                break;
            case R.id.pen_count:
                selectTab(2);
                break;
            case R.id.per_transaction:
                selectTab(3);
                break;
            case R.id.zong_transaction:
                selectTab(4);
                break;
        }
    }

    /**
     * Every tap reloads, even on the tab that is already selected, because type is never compared
     * with the previous value.
     */
    private void selectTab(int type) {
        selectedType = type;

        // First reset all four labels to one color resource and all four backgrounds to their idle
        // drawables, so only the branch below decides which single tab is highlighted.
        tv_1.setTextColor(getResources().getColor(2131034209));
        tv_2.setTextColor(getResources().getColor(2131034209));
        tv_3.setTextColor(getResources().getColor(2131034209));
        tv_4.setTextColor(getResources().getColor(2131034209));

        transaction.setBackgroundResource(R.drawable._f9f2e5_raduis_left4);
        penCount.setBackgroundResource(R.drawable._f9f2e5_radius0);
        perTransaction.setBackgroundResource(R.drawable._f9f2e5_radius0);
        zongTransaction.setBackgroundResource(R.drawable._f9f2e5_right4);
        if (selectedType == 1) {
            tv_1.setTextColor(getResources().getColor(2131034208));
            transaction.setBackgroundResource(R.drawable._f3ddbd_raduis_left4);
        } else if (selectedType == 2) {
            tv_2.setTextColor(getResources().getColor(2131034208));
            penCount.setBackgroundResource(R.drawable._f3ddbd_shape0);
        } else if (selectedType == 3) {
            tv_3.setTextColor(getResources().getColor(2131034208));
            perTransaction.setBackgroundResource(R.drawable._f3ddbd_shape0);
        } else if (selectedType == 4) {
            tv_4.setTextColor(getResources().getColor(2131034208));
            zongTransaction.setBackgroundResource(R.drawable._f3ddbd_raduis_right4);
        }
        // Titles change at once, while the charts keep showing the old data until bindChartData is
        // next called.
        updateTitles(selectedType);
        getPresenter().loadChartData(copartnerId, selectedType);
    }

    /**
     * Any type other than 1, 2 or 3 falls through to the total-amount texts; both header labels
     * under the charts receive the same unit text.
     */
    private void updateTitles(int type) {
        String title1Text = type == 1 ? "电签机台均交易(近6个月）" : type == 2 ? "电签机台均刷卡笔数(近6个月)"
                : type == 3 ? "电签机笔均交易(近6个月)" : "电签机交易总额(近6个月)";
        String title2Text = type == 1 ? "传统机台均交易(近6个月）" : type == 2 ? "传统机台均刷卡笔数(近6个月)"
                : type == 3 ? "传统机笔均交易(近6个月)" : "传统机交易总额(近6个月)";
        String avg = type == 1 ? "台均交易(元）" : type == 2 ? "台均刷卡笔数(笔)"
                : type == 3 ? "笔均交易(元)" : "交易总额(元)";
        title1.setText(title1Text);
        title2.setText(title2Text);
        taiwanAverageTransactionTv1.setText(avg);
        taiwanAverageTransactionTv2.setText(avg);
    }

    /**
     * Builds single-series options from the stored epos arrays; the unit is 笔 for type 2 and
     * eposUnit otherwise, and the tooltip prefix follows the active metric.
     */
    private void drawEposChart() {
        chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.buildSingleSeriesOptions(eposDateStrs, eposValues,selectedType==2?"笔":eposUnit,2,
                selectedType == 1 ? "台均交易：" :
                        selectedType ==2? "台均刷卡笔数：" :
                                selectedType == 3 ? "笔均交易：" : "交易总额："));
    }

    /**
     * Same as drawEposChart, but for chart2 with the tpos arrays and tposUnit.
     */
    private void drawTposChart() {
        chart2.aa_drawChartWithChartOptions(ChartOptionsBuilder.buildSingleSeriesOptions(tposDateStrs, tposValues,selectedType==2?"笔":tposUnit,2,
                selectedType == 1 ? "台均交易：" :
                        selectedType ==2? "台均刷卡笔数：" :
                                selectedType == 3 ? "笔均交易：" : "交易总额："));
    }

    private void initView() {
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // The avatar loads asynchronously with no fade-in, and both the downloaded data and the
        // decoded image are kept in the disk cache.
        Glide.with(this)
                .load(headIcon)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avatarImg);

        name.setText(copartnerName + "(" + copartnerId + ")");
        phoneNumber.setText(PhoneMasker.maskPhone(copartnerPhone));

        // Applies tab 1's highlight directly instead of calling selectTab, so opening the screen
        // starts only the single load in initViews.
        tv_1.setTextColor(getResources().getColor(2131034208));
        transaction.setBackgroundResource(R.drawable._f3ddbd_raduis_left4);
    }

    /** 保存数据，首次绘制图表，之后刷新图表 */
    public void bindChartData(GTransactionAnalysisChartModel.DataDTO dto) {

        // The epos list size sets the length of the epos arrays, and at least that of the tpos
        // arrays; when both lists are empty the stored data and charts stay as they were.
        int realSize = dto.getEposDataList().size();
        int tposSize = Math.max(realSize, dto.getTposDataList().size());
        // Returning here also leaves firstLoad unchanged, so a later non-empty reply still takes
        // the draw path rather than refresh.
        if (tposSize == 0) return;

        // Example: 6 epos and 4 tpos entries give epos arrays of 6 and tpos arrays of 6 with the
        // last 2 null; 0 epos and 5 tpos give empty epos arrays, so the epos chart gets no points.
        eposDateStrs = new String[realSize];
        eposValues = new Object[realSize];

        tposDateStrs = new String[tposSize];
        tposValues = new Object[tposSize];

        for (int i = 0; i < dto.getEposDataList().size(); i++) {
            eposDateStrs[i] = dto.getEposDataList().get(i).getDateStr();
            eposValues[i] = dto.getEposDataList().get(i).getValue();
        }
        // Tpos entries go into arrays at least as long as the epos list; if the tpos list is
        // shorter, the leftover slots stay null.
        for (int i = 0; i < dto.getTposDataList().size(); i++) {
            tposDateStrs[i] = dto.getTposDataList().get(i).getDateStr();
            tposValues[i] = dto.getTposDataList().get(i).getValue();
        }
        // Units and prefixes come from selectedType as it is now, so if the tab changed before
        // this data arrived, the text follows the newest tab.
        if (!firstLoad) {
            chart2.aa_refreshChartWithChartOptions(ChartOptionsBuilder.buildSingleSeriesOptions(tposDateStrs, tposValues,selectedType==2?"笔":tposUnit,2,
                    selectedType == 1 ? "台均交易：" : selectedType ==2? "台均刷卡笔数：" : selectedType == 3 ? "笔均交易：" : "交易总额："));
            chart.aa_refreshChartWithChartOptions(ChartOptionsBuilder.buildSingleSeriesOptions(eposDateStrs, eposValues,selectedType==2?"笔":eposUnit,2,
                    selectedType == 1 ? "台均交易：" : selectedType ==2? "台均刷卡笔数：" : selectedType == 3 ? "笔均交易：" : "交易总额："));
        } else {
            // The flag is cleared only after both charts are drawn, so every later reply rebuilds
            // the options and goes through the refresh calls.
            drawTposChart();
            drawEposChart();
            firstLoad = false;
        }

    }


    @Override
    public BusinessAnalysisChartPresenter createPresenter() {
        return new BusinessAnalysisChartPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427389;
    }

    /**
     * Extras are read before initView because the header uses them; the first load uses
     * selectedType, which is still 1 here.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        copartnerId = getIntent().getStringExtra("copartnerId");
        copartnerName = getIntent().getStringExtra("copartnerName");
        headIcon = getIntent().getStringExtra("headIcon");
        copartnerPhone = getIntent().getStringExtra("copartnerPhone");
        if (TextUtils.isEmpty(copartnerId)) {
            copartnerId = UserInfo.getInstance().getId();
        }
        initView();
        getPresenter().loadChartData(copartnerId, selectedType);
    }
}
