package com.dorsafen.talrezo.trafficsdk.infrastructure;

public final class R {

    private R() {}
}
