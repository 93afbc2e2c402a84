/*
 * Shows each lower-level partner with an avatar, a display name with partner code, a masked phone
 * and a terminal count. Tapping a row opens PolicyLowerListActivity for that partner. The template
 * id given to the constructor is the same for every row and is passed on along with the partner's
 * id and name.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvetor.zhongys.agent.activity.other.PolicyLowerListActivity;
import com.obvetor.zhongys.agent.dto.LowerDTO;

import app.util.PaymentUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.obvetor.zhongys.agent.R;

public class LowerListAdapter extends BaseRecyclerAdapter<LowerDTO.DataDTO.RowsDTO> {

    Context context;
    String proceedsTemplateId;


    public LowerListAdapter(Context context, String proceedsTemplateId) {
        super(context);
        this.context = context;
        this.proceedsTemplateId = proceedsTemplateId;

    }


    @Override
    public void onBindItem(ViewHolder h, int position) {


        LowerDTO.DataDTO.RowsDTO data = items.get(position);
        RelativeLayout layoutItem = h.getView(R.id.layout_lower_item);
        CircleImageView userHead = h.getView(R.id.user_head);
        TextView userName = h.getView(R.id.user_name);
        TextView userPhone = h.getView(R.id.user_phone);
        TextView total = h.getView(R.id.total);

        Glide.with(context)
                .load(data.getHeadIcon())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.course_default_img)
                        .dontAnimate())
                .into(userHead);

        // A non-empty nickname is used; otherwise the partner name is used, followed by the code
        // in parentheses. For example, an empty nickname, name "A" and code "1001" give "A(1001)".
        userName.setText((!TextUtils.isEmpty(data.getNickname())?data.getNickname():data.getCopartnerName())+"("+data.getCopartnerCode()+")");
        userPhone.setText(PaymentUtils.maskMiddleChars(data.getCopartnerPhone()));
        total.setText(data.getNum() + "台");

        // A new listener is set on each bind and captures this row's model, so a recycled view
        // always opens the partner it currently shows.
        layoutItem.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PolicyLowerListActivity.class);
                // These three extras are what the opened screen receives: partner id, partner name
                // and the template id.
                intent.putExtra("copartnerId", data.getCopartnerId());
                intent.putExtra("copartnerName", data.getCopartnerName());
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                context.startActivity(intent);
            }
        }));


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_policy_lower_layout;
    }


}
