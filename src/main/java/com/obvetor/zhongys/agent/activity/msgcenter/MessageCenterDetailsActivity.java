/*
 * Shows one notice. After init finds its views and styles the title bar, loadIntentExtras reads
 * title, details, id and time from the launching Intent. With no id, it writes those strings
 * straight into plain text views. With an id, requestDetail fetches the notice over HTTP on an IO
 * thread, parses the JSON on the main thread and, on code 1, passes the data to showDetail, which
 * loads the HTML body into the WebView. The subscription is registered with addDisposable, and
 * onDestroy calls disposeRequests and destroys the WebView.
 */
package com.obvetor.zhongys.agent.activity.msgcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.SpUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.MessageCentreDetailsDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import api.ApiUrls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 消息详情类
 */

public class MessageCenterDetailsActivity extends BaseActivity implements TitlebarView.OnTitleBarClickListener{

    /**
     * Assigned in init; onKeyDown and onDestroy both read it.
     */
    WebView webView;

    private TitlebarView titlebarView;
    private TextView titleTv,timeTv;
    /**
     * Time taken from the Intent; showDetail prefers it over the time sent by the server.
     */
    private String time;
    private String title;
    private String details;
    private String messageId;

    /**
     * The two are toggled in opposite ways: the no-id path shows loadingLin, and showDetail shows
     * contentLin.
     */
    private LinearLayout contentLin,loadingLin;
    private TextView titleText,timeText,contentText;


    /**
     * Must run after init has found contentLin, loadingLin and the three text views, because the
     * no-id branch writes to them. A null or empty id takes the local branch; any other id starts
     * a network request.
     */
    private void loadIntentExtras() {
        Intent intent=getIntent();
        if (intent!=null){
            intent.getStringExtra("message");
            title=intent.getStringExtra("title");
            details=intent.getStringExtra("details");
            messageId=intent.getStringExtra("id");
            time=intent.getStringExtra("time");
            //没有消息ID时直接显示传入的内容，否则请求详情
            if (TextUtils.isEmpty(messageId)){
                contentLin.setVisibility(View.GONE);
                loadingLin.setVisibility(View.VISIBLE);
                titleText.setText(title);
                timeText.setText(time);
                contentText.setText(details);
            }else {
                // On this path the Intent's title and details are not displayed; only time is
                // reused, by showDetail.
                requestDetail();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.str_layout_healthinessdetails;
    }

    @Override
    protected void init() {
        titlebarView = findViewById(R.id.title);
        titleTv = findViewById(R.id.title_tv);
        timeTv = findViewById(R.id.time);

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.ic_back);
        titlebarView.setBackgroundResource(R.color.blue_white);
        titlebarView.setTitle("系统公告");
        // This activity receives onLeftClick and onRightClick.
        titlebarView.setOnViewClick(this);

        webView = findViewById(R.id.mwebview);
        ProgressBar progressBar=findViewById(R.id.progress_bar);
        contentLin=findViewById(R.id.content);
        loadingLin=findViewById(R.id.loading);
        titleText=findViewById(R.id.jl_title);
        timeText=findViewById(R.id.jl_time);
        contentText=findViewById(R.id.str_tv);

        // Called last because its no-id branch writes to the views found above.
        loadIntentExtras();

    }

    /**
     * Builds a GET to ApiUrls.noticeDetail with noticeId and the stored cookie header, with the
     * body converted to a String. The casts restore the request type after each chained call. The
     * response is delivered on the main thread so the callbacks can touch views.
     */
    private void requestDetail() {
        request.GetRequest request= (request.GetRequest) ((request.GetRequest) ((request.GetRequest) http.HttpClient.get(ApiUrls.noticeDetail)
                .params("noticeId",messageId))
                .headers("cookie", SpUtils.get("cookie")))
                .converter(new com.lzy.okgo.convert.StringConvert());

        ((Observable) request.adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This sits below subscribeOn, so it runs on the thread that calls subscribe
                    // and the loading indicator appears before the IO work starts.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription so disposeRequests in onDestroy can release
                        // it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        MessageCentreDetailsDTO dto=JSON.parseObject(response.body(),MessageCentreDetailsDTO.class);
                        // Code 1 is treated as success; any other code shows the server's message,
                        // and the layouts stay as they were.
                        if (dto.getCode()==1){
                            showDetail(dto.getData());
                        }else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not run after an error, so the loading indicator is
                        // dismissed here as well.
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // On success this follows onNext, so the indicator closes after the detail
                        // is shown.
                        dismissLoading();
                    }
                });

    }

    /**
     * Shows the content area, then fills only the parts the server returned non-empty. The Intent
     * time wins: if the Intent carried a time, popCreateTime is ignored even when the server sends
     * one.
     */
    private void showDetail(MessageCentreDetailsDTO.DataDTO data) {
        contentLin.setVisibility(View.VISIBLE);
        loadingLin.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getTitle())){
            titleTv.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getDetail())){
            loadHtmlContent(data.getDetail());
        }
        if (!TextUtils.isEmpty(time)){
            timeTv.setText(time);
        }else {
            if (!TextUtils.isEmpty(data.getPopCreateTime())){
                timeTv.setText(data.getPopCreateTime());
            }
        }
    }

    /**
     * Reconfigures the WebView on every call. A null base URL means relative URLs inside the HTML
     * have no origin to resolve against.
     */
    private void loadHtmlContent(String details) {
        WebSettings settings=webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        settings.setTextSize(WebSettings.TextSize.LARGEST);//设置字体大小
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //加载并显示html代码,不让他弹出浏览器，在应用程序中显示
         webView.loadDataWithBaseURL(null, details, "text/html", "utf-8", null);
    }


    @Override
    public void onLeftClick() {
        // The left title-bar button closes the screen.
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the addDisposable call in requestDetail.
        disposeRequests();
        if (webView!=null){
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果按返回键，而且webView能返回，则webView 返回（false 可以退出app）
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
           webView.goBack();
           return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK ){
            // Back with no WebView history finishes the activity and still falls through to the
            // default handling below.
            finish();
        }

        // Keys other than back reach the default handling unchanged.
        return super.onKeyDown(keyCode, event);
    }
}
