package com.obvetor.zhongys.agent.activity.material;

import static org.junit.Assert.assertEquals;


import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.material.model.MaterialModel;
import com.obvetor.zhongys.agent.activity.material.fragment.PromotionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import testsupport.HomeSession;

/**
 * J59: the promotion screen has one tab per stored material category; the first tab lists that
 * category's materials with the partner's name and invitation code.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionMaterialTest {

    @Test
    public void categoriesBecomeTabsAndTheFirstListsItsMaterials() {
        HomeSession.login("13800000001", "Passw0rd1");
        PromotionMaterNewActivity activity = Robolectric.buildActivity(PromotionMaterNewActivity.class).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout);

        HomeSession.await(() -> tabs.getTabCount() == 2);
        assertEquals("招商海报", tabs.getTitleView(0).getText().toString());
        assertEquals("产品介绍", tabs.getTitleView(1).getText().toString());

        List<?> fragments = ReflectionHelpers.getField(activity, "fragments");
        PromotionFragment first = (PromotionFragment) ((androidx.fragment.app.Fragment) fragments.get(0));
        HomeSession.await(() -> first.getView() != null
                && ((List<?>) ReflectionHelpers.getField(first, "materials")).size() == 2);
        List<MaterialModel> materials = ReflectionHelpers.getField(first, "materials");
        assertEquals("http://127.0.0.1/files/poster1.jpg", materials.get(0).getImgUrl());
    }
}
