package com.dorsafen.talrezo.notificationssdk.application;

public final class R {
  private R() {
  }
}
