/*
 * Hosts a web page in a WebView and bridges it to native code: stored login values go to the page
 * after each same-origin load, and back navigation, title changes and image picking are handled
 * natively. init reads a mode flag, title, start URL and exit URL from the launching Intent, wires
 * the title bar, then initWebView configures settings, loads the page and installs the JavaScript
 * bridge and both clients. onShowFileChooser stores the page's callback, opens a gallery/camera
 * chooser with request code 1002, and onActivityResult answers that callback once.
 * resetFileCallbacks answers any pending callback with null on cancel or destroy. With isType 1,
 * back actions close the screen instead of stepping back through web history.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import log.Logger;

public class HomeH5Activity extends BaseActivity {
    TitlebarView titlebar;
    int type = 0;
    String title;
    String url;
    String detailUrl = "";
    WebView webView;

    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback from the current file chooser request; it is set to null as soon as it has been
     * answered, so each request gets exactly one onReceiveValue call.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Content URI the camera app is told to write into; onActivityResult returns it when the
     * result carries no data URI.
     */
    private Uri cameraImageUri;
    /**
     * Answers any pending callback with null so the page's file input is released, then forgets
     * the camera URI; used on cancel and in onDestroy.
     */
    private void resetFileCallbacks() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }

        // 清理拍照 URI 引用
        cameraImageUri = null;
    }
    /**
     * Same origin means scheme and host are equal ignoring case and the ports are equal;
     * Uri.getPort gives -1 when no port is written, so a start URL without a port does not match
     * the same host with an explicit :443. A null URL, or a start URL lacking a scheme or host,
     * yields false.
     */
    private boolean isSameOriginAsStartUrl(String pageUrl) {
        if (url == null || pageUrl == null) return false;
        Uri start = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        String startScheme = start.getScheme();
        String startHost = start.getHost();
        return startScheme != null && startHost != null
                && startScheme.equalsIgnoreCase(page.getScheme())
                && startHost.equalsIgnoreCase(page.getHost())
                && start.getPort() == page.getPort();
    }
    /**
     * Builds a name like CAMERA_yyyyMMdd_HHmmss.jpg in the external cache dir and wraps it as a
     * content URI under the "<package>.fileprovider" authority. The file is not created here; the
     * camera app writes it. Returns null when there is no external cache dir or getUriForFile
     * throws.
     */
    private Uri createImageUri() {
        try {
            String imageFileName = "CAMERA_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
            File storageDir = getExternalCacheDir();
            if (storageDir == null) return null;
            File imageFile = new File(storageDir, imageFileName);
            return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homeh5;
    }

    @Override
    protected void init() {
        // isType 1 selects the mode where every back action finishes the screen and onDestroy
        // posts "SignCompleted".
        type = getIntent().getIntExtra("isType",0);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // When the page later navigates to exactly this URL, shouldOverrideUrlLoading closes the
        // screen.
        detailUrl = getIntent().getStringExtra("detailUrl");
        titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);//设置标题字体大小
        titlebar.setRightTextSize(16);//设置右边字体大小
        titlebar.setLeftDrawable(R.mipmap.fan_hui_zh_icon);
        titlebar.setBackgroundResource(R.color.gb_title_color_agnet_bar);
        titlebar.setTitle(title);//设置title
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                // Mode 1 closes at once; otherwise it steps back in web history, and only when
                // none is left falls back to onBackPressed.
                if(type==1) {
                    finish();
                }else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
        webView = findViewById(R.id.wenView);
        // progressBar is the field declared after afterInit; it is assigned before initWebView so
        // onProgressChanged can use it.
        progressBar=findViewById(R.id.progressBar);
        initWebView(url);
    }

    private void initWebView(String url) {
        try {
            WebSettings settings = webView.getSettings();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//如果是5.0以上需要添加以下代码
                // Blocks http resources on an https page.
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            webView.getSettings().setJavaScriptEnabled(true);   //设置js可用
            webView.getSettings().setDomStorageEnabled(true);
            // No cache is used, so every load goes to the network.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setLoadsImagesAutomatically(true);   //加载图片
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDefaultTextEncodingName("utf-8");
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.loadUrl(url);
            // Exposes JsBridge to page scripts as window.android; only its @JavascriptInterface
            // methods are callable.
            webView.addJavascriptInterface(new JsBridge(), "android");

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    //每次页面加载完成之后将token传给H5（仅限与初始页面同源的页面）
                    if (!isSameOriginAsStartUrl(url)) {
                        return;
                    }
                    // Builds {"tokens": stored cookie, "Au": "0"} and inserts its JSON text, in
                    // single quotes, into a javascript: URL that calls the page's getToken;
                    // getUserID then gets the stored partner ID the same way.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tokens", SpUtils.getString("cookie"));//token
                    jsonObject.put("Au", "0");//Au
                    webView.loadUrl("javascript:getToken('" + jsonObject.toJSONString() + "')");
                    webView.loadUrl("javascript:getUserID('" + SpUtils.getString("copartnerId") + "')");// 传合伙人ID
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Exact string comparison with detailUrl: a match finishes the activity and
                    // returns true to cancel the load, while any other URL returns false so the
                    // WebView loads it itself.
                    String newUrl = request.getUrl().toString();
                    Logger.log("即将跳转 URL：" + newUrl);
                    if(detailUrl.equals(newUrl)){
                        finish();
                        return true;
                    }
                    return false; // 让 WebView 继续加载
                }
            });

            webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    return super.onJsAlert(view, url, message, result);
                }
                @Override
                public void onProgressChanged(WebView view, int newProgress) {//当前加载的进度条
                    // At 100 the bar is hidden; any lower value shows it and sets its progress.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }

                @Override
                public boolean onShowFileChooser(
                        WebView webView,
                        ValueCallback<Uri[]> filePathCallback,
                        FileChooserParams fileChooserParams) {
                    // An earlier request still waiting is answered with null before the new
                    // callback replaces it.
                    if (HomeH5Activity.this.filePathCallback != null) {
                        HomeH5Activity.this.filePathCallback.onReceiveValue(null);
                        HomeH5Activity.this.filePathCallback = null;
                    }

                    HomeH5Activity.this.filePathCallback = filePathCallback;
                    // 拍照选项
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // If no URI can be made, the camera option is left out of the chooser below.
                    cameraImageUri = createImageUri();
                    if (cameraImageUri != null) {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                        // The grant flags let the camera app write to the FileProvider URI.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }

                    // 从相册选
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickIntent.setType("image/*");

                    // 包装在 chooser 中，允许用户选择
                    Intent[] extra = (cameraImageUri != null) ? new Intent[]{cameraIntent} : new Intent[0];
                    Intent chooser = Intent.createChooser(pickIntent, "选择图片/相机");
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extra);

                    // Request code 1002 is the one onActivityResult checks; returning true tells
                    // the WebView this callback will be answered later.
                    startActivityForResult(chooser, 1002);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void afterInit() {
    }
    ProgressBar progressBar;
    /**
     * Its methods are called by page scripts off the main thread, so each one posts its work to
     * the UI thread with runOnUiThread.
     */
    public class JsBridge {
        /**
         * 返回上一页
         */
        @JavascriptInterface
        public void previousPage() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });

        }

        @JavascriptInterface
        public void startHome(final String title) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // An empty title from the page restores the title passed in the launching
                  // Intent.
                  if (title.equals("")){
                      titlebar.setTitle(HomeH5Activity.this.title);
                  }else{
                      titlebar.setTitle(title);
                  }
                }
            });
        }
    }



    /**
     * Mode 1 finishes; otherwise web history is walked back first, and only when none remains the
     * default back runs and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if(type==1) {
            finish();
        }else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs before the WebView is destroyed so the page's pending file input gets its null
        // answer.
        resetFileCallbacks();
        if (webView != null) {
            webView.destroy();
            if(type==1){
                // Posted only in mode 1, as a plain String event for EventBus subscribers.
                EventBus.getDefault().post("SignCompleted");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // With web history, the key is consumed here: mode 1 closes and other modes go back
            // one page.
            if (webView.canGoBack()) {
                if (type == 1) {
                    finish();
                } else {
                    webView.goBack();
                }
                return true;
            }
        }
        // Reached for the back key only when there is no web history; mode 1 finishes, and other
        // modes go through onBackPressed, whose no-history branch ends the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (type == 1) {
                finish();
            } else {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the chooser started in onShowFileChooser is handled here.
        if (requestCode != 1002) return;

        // Cancel or failure answers the page with null through resetFileCallbacks.
        if (resultCode != Activity.RESULT_OK) {
            resetFileCallbacks();
            return;
        }

        Uri[] results = null;

        if (filePathCallback != null) {
            // A camera capture writes to EXTRA_OUTPUT and usually returns no data URI, so the
            // prepared cameraImageUri is sent; a gallery pick returns its URI in getData. When
            // neither is present, results stays null and the page gets no file.
            if ((intent == null || intent.getData() == null) && cameraImageUri != null) {
                results = new Uri[]{cameraImageUri}; // 拍照
            } else if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    results = new Uri[]{uri}; // 相册
                }
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else if (uploadMessage != null) {
            Uri result = (intent == null) ? cameraImageUri : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }

        // Cleared after every result so a later gallery pick cannot pick up an old camera URI.
        cameraImageUri = null; // 清理
    }

}
