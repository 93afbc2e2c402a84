package com.obvetor.zhongys.agent.activity.datastatistics;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obvetor.zhongys.agent.fragment.DataFragment;

/**
 * 数据统计, opened from the home menu: hosts DataFragment (its transaction and machine tabs).
 */
public class DataOverviewActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DataFragment()).commit();
        }
    }
}
