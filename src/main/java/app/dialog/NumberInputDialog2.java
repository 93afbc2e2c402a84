/*
 * A modal dialog for entering one non-negative number, with input limited by a pattern filter to
 * digits, or to digits and dots when isDecimal is set. It ignores the back key and outside
 * touches, so it closes only through its two buttons. Confirm hands the raw text to
 * OnNumberInputListener. Empty input shows a toast and keeps the dialog open.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.util.DecimalInputFilter;
import app.util.ToastUtils2;
import app.util.AndroidUtils;

import com.obvetor.zhongys.agent.R;

public class NumberInputDialog2 implements View.OnClickListener {

    private final Dialog dialog;

    private OnNumberInputListener listener;

    TextView messageText;

    EditText inputEdit;

    Button confirmButton, cancelButton;

    private Context context;

    public NumberInputDialog2(Context context, boolean isDecimal) {
        this.context = context;
        dialog = new Dialog(context, 2131820836);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();

        // 设置内容区样式
        window.setContentView(2131427646);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 77% of the screen width, truncated to int.
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.77f);
        window.setAttributes(lp);

        // 绑定控件
        messageText = window.findViewById(R.id.hint);
        inputEdit = window.findViewById(R.id.edText);
        cancelButton = window.findViewById(R.id.btn_cancel);
        confirmButton = window.findViewById(R.id.btn_ok);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        inputEdit.requestFocus();

        // The pattern is passed to DecimalInputFilter. With isDecimal false only digits match it;
        // with true it also matches '.'.
        String filterPattern = "([0-9])*";
        if (isDecimal) {
            filterPattern = "([0-9]|\\.)*";
        }

        inputEdit.setFilters(new InputFilter[]{new DecimalInputFilter(filterPattern)});
        inputEdit.setHint("请输入变量值");

        // The decimal note is added to the hint only in decimal mode.
        String messageContent = "*数值范围大于或等于0";
        if (isDecimal) {
            messageContent += "，支持输入两位小数。";
        }
        messageText.setText(messageContent);
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            if (listener != null)
                listener.onCancel(v);
            dismiss();
        } else if (id == R.id.btn_ok) {
            // The empty check runs only when a listener is set, so with no listener confirm closes
            // the dialog whatever was typed. On empty input the early return skips dismiss so the
            // user can try again.
            if (listener != null) {
                String text = inputEdit.getText().toString();
                if (TextUtils.isEmpty(inputEdit.getText().toString())) {
                    //输入变量为空
                    ToastUtils2.showToast(context, "请输入变量！");
                    return;
                }
                listener.onConfirm(v, text);
            }
            dismiss();
        }
    }

    public void setOnBtnOnClickListener(OnNumberInputListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm receives the text exactly as typed, as a String, so converting it is up to the
     * caller.
     */
    public interface OnNumberInputListener {
        void onConfirm(View v, String content);

        void onCancel(View v);
    }

}
