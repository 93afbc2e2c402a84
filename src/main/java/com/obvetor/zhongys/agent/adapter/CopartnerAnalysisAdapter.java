/*
 * Binds partner-analysis rows: avatar, name with id, masked phone, and six EPOS/TPOS figures
 * (total amount, average amount, average count), plus average card-swipe counts. Each figure is
 * shortened and split into a number and a unit label. A figure above 10000 shows a tag, and
 * tapping the tag opens an EasyPopup with the full formatted amount, anchored to that figure.
 * Tapping the card passes the partner's id, name, avatar and phone to the listener set through
 * setRecyclerViewOnItemClickListener; with no listener, the tap does nothing.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.DensityUtils;
import app.util.PhoneMasker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import com.zyyoona7.popup.EasyPopup;

import de.hdodenhof.circleimageview.CircleImageView;


import java.util.List;

/**
 * 功能描述: 伙伴分析
 */
public class CopartnerAnalysisAdapter extends BaseListAdapter<GTransactionAnalysisListModel.DataDTO.RowsDTO> {

    Context context;
    /**
     * Null until setRecyclerViewOnItemClickListener is called; the card's click handler checks it
     * before every use.
     */
    CopartnerClickListener clickListener;
    /**
     * These six amounts are overwritten on every convert call, so they only ever hold the most
     * recently bound row. The tag listeners take their amounts as parameters instead of reading
     * these fields.
     */
    private double eposTotalTransAmount;     //交易总金额
    private double tposTotalTransAmount;     //交易总金额
    private double eposAverageTransAmount;   //伙伴平均交易金额
    private double tposAverageTransAmount;   //伙伴平均交易金额
    private double eposAverageTransCountAmount;    //平均交易笔数
    private double tposAverageTransCountAmount;    //平均交易笔数

    /**
     * Reassigned on every bind, so these fields point at the views of the last bound row, not at
     * any particular row.
     */
    IconFontTextView eposTotalAmountView, tposTotalAmountView, eposAverageAmountView, tposAverageAmountView,eposCountAmountView,tposCountAmountView,eposCardNumView,tposCardNumView;
    /**
     * Replaced each time showAmountDialog runs. bindAmountTag relies on it holding the popup just
     * built when it calls showAtAnchorView.
     */
    private EasyPopup detailDialog;

    public CopartnerAnalysisAdapter(Context context, int layoutId, List<GTransactionAnalysisListModel.DataDTO.RowsDTO> dataList) {
        super(context, layoutId, dataList);
        this.context = context;
    }

    /**
     * 展示数值完整金额弹窗
     */
    private void showAmountDialog(double text) {
        // Builds a new popup on every call and fills its text with the full amount from
        // formatAmount. Tapping that text dismisses it. The method does not show the popup, so the
        // caller must show detailDialog afterwards.
        detailDialog = EasyPopup.create().setContentView(context, 2131428042)
                .setAnimationStyle(2131820860).setFocusAndOutsideEnable(true).apply();
        TextView detail = detailDialog.findViewById(R.id.tv);
        detail.setText(AmountFormatter.formatAmount(text));
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });
    }

    @Override
    protected void convert(ListViewHolder holder, GTransactionAnalysisListModel.DataDTO.RowsDTO item) {

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getView(R.id.rootView).getLayoutParams();
        // The first row gets 10dp above and below it, and later rows get 10dp below only. This
        // keeps rows 10dp apart, with the first row 10dp below the top of the list.
        int px = DensityUtils.dp2px(context, 10);
        if (holder.getAdapterPosition() == 0) {
            params.setMargins(0, px, 0, px);
        } else {
            params.setMargins(0, 0, 0, px);
        }

        CircleImageView heard_img = holder.getView(R.id.avatarImg);
        TextView user_name = holder.getView(R.id.name);
        LinearLayout id_layout = holder.getView(R.id.ly_zhishu);
        TextView id = holder.getView(R.id.tv_zhishu);
        TextView phone = holder.getView(R.id.phoneNumber);
        eposTotalAmountView = holder.getView(R.id.totalTradingE);
        tposTotalAmountView = (IconFontTextView) holder.getView(R.id.totalTradingT);
        eposAverageAmountView = (IconFontTextView) holder.getView(R.id.eTran);
        tposAverageAmountView = (IconFontTextView) holder.getView(R.id.tTran);
        eposCardNumView = (IconFontTextView) holder.getView(R.id.ePenCount);
        tposCardNumView = (IconFontTextView) holder.getView(R.id.tPenCount);
        eposCountAmountView = (IconFontTextView) holder.getView(R.id.eASurname);
        tposCountAmountView = (IconFontTextView) holder.getView(R.id.tASurname);
        TextView eposTotalUnit = holder.getView(R.id.eunit1);
        TextView tposTotalUnit = holder.getView(R.id.tunit1);
        TextView eposAverageUnit = holder.getView(R.id.eunit2);
        TextView tposAverageUnit = holder.getView(R.id.tunit2);
        TextView eposTransCount = holder.getView(R.id.eunit3);
        TextView tposTransCount = holder.getView(R.id.tunit3);
        ImageView eposTotalAmountTag = holder.getView(R.id.eimg1);
        ImageView tposTotalAmountTag = holder.getView(R.id.timg1);
        ImageView eposAverageAmountTag = holder.getView(R.id.eimg2);
        ImageView tposAverageAmountTag= holder.getView(R.id.timg2);
        ImageView eposCountTag= holder.getView(R.id.eimg3);
        ImageView tposCountTag= holder.getView(R.id.timg3);

        // These sections are hidden for every row, because this adapter never fills them.
        holder.getView(R.id.view_1).setVisibility(View.GONE);
        LinearLayout card = holder.getView(R.id.ly_iconanalysis);
        LinearLayout allowanceLayout = holder.getView(R.id.ly_activity);
        allowanceLayout.setVisibility(View.GONE);

        // The avatar is loaded without Glide's fade animation and cached on disk under the ALL
        // strategy.
        Glide.with(context)
                .load(item.getHeadIcon())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(heard_img);

        user_name.setText(item.getCopartnerName() + "(" + item.getCopartnerId() + ")");
        id_layout.setVisibility(View.GONE);
        phone.setText(PhoneMasker.maskPhone(item.getCopartnerPhone()));


        // Kept in fields so each tag's listener can pass the raw number to showAmountDialog.
        eposTotalTransAmount = item.getEposTotalTransAmount();          //交易总金额
        tposTotalTransAmount = item.getTposTotalTransAmount();          //交易总金额
        eposAverageTransAmount = item.getEposAverageTransAmount();  //伙伴平均交易金额
        tposAverageTransAmount = item.getTposAverageTransAmount();  //伙伴平均交易金额
        eposAverageTransCountAmount = item.getEposAverageTransCountAmount();//伙伴平均交易笔数
        tposAverageTransCountAmount = item.getTposAverageTransCountAmount();//伙伴平均交易笔数

        // Each short string must contain a '-': the part before it goes through formatAmountString
        // into the figure view, and the part after it becomes the unit label. Without a '-',
        // reading index 1 below throws ArrayIndexOutOfBoundsException.
        String eposTotalAmount = AmountFormatter.formatChineseAmountShort(eposTotalTransAmount);
        String tposTotalAmount = AmountFormatter.formatChineseAmountShort(tposTotalTransAmount);
        String eposAverageAmount = AmountFormatter.formatChineseAmountShort(eposAverageTransAmount);
        String tposAverageAmount = AmountFormatter.formatChineseAmountShort(tposAverageTransAmount);
        String eposCount = AmountFormatter.formatChineseAmountShort(eposAverageTransCountAmount);
        String tposCount = AmountFormatter.formatChineseAmountShort(tposAverageTransCountAmount);
        eposTotalAmountView.setText(AmountFormatter.formatAmountString(eposTotalAmount.split("-")[0]));
        tposTotalAmountView.setText(AmountFormatter.formatAmountString(tposTotalAmount.split("-")[0]));
        eposAverageAmountView.setText(AmountFormatter.formatAmountString(eposAverageAmount.split("-")[0]));
        tposAverageAmountView.setText(AmountFormatter.formatAmountString(tposAverageAmount.split("-")[0]));
        eposCountAmountView.setText(AmountFormatter.formatAmountString(eposCount.split("-")[0]));
        tposCountAmountView.setText(AmountFormatter.formatAmountString(tposCount.split("-")[0]));

        // The tag that opens the full-amount popup only appears above 10000, matching the guard in
        // its listener.
        eposTotalAmountTag.setVisibility(eposTotalTransAmount>10000?View.VISIBLE:View.GONE);
        tposTotalAmountTag.setVisibility(tposTotalTransAmount>10000?View.VISIBLE:View.GONE);
        eposAverageAmountTag.setVisibility(eposAverageTransAmount>10000?View.VISIBLE:View.GONE);
        tposAverageAmountTag.setVisibility(tposAverageTransAmount>10000?View.VISIBLE:View.GONE);
        eposCountTag.setVisibility(eposAverageTransCountAmount>10000?View.VISIBLE:View.GONE);
        tposCountTag.setVisibility(tposAverageTransCountAmount>10000?View.VISIBLE:View.GONE);

        eposTotalUnit.setText(eposTotalAmount.split("-")[1]);
        tposTotalUnit.setText(tposTotalAmount.split("-")[1]);
        eposAverageUnit.setText(eposAverageAmount.split("-")[1]);
        tposAverageUnit.setText(tposAverageAmount.split("-")[1]);
        eposTransCount.setText(eposCount.split("-")[1]);
        tposTransCount.setText(tposCount.split("-")[1]);

        //平均刷卡张数
        Double eposcount = new Double(item.getEposAverageCardTransNum());
        Double eposcount2 = new Double("0");
        Double eposcount3 = new Double("1");
        int num = eposcount.compareTo(eposcount2);
        int num2 = eposcount.compareTo(eposcount3);
        if(num > 0) {
            if(num2 < 0){
                eposCardNumView.setText("<1");
            }else if(num2 > 0){
                if(String.valueOf(item.getEposAverageCardTransNum()).indexOf(".")!= -1){
                    String eposNum = String.valueOf(item.getEposAverageCardTransNum()).substring(0, String.valueOf(item.getEposAverageCardTransNum()).indexOf("."));
                    eposCardNumView.setText(eposNum);
                }else{
                    eposCardNumView.setText(String.valueOf(item.getEposAverageCardTransNum()));
                }
            }else{
                eposCardNumView.setText("1");
            }
        }else{
            eposCardNumView.setText("0");
        }
        // Same rules as the EPOS count above, applied to the TPOS value.
        Double tposcount = new Double(item.getTposAverageCardTransNum());
        Double tposcount2 = new Double("0");
        Double tposcount3 = new Double("1");
        int num0 = tposcount.compareTo(tposcount2);
        int num3 = tposcount.compareTo(tposcount3);
        if(num0 > 0) {
            if(num3 < 0){
                tposCardNumView.setText("<1");
            }else if (num3 > 0){
                if(String.valueOf(item.getTposAverageCardTransNum()).indexOf(".")!= -1){
                    String tposNum = String.valueOf(item.getTposAverageCardTransNum()).substring(0, String.valueOf(item.getTposAverageCardTransNum()).indexOf("."));
                    tposCardNumView.setText(tposNum);
                }else{
                    tposCardNumView.setText(String.valueOf(item.getTposAverageCardTransNum()));
                }
            }else{
                tposCardNumView.setText("1");
            }
        }else{
            tposCardNumView.setText("0");
        }

        // Each tag gets its own listener holding this row's amount and figure view.
        bindAmountTag(eposTotalAmountTag, eposTotalTransAmount, eposTotalAmountView);
        bindAmountTag(tposTotalAmountTag, tposTotalTransAmount, tposTotalAmountView);
        bindAmountTag(eposAverageAmountTag, eposAverageTransAmount, eposAverageAmountView);
        bindAmountTag(tposAverageAmountTag, tposAverageTransAmount, tposAverageAmountView);
        bindAmountTag(eposCountTag, eposAverageTransCountAmount, eposCountAmountView);
        bindAmountTag(tposCountTag, tposAverageTransCountAmount, tposCountAmountView);

        // Sends this row's partner data to the listener. The item reference is captured per row,
        // so each card reports its own partner.
        card.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(clickListener !=null ){
                    clickListener.onCopartnerClick(v,item.getCopartnerId(),item.getCopartnerName(),item.getHeadIcon(),item.getCopartnerPhone());
                }
            }
        });


    }

    /**
     * The amount and anchor are captured per listener, so each tag shows its own row's number.
     * Amounts below 10000 are ignored. Otherwise the popup is rebuilt and then shown at the figure
     * view, and that order matters because showAmountDialog replaces detailDialog.
     */
    private void bindAmountTag(ImageView tag, final double amount, final View anchor) {
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (amount < 10000) {
                    return;
                }
                showAmountDialog(amount);
                detailDialog.showAtAnchorView(anchor, 1, 0, 0, 0);
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns card clicks into no-ops.
     */
    public void setRecyclerViewOnItemClickListener(CopartnerClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Receives the tapped card view along with the partner's id, name, avatar and phone, exactly
     * as the row model returns them.
     */
    public interface CopartnerClickListener {
        void onCopartnerClick(View view,String id, String name,String headIcon,String phone);
    }
}
