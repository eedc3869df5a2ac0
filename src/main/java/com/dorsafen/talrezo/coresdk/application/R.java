package com.dorsafen.talrezo.coresdk.application;

public final class R {
  private R() {
  }
}
