/*
 * Supplies the React host with the app's autolinked native packages, the splash screen and the
 * pull-to-refresh package, built anew on every call.
 */
package com.facebook.react;

import com.belrevik.pullRefresh.SsRnNativePullRefreshPackage;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * What React Native's autolinking generates: the packages of the app's native dependencies.
 */
public class PackageList {
    /**
     * The host is taken as autolinking's list takes it; none of these packages needs its settings.
     */
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    /**
     * A new mutable list on each call, so the host can add its hand-linked packages.
     */
    public ArrayList<ReactPackage> getPackages() {
        // Arrays.asList alone gives a fixed-size list, so the copy into ArrayList is what lets the
        // caller append.
        return new ArrayList<>(Arrays.<ReactPackage>asList(
                new SplashScreenReactPackage(),
                new SsRnNativePullRefreshPackage()));
    }
}
