package com.dorsafen.talrezo.mapsdk.application;

public final class R {
  private R() {
  }
}
