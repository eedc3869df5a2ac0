package com.dorsafen.talrezo.echargingsdk.application;

public final class R {
    private R() {}
}
