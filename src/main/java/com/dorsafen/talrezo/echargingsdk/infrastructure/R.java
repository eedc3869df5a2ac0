package com.dorsafen.talrezo.echargingsdk.infrastructure;

public final class R {

    private R() {
    }
}
