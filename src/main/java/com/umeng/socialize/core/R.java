package com.umeng.socialize.core;

public final class R {
  private R() { }

  public static final class drawable {
    private drawable() { }

    public static final int umeng_socialize_back_icon = 2131231392;

    public static final int umeng_socialize_btn_bg = 2131231393;

    public static final int umeng_socialize_copy = 2131231394;

    public static final int umeng_socialize_copyurl = 2131231395;

    public static final int umeng_socialize_delete = 2131231396;

    public static final int umeng_socialize_edit_bg = 2131231397;

    public static final int umeng_socialize_menu_default = 2131231399;

    public static final int umeng_socialize_more = 2131231400;

    public static final int umeng_socialize_share_music = 2131231403;

    public static final int umeng_socialize_share_video = 2131231404;

    public static final int umeng_socialize_share_web = 2131231405;
  }

  public static final class id {
    private id() { }

    public static final int progress_bar_parent = 2131297405;

    public static final int root = 2131297530;

    public static final int socialize_image_view = 2131297601;

    public static final int socialize_text_view = 2131297602;

    public static final int umeng_back = 2131298146;

    public static final int umeng_del = 2131298147;

    public static final int umeng_image_edge = 2131298148;

    public static final int umeng_share_btn = 2131298149;

    public static final int umeng_share_icon = 2131298150;

    public static final int umeng_socialize_follow = 2131298151;

    public static final int umeng_socialize_follow_check = 2131298152;

    public static final int umeng_socialize_share_bottom_area = 2131298153;

    public static final int umeng_socialize_share_edittext = 2131298154;

    public static final int umeng_socialize_share_titlebar = 2131298155;

    public static final int umeng_socialize_share_word_num = 2131298156;

    public static final int umeng_socialize_titlebar = 2131298157;

    public static final int umeng_title = 2131298158;

    public static final int umeng_web_title = 2131298159;

    public static final int webView = 2131298240;
  }

  public static final class layout {
    private layout() { }

    public static final int socialize_share_menu_item = 2131493306;

    public static final int umeng_socialize_oauth_dialog = 2131493348;

    public static final int umeng_socialize_share = 2131493349;
  }

  public static final class string {
    private string() { }

    public static final int umeng_socialize_sharetodouban = 2131821309;

    public static final int umeng_socialize_sharetolinkin = 2131821310;

    public static final int umeng_socialize_sharetorenren = 2131821311;

    public static final int umeng_socialize_sharetosina = 2131821312;

    public static final int umeng_socialize_sharetotencent = 2131821313;

    public static final int umeng_socialize_sharetotwitter = 2131821314;
  }

  public static final class style {
    private style() { }

    public static final int Theme_UMDefault = 2131886585;

    public static final int umeng_socialize_popup_dialog = 2131886879;
  }
}
