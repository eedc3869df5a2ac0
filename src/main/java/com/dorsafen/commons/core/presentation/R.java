package com.dorsafen.commons.core.presentation;

public final class R {
  private R() {
  }

  public static final class string {
    public static int store_search_term_email = 2131887795;

    public static int store_search_term_map_navigation = 2131887796;

    private string() {
    }
  }
}
