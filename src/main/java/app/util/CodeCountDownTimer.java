/*
 * Runs a countdown on a verification-code TextView. Each tick disables the view and shows "重新获取Ns"
 * in red. When the timer finishes, the view is enabled again with its prompt text.
 */
package app.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 以毫秒为单位开始倒计时，并在countdown的每一步上接收回调。
 */
public class CodeCountDownTimer extends CountDownTimer {

    private TextView textView; //验证码button

    /**
     * @param millisInFuture    倒计时总时间（如60S，120s等）
     * @param countDownInterval 倒计时的间隔（如1s,1000）
     */
    public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override //结束倒计时
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);
    }

    @Override //填充显示
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division drops the fraction, so 29 500 ms remaining shows as "29s".
        textView.setText("重新获取" + millisUntilFinished / 1000 + "s");
        // The text just set is read back and wrapped in a span that covers its whole length, so
        // every character is red. setText therefore runs twice on each tick.
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
