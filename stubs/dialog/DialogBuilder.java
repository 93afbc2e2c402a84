// Stand-in for the Tencent face SDK (not served): DialogBuilder.
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The face SDK's two-button dialog. */
public class DialogBuilder extends Dialog {
    public interface ButtonListener {
        void onConfirm();

        void onCancel();
    }

    private final TextView title;
    private final TextView message;
    private final Button positive;
    private final Button negative;
    private ButtonListener listener;

    public DialogBuilder(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        message = new TextView(context);
        positive = new Button(context);
        negative = new Button(context);
        root.addView(title);
        root.addView(message);
        root.addView(positive);
        root.addView(negative);
        setContentView(root);
        positive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        negative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public DialogBuilder setTitle(String text) { title.setText(text); return this; }

    public DialogBuilder setMessage(String text) { message.setText(text); return this; }

    public DialogBuilder setPositiveText(String text) { positive.setText(text); return this; }

    public DialogBuilder setNegativeText(String text) { negative.setText(text); return this; }

    public void setListener(ButtonListener listener) { this.listener = listener; }
}
