package com.dorsafen.linkbeyond.sdk.application;

public final class R {
  private R() {
  }

  public static final class string {
    public static int link_beyond_image_hdpi = 2131886841;

    public static int link_beyond_image_mdpi = 2131886842;

    public static int link_beyond_image_url_format = 2131886843;

    public static int link_beyond_image_xhdpi = 2131886844;

    public static int link_beyond_image_xxhdpi = 2131886845;

    public static int link_beyond_image_xxxhdpi = 2131886846;

    public static int link_beyond_photo_hdpi = 2131886847;

    public static int link_beyond_photo_mdpi = 2131886848;

    public static int link_beyond_photo_url_format = 2131886849;

    public static int link_beyond_photo_xhdpi = 2131886850;

    public static int link_beyond_photo_xxhdpi = 2131886851;

    public static int link_beyond_photo_xxxhdpi = 2131886852;

    private string() {
    }
  }
}
