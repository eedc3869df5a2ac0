package com.dorsafen.talrezo.linksdk.application;

public final class R {
    private R() {
    }
}
