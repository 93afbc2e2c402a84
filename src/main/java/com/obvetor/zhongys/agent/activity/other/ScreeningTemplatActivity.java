/*
 * Shows a list of templates fetched from the server and hands the one the user taps back to the
 * activity that opened this screen. init sets up the title bar and the list, and afterInit then
 * starts the GET request. The response body is parsed with Gson into ScreenTemplatDTO. On code 1
 * the data goes to the adapter, together with a click listener that returns the chosen id and name
 * under result code 101. Each request's Disposable is passed to addDisposable, and disposeRequests
 * runs in onDestroy.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.ScreenTemplateAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ScreenTemplatDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import api.ApiUrls;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;



import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.List;

public class ScreeningTemplatActivity extends BaseActivity {
	private ScreenTemplateAdapter adapter;
	private LRecyclerView recyclerView;
	private LRecyclerViewAdapter wrappedAdapter;

	@Override
	protected void afterInit() {
	// Runs after init, so adapter already exists when the response reaches showTemplates.
	loadTemplates();
	}

	@Override
	protected void init() {

		TitlebarView simpleTitlebar = findViewById(R.id.title);
		simpleTitlebar.setTitleSize(18);
		simpleTitlebar.setRightTextSize(16);
		simpleTitlebar.setLeftDrawable(2131558431);
		simpleTitlebar.setRightTextColor(2131034195);
		simpleTitlebar.setBackgroundResource(2131035103);
		simpleTitlebar.setTitle("收益模板");
		simpleTitlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
			@Override
			public void onLeftClick() {
				finish();
			}

			@Override
			public void onRightClick() {

			}
		});

		recyclerView	 = findViewById(R.id.recyclerView);
		adapter = new ScreenTemplateAdapter(this);
		// The list is given the LRecyclerViewAdapter wrapper, not ScreenTemplateAdapter itself;
		// data still goes through adapter.
		wrappedAdapter = new LRecyclerViewAdapter(adapter);
		recyclerView.setAdapter(wrappedAdapter);
		DividerDecoration itemDecoration = new DividerDecoration.Builder(this)
				.setHeight(2131099750)
				.setPadding(2131099751)
				.setColorResource(2131034975)
				.build();
		recyclerView.addItemDecoration(itemDecoration);
		// Pull-to-refresh and load-more are both turned off, so the list holds only what the
		// single request in afterInit returns.
		recyclerView.setPullRefreshEnabled(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setLoadMoreEnabled(false);

		recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
			@Override
			public void onScrollUp() {
			}

			@Override
			public void onScrolled(int i, int i1) {

			}

			@Override
			public void onScrollStateChanged(int i) {
			}

			@Override
			public void onScrollDown() {
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		disposeRequests();
	}

	@Override
	protected int getLayoutId() {
		return 2131427507;
	}

	//--------------网络请求------------------
	private void loadTemplates(){
		// Sends the stored "cookie" value as a header and reads the body as a plain String. The
		// request runs on the IO scheduler, and its callbacks are delivered on the Android main
		// thread, where the views are touched.
		HttpClient
				.get(ApiUrls.SCREEN_TEMPLATE_LIST)
				.headers("cookie", SpUtils.getString("cookie"))
				.converter(new StringConvert())
				.adapt(new ObservableResponse<String>())
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						showLoading();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<String>>() {
					@Override
					public void onNext(Response<String> t) {
						logResponse(t);
						// Only code 1 counts as success and fills the list; any other code shows
						// the server's message and leaves the list as it was.
						ScreenTemplatDTO dto = new Gson().fromJson(t.body(),ScreenTemplatDTO.class);
						if(dto.getCode()==1){
							List<ScreenTemplatDTO.DataDTO> dataDTOList = dto.getData();
							showTemplates(dataDTOList);
						}else{
							showMessage(dto.getMessage());
						}
					}

					@Override
					public void onError(Throwable e) {
						// RxJava does not call onComplete after onError, so the loading indicator
						// has to be dismissed here as well.
						e.printStackTrace();
						dismissLoading();
						showMessage("您当前的网络状况不佳,请检查网络或者重试");
						logResponseError(null);
					}

					@Override
					public void onComplete() {
						dismissLoading();
					}

					@Override
					public void onSubscribe(Disposable d) {
						// Registers the subscription so that disposeRequests in onDestroy covers
						// this request.
						addDisposable(d);
					}
				});
	}
	/**
	 * Sets the rows and installs the tap listener; a later call replaces both.
	 */
	private void 	showTemplates(List<ScreenTemplatDTO.DataDTO> list){
		adapter.setData(list);
		adapter.setClickListener(new ScreenTemplateAdapter.OnTemplateClickListener() {
			@Override
			public void onTemplateSelected(String id, String name) {
				Intent intent = new Intent();
				intent.putExtra("proceedsTemplateId",id);
				intent.putExtra("proceedsTemplateIdName",name);
				// The result code 101 and the extra keys are the ones ScreeningmachineActivity
				// reads for its proceeds template when it gets result code 101.
				setResult(101, intent);
				finish();
			}
		});
	}
}
