package com.dorsafen.talrezo.preferencessdk.application;

public final class R {
    private R() {
    }
}
