package com.umeng;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int umeng_socialize_back_icon = 2131165357;
        public static final int umeng_socialize_btn_bg = 2131165358;
        public static final int umeng_socialize_copy = 2131165359;
        public static final int umeng_socialize_copyurl = 2131165360;
        public static final int umeng_socialize_delete = 2131165361;
        public static final int umeng_socialize_edit_bg = 2131165362;
        public static final int umeng_socialize_menu_default = 2131165364;
        public static final int umeng_socialize_more = 2131165365;
        public static final int umeng_socialize_share_music = 2131165366;
        public static final int umeng_socialize_share_video = 2131165367;
        public static final int umeng_socialize_share_web = 2131165368;
    }

    public static final class id {
        private id() {
        }

        public static final int progress_bar_parent = 2131230966;
        public static final int root = 2131230984;
        public static final int socialize_image_view = 2131231024;
        public static final int socialize_text_view = 2131231025;
        public static final int umeng_back = 2131231080;
        public static final int umeng_del = 2131231081;
        public static final int umeng_image_edge = 2131231082;
        public static final int umeng_share_btn = 2131231083;
        public static final int umeng_share_icon = 2131231084;
        public static final int umeng_socialize_follow = 2131231085;
        public static final int umeng_socialize_follow_check = 2131231086;
        public static final int umeng_socialize_share_bottom_area = 2131231087;
        public static final int umeng_socialize_share_edittext = 2131231088;
        public static final int umeng_socialize_share_titlebar = 2131231089;
        public static final int umeng_socialize_share_word_num = 2131231090;
        public static final int umeng_socialize_titlebar = 2131231091;
        public static final int umeng_title = 2131231092;
        public static final int umeng_web_title = 2131231093;
        public static final int webView = 2131231108;
    }

    public static final class layout {
        private layout() {
        }

        public static final int socialize_share_menu_item = 2131427434;
        public static final int umeng_socialize_oauth_dialog = 2131427450;
        public static final int umeng_socialize_share = 2131427451;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689500;
        public static final int umeng_socialize_sharetodouban = 2131689668;
        public static final int umeng_socialize_sharetolinkin = 2131689669;
        public static final int umeng_socialize_sharetorenren = 2131689670;
        public static final int umeng_socialize_sharetosina = 2131689671;
        public static final int umeng_socialize_sharetotencent = 2131689672;
        public static final int umeng_socialize_sharetotwitter = 2131689673;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_UMDefault = 2131755482;
        public static final int umeng_socialize_popup_dialog = 2131755707;
    }
}
