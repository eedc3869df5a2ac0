package com.dorsafen.linkbeyond.sdk.infrastructure;

public final class R {
  private R() {
  }
}
