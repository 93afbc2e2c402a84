/*
 * Runs a countdown on an "agree" TextView. While it runs, each tick makes the view unclickable,
 * gives it a waiting background and text color, and shows the remaining whole seconds. When the
 * timer finishes, the view becomes a clickable bold button again. The caller starts the timer, and
 * the Context is kept only to resolve color resources.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

/**
 * 以毫秒为单位开始倒计时，并在countdown的每一步上接收回调。
 */
public class AgreeCountDownTimer extends CountDownTimer {

    Context context;

    private TextView textView; //同意按钮

    /**
     * @param millisInFuture    倒计时总时间（如60S，120s等）
     * @param countDownInterval 倒计时的间隔（如1s,1000）
     */
    public AgreeCountDownTimer(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override //结束倒计时
    public void onFinish() {
        // Each tick sets the waiting look again, so the finished state appears only after the last
        // callback.
        textView.setText("同意");
        textView.setClickable(true);
        textView.setBackgroundResource(R.mipmap.btn_rz_hezuo);
        textView.setTextColor(context.getResources().getColor(R.color.back));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override //填充显示
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setBackgroundResource(R.mipmap.btn_rz_kt);
        textView.setTextColor(context.getResources().getColor(R.color.fe3a3b3b));
        // Integer division drops the fraction, so 59 999 ms remaining shows as "同意(59s)".
        textView.setText("同意(" + millisUntilFinished / 1000 + "s" + ")");
    }
}
