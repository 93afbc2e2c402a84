/*
 * Fills one activation-page row per item in the base adapter's mData list. Each row gets a badge
 * chosen by the direct flag, the avatar or a placeholder, the name with the partner code, a masked
 * phone, and four unit counts with their four rates.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;
import app.util.PaymentUtils;
import app.util.PercentFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GDataActiveationPageModel;


/**
 * Activation page rows use the partner row layout, bound as CopartnerAdapter2 binds it: the
 * partner and its E and T activation and live figures.
 */
public class ActivationPageAdapter extends BaseRecyclerAdapter<GDataActiveationPageModel.DataDTO.RowsDTO> {


    @Override
    public int getLayoutId() {
        return 2131427801;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        // position must be inside mData. Every field below is read from this one item.
        final GDataActiveationPageModel.DataDTO.RowsDTO item = mData.get(position);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvTeamType = holder.getView(R.id.tv_team_type);

        // 设置直属标签背景色和文字
        tvTeamType.setBackgroundColor(mContext.getResources().getColor(item.getIsDirectCopartner() == 1 ? 2131034997 : 2131035002));
        // Only a value of exactly 1 gives the 直属 (direct) text and its colour. 0 or any other
        // value gives 非直属 and the other colour, so the label and colour always agree.
        tvTeamType.setText(item.getIsDirectCopartner() == 1 ? "直属" : "非直属");

        // 加载头像; the placeholder keeps a recycled row from showing the previous avatar.
        if (!TextUtils.isEmpty(item.getHeadIcon())) {
            ImageLoader.loadImage(mContext, item.getHeadIcon(), ivAvatar);
        } else {
            ivAvatar.setImageResource(2131558405);
        }

        // 设置合伙人姓名(编号)、脱敏电话
        String displayName = !TextUtils.isEmpty(item.getNickname()) ? item.getNickname() : item.getCopartnerName();
        ((TextView) holder.getView(R.id.tv_name)).setText(displayName + "(" + item.getCopartnerCode() + ")");
        ((TextView) holder.getView(R.id.tv_phone)).setText(PaymentUtils.maskMiddleChars(item.getCopartnerPhone()));

        // 设置激活数据
        ((TextView) holder.getView(R.id.tv_eposbjj)).setText(item.getEposActivationNum() + "台");
        ((TextView) holder.getView(R.id.tv_TiePosjj)).setText(item.getTposActivationNum() + "台");
        ((TextView) holder.getView(R.id.tv_eposDalj)).setText(item.getEposLiveNum() + "台");
        ((TextView) holder.getView(R.id.tv_TiePosDalj)).setText(item.getTposLiveNum() + "台");
        ((TextView) holder.getView(R.id.tv_eposLjjhl)).setText("(" + PercentFormatter.format(item.getEposActivationRate()) + "%)");
        ((TextView) holder.getView(R.id.tv_TiePosljjhl)).setText("(" + PercentFormatter.format(item.getTposActivationRate()) + "%)");
        ((TextView) holder.getView(R.id.tv_eposLjdrl)).setText("(" + PercentFormatter.format(item.getEposLiveRate()) + "%)");
        ((TextView) holder.getView(R.id.tv_TiePosljdrl)).setText("(" + PercentFormatter.format(item.getTposLiveRate()) + "%)");
    }


    public ActivationPageAdapter(Context context) {
        super(context);
    }

    public void setOnActivationListener(OnActivationListener listener) {
    }

    public interface OnActivationListener{

    }
}
