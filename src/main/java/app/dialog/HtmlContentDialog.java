/*
 * A Dialog subclass showing a title, one HTML-formatted body and up to two optional HTML extras,
 * with one button that closes it. The constructors only store the text. Views are found and filled
 * in onCreate, which the platform runs on the first show, so setConfirmText does nothing before
 * then and setConfirmColor needs confirmButton to be bound.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import app.util.AndroidUtils;

public class HtmlContentDialog extends Dialog {

    private Context context;

    private TextView titleText, contentText, extraTextOne, extraTextTwo, confirmButton;

    private String title;

    private String content;

    private String extraOne;

    private String extraTwo;

    /**
     * Two-text form; both extras stay null, so their views keep the layout's visibility.
     */
    public HtmlContentDialog(Context context, String title, String content, int theme) {
        super(context, theme);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    public HtmlContentDialog(Context context, String title, String content, String extraOne, String extraTwo, int theme) {
        super(context, theme);
        this.context = context;
        this.title = title;
        this.content = content;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427642);
        // Outside taps do not close it, but the back key still does, since cancelable is left at
        // its default.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first means only width, height and gravity change, with
        // width at 78% of the screen.
        lp.copyFrom(getWindow().getAttributes());
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.78f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(2131820836);
        initViews();
    }

    private void initViews() {
        this.titleText = findViewById(R.id.title);
        this.confirmButton = findViewById(R.id.close);
        this.contentText = findViewById(R.id.tv1);
        this.extraTextOne = findViewById(R.id.tv2);
        this.extraTextTwo = findViewById(R.id.tv3);

        this.titleText.setText(title);
        // Unlike the extras, content goes to Html.fromHtml without an emptiness check.
        this.contentText.setText(Html.fromHtml(content));

        // Each extra is shown only when it is non-null and non-empty; otherwise its view keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(extraOne)) {
            this.extraTextOne.setVisibility(View.VISIBLE);
            this.extraTextOne.setText(Html.fromHtml(extraOne));
        }

        if (!TextUtils.isEmpty(extraTwo)) {
            this.extraTextTwo.setVisibility(View.VISIBLE);
            this.extraTextTwo.setText(Html.fromHtml(extraTwo));
        }

        // Apart from the back key this is the only way to close the dialog, and no listener is
        // notified.
        this.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    public void onOnclickListener(HtmlContentDialog.OnHtmlDialogConfirmListener listener) {

    }

    public void setConfirmColor(int color) {
        confirmButton.setTextColor(color);
    }

    public void setConfirmText(String message) {
        if (confirmButton != null)
            confirmButton.setText(message);
    }

    public interface OnHtmlDialogConfirmListener {
    }

}
