/*
 * Lets the user pick one earnings template from a list for a given machine type and hands the pick
 * back to the caller. initViews reads the machine type from the launching intent and asks the
 * presenter to load templates for it. showTemplates wraps each loaded entry in an unchecked
 * TemplatMdoel and binds the list to the RecyclerView. Tapping a row makes it the only checked
 * entry and stores its id and name, which the right title-bar button returns with result code 101.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GTemplatModel;
import com.obvetor.zhongys.agent.activity.earnings.model.TemplatMdoel;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.presenter.ColonelScreenTemplatPresenter;

public class ColonelScreenTemplatActivity extends MyActivity<ColonelScreenTemplatPresenter> {


	@BindView(R.id.title)
	TitlebarView titlebarView;

	@BindView(R.id.recycler)
	RecyclerView recycler;

	/**
	 * Hold the last tapped template; both stay null until a row is tapped, so confirming before
	 * any tap returns null extras.
	 */
	private String selectedId;
	private String selectedName;

	/**
	 * Backing list shared by the adapter and the row click handler; the check flag on each entry
	 * decides which icon its row shows.
	 */
	private List<TemplatMdoel> templates = new ArrayList<>();


	/**
	 * Taken from the "machineType" extra, 0 when absent, and sent to the presenter as the load
	 * key.
	 */
	int machineType = 0;
	private void initTitleBar() {
		// Read here so the value is in place before initViews calls loadTemplates.
		machineType=getIntent().getIntExtra("machineType",0);
		titlebarView.setTitleSize(18);
		titlebarView.setLeftDrawable(2131558431);
		titlebarView.setBackgroundResource(2131035103);
		titlebarView.setRightTextSize(18);
		titlebarView.setRightTextColor(getResources().getColor(2131034223));
		titlebarView.setRightText("确认");
		titlebarView.setTitle("收益模板");
		titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
			@Override
			public void onRightClick() {
				Intent intent = new Intent();
				//把返回数据存入Intent
				intent.putExtra("id", selectedId);
				intent.putExtra("name",selectedName);
				//设置返回数据
				ColonelScreenTemplatActivity.this.setResult(101, intent);
				finish();
			}

			@Override
			public void onLeftClick() {
				finish();
			}
		});
	}


	@Override
	public void initViews(Bundle savedInstanceState) {
		// Must run before the load request, because it is what sets machineType.
		initTitleBar();
		getPresenter().loadTemplates(machineType);
	}
	public void showTemplates(List<GTemplatModel.DataBean> data){
		for (GTemplatModel.DataBean item :data) {
			TemplatMdoel templator =new TemplatMdoel();
			templator.setName(item.getTemplateName());
			templator.setId(item.getId());
			// Every entry starts unchecked, so no row shows as selected until the user taps one.
			templator.setCheck(false);
			templates.add(templator);
		}
		recycler.setLayoutManager(new LinearLayoutManager(activity));
		recycler.setAdapter(new CommonRecyclerAdapter<TemplatMdoel>(activity,2131427891, this.templates) {
			@Override
			protected void convert(RecyclerViewHolder holder, TemplatMdoel item, int position) {
				RelativeLayout layout =holder.getView(R.id.full_layout);
				ImageView img =holder.getView(R.id.image);
				View line =holder.getView(R.id.line);
				TextView nametext =holder.getView(R.id.name_text);
				img.setImageResource(item.isCheck()? 2131558597:2131558596);
				nametext.setText(item.getName());
				// Only the last row hides its divider; with three templates, positions 0 and 1
				// show it and position 2 does not.
				if (position==templates.size()-1){
					line.setVisibility(View.GONE);
				}else {
					line.setVisibility(View.VISIBLE);
				}
				// The whole row is the tap target, not only the icon or the text.
				layout.setOnClickListener(view -> onItemClick(position,view));
			}

			// Single selection: uncheck all, then check the clicked template
			private void onItemClick(int position, View view) {
				for(TemplatMdoel templator:templates) {
					templator.setCheck(false);
				}
				// Id and name are stored before the refresh, so the confirm button returns exactly
				// what the checked row shows.
				selectedId=templates.get(position).getId();
				selectedName=templates.get(position).getName();
				templates.get(position).setCheck(true);
				if (recycler.getAdapter() != null) {
					// A full refresh rebinds every row, turning off the old checked icon and
					// turning on the new one in one pass.
					recycler.getAdapter().notifyDataSetChanged();
				}
			}
		});
	}
	@Override
	public int getLayoutId() {
		return 2131427543;
	}

	@Override
	public ColonelScreenTemplatPresenter createPresenter() {
		return new ColonelScreenTemplatPresenter();
	}
}
