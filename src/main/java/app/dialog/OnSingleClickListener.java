/*
 * A single-callback click interface; TipDialog uses it for its one button.
 */
package app.dialog;

import android.view.View;

public interface OnSingleClickListener {
        void onButtonClick(View v);
}
