package com.dorsafen.talrezo.mapsdk.infrastructure;

public final class R {

    private R() {
        // Hide the constructor of this class
    }

}
