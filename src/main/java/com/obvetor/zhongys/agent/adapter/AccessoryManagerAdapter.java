/*
 * Binds each accessory row from the list: a display name followed by its recommend code in
 * full-width brackets, the creation time, and an avatar loaded with Glide. A tap on the row root
 * goes through onAccessoryClicked. That method drops the tap when no listener is set or when
 * ClickGuard.isFastClick() reports true. Otherwise it passes the view, the row id and the bound
 * position to the listener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ClickGuard;


import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.model.GAccessoryManger;


public class AccessoryManagerAdapter extends BaseRecyclerAdapter<GAccessoryManger.DataDTO.RowsDTO> {
    Context context;
    private OnAccessoryClickListener listener;

    public interface OnAccessoryClickListener {
        void onAccessoryClick(View view, String id, int position);
    }

    public AccessoryManagerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBind(ViewHolder holder, int position) {
        final GAccessoryManger.DataDTO.RowsDTO dto = items.get(position);

        // Falls back to the real name when the nickname is null or empty, so nickname "" with real
        // name R and code C shows "R（C）".
        String nickname = TextUtils.isEmpty(dto.getNickname()) ? dto.getRealName() : dto.getNickname();
        // 姓名（邀请码）
        ((TextView) holder.getView(R.id.certifyStatus)).setText(nickname + "（" + dto.getRecommendCode() + "）");

        // 创建时间
        ((TextView) holder.getView(R.id.time)).setText(TextUtils.isEmpty(dto.getCreateTime()) ? "-" : dto.getCreateTime());

        // 头像
        com.bumptech.glide.Glide.with(context)
                .load(dto.getHeadIcon())
                .dontAnimate()
                .error(2131558405)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) holder.getView(R.id.head));

        // 点击事件
        holder.getView(R.id.rootView).setOnClickListener(v -> {
            // Uses the position captured when this row was bound, not one looked up at tap time.
            onAccessoryClicked(dto, position, v);
        });
    }

    public void setListener(OnAccessoryClickListener listener) {
        this.listener = listener;

    }

    @Override
    public int getLayoutId() {
        return 2131427767;
    }
    /**
     * The listener check comes first, so with no listener set the fast-click guard is never
     * consulted.
     */
    private void onAccessoryClicked(GAccessoryManger.DataDTO.RowsDTO dto, int position, View v) {
        if (listener != null) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            listener.onAccessoryClick(v, dto.getId(), position);
        }
    }

}
