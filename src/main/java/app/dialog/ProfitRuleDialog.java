/*
 * Shows a read-only, bottom-anchored sheet that explains the terms of a profit rule, with a close
 * button that dismisses it. onCreate sets the layout and window attributes and then calls
 * initViews. initViews must run after setContentView, because it looks up views in that layout. It
 * fills each text row with HTML-styled text: a colored label followed by its description.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

/**
 * 收益规则弹窗
 */
public class ProfitRuleDialog extends Dialog {

    private TextView profitTemplateText;
    private TextView defaultRateText;
    private TextView rateRangeText;
    private TextView partnerText;
    private TextView noticeText;
    private ImageView closeButton;

    public ProfitRuleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initViews(){
        closeButton = findViewById(R.id.close);
        profitTemplateText = findViewById(R.id.tv1);
        defaultRateText = findViewById(R.id.tv2);
        rateRangeText = findViewById(R.id.tv3);
        partnerText = findViewById(R.id.tv4);
        noticeText = findViewById(R.id.tv5);
        closeButton.setOnClickListener(this::onCloseClicked);
        //设置数据
        profitTemplateText.setText(Html.fromHtml("<font color='#38489F'>收益模板：</font><font>规则中所参与费率增值的收益模板；</font>"));
        defaultRateText.setText(Html.fromHtml("<font color='#38489F'>默认增值费率：</font><font>当下级未设置或无法设置默认增值费率时，权限范围内的机具交易以本级默认增值费率进行增值；</font>"));
        rateRangeText.setText(Html.fromHtml("<font color='#38489F'>默认增值费率范围：</font><font>介于上级默认增值费率到最高增值费率之间；</font>"));
        partnerText.setText(Html.fromHtml("<font color='#38489F'>下级合伙人：</font><font>" +
                "添加后直属下级可同步查看该规则并设置默认增值费率，但增值费率不允许低于本级；" +
                "移出后直属下级无法查看规则且下级默认增值费率于次日失效；</font>"));
        // The notice row colors only its leading asterisk marker, in a different color from the
        // labels above it.
        noticeText.setText(Html.fromHtml("<font color='#F6503E'>*  </font>" +
                "<font>默认增值交易服务类型为‘贷记卡刷卡交易’及‘借记卡刷卡交易’</font>"));
    }

    private void onCloseClicked(View view) {
        // Handle close button click
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427658);
        setCanceledOnTouchOutside(true);
        // Starts from a copy of the current window attributes so that other settings are kept. It
        // then overrides width, height and gravity: full width, as tall as the content, at the
        // bottom.
        android.view.WindowManager.LayoutParams layoutParams  =  new  android.view.WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(layoutParams);
        // Set animation
        getWindow().setWindowAnimations(2131820859);
        initViews();
    }

    public interface ProfitRuleListener {

    }
    public void onOnclickListener(ProfitRuleListener listener){
    }

}
