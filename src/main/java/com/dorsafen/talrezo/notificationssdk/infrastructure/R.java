package com.dorsafen.talrezo.notificationssdk.infrastructure;

public final class R {
  private R() {
  }
}
