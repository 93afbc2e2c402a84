/*
 * Asks the system id provider class, through reflection, for the device OAID and caches the answer
 * until it expires. getInstance hands out one shared object. isSupported stores in an OaidCache
 * whether the provider class can be loaded. getOaid answers from the given CachedIdInfo while it
 * is still valid for the current package; otherwise it calls getOAID and stamps the cache with a
 * result code and an expiry time.
 */
package app.openid;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Reads the device OAID from the system's id provider, keeping the answer for 24 hours.
 */
class OpenIdProvider {

    private static final String PROVIDER_CLASS = "com.android.id.impl.IdProviderImpl";
    /**
     * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    private static final long VALID_MILLIS = 1000L * 60 * 60 * 24;

    private static OpenIdProvider instance;

    final CachedIdInfo idCache = new CachedIdInfo(null);
    private final OaidCache oaidCache = new OaidCache();

    static synchronized OpenIdProvider getInstance() {
        if (instance == null) {
            instance = new OpenIdProvider();
        }
        return instance;
    }

    boolean isSupported(Context context, boolean refresh) {
        // The class lookup runs only when a refresh is asked for or no answer has been stored yet;
        // later calls reuse the stored flag.
        if (refresh || !oaidCache.hasSupported()) {
            oaidCache.setSupported(providerClass() != null);
        }
        return oaidCache.isSupported();
    }

    String getOaid(Context context, CachedIdInfo cache) {
        String packageName = context.getPackageName();
        // A cache filled for another package is not reused, even if it has not expired.
        if (cache.isValid() && TextUtils.equals(cache.packageName, packageName)) {
            return cache.oaid;
        }
        cache.packageName = packageName;
        cache.clearExpireTime();
        Class<?> provider = providerClass();
        if (provider == null) {
            // Code -1 marks a missing provider class, -2 a failed reflective call, and 0 a
            // successful read.
            cache.setCode(-1);
            return null;
        }
        try {
            Method getOaid = provider.getMethod("getOAID", Context.class);
            String oaid = (String) getOaid.invoke(provider.newInstance(), context);
            cache.setOaid(oaid);
            cache.setCode(0);
            cache.setExpireTime(System.currentTimeMillis() + VALID_MILLIS);
            oaidCache.setId(oaid);
            return oaid;
        } catch (Exception e) {
            cache.setCode(-2);
            return null;
        }
    }

    private static Class<?> providerClass() {
        try {
            return Class.forName(PROVIDER_CLASS);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
