package com.dorsafen.talrezo.cooltrasdk.infrastructure;

public final class R {
    private R() {
        // To prevent this class for being instantiated
    }
}
