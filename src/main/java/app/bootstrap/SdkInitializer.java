/*
 * Sets up the SDK's static state once at startup. It stores the application context, picks the
 * storage directories, fills DeviceInfo with version strings and values from SdkConfig, and
 * installs network, cache, storage, sensor, policy, upload, collection and crash-reporting objects
 * into LocationScheduler. Every setting goes into static holders that other code reads later.
 * Scheduler is started on the final line, after all of these are installed.
 */
package app.bootstrap;

import android.content.Context;
import android.os.Looper;

import java.io.File;

import cache.CacheManager;

import config.SdkConfig;

import custom.CustomClient;

import devinfo.AppContextHolder;
import devinfo.DeviceInfoProvider;

import core.LocationScheduler;

import navi.NaviState;

import network.NetworkClient;

import policy.PolicyProvider;

import report.CrashReporter;
import report.PostUploader;
import report.ReportCollector;
import report.SystemInfo;

import schedule.Scheduler;

import sdkinfo.DeviceInfo;

import sensor.SensorProvider;

import storage.StorageManager;

import thread.LooperHandler;
import thread.TaskExecutor;

public class SdkInitializer {

    /**
     * sdkConfig is read without a null check, so it must be non-null. The looper backs the
     * LooperHandler that is both stored on LocationScheduler and registered with its dispatcher.
     */
    static public void init(Context ctx, final SdkConfig sdkConfig, final Looper looper) {
        NaviState.setEnabled(false);
        AppContextHolder.setAppContext(ctx);

        LocationScheduler.init(ctx);
        LocationScheduler.enabled = false;
        LocationScheduler.setTaskExecutor(new TaskExecutor());
        // getExternalFilesDir may return null, for example when external storage is unavailable.
        // In that case the internal files directory is passed as both storage paths.
        File externalDir = ctx.getExternalFilesDir(null);
        LocationScheduler.setStorageDirs(ctx.getFilesDir().getAbsolutePath(),
                externalDir != null ? externalDir.getAbsolutePath() : ctx.getFilesDir().getAbsolutePath());


        DeviceInfo.setSdkVersion("15.20.00.104");
        DeviceInfo.setPackageName(ctx.getPackageName());
        DeviceInfo.setVersionName("15.20.00.104");
        DeviceInfo.setVersionCode("1520");
        DeviceInfo.setOsVersion(SystemInfo.getSdkVersion());
        // The default is set before the flag check so DeviceInfo always holds a coordinate type,
        // whichever way useWgs84 is set.
        DeviceInfo.setCoordType((byte) 6);
        if (sdkConfig.useWgs84) {
            // WGS84 output replaces the default coordinate type
            DeviceInfo.setCoordType((byte) 12);
        }
        DeviceInfo.setProductId(sdkConfig.productId);
        DeviceInfo.setSubProductId(sdkConfig.subProductId);
        DeviceInfo.setUserId(sdkConfig.userId);
        DeviceInfo.setIdentify(sdkConfig.identify);
        DeviceInfo.setAppKey(sdkConfig.appKey);
        DeviceInfo.setAuthKey(sdkConfig.appKey);

        LocationScheduler.setNetworkClient(new NetworkClient());
        DeviceInfo.setDeviceInfoProvider(new DeviceInfoProvider(new DeviceInfoProvider.Settings()));
        LocationScheduler.setCacheManager(new CacheManager());
        LocationScheduler.setStorageManager(new StorageManager());
        LocationScheduler.setSensorProvider(new SensorProvider());

        LocationScheduler.setCustomClient(new CustomClient());
        LocationScheduler.setPolicyProvider(new PolicyProvider());

        LocationScheduler.setUploader(new PostUploader(sdkConfig.postUrl));

        // The same handler instance goes to both the setter and the dispatcher registration, so
        // both paths share one looper-bound handler.
        LooperHandler sc = new LooperHandler(looper);
        LocationScheduler.setLooperHandler(sc);
        LocationScheduler.getDispatcher().register(sc);

        LocationScheduler.setCollector(new ReportCollector());
        LocationScheduler.setCrashReporter(new CrashReporter(sdkConfig.crashPrintPostUrl));

        // Started only after every component above has been set on LocationScheduler and
        // DeviceInfo.
        Scheduler.getInstance().start();
    }
}
