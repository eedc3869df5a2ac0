package com.dorsafen.talrezo.parkingsdk.application;

public final class R {
  private R() { }
}
