/*
 * Supplies the material banner's pages, each a RoundImageView filled by Glide with rounded
 * corners. The page just before and the page just after PromotionFragment.sharedPosition are drawn
 * at half opacity, and every other page is fully opaque. The fade follows the current page only
 * when that shared index is updated and the pages are bound again.
 */
package com.obvetor.zhongys.agent.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obvetor.zhongys.agent.activity.material.fragment.PromotionFragment;
import com.obvetor.zhongys.agent.activity.material.model.MaterialModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import net.csdn.roundview.RoundImageView;

public class MaterialBannerAdapter extends BannerAdapter<MaterialModel, BannerImageHolder> {

    public MaterialBannerAdapter(List<MaterialModel> mDatas) {
        super(mDatas);
    }

    //与当前位置相邻的两页半透明显示
    @Override
    public void onBindView(BannerImageHolder holder, MaterialModel data, int position, int size) {
        // For example, with sharedPosition 3, positions 2 and 4 get alpha 0.5, and position 3 and
        // all others get 1.0. The else branch resets alpha, so a reused holder does not stay
        // faded.
        if(PromotionFragment.sharedPosition-1 == position){
            holder.itemView.setAlpha(0.5f);
        }else if(PromotionFragment.sharedPosition+1 == position){
            holder.itemView.setAlpha(0.5f);
        }else{
            holder.itemView.setAlpha(1.0f);
        }
        Glide.with(holder.itemView)
                .load(data.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(35)))//设置圆角35
                .into(holder.image);
    }

    //创建ViewHolder
    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Built in code rather than inflated, because BannerImageHolder casts its root view to
        // ImageView.
        RoundImageView imageView = new RoundImageView(parent.getContext());
        //宽高设置为match_parent
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setRadius(13);
        return new BannerImageHolder(imageView);
    }
}
