/*
 * Connects the transaction-analysis filter activity to its inflated layout. The constructor looks
 * up each required view by id, stores it in the activity's fields, and gives fourteen of them a
 * listener that sends every click to activity.onClick. Views that get a listener are also kept in
 * this object's own fields, because unbind needs them to detach those listeners after the
 * activity's fields are cleared. The constructor must run before the activity reads any bound
 * field, and unbind may be called only once; a second call throws.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * 交易分析-筛选
 */
public class TransactionAnalysisScreenActivity_ViewBinding implements Unbinder {
  /**
   * The bound target. unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private TransactionAnalysisScreenActivity activity;

  /**
   * Each View field below holds one clickable view only so that unbind can remove its listener;
   * nothing else reads these fields.
   */
  private View btn1View;

  private View btn2View;

  private View imageSort1View;

  private View imageSort2View;

  private View imageSort3View;

  private View tranTvView;

  private View tranVariableView;

  private View averageTvView;

  private View averageVariableView;

  private View swipeTvView;

  private View swipeVariableView;

  private View partnerInformationView;

  private View clickTarget1;

  private View clickTarget2;

  /**
   * source is the root that is searched, so every id below must exist in it. A missing id, or a
   * view of another type, fails here with an exception that includes the quoted description,
   * instead of showing up later as a null field.
   */
  public TransactionAnalysisScreenActivity_ViewBinding(final TransactionAnalysisScreenActivity activity, View source) {
    this.activity = activity;

    activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // Reused holder for each view that gets both a field and a click listener.
    View view;
    // Clickable views are looked up and cast in separate steps. The untyped View is needed for the
    // listener and for the holder field, while the activity field needs the concrete type.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    activity.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    // The anonymous listener captures activity, so the view keeps the activity reachable until
    // unbind removes the listener. DebouncingOnClickListener drops clicks that arrive right after
    // an accepted one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target shares this one handler, so onClick has only the passed view to tell
        // them apart.
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    activity.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // The radio group and its two buttons are bound without listeners, so selection changes do not
    // pass through this class.
    activity.rg_1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg_1'", RadioGroup.class);
    activity.btn_All = Utils.findRequiredViewAsType(source, R.id.rb_btn1, "field 'btn_All'", RadioButton.class);
    activity.btn_Directly = Utils.findRequiredViewAsType(source, R.id.rb_btn2, "field 'btn_Directly'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.image_sort_1, "field 'image_sort_1' and method 'onClick'");
    activity.image_sort_1 = Utils.castView(view, R.id.image_sort_1, "field 'image_sort_1'", ImageView.class);
    imageSort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_sort_2, "field 'image_sort_2' and method 'onClick'");
    activity.image_sort_2 = Utils.castView(view, R.id.image_sort_2, "field 'image_sort_2'", ImageView.class);
    imageSort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_sort_3, "field 'image_sort_3' and method 'onClick'");
    activity.image_sort_3 = Utils.castView(view, R.id.image_sort_3, "field 'image_sort_3'", ImageView.class);
    imageSort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tran_tv, "field 'tranTv' and method 'onClick'");
    activity.tranTv = Utils.castView(view, R.id.tran_tv, "field 'tranTv'", TextView.class);
    tranTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // The arrow images next to the tran, average and swipe labels are bound as plain fields and
    // get no listener here.
    activity.tranArrow = Utils.findRequiredViewAsType(source, R.id.tran_arrow, "field 'tranArrow'", ImageView.class);
    // The EditText fields also send their clicks to onClick, in addition to taking text input.
    view = Utils.findRequiredView(source, R.id.tran_variable, "field 'tranVariable' and method 'onClick'");
    activity.tranVariable = Utils.castView(view, R.id.tran_variable, "field 'tranVariable'", EditText.class);
    tranVariableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.average_tv, "field 'averageTv' and method 'onClick'");
    activity.averageTv = Utils.castView(view, R.id.average_tv, "field 'averageTv'", TextView.class);
    averageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.averageArrow = Utils.findRequiredViewAsType(source, R.id.average_arrow, "field 'averageArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.average_variable, "field 'averageVariable' and method 'onClick'");
    activity.averageVariable = Utils.castView(view, R.id.average_variable, "field 'averageVariable'", EditText.class);
    averageVariableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swipe_tv, "field 'swipeTv' and method 'onClick'");
    activity.swipeTv = Utils.castView(view, R.id.swipe_tv, "field 'swipeTv'", TextView.class);
    swipeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.swipeArrow = Utils.findRequiredViewAsType(source, R.id.swipe_arrow, "field 'swipeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swipe_variable, "field 'swipeVariable' and method 'onClick'");
    activity.swipeVariable = Utils.castView(view, R.id.swipe_variable, "field 'swipeVariable'", EditText.class);
    swipeVariableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // settlement is bound as a plain field, with no click handling.
    activity.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partner_information, "field 'partnerInformation' and method 'onClick'");
    activity.partnerInformation = Utils.castView(view, R.id.partner_information, "field 'partnerInformation'", LinearLayout.class);
    partnerInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // reset_tv and premium_variable have no field in the activity. They are looked up only to send
    // clicks, and clickTarget1 and clickTarget2 keep them for unbind.
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onClick'");
    clickTarget1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.premium_variable, "method 'onClick'");
    clickTarget2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionAnalysisScreenActivity target = this.activity;
    // A second unbind fails here, before it reaches the holder fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the check above treats the bindings as gone even if a
    // later line throws.
    this.activity = null;

    // Nulling every activity field lets the views be collected. Code in the activity must not use
    // these fields after unbind.
    target.titlebarView = null;
    target.btn1 = null;
    target.btn2 = null;
    target.rg_1 = null;
    target.btn_All = null;
    target.btn_Directly = null;
    target.image_sort_1 = null;
    target.image_sort_2 = null;
    target.image_sort_3 = null;
    target.tranTv = null;
    target.tranArrow = null;
    target.tranVariable = null;
    target.averageTv = null;
    target.averageArrow = null;
    target.averageVariable = null;
    target.swipeTv = null;
    target.swipeArrow = null;
    target.swipeVariable = null;
    target.settlement = null;
    target.partnerInformation = null;

    // The listeners are detached too, because each one captures the activity and would otherwise
    // keep it alive through the view.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    imageSort1View.setOnClickListener(null);
    imageSort1View = null;
    imageSort2View.setOnClickListener(null);
    imageSort2View = null;
    imageSort3View.setOnClickListener(null);
    imageSort3View = null;
    tranTvView.setOnClickListener(null);
    tranTvView = null;
    tranVariableView.setOnClickListener(null);
    tranVariableView = null;
    averageTvView.setOnClickListener(null);
    averageTvView = null;
    averageVariableView.setOnClickListener(null);
    averageVariableView = null;
    swipeTvView.setOnClickListener(null);
    swipeTvView = null;
    swipeVariableView.setOnClickListener(null);
    swipeVariableView = null;
    partnerInformationView.setOnClickListener(null);
    partnerInformationView = null;
    clickTarget1.setOnClickListener(null);
    clickTarget1 = null;
    clickTarget2.setOnClickListener(null);
    clickTarget2 = null;
  }
}
