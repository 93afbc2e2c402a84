/*
 * Binds the merchant list rows. Each row shows the merchant name and type, the merchant and
 * terminal report statuses with failure reasons, and a silence marker. It also shows either a
 * transaction total with dates or a direct-subordinate summary, depending on listType. A terminal
 * (SN) cell changes its look by merchantInfoMark, channel and bind status. bindData first resets
 * each view it changes to a default and then fills it from the item. Taps open
 * MerchantDetailsActivity or MachineInformationActivity, show a silence explanation dialog, or go
 * to an optional MerchantActionListener with the merchant dmCode and row position.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DateUtils2;
import app.util.PaymentUtils;
import app.util.AmountFormatter;
import app.dialog.AgreementDialog;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MachineInformationActivity;
import com.obvetor.zhongys.agent.activity.other.MerchantDetailsActivity;
import com.obvetor.zhongys.agent.dto.BusinessDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class MerchantListAdapter extends BaseRecyclerAdapter<BusinessDTO.DataDTO.RowsDTO> {
    /**
     * Any value other than 2 gives the transaction-history layout; it stays 0 until setListType is
     * called, so set it before the list is bound.
     */
    int listType; //2 直属下级列表
    /**
     * Holds at most one silence dialog, because showSilenceDialog dismisses the previous one
     * before replacing it.
     */
    private AgreementDialog confirmDialog;
    /**
     * May be null, in which case the status-icon and bind-button taps do nothing.
     */
    private MerchantActionListener actionListener;
    Context context;
    /**
     * When true, silence_image is shown or hidden by merchantInfoMark; the flag is also passed to
     * the details screen as "isVisible".
     */
    boolean visible;

    public MerchantListAdapter(Context context,boolean visible) {
        super(context);
        new ArrayList<>();
        this.context = context;
        this.visible = visible;
    }

    /**
     * Explains that a silent merchant has had no transactions for more than 30 days, with one
     * acknowledge button; confirm closes the dialog and cancel does nothing.
     */
    private void showSilenceDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        confirmDialog = new AgreementDialog(context, "沉默商户：超过30天以上未发生过交易的商户", true, true, "知道了");
        confirmDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirm(View v) {
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel(View v) {

            }
        });
        confirmDialog.setContentGravity(Gravity.LEFT);
        confirmDialog.setContentColor(context.getResources().getColor(R.color.color_333333));
        confirmDialog.show();
    }

    @Override
    public void bindData(ViewHolder holder, int position) {
        final BusinessDTO.DataDTO.RowsDTO item = dataList.get(position);
        LinearLayout item_layout = holder.getView(R.id.item_layout);
        TextView mid_text = holder.getView(R.id.mid_text);
        TextView name_text = holder.getView(R.id.item_title);
        TextView amount_text = holder.getView(R.id.amount_text);
        TextView sn_text = holder.getView(R.id.sn_text);
        TextView merch_rpt_status = holder.getView(R.id.merch_rpt_status);
        TextView merch_rpt_reason = holder.getView(R.id.merch_rpt_reason);
        TextView term_rpt_status = holder.getView(R.id.term_rpt_status);
        TextView term_rpt_reason = holder.getView(R.id.term_rpt_reason);
        RelativeLayout history_layout = holder.getView(R.id.history_layout);
        TextView create_time_text = holder.getView(R.id.create_time_text);
        TextView last_trans_time_text = holder.getView(R.id.last_trans_time_text);
        LinearLayout silence_layout = holder.getView(R.id.silence_layout);
        ImageView silence_image = holder.getView(R.id.silence_image);
        LinearLayout bind_layout = holder.getView(R.id.bind_layout);

        // Resets every view changed below, so a recycled row does not keep the previous merchant's
        // status colours, reasons, SN text, icon or bind button.
        bind_layout.setVisibility(View.GONE);
        merch_rpt_status.setText("-");
        term_rpt_status.setText("-");
        merch_rpt_status.setTextColor(context.getResources().getColor(R.color.color_cccccc));
        term_rpt_status.setTextColor(context.getResources().getColor(R.color.color_cccccc));
        merch_rpt_reason.setText("");
        merch_rpt_reason.setVisibility(View.GONE);
        term_rpt_reason.setText("");
        term_rpt_reason.setVisibility(View.GONE);
        sn_text.setText("-");
        sn_text.setTextColor(context.getResources().getColor(R.color.color_cccccc));
        sn_text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        if (!TextUtils.isEmpty(item.getMerchRptStatus())) {
            merch_rpt_status.setText(item.getMerchRptStatusName());
            // Status "2" is coloured color_4cd964, "0" uses a numeric color resource id, and any
            // other value gets color_999999; the failure-reason line is visible only for status
            // "1".
            int color = item.getMerchRptStatus().equals("2") ? R.color.color_4cd964
                    : item.getMerchRptStatus().equals("0") ? 2131034997
                    : R.color.color_999999;

            merch_rpt_status.setTextColor(context.getResources().getColor(color));

            merch_rpt_reason.setVisibility(item.getMerchRptStatus().equals("1") ? View.VISIBLE : View.GONE);
            merch_rpt_reason.setText("失败原因：" + item.getRptResultMsg());
        }
        // Applies the same colour and reason rules to the terminal status; both reason lines read
        // the same rptResultMsg.
        if (!TextUtils.isEmpty(item.getTermRptStatus())) {
            term_rpt_status.setText(item.getTermRptStatusName());
            int color = item.getTermRptStatus().equals("2") ? R.color.color_4cd964
                    : item.getTermRptStatus().equals("0") ? 2131034997
                    : R.color.color_999999;

            term_rpt_status.setTextColor(context.getResources().getColor(color));

            term_rpt_reason.setVisibility(item.getTermRptStatus().equals("1") ? View.VISIBLE : View.GONE);
            term_rpt_reason.setText("失败原因：" + item.getRptResultMsg());
        }

        // When both statuses are "1", the two reason lines would show the same message, so only
        // the terminal one stays visible.
        if("1".equals(item.getMerchRptStatus())&&"1".equals(item.getTermRptStatus())){
            merch_rpt_reason.setVisibility(View.GONE);
        }

        // Only a silenceStatus of 1 shows the silence marker; any other value hides it.
        silence_layout.setVisibility(item.getSilenceStatus() == 1 ? View.VISIBLE : View.GONE);
        // For listType 2 the column shows getNextCopartnerInfo unchanged; otherwise it shows the
        // total formatted by AmountFormatter with the yuan suffix.
        String amount = listType == 2 ? item.getNextCopartnerInfo() : AmountFormatter.formatAmount(item.getTotalTransAmount()) + "元";
        amount_text.setText(amount);

        // A merchantType of 1 is labelled micro merchant and any other value standard merchant, in
        // brackets after the business name.
        String merType = item.getMerchantType() == 1 ? "小微商户" : "标准商户";
        name_text.setText(item.getBusinessName() + "(" + merType + ")");


        int status = item.getWechatStatus();
        mid_text.setText(listType == 2 ? "直属下级：" : "历史交易：");
        history_layout.setVisibility(listType == 2 ? View.GONE : View.VISIBLE);

        // When visible is false this step is skipped, so the icon keeps the visibility it already
        // had unless a channel branch below hides it.
        if(visible) {
            silence_image.setVisibility(item.getMerchantInfoMark() == 1 ? View.VISIBLE : View.GONE);
        }
        // For mark 1, the ZF channel sets a WeChat icon that is on for wechatStatus 1 or 3 and off
        // otherwise. HLB and GT hide the icon, and GT shows the bind button only when the merchant
        // report status is "1". Other channel flags leave the icon as set above.
        if(item.getMerchantInfoMark()==1){
               if("ZF".equals(item.getChannelFlag())){
                   silence_image.setImageResource(status==1||status==3?R.drawable.ic_weixin1:R.drawable.ic_weixin0);
               }else if("HLB".equals(item.getChannelFlag())){
                   silence_image.setVisibility(View.GONE);
               }else if("GT".equals(item.getChannelFlag())){
                   silence_image.setVisibility(View.GONE);
                   bind_layout.setVisibility("1".equals(item.getMerchRptStatus())?View.VISIBLE:View.GONE);
               }

            // With no SN the cell becomes a blue bind-terminal prompt with an edit icon; tapping
            // it opens MachineInformationActivity through the sn_text listener below.
            if (TextUtils.isEmpty(item.getSn())) {
                sn_text.setText("绑定机具");
                sn_text.setTextColor(context.getResources().getColor(R.color.color_007aff));
                sn_text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.icon_edit), null);
        } else {
            sn_text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            sn_text.setTextColor(context.getResources().getColor(R.color.color_cccccc));
            String sn_content = "-\t\t";
            if (!TextUtils.isEmpty(item.getSn())) {
                // The SN is prefixed with the terminal's short name, e.g. short name P and SN 123
                // give "P123\t\t".
                sn_content = PaymentUtils.getTerminalShortName(item.getProductType()) + item.getSn() + "\t\t";
            }

            // For bindStatus 0 a trailing space is appended and drawn as an icon: ic_unbundlings
            // when activationStatus is 0, otherwise ic_unactivated. The image span and the
            // clickable span both cover just that one character, from sn_content.length() to
            // length() + 1.
            if (item.getBindStatus() == 0) {
                SpannableString spannableString = new SpannableString(sn_content + " ");
                Drawable d = ContextCompat.getDrawable(context, item.getActivationStatus() == 0 ? R.drawable.ic_unbundlings : R.drawable.ic_unactivated);
                // The drawable is sized to its intrinsic width and height so the span draws it at
                // its natural size.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                spannableString.setSpan(new MerchantListAdapter.CenteredImageSpan(d), sn_content.length(), sn_content.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                    }
                }, sn_content.length(), sn_content.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                sn_text.setText(spannableString);
                // LinkMovementMethod lets the TextView pass taps to the ClickableSpan, whose
                // onClick does nothing.
                sn_text.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                sn_text.setText(sn_content);
            }
        }

    }else if(item.getMerchantInfoMark()==2){
            if (TextUtils.isEmpty(item.getSn())) {
                sn_text.setText("-");
                sn_text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.icon_edit), null);
            } else {
                sn_text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                sn_text.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                String sn_content = "-\t\t";
                if (!TextUtils.isEmpty(item.getSn())) {
                    sn_content = PaymentUtils.getTerminalTypeName(item.getProductType()) + "\t\t(" + item.getSn() + ")\t\t";
                }

                if (item.getBindStatus() == 0) {
                    SpannableString spannableString = new SpannableString(sn_content + " ");
                    Drawable d = ContextCompat.getDrawable(context, item.getActivationStatus() == 0 ? R.drawable.ic_unbundlings : R.drawable.ic_unactivated);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    spannableString.setSpan(new MerchantListAdapter.CenteredImageSpan(d), sn_content.length(), sn_content.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                        }
                    }, sn_content.length(), sn_content.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    sn_text.setText(spannableString);
                    sn_text.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    sn_text.setText(sn_content);
                }
            }
        }

        // An empty create time or last-transaction time shows "-"; any other value is reformatted
        // by DateUtils2.formatDateTimeDots.
        create_time_text.setText(TextUtils.isEmpty(item.getCreateTime()) ? "-" : DateUtils2.formatDateTimeDots(item.getCreateTime()));
        last_trans_time_text.setText(TextUtils.isEmpty(item.getLastTransTime()) ? "-" : DateUtils2.formatDateTimeDots(item.getLastTransTime()));

        // The details screen gets the list type as directlyUnder and the visible flag as
        // isVisible.
        item_layout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, MerchantDetailsActivity.class);
                intent.putExtra("dmCode", item.getDmCode());
                intent.putExtra("directlyUnder", listType);
                intent.putExtra("isVisible", visible);
                context.startActivity(intent);
            }
        });

        // Passes the merchant's dmCode, its wechatStatus and the row position captured at bind
        // time to the listener.
        silence_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onStatusClick(v, item.getDmCode(),item.getWechatStatus(), position);
                }
            }
        });

        silence_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSilenceDialog();
            }
        });

        bind_layout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (actionListener != null) {
                    actionListener.onBindClick(v, item.getDmCode(), position);
                }
            }
        });

        // Only mark 1 rows without an SN respond; the next screen gets type "2" and the merchant
        // dmCode in a Bundle.
        sn_text.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                if(item.getMerchantInfoMark()==1&&TextUtils.isEmpty(item.getSn())){
                    Intent intent = new Intent(context, MachineInformationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type","2");
                    bundle.putString("dmCode",item.getDmCode());
                    intent.putExtras(bundle);

                    context.startActivity(intent);
                }
            }
        });

    }


    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setActionListener(MerchantActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_merchant_list;
    }

    /**
     * Implemented by the adapter's owner to handle the WeChat status icon and the bind button;
     * both callbacks receive the merchant dmCode and the row position.
     */
    public interface MerchantActionListener {
        void onStatusClick(View v, String dmCode,int weicharStatus, int position);
        void onBindClick(View v, String dmCode, int position);

    }

    /**
     * Draws its drawable inside the text line's top and bottom instead of on the baseline. For
     * example, top 0, bottom 60 and a 40px-high drawable give (60 - 0 - 40) / 2 + 0 + 10 = 20.
     */
    public class CenteredImageSpan extends ImageSpan {
        public CenteredImageSpan(Drawable d) {
            super(d);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable d = getDrawable();
            // save and restore keep the translation from affecting the rest of the line's drawing.
            canvas.save();
            // centre the drawable vertically in the line, shifted down by 10px
            int transY = (bottom - top - d.getBounds().bottom) / 2 + top + 10;
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }
}
