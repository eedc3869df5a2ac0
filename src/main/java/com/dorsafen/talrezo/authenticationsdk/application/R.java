package com.dorsafen.talrezo.authenticationsdk.application;

public final class R {
  private R() {
  }
}
