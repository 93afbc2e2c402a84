/*
 * Binds the chart screen's views into the activity's fields by id and routes clicks on the four
 * tab containers to its onClick. The constructor does every lookup. unbind later clears each bound
 * field and detaches the four click listeners, and it may run only once per binding.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class TransactionAnalysisChartActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null after that marks the binding as cleared.
     */
    private TransactionAnalysisChartActivity target;

    /**
     * The four tab views are kept here, apart from the activity fields, so unbind can still remove
     * their listeners after those fields are nulled.
     */
    private View transactionView;
    private View penCountView;
    private View perTransactionView;
    private View totalTransactionView;

    /**
     * Each required lookup fails with an error naming the field when the id is missing from source
     * or the view has another type, so the layout must contain every id used below.
     */
    public TransactionAnalysisChartActivity_ViewBinding(final TransactionAnalysisChartActivity target, View source) {
        this.target = target;
        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // view is reused for each clickable container: it is found once, cast into the field,
        // saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.transaction, "field 'transaction' and method 'onClick'");
        target.transaction = Utils.castView(view, R.id.transaction, "field 'transaction'", LinearLayout.class);
        transactionView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap starts one tab load rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pen_count, "field 'penCount' and method 'onClick'");
        target.penCount = Utils.castView(view, R.id.pen_count, "field 'penCount'", LinearLayout.class);
        penCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.per_transaction, "field 'perTransaction' and method 'onClick'");
        target.perTransaction = Utils.castView(view, R.id.per_transaction, "field 'perTransaction'", LinearLayout.class);
        perTransactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.total_transaction, "field 'totalTransaction' and method 'onClick'");
        target.totalTransaction = Utils.castView(view, R.id.total_transaction, "field 'totalTransaction'", LinearLayout.class);
        totalTransactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Fields without a click handler are only looked up and cast.
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
        target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", ImageView.class);
        target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image_2'", ImageView.class);
        target.image_3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image_3'", ImageView.class);
        target.image_4 = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'image_4'", ImageView.class);
        target.partnerName = Utils.findRequiredViewAsType(source, R.id.partner_name, "field 'partnerName'", TextView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.taiwanAverageTransactionTv1 = Utils.findRequiredViewAsType(source, R.id.taiwan_average_transaction_tv1, "field 'taiwanAverageTransactionTv1'", TextView.class);
        target.taiwanAverageTransactionTv2 = Utils.findRequiredViewAsType(source, R.id.taiwan_average_transaction_tv2, "field 'taiwanAverageTransactionTv2'", TextView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
        target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", AAChartView.class);
    }

    @Override
    public void unbind() {
        TransactionAnalysisChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.transaction = null;
        target.penCount = null;
        target.perTransaction = null;
        target.totalTransaction = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv_4 = null;
        target.image_1 = null;
        target.image_2 = null;
        target.image_3 = null;
        target.image_4 = null;
        target.partnerName = null;
        target.headImg = null;
        target.title1 = null;
        target.title2 = null;
        target.taiwanAverageTransactionTv1 = null;
        target.taiwanAverageTransactionTv2 = null;
        target.chart = null;
        target.chart2 = null;

        // Removing the listeners means the views no longer reference the activity through the
        // anonymous listeners, each of which holds target.
        transactionView.setOnClickListener(null);
        transactionView = null;
        penCountView.setOnClickListener(null);
        penCountView = null;
        perTransactionView.setOnClickListener(null);
        perTransactionView = null;
        totalTransactionView.setOnClickListener(null);
        totalTransactionView = null;
    }
}
