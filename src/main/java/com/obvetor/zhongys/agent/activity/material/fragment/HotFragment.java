/*
 * Shows a banner pager of material items once the fragment is lazily loaded. lazyLoad first
 * configures the banner with the fragment's lifecycle and an adapter. It then fills a list with
 * six generated models and passes that list to the banner.
 */
package com.obvetor.zhongys.agent.activity.material.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import app.base.BaseFragment;

import app.util.ImageLoader;

import butterknife.BindView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.material.model.MaterialModel;
import com.zhpan.bannerview.BannerViewHolder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseFragment {
    @BindView(R.id.banner)
    BannerViewPager banner;
    private List<MaterialModel> models = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.hot_fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        initBanner();
        // The banner has to be created with its adapter before refreshData gives it items, so this
        // call comes second.
        loadBannerData();
    }


    private void initBanner() {
        banner.setLifecycleRegistry(getLifecycle()).setAdapter(new MaterialBannerAdapter()).create();
    }

    private void loadBannerData() {
        // Each run appends six models, named with indexes 0 to 5, to the shared list, and the
        // banner then receives the whole list built so far.
        for (int i = 0; i < 6; i++) {
            MaterialModel m = new MaterialModel();
            m.setName("姓名" + i);
            m.setReferralCode("推荐码" + i);
            models.add(m);
        }
        banner.refreshData(models);
    }

    class MaterialBannerAdapter extends BaseBannerAdapter<MaterialModel> {

        @Override
        protected void bindData(BannerViewHolder holder, MaterialModel data, int position, int pageSize) {
            // Loads each item's image URL into the ng view of banner_item_layout.
            ImageLoader.load(context, data.getImgUrl(), (ImageView) holder.findViewById(R.id.ng));
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.banner_item_layout;
        }
    }


}
