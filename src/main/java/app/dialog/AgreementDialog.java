/*
 * Wraps a platform Dialog in a custom two-button layout 78% of the screen wide, and each of the
 * four constructors builds the whole dialog at once. One constructor shows a fixed consent
 * sentence with two tappable agreement links; the others show a plain message. Button taps go
 * through onClick, which calls the optional OnAgreementClickListener before dismissing. Link taps
 * go through AgreementLinkSpan, which opens an in-app web page. The setters act on views the
 * constructor already bound, so they work before or after show.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.HomeH5Activity;

import app.base.ActivityRouter;
import app.util.AndroidUtils;

public class AgreementDialog implements View.OnClickListener {

    /**
     * Kept for the link spans, which cast it to Activity to start a page and read a color
     * resource, so link taps need an Activity context.
     */
    private final Context context;

    private final Dialog dialog;

    /**
     * Null until setOnBtnOnClickListener is called; onClick checks it before every callback.
     */
    private OnAgreementClickListener listener;

    /**
     * titleText is bound only by the first two constructors and stays null in the other two, which
     * is why hideTitle and setTitleText check for null.
     */
    TextView titleText, contentText;

    Button confirmButton, cancelButton;

    View lineView;

    private String title;

    /**
     * Read only during construction to hide confirmButton and the divider, so changing it later
     * has no effect; the three-argument constructor never assigns it, so there it stays false.
     */
    private boolean hideButtons = false;

    /**
     * Consent variant: buttonContent labels confirmButton, title labels cancelButton, and the
     * content becomes a fixed sentence whose two bracketed titles are each wrapped in an
     * AgreementLinkSpan.
     */
    public AgreementDialog(Context context, String message, boolean cancelable, boolean hideButtons, boolean showLinks, String buttonContent, String title) {
        this.context = context;
        this.hideButtons = hideButtons;
        this.title = title;
        dialog = new Dialog(context, 2131820836);

        // cancelable governs both back-key and outside-touch closing; either way the dialog closes
        // without calling the listener, since no cancel listener is set.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();

        // 设置内容区样式
        window.setContentView(2131427640);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 78% of the screen width truncated to int, e.g. a 1080 px screen gives 842.4,
        // stored as 842; the height attribute is left untouched.
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.78f);
        window.setAttributes(lp);

        // 绑定控件
        titleText = window.findViewById(R.id.title);
        contentText = window.findViewById(R.id.tv_content);
        lineView = window.findViewById(R.id.line);
        confirmButton = window.findViewById(R.id.btn_cancel);
        cancelButton = window.findViewById(R.id.btn_ok);

        confirmButton.setText(buttonContent);
        cancelButton.setText(title);

        //按钮监听
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // GONE removes confirmButton and the divider from layout as well as from view, leaving
        // cancelButton as the only button.
        if (this.hideButtons) {
            confirmButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        contentText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // LinkMovementMethod is what makes the ClickableSpans react to taps; without it the links
        // would draw but do nothing. The transparent highlight stops a tapped link from being
        // painted with the default highlight.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setHighlightColor(Color.TRANSPARENT);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("请阅读并同意");
        SpannableString ss1 = new SpannableString("《合伙人合作协议》");
        // The span covers the whole bracketed title; SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
        // growing over text appended at its edges, such as the "和" added next. Type 1 and type 2
        // select the page that onClick opens.
        ss1.setSpan(new AgreementLinkSpan(1), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString ss2 = new SpannableString("《隐私政策》");
        ss2.setSpan(new AgreementLinkSpan(2), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(ss1);
        spannableStringBuilder.append("和");
        spannableStringBuilder.append(ss2);
        contentText.setText(spannableStringBuilder);
    }

    /**
     * Plain-message variant: only cancelButton gets a label (title), and the divider is hidden
     * unconditionally, so the hideButtons check below only adds hiding confirmButton.
     */
    public AgreementDialog(Context context, String message, boolean cancelable, boolean hideButtons, String title) {
        this.context = context;
        this.hideButtons = hideButtons;
        this.title = title;
        dialog = new Dialog(context, 2131820836);

        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();

        // 设置内容区样式
        window.setContentView(2131427640);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.78f);
        window.setAttributes(lp);

        // 绑定控件
        titleText = window.findViewById(R.id.title);
        contentText = window.findViewById(R.id.tv_content);
        lineView = window.findViewById(R.id.line);
        confirmButton = window.findViewById(R.id.btn_cancel);
        cancelButton = window.findViewById(R.id.btn_ok);

        cancelButton.setText(title);

        lineView.setVisibility(View.GONE);

        //按钮监听
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        if (this.hideButtons) {
            confirmButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        contentText.setText(message);
    }

    /**
     * Like the previous variant, but labels confirmButton with buttonContent and keeps the divider
     * unless hideButtons is set; titleText is not bound here.
     */
    public AgreementDialog(Context context, String message, boolean cancelable, boolean hideButtons, String buttonContent, String title) {
        this.context = context;
        this.hideButtons = hideButtons;
        this.title = title;
        dialog = new Dialog(context, 2131820836);

        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();

        // 设置内容区样式
        window.setContentView(2131427640);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.78f);
        window.setAttributes(lp);

        // 绑定控件
        lineView = window.findViewById(R.id.line);
        contentText = window.findViewById(R.id.tv_content);
        confirmButton = window.findViewById(R.id.btn_cancel);
        cancelButton = window.findViewById(R.id.btn_ok);

        confirmButton.setText(buttonContent);
        cancelButton.setText(title);

        //按钮监听
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        if (this.hideButtons) {
            confirmButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        contentText.setText(message);
    }

    /**
     * Minimal variant: both buttons keep the layout's own labels and stay visible, because
     * hideButtons is still false when it is checked below.
     */
    public AgreementDialog(Context context, String message, boolean cancelable) {
        this.context = context;
        this.title = title;
        dialog = new Dialog(context, 2131820836);

        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();

        // 设置内容区样式
        window.setContentView(2131427640);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.78f);
        window.setAttributes(lp);

        // 绑定控件
        lineView = window.findViewById(R.id.line);
        contentText = window.findViewById(R.id.tv_content);
        confirmButton = window.findViewById(R.id.btn_cancel);
        cancelButton = window.findViewById(R.id.btn_ok);
        //按钮监听
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        if (this.hideButtons) {
            confirmButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        contentText.setText(message);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * dismissDialog and showDialog only forward to dismiss and show, so callers can use either
     * naming.
     */
    public void dismissDialog() {
        dismiss();
    }

    /** The dialog is built by the constructor; callers that build it in two steps find it ready. */
    public void initDialog() {
    }

    public void showDialog() {
        show();
    }

    /**
     * No constructor hides cancelButton, so this matters only after something else has hidden it.
     */
    public void showCancelButton() {
        cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * Both this method and the title constructor argument write cancelButton's label, and the
     * later write wins.
     */
    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void hideTitle() {
        if (titleText != null)
            titleText.setVisibility(View.GONE);
    }

    public void setConfirmText(String message) {
        if (confirmButton != null)
            confirmButton.setText(message);
    }


    /**
     * Sets fake bold on the view's own paint rather than switching typeface, so it affects all of
     * the view's text, including the link sentence.
     */
    public void boldContent() {
        if (contentText != null) {
            TextPaint textPaint = contentText.getPaint();
            textPaint.setFakeBoldText(true);
        }
    }

    public void setContentColor(int color) {
        if (contentText != null)
            contentText.setTextColor(color);
    }

    public void setContentGravity(int gravity) {
        if (contentText != null)
            contentText.setGravity(gravity);
    }

    public void setTitleText(String title) {
        if (titleText != null)
            titleText.setText(title);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Both buttons notify the listener before dismissing, so the callback runs while the
        // dialog is still open. With no listener, a tap only closes the dialog. The btn_ok view
        // (cancelButton, labelled with title, the one left when the buttons are hidden) confirms;
        // the btn_cancel view cancels.
        int id = v.getId();
        if (id == R.id.btn_ok) {
            if (listener != null)
                listener.onConfirm(v);
            dismiss();
        } else if (id == R.id.btn_cancel) {
            if (listener != null)
                listener.onCancel(v);
            dismiss();
        }
    }

    /**
     * Replaces any earlier listener; passing null returns to dismiss-only taps.
     */
    public void setOnBtnOnClickListener(OnAgreementClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two buttons; each receives the tapped view. Callers implement them under
     * one of three spellings (onConfirm/onCancel, onConfirmClick/onCancelClick,
     * onPositiveClick/onNegativeClick), so each form hands on to the next.
     */
    public interface OnAgreementClickListener {
        default void onCancel(View v) {
            onCancelClick(v);
        }

        default void onConfirm(View v) {
            onConfirmClick(v);
        }

        default void onCancelClick(View v) {
            onNegativeClick(v);
        }

        default void onConfirmClick(View v) {
            onPositiveClick(v);
        }

        /**
         * The chain ends in these no-ops, so a listener that overrides nothing just lets the
         * dialog close. Overriding an earlier link in the chain, such as onConfirm, stops the
         * later ones from being called.
         */
        default void onNegativeClick(View v) {
        }

        default void onPositiveClick(View v) {
        }
    }

    /**
     * Inner, non-static span so that it can reach the dialog's context; linkType 1 and 2 each open
     * one page, and any other value makes a tap do nothing.
     */
    public class AgreementLinkSpan extends ClickableSpan {

        int linkType;

        public AgreementLinkSpan(int linkType) {
            this.linkType = linkType;
        }

        @Override
        public void onClick(View widget) {
            // Both branches route through ActivityRouter to HomeH5Activity with a page title and a
            // URL; the Activity cast throws if the dialog was built with a non-Activity context.
            if (linkType == 1) {
                ActivityRouter
                        .of((Activity) context)
                        .withTarget(HomeH5Activity.class)
                        .putString("title", "合伙人合作协议")
                        .putString("url", "https://agent-portal.example/protocol/agencyCooperationAgreement.html")
                        .start();
            } else if (linkType == 2) {
                ActivityRouter
                        .of((Activity) context)
                        .withTarget(HomeH5Activity.class)
                        .putString("title", "隐私政策")
                        .putString("url", "https://agent-portal.example/protocol/agentPrivacyAgreement.html")
                        .start();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link color and underline first; the two lines after it
            // replace the color with a resource color and remove the underline.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(2131034208));
            ds.setUnderlineText(false);
        }
    }

}
