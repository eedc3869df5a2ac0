package com.dorsafen.talrezo.transportssdk.application;

public final class R {
  private R() {}
}
