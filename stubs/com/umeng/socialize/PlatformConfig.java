// Stand-in for Umeng share's PlatformConfig: keeps each platform's keys.
package com.umeng.socialize;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the last keys set for each platform in one static map.
 */
public class PlatformConfig {
    private static final Map<String, List<String>> KEYS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("WEIXIN", Arrays.asList(appId, appSecret));
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        KEYS.put("SINA", Arrays.asList(appKey, appSecret, redirectUrl));
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("QQ", Arrays.asList(appId, appKey));
    }
}
