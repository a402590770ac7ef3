// Stand-in for Umeng push's UMessage: the fields of a push message that the app reads.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String custom;
    public String title;
    public String text;
    public String ticker;
    public String url;
    public int builder_id;
    public Map<String, String> extra;
}
