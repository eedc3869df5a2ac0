package com.dorsafen.talrezo.analyticssdk.infrastructure;

public final class R {
    private R() {
    }
}
