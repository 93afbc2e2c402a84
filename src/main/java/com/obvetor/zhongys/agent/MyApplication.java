/*
 * Sets up process-wide services when the app starts and tracks whether any activity is visible.
 * onCreate first reads the privacy-consent flag, and only when it is set are the WXAPI
 * registration and the analytics, push and SdkInit setup in initSdks carried out. It then
 * initialises SpUtils, configures the shared OkGo HTTP client with a random per-launch Browse-Tag
 * header, sets up AutoSize screen adaptation and registers lifecycle callbacks that maintain
 * activityCount and inForeground. A static block installs the default pull-to-refresh header and
 * footer for SmartRefreshLayout before any instance exists.
 */
package com.obvetor.zhongys.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import app.util.PrivacyPrefs;
import app.util.SpUtils;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.cache.CacheMode;

import kh.SdkInit;

import java.net.Proxy;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import push.PushHelper;

import tg.AuthInterceptor;
import tg.CommonInterceptor;

import log.Logger;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate, so getAppContext returns null if it is called before onCreate has run.
     */
    private static Context appContext;
    private int activityCount = 0; // 前后台计数器
    /**
     * Written only by the lifecycle callbacks: it becomes true when an activity starts while the
     * count is 0 and false when the count drops back to 0.
     */
    public boolean inForeground;
    private ActivityLifecycleCallbacks lifecycleCallbacks;
    private IWXAPI wxApi;

    static {
        // These creators are registered statically, in class initialisation, so they are in place
        // before any SmartRefreshLayout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> {
                    return createRefreshHeader(context, layout);
                });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> {
                    return createRefreshFooter(context, layout);
                });
        new SecureRandom();
    }

    private void initExternalAdapt() {
        AutoSizeConfig.getInstance().getExternalAdaptManager();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 初始化屏幕适配
     */
    private void initAutoSize() {
        // Initialises AutoSize so that adaptation also covers non-main processes;
        // setCustomFragment(true) lets fragments carry their own adaptation settings.
        AutoSize.initCompatMultiProcess(this);
        AutoSizeConfig.getInstance()
                .setCustomFragment(true)
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                });
        initExternalAdapt();
    }

    private void initOkGo() {
        // The tag is drawn once per process start and saved before it is read back into the
        // header, so later reads of BrowseTag from SpUtils match what is sent; SpUtils.init must
        // already have run.
        int browse = randomBrowseTag();
        SpUtils.put("BrowseTag", String.valueOf(browse));
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent", "Android");
        headers.put("Browse-Tag", SpUtils.get("BrowseTag"));
        headers.put("Authorization", "0");

        HttpParams params = new HttpParams();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                //log颜色级别，决定了log在控制台显示的颜色
        // OkHttp runs interceptors in the order they are added, so the logger sees each request
        // before AuthInterceptor and CommonInterceptor change it.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new AuthInterceptor(MyApplication.this));
        builder.addInterceptor(new CommonInterceptor(MyApplication.this));
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);     //全局的读取超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);    //全局的写入超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);  //全局的连接超时时间
        // A TLS connection is accepted only when the host ends in the gateway suffix and its
        // certificate also passes the platform's default hostname check.
        builder.hostnameVerifier(new MapiHostVerifier());
        // Connects directly and ignores any proxy configured on the device.
        builder.proxy(Proxy.NO_PROXY);

        OkGo.getInstance()
                .init(this)                               //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)        //全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1L)   //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(0)                       //全局统一超时重连次数
                .addCommonHeaders(headers)                      //设置全局公共头
                .addCommonParams(params);                       //设置全局公共参数
    }

    /**
     * 初始化需要同意隐私政策后才能使用的sdk
     */
    private void initSdks() {
        // 检查隐私协议是否已同意
        boolean agreed = PrivacyPrefs.getInstance(this).isPrivacyAgreed();
        Logger.log("agreed=" + agreed);
        // Returning here leaves push, analytics and SdkInit uninitialised until consent is given;
        // this method does not rerun them later.
        if (!agreed) {
            // 未同意隐私政策，禁止所有sdk初始化
            return;
        }

        // 在此加入已同意隐私政策用户才能初始化的sdk
        // 友盟sdk初始化
        UMConfigure.setLogEnabled(false);

        // 初始化push推送服务
        PushHelper.preInit(this);
        // In the main process, push setup and the switch to automatic page collection run on a new
        // background thread. In other processes, PushHelper.init runs synchronously here and the
        // page collection mode is left unchanged.
        if (UMUtils.isMainProgress(this)) {
            // 子线程中调用
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                    //友盟页面采集模式修改为自动（页面采集）
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                }
            }).start();
        }else{
            PushHelper.init(getApplicationContext());
        }

        SdkInit.init(this);

    }

    /**
     * This is a plain suffix match on the whole host string; for example,
     * api.gateway.service.example passes.
     */
    private boolean isMapiHost(String host) {
        if (host.endsWith("gateway.service.example")) {
            return true;
        }
        return false;
    }

    private class MapiHostVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // 只接受指定主机，且证书须与主机名匹配
            return isMapiHost(hostname)
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Applies two colour resources to the layout as its primary colours before the header is
        // returned.
        layout.setPrimaryColorsId(R.color.refresh_bg, R.color.roundButtonColor);
        return new ClassicsHeader(context);
    }

    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context).setDrawableSize(20f);
    }

    private void initActivityCallbacks() {
        lifecycleCallbacks = new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The event is posted only on the transition from zero started activities.
                // Example: A starts (0→1, event posted), B starts (1→2, no event), B stops (2→1),
                // A stops (1→0, inForeground becomes false).
                if (activityCount == 0) {
                    inForeground = true;
                    EventBus.getDefault().post("callbackFrontDesk");
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // Going to the background only clears the flag; no event is posted.
                if (activityCount == 0) {
                    inForeground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
    }

    private static int randomBrowseTag() {
        // The upper bound is exclusive, so the tag falls in the range 0 to 99999998.
        return ThreadLocalRandom.current().nextInt(0, 99999999);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super.attachBaseContext so that classes in secondary dex files can
        // load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        System.currentTimeMillis();
        // Stored first so that getAppContext already works for everything initialised below.
        appContext = getApplicationContext();
        // 检查隐私协议是否已同意
        boolean agreed = PrivacyPrefs.getInstance(this).isPrivacyAgreed();
        Logger.log("agreed=" + agreed);
        // wxApi is created and registered only after consent; otherwise it stays null.
        if (agreed) {
            // 已同意隐私政策，初始化所有需要隐私协议同意的sdk
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            // 将该app注册到微信中
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // 在此加入所有隐私协议同意后才可以初始化的sdk
        initSdks();
        Logger.getInstance().setDebug(true);
        SpUtils.init(this);
        SpUtils.clearOldData();
        initOkGo();
        initAutoSize();
        initActivityCallbacks();
        // The callbacks object must be built by initActivityCallbacks before it can be registered
        // here.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        SpUtils.put("noticeShow", true);// 是否显示公告
    }

}
