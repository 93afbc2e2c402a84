// Stand-in for Umeng analytics (com.umeng:analytics); no analytics service here, so the page mode is only kept.
package com.umeng.analytics;

public class MobclickAgent {
    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public enum PageMode {
        AUTO
    }
}
