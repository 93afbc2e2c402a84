/*
 * Renders accessory records as selectable rows and forwards row taps to one optional listener.
 * Each bind shows a check icon for a selected model and builds a "name(recommend code)" label. The
 * label's style depends on whether a nickname exists. A tap on the row container reports a
 * position to the listener registered through setAccessoryClickListener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.model.AccessoryModel;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class AccessoryAdapter  extends BaseRecyclerAdapter<AccessoryModel> {
    Context context;
    public AccessoryAdapter(Context context) {
        super(context);
        this.context=context;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItem(final ViewHolder holder, final int position) {
           final AccessoryModel model = dataList.get(position);
           final RelativeLayout ll_sn_code = holder.getView(R.id.ll_sn_code);
           final TextView tv_recommend_code = holder.getView(R.id.tv_recommend_code);
           final TextView tv_nickname = holder.getView(R.id.tv_nickname);
           final ImageView iv_select_sn = holder.getView(R.id.iv_select_sn);

           iv_select_sn.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
            // A real name of exactly 11 characters shows "未认证", the same label a null name gets.
            // Any other name is used as is, e.g. name "AB" with code "7" gives "AB(7)".
            if(model.getRealName()!=null) {
                if (model.getRealName().length() == 11) {
                    tv_recommend_code.setText("未认证"+"("+model.getRecommendCode()+")");
                } else {
                    tv_recommend_code.setText(model.getRealName() +"("+model.getRecommendCode()+")");

                }
            }else{
                tv_recommend_code.setText((model.getRealName() == null ? "未认证" : model.getRealName())+"("+model.getRecommendCode()+")");
            }
            // Size and color are reset on every bind because holders are reused; without this, a
            // row that once had no nickname would keep the fontColor_333 style at size 15.
            tv_recommend_code.setTextSize(14);
            tv_recommend_code.setTextColor(context.getResources().getColor(R.color.fontColor_999));

            tv_nickname.setVisibility(TextUtils.isEmpty(model.getNickname())?View.GONE:View.VISIBLE);
            if (!TextUtils.isEmpty(model.getNickname())) {
                tv_nickname.setText(model.getNickname());
            }else{
                // With no nickname the label is the only text line, so it is drawn at size 15 in
                // fontColor_333 instead of 14 in fontColor_999.
                tv_recommend_code.setTextSize(15);
                tv_recommend_code.setTextColor(context.getResources().getColor(R.color.fontColor_333));
            }
        ll_sn_code.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                if (listener != null) {
                    // The position is read at click time rather than captured at bind, then
                    // reduced by one before it is passed on: a row at adapter position 3 reports
                    // 2.
                    listener.onItemClick(holder.getAdapterPosition()-1);
                }
            }
        });
    }
      /**
       * Stays null until setAccessoryClickListener is called, and taps are ignored while it is
       * null.
       */
      private AccessoryAdapter.OnAccessoryClickListener listener;

    // 设置条目的点击事件
    public void setAccessoryClickListener(AccessoryAdapter.OnAccessoryClickListener listener) {
        this.listener = listener;
    }
      // 条目点击监听器
    public interface OnAccessoryClickListener {
        void onItemClick(int position);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_accessory;
    }

}
