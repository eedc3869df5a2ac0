package com.dorsafen.talrezo.cooltrasdk.application;

/**
 *  Utility class that should not be instantiated.
 */
public final class R {

    private R() {
        // empty constructor
    }
}
