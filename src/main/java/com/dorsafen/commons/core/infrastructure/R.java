package com.dorsafen.commons.core.infrastructure;

public final class R {
  private R() {
  }
}
