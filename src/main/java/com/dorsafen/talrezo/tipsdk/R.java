package com.dorsafen.talrezo.tipsdk;

public final class R {
  private R() {
  }
}
