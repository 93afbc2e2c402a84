/*
 * Shows a modal summary of eight agent counts, read once from a warning data object in the
 * constructor, as four rows that each pair a direct count with a subordinate count. The
 * constructor builds and sizes the window, looks up all views, hides empty rows and fills the
 * labels, so nothing refreshes after construction. A caller sets an optional button listener and
 * then calls show. Either button dismisses the dialog, and only the details button also reaches
 * the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AndroidUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GbusinessWarning;

/**
 * Wraps a Dialog rather than extending it, so callers go through show and dismiss here, and clicks
 * arrive through the View.OnClickListener implemented below.
 */
public class AgentStatsDialog implements View.OnClickListener {

    private Dialog dialog;
    private TextView directlyUserText;


    private TextView subordinateUserText;
    private TextView directlyStockText;
    private TextView subordinateStockText;
    private TextView directlyCheckStockText;
    private TextView subordinateCheckStockText;

    private TextView directlyPseudoStockText;
    private TextView subordinatePseudoStockText;
    /**
     * Optional and read only at click time, so it may be set before or after show; a null value
     * just skips the callback.
     */
    private ButtonClickListener btnClickListener;

    private LinearLayout directlyUserLayout;
    private LinearLayout subordinateStockLayout;

    private LinearLayout checkStockLayout;
    private LinearLayout pseudoStockLayout;


    public AgentStatsDialog(Context ctx, GbusinessWarning.DataDTO data) {
        dialog = new Dialog(ctx, 2131820836);
        // With both flags off, back presses and outside touches are ignored, so the dialog leaves
        // the screen only through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        Window window = dialog.getWindow();
        window.setContentView(2131427632);

        final WindowManager.LayoutParams params = window.getAttributes();
        // The cast drops the fraction, so a 1080-pixel-wide screen gives 1080 * 0.78 = 842.4,
        // stored as 842.
        params.width = (int) (AndroidUtils.getScreenWidth(ctx) * 0.78f);
        window.setAttributes(params);

        TextView cancelView = window.findViewById(R.id.closeTv);
        TextView confirmView = window.findViewById(R.id.checkDetailsTv);

        directlyUserText = window.findViewById(R.id.silenceDirectlyTv);
        subordinateUserText = window.findViewById(R.id.silenceSubordinateTv);

        directlyStockText = window.findViewById(R.id.activityDirectlyTv);

        subordinateStockText = window.findViewById(R.id.activitySubordinateTv);

        directlyCheckStockText = window.findViewById(R.id.reachTheStandardDirectlyTv);
        subordinateCheckStockText = window.findViewById(R.id.reachTheStandardSubordinateTv);

        directlyPseudoStockText = window.findViewById(R.id.spuriousActivationDirectlyTv);
        subordinatePseudoStockText = window.findViewById(R.id.spuriousActivationSubordinateTv);

        directlyUserLayout = window.findViewById(R.id.lin);
        subordinateStockLayout = window.findViewById(R.id.lin2);
        checkStockLayout = window.findViewById(R.id.lin3);
        pseudoStockLayout = window.findViewById(R.id.lin4);


        // A row is hidden only when both of its counts are zero; if one side is nonzero the row
        // stays and shows a zero for the other side.
        if(data.getDirectlyNum()==0&&data.getSubordinateNum()==0){
            directlyUserLayout.setVisibility(View.GONE);
        }

        if(data.getStockNum()==0&&data.getSubordinateSnNum()==0){
            subordinateStockLayout.setVisibility(View.GONE);
        }

        if(data.getCheckStockNum()==0&&data.getCheckSubordinateSnNum()==0){
            checkStockLayout.setVisibility(View.GONE);
        }


        if(data.getPseudoStockNum()==0&&data.getPseudoSubordinateSnNum()==0){
            pseudoStockLayout.setVisibility(View.GONE);
        }
        // Labels are set even on hidden rows; user rows end with the 户 unit and device rows with
        // 台, with a tab between the count and the unit.
        directlyUserText.setText("直属："+data.getDirectlyNum()+"\t户");
        subordinateUserText.setText("下级："+data.getSubordinateNum()+"\t户");
        directlyStockText.setText("直属："+data.getStockNum()+"\t台");
        subordinateStockText.setText("下级："+data.getSubordinateSnNum()+"\t台");
        directlyCheckStockText.setText("直属："+data.getCheckStockNum()+"\t台");
        subordinateCheckStockText.setText("下级："+data.getCheckSubordinateSnNum()+"\t台");
        directlyPseudoStockText.setText("直属："+data.getPseudoStockNum()+"\t台");
        subordinatePseudoStockText.setText("下级："+data.getPseudoSubordinateSnNum()+"\t台");

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

    }


    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.closeTv) {
            this.dismiss();
        } else if (vId == R.id.checkDetailsTv) {
            if (btnClickListener != null) {
                btnClickListener.onButtonClick(v);
            }
            this.dismiss();
        }
    }


    public void setOnBtnOnClickListener(ButtonClickListener listener) {
        btnClickListener = listener;
    }

    public interface ButtonClickListener {
        void onButtonClick(View v);
    }

}
