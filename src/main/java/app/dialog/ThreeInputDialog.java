/*
 * A centered dialog, 90% of the screen wide, with three text fields and one button. The button
 * reads all three fields and passes them to OnThreeInputConfirmListener but leaves the dialog
 * open, so the caller decides when to dismiss it. Cancelling it by back key or outside tap also
 * finishes the given Activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import app.util.AndroidUtils;

import com.obvetor.zhongys.agent.R;

/**
 * 三个输入框 单按钮弹框
 */
public class ThreeInputDialog implements View.OnClickListener {

    private final Dialog dialog;
    private String inputOne, inputTwo, inputThree;
    private EditText editOne,editTwo,editThree;
    private Button confirmButton;
    private OnThreeInputConfirmListener listener;

    /**
     * context builds and sizes the dialog, while activity is the one finished on cancel; both can
     * be the same object.
     */
    public ThreeInputDialog(final Context context, final Activity activity) {
        dialog = new Dialog(context, 2131820836);

        dialog.setCanceledOnTouchOutside(true);
        // This runs only on cancel, not on a plain dismiss(), so a caller closing the dialog
        // through dismiss does not finish the Activity.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ThreeInputDialog.this.dialog.dismiss();
                activity.finish();
            }
        });
        Window window = dialog.getWindow();

        // 设置内容区样式
        window.setContentView(2131427645);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.9f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // 绑定控件
        editOne = window.findViewById(R.id.edt_business_name);
        editTwo = window.findViewById(R.id.edt_phone_num);
        editThree = window.findViewById(R.id.edt_machine_num);
        confirmButton = window.findViewById(R.id.btn_next);


        confirmButton.setOnClickListener(this);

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
        // With no listener the tap does nothing. The texts are stored in fields and passed as
        // typed, possibly empty, with no checks.
        if (id == R.id.btn_next) {
            if (listener != null) {
                inputOne = editOne.getText().toString();
                inputTwo =  editTwo.getText().toString();
                inputThree = editThree.getText().toString();
                listener.onConfirm(inputOne,inputTwo,inputThree);
            }

        }
    }

    public void setOnBtnOnClickListener(OnThreeInputConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnThreeInputConfirmListener {
        void onConfirm(String inputOne, String inputTwo, String inputThree);
    }

}
