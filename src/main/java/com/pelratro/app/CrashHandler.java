/*
 * Installs one process-wide handler for uncaught exceptions. init makes it the default and
 * remembers whichever handler it displaced. Each crash is then written with its full stack trace
 * through Logger before being passed to that remembered handler.
 */
package com.pelratro.app;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Records an uncaught exception through Logger, then hands it on to the handler that was the
 * default before init.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Eager singleton; init compares the current default against this same object to detect a
     * repeat call.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();
    /**
     * Stays null when no default handler was set before the first init.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Both MainApplication and MainActivity call this; a later call keeps the first previous
     * handler, so this never hands on to itself.
     */
    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        // The trace text starts with the exception's toString, so the logged line carries its
        // class and message as well as the frames.
        ex.printStackTrace(new PrintWriter(trace));
        Logger.log("crash in " + thread.getName() + ": " + trace);
        // With no earlier handler, the crash is only logged and nothing else handles it.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
