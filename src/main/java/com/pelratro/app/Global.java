/*
 * Holds one process-wide string that MainActivity fills from notification data.
 */
package com.pelratro.app;

public class Global {
     public static String pushData="";
}
