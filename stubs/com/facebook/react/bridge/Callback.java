// Stand-in for React Native's Callback: a JavaScript function handed to Java.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
