/*
 * Binds DirectDTO rows as selectable entries: a name with recommend code, an optional nickname
 * line, and a check icon driven by each item's select flag. A tap gives the listener a display
 * name, the recommend code, the id and a position. The display name comes from getDisplayName,
 * which prefers the nickname and falls back to the real name.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.DirectDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class DirectAdapter extends BaseRecyclerAdapter<DirectDTO.DataDTO.RowsDTO> {

    Context context;

    private OnSelectListener listener;

    public interface OnSelectListener {

        void onSelect(String name, String recommendCode, String id, int pos);
    }

    public DirectAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return 2131427806;
    }

    @Override
    public void onBindItem(final ViewHolder holder, int position) {

        final DirectDTO.DataDTO.RowsDTO item = dataList.get(position);
        RelativeLayout linearLayout = holder.getView(R.id.agreement);
        final TextView tvName = holder.getView(R.id.template_name);
        final ImageView ivCheck = holder.getView(R.id.img);
        final TextView tvNickname = holder.getView(R.id.nickName);
        boolean select = item.isSelect();
        ivCheck.setVisibility(select ? View.VISIBLE : View.GONE);
        // A null real name, or one exactly 11 characters long, is shown as 未认证 (uncertified). Any
        // other real name is shown as is. Example: a 4-character name shows as that name, two
        // spaces, then the code.
        if (item.getRealName() != null) {
            if (item.getRealName().length() == 11) {
                tvName.setText("未认证" + "  " + item.getRecommendCode());
            } else {
                tvName.setText(item.getRealName() + "  " + item.getRecommendCode());
            }
        } else {
            tvName.setText((item.getRealName() == null ? "未认证" : item.getRealName()) + "  " + item.getRecommendCode());
        }
        // Size 14 and the first color are applied on every bind, then replaced by size 15 and
        // another color when there is no nickname, so a recycled row never keeps the other style.
        tvName.setTextSize(14);
        tvName.setTextColor(context.getResources().getColor(2131034994));
        tvNickname.setVisibility(TextUtils.isEmpty(item.getNickname()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getNickname())) {
            tvNickname.setText(item.getNickname());
        } else {
            tvName.setTextSize(15);
            tvName.setTextColor(context.getResources().getColor(2131034999));
        }
        linearLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    // The position is the holder's adapter position read at tap time, minus one,
                    // not the bound position. The name can be null when neither a nickname nor a
                    // real name exists.
                    listener.onSelect(getDisplayName(item), item.getRecommendCode(), item.getId(),holder.getAdapterPosition()-1);
                }
            }
        });
    }

    private String getDisplayName(DirectDTO.DataDTO.RowsDTO item) {
        if (!TextUtils.isEmpty(item.getNickname())) {
            return item.getNickname();
        } else {
            return item.getRealName();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
