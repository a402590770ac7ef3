// Stand-in for React Native's ReactInstanceManager: creates the React context from the packages
// and runs the main component on the (absent) JavaScript side.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.appregistry.AppRegistry;

import java.util.List;

public class ReactInstanceManager {
    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        mApplicationContext = applicationContext;
        mPackages = packages;
    }

    /** Null until a ReactActivity has been created. */
    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    /** Creates the context and its modules once, then runs the component. */
    void startReactApplication(String mainComponentName) {
        if (mCurrentReactContext == null) {
            // Built synchronously here, whereas React Native creates the context on a background
            // thread.
            ReactApplicationContext context = new ReactApplicationContext(mApplicationContext);
            for (ReactPackage reactPackage : mPackages) {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    context.addNativeModule(module);
                }
                // The returned view managers are dropped here, unlike React Native, which
                // registers them with its UIManager.
                reactPackage.createViewManagers(context);
            }
            mCurrentReactContext = context;
        }
        mCurrentReactContext.getJSModule(AppRegistry.class).runApplication(mainComponentName, null);
    }

    void onHostResume(Activity activity) {
        mCurrentReactContext.setCurrentActivity(activity);
    }
}
