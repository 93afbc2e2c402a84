/*
 * Builds a centered explanation dialog that neither the back key nor an outside touch can close,
 * with a title and HTML-formatted text chosen by an integer type. The constructor does all the
 * setup: it creates a Dialog with MyDialogTheme, sizes it to 80% of the screen width, looks up the
 * views and fills them. showDialog and dismissDialog only forward to that Dialog. The confirm
 * button calls an optional listener and then dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import app.util.DateUtils2;
import app.util.DensityUtils;

public class ExplainDialog implements View.OnClickListener {

    /**
     * Wrapped rather than extended, so callers show and close it through showDialog and
     * dismissDialog.
     */
    private Dialog dialog;
    String message = "";
    TextView titleView, confirmButton, contentView;
    private OnButtonClickListener listener;

    /**
     * context is cast to Activity for the screen width, so any other Context type fails with
     * ClassCastException. With both cancel options off, only the confirm button or dismissDialog
     * closes the dialog.
     */
    public ExplainDialog(Context context, int type) {
        dialog = new Dialog(context, R.style.MyDialogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_explain);
        window.setGravity(Gravity.CENTER);
        // 设置大小
        window.setLayout((int) (DensityUtils.getScreenWidth((Activity) context) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = window.findViewById(R.id.tv_title);
        confirmButton = window.findViewById(R.id.dialogConfirmButton);
        contentView = window.findViewById(R.id.tv_content);

        // Month labels come from DateUtils2 using offsets from the current month; only the type 2
        // text places them.
        String month1 = DateUtils2.getChineseMonthOffset(-2);
        String month2 = DateUtils2.getChineseMonthOffset(-1);
        String month3 = DateUtils2.getChineseMonthOffset(-2);

        // Types 1, 2 and 3 each have their own text; any other value, including 0, falls to the
        // last branch.
        if (type == 1) {
            message = "<strong><font color='#333333'>交易金额：</font></strong>" +
                    "<font color='#333333'>团队周期内交易成功订单金额统计数据；</font></b><br>"
                    + "<strong><font color='#333333'>机具激活：</font></strong>"
                    + "<font color='#333333'>团队周期内完成首笔交易激活机具的数据统计；</font></b><br>"
                    + "<strong><font color='#333333'>新增商户：</font></strong>"
                    + "<font color='#333333'>团队周期内注册成功的商户数据统计；</font></b><br>"
                    + "<strong><font color='#333333'>收益：</font></strong>"
                    + "<font color='#333333'>合伙人个人周期内收益统计，不包含考核扣款等数据。</font>";

        } else if (type == 2) {
            message = "<strong><font color='#333333'>台均交易=</font></strong>"+
                    "<font color='#666666'>截止</font><font color='#333333'>"+month1+"</font><font color='#666666'>已激活机具在</font><font color='#333333'>"+month2+"</font><font color='#666666'>的交易总金额/截止</font><font color='#333333'>"+month3+"</font><font color='#666666'>已激活机具总数；</font></b><br>"
                    + "<strong><font color='#333333'>台均刷卡笔数=</font></strong>"
                    + "<font color='#666666'>截止</font><font color='#333333'>"+month1+"</font><font color='#666666'>已激活机具在</font><font color='#333333'>"+month2+"</font><font color='#666666'>的刷卡交易总笔数/截止到</font><font color='#333333'>"+month3+"</font><font color='#666666'>已激活机具总数。</font></b><br>"
                    + "<strong><font color='#333333'>笔均交易=</font></strong>"
                    + "<font color='#333333'>"+month2+"</font><font color='#666666'>的交易总额/</font><font color='#333333'>"+month2+"</font><font color='#666666'>的交易总笔数</font>";

        } else if (type == 3) {
            message = "<strong><font color='#333333'>总库存、已激活：</font></strong>"
                    + "<font color='#666666'>统计实时数据；</font></b><br>"
                    + "<strong><font color='#333333'>激活数：</font></strong>"
                    + "<font color='#666666'>截止</font><font color='#333333'>昨日</font><font color='#666666'>已激活数据；</font></b><br>"
                    + "<strong><font color='#333333'>激活率=</font></strong>"
                    + "<font color='#666666'>截止</font><font color='#333333'>昨日</font><font color='#666666'>已激活数量/截止昨日总库存数量；</font></b><br>"
                    + "<strong><font color='#1D2129'>活跃数=</font></strong>"
                    + "<font color='#666666'>截止上一个周期已激活机具在统计周期内产生过交易的机具数</font></b><br>"
                    + "<strong><font color='#333333'>活跃率=</font></strong>"
                    + "<font color='#666666'>截止上一个周期已激活机具在统计周期内产生过交易的机具数/截止上一个周期已激活机具*100%。</font>";

        } else {
            message = "<strong><font color='#333333'>预流失商户：</font></strong>"
                    + "<font color='#333333'>日累计营业额连续下降≥3天；</font></b><br>"
                    + "<strong><font color='#333333'>流失商户：</font></strong>"
                    + "<font color='#333333'>连续≥3天无营业额。</font>";
        }
        // Types 3 and 2 get their own titles; every other type, type 1 included, uses the generic
        // title.
        titleView.setText(type == 3 ? "机具分析说明" : type == 2 ? "交易分析说明" : "说明");
        // Html.fromHtml turns the strong, font color and br markup into styled text before it is
        // shown.
        contentView.setText(Html.fromHtml(message));

        // The click handler is attached only to the confirm button, which is the only id onClick
        // handles.
        confirmButton.setOnClickListener(this);

    }

    /**
     * dismiss dialog
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * show dialog
     */
    public void showDialog() {
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();

        // The listener runs before the dialog is dismissed, so it sees the dialog still open.
        if (resId == R.id.dialogConfirmButton) {
            if (listener != null) {
                listener.onButtonClick(v);
            }
            dismissDialog();
        }

    }

    /**
     * 按钮点击监听器
     */
    public interface OnButtonClickListener {
        /**
         * @param v 点击的控件
         */
        void onButtonClick(View v );
    }

    /**
     * 设置点击监听器
     */
    public void setOnBtnOnClickListener(OnButtonClickListener listener) {
        // Optional; without a listener the confirm button only dismisses the dialog.
        this.listener = listener;
    }
}
