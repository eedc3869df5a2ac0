package com.dorsafen.talrezo.preferencessdk.infrastructure;

public final class R {
    private R() {
        // Utility class should not be instantiated
    }
}
