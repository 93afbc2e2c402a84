// Stand-in for OkGo 3 (not on Maven Central): cache modes; the app uses NO_CACHE only.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
