package com.dorsafen.commons.resources;

public final class R {
  private R() {
  }
}
