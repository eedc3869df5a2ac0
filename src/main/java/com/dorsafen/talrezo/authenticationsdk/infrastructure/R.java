package com.dorsafen.talrezo.authenticationsdk.infrastructure;

public final class R {
  private R() {
  }
}
