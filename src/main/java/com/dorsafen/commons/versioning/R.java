package com.dorsafen.commons.versioning;

public final class R {
  private R() {
  }
}
