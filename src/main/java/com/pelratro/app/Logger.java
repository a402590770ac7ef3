/*
 * Appends text to one log file under /sdcard/pelratro-log, creating the directory first. Failures
 * are printed and swallowed, so a call never throws to its caller.
 */
package com.pelratro.app;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Logger {
    public static void log(String str){
        try {
            File fileDir = new File("/sdcard/pelratro-log/");
            if(!fileDir.exists()){
                fileDir.mkdirs();
            }
            // Each call reopens the file, so lines from every run pile up in the same log.log.
            input2File(str+"\n", "/sdcard/pelratro-log/"+"log"+".log");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean input2File(String content, String filePath) {
        BufferedWriter bw = null;
        try {
            // The true flag opens the file in append mode, so existing content is kept and the
            // text is added at its end.
            bw = new BufferedWriter(new FileWriter(filePath, true));
            bw.write(content);

        } catch (IOException e) {
            e.printStackTrace();
            return false;

        } finally {
            if (bw != null) {
                try {
                    // Closing flushes the buffered text. A failure here is only printed, and the
                    // method still returns true.
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
}
