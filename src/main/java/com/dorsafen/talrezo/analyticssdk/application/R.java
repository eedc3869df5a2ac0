package com.dorsafen.talrezo.analyticssdk.application;

public final class R {
  private R() {
  }
}
