/*
 * Renders wallet fund records in a list. Each row gets a label chosen from its funds type code,
 * the change time, and a signed yuan amount coloured by direction of change. Records of type 7 or
 * 8 with non-empty remarks show a remark button. That button opens a centred modal dialog with the
 * remark text, which only its OK button closes.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.WalletlistDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class WalletRecordAdapter extends BaseRecyclerAdapter<WalletlistDTO.DataDTO.RowsDTO> {


    Context d;

    public WalletRecordAdapter(Context dd) {
        super(dd);
        this.d = dd;

    }
   /**
    * Replaced with a new Dialog on every remark tap; only the latest one is referenced.
    */
   Dialog dialog;
   /**
    * The parameter named tempUrl carries the record's remark text, which the dialog shows as is.
    */
   private void showRemarkDialog( String tempUrl) {
       dialog = new Dialog(d, R.style.Dialog);
       View view = View.inflate(d, R.layout.remark_dialog, null);
       dialog.setContentView(view);
       // With cancel disabled, the back key and outside touches do not close the dialog; only
       // btn_ok does.
       dialog.setCancelable(false);
       Window window = dialog.getWindow();
       window.setGravity(Gravity.CENTER);
       window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
       // The dialog width is 80% of the screen, for example 864 px on a 1080 px screen, so
       // mContext must be an Activity for the cast.
       window.setLayout((int) (DensityUtils.getScreenWidth((Activity) mContext) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
       dialog.show();

       // The views are found on the inflated content view, so filling them after show still takes
       // effect.
       TextView remark_info = view.findViewById(R.id.remark_info);
       remark_info.setText(tempUrl);

       TextView btn_ok = view.findViewById(R.id.btn_ok);
       btn_ok.setOnClickListener(new BaseFragment.ViewClickListener() {
           @Override
           public void onViewClick(View view) {
               dialog.dismiss();
           }
       });
    }

    @Override
    public void onBind(ViewHolder holder, int position) {
        final WalletlistDTO.DataDTO.RowsDTO recordInfo = list.get(position);

        TextView remark_btn  =   holder.findViewById(R.id.remark_btn);
        TextView reward_type =   holder.findViewById(R.id.reward_type);
        // Only types 7 and 8 can show the remark button, and only when remarks are non-empty;
        // every other type hides it.
        if(recordInfo.getFundsType() == 7||recordInfo.getFundsType() == 8){
            if(!recordInfo.getRemarks().equals("")){
                remark_btn.setVisibility(View.VISIBLE);
            }else{
                remark_btn.setVisibility(View.GONE);
            }

        }else{
            remark_btn.setVisibility(View.GONE);
        }


        // Each listed code maps to one fixed label. A code with no branch, such as 18, leaves
        // reward_type's text unchanged. Codes 7 and 8 also appear here, separately from the remark
        // check above.
        if(recordInfo.getFundsType() == 1){
            reward_type.setText("分润日结");
        }else if(recordInfo.getFundsType() == 2){
            reward_type.setText("分润月结");
        }else if(recordInfo.getFundsType() == 14){
            reward_type.setText("分润冲正");
        }else if(recordInfo.getFundsType() == 3){
            reward_type.setText("提现费月结");
        }else if(recordInfo.getFundsType() == 4){
            reward_type.setText("提现费日结");
        }else if(recordInfo.getFundsType() == 15){
            reward_type.setText("提现费冲正");
        }else if(recordInfo.getFundsType() == 5){
            reward_type.setText("津贴月结");
        }else if(recordInfo.getFundsType() == 6){
            reward_type.setText("津贴日结");
        }else if(recordInfo.getFundsType() == 16){
            reward_type.setText("津贴冲正");
        }else if(recordInfo.getFundsType() == 7){
            reward_type.setText("调账入账");
        }else if(recordInfo.getFundsType() == 8){
            reward_type.setText("调账出账");
        }else if(recordInfo.getFundsType() == 9){
            reward_type.setText("创业金-借出");
        }else if(recordInfo.getFundsType() == 10){
            reward_type.setText("创业金-还款");
        }else if(recordInfo.getFundsType() == 11){
            reward_type.setText("首次激活奖励");
        }else if(recordInfo.getFundsType() == 12){
            reward_type.setText("重复激活奖励");
        }else if(recordInfo.getFundsType() == 17){
            reward_type.setText("到期激活奖励");
        }else if(recordInfo.getFundsType() == 19){
            reward_type.setText("未激活扣款");
        }else if(recordInfo.getFundsType() == 13){
            reward_type.setText("达标奖励");
        }else if(recordInfo.getFundsType() == 20){
            reward_type.setText("未达标扣款");
        }else if(recordInfo.getFundsType() == 21){
            reward_type.setText("提现");
        }else if(recordInfo.getFundsType() == 22){
            reward_type.setText("提现返回");
        }else if(recordInfo.getFundsType() == 23){
            reward_type.setText("流量费返现");
        }else if(recordInfo.getFundsType() == 24){
            reward_type.setText("红包活动");
        }else if(recordInfo.getFundsType() == 25){
            reward_type.setText("冻结费退款");
        }else if(recordInfo.getFundsType() == 26){
            reward_type.setText("增值分润日结");
        }else if(recordInfo.getFundsType() == 27){
            reward_type.setText("增值分润月结");
        }else if(recordInfo.getFundsType() == 28){
            reward_type.setText("增值分润冲正");
        }else if(recordInfo.getFundsType() == 29){
            reward_type.setText("未达标扣回返现");
        }else if(recordInfo.getFundsType() == 30){
            reward_type.setText("投诉扣回激活返现");
        }else if(recordInfo.getFundsType() == 31){
            reward_type.setText("投诉扣回达标返现");
        }

        ( (TextView)holder.findViewById(R.id.reward_time)).setText(recordInfo.getChangeTime());

        TextView profit = holder.findViewById(R.id.profit_txt);
        // A changeType of 1 shows a plus and green text, and 2 shows a minus in the other colour,
        // both followed by the formatted amount and "元". Any other changeType leaves the profit
        // text unchanged.
        if (recordInfo.getChangeType() == 1) {
            profit.setText("+"+AmountFormatter.formatAmount(recordInfo.getChangeAmount()) + "元");
            profit.setTextColor(d.getResources().getColor(R.color.color_209637));
        } else  if (recordInfo.getChangeType() == 2) {
            profit.setText("-"+AmountFormatter.formatAmount(recordInfo.getChangeAmount()) + "元");
            profit.setTextColor(d.getResources().getColor(R.color.text_color_fc));
        }

        // The listener is set on every row, but it can only fire where the button is visible. It
        // shows the remarks of the record captured at bind time.
        remark_btn.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showRemarkDialog(recordInfo.getRemarks());
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_layout_wallet_record;
    }
}
