package com.samsung.android.app.softkeypanel;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int colorAccent=0x7f060000;
        public static final int colorPrimary=0x7f060001;
        public static final int colorPrimaryDark=0x7f060002;
        public static final int main_panel_bg=0x7f060003;
        public static final int text_color=0x7f060004;
    }
    public static final class dimen {
        public static final int panel_item_gap=0x7f070000;
        public static final int panel_item_size=0x7f070001;
        public static final int text_size=0x7f070002;
    }
    public static final class drawable {
        public static final int ic_back_bg=0x7f020000;
        public static final int ic_capture_bg=0x7f020001;
        public static final int ic_home_bg=0x7f020002;
        public static final int ic_lock_bg=0x7f020003;
        public static final int ic_recent_bg=0x7f020004;
        public static final int ic_softkey=0x7f020005;
        public static final int ic_softkey_back=0x7f020006;
        public static final int ic_softkey_capture=0x7f020007;
        public static final int ic_softkey_home=0x7f020008;
        public static final int ic_softkey_lock=0x7f020009;
        public static final int ic_softkey_recent=0x7f02000a;
        public static final int img_panel_preview=0x7f02000b;
    }
    public static final class id {
        public static final int img_back=0x7f0a0002;
        public static final int img_capture=0x7f0a0003;
        public static final int img_home=0x7f0a0001;
        public static final int img_lock=0x7f0a0004;
        public static final int img_recent_app=0x7f0a0000;
    }
    public static final class layout {
        public static final int softkey_panel_main=0x7f040000;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int back=0x7f080000;
        public static final int home=0x7f080001;
        public static final int lock=0x7f080002;
        public static final int panel_title=0x7f080003;
        public static final int recent=0x7f080004;
        public static final int restart=0x7f080005;
        public static final int screen_capture=0x7f080006;
        public static final int softkey_edge=0x7f080007;
    }
    public static final class style {
        public static final int TransparentTheme=0x7f090000;
    }
    public static final class xml {
        public static final int softkey_panel_edge=0x7f050000;
    }
}
