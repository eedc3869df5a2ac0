package com.dorsafen.talrezo.trafficsdk.application;

public final class R {
    private R() {}
}
