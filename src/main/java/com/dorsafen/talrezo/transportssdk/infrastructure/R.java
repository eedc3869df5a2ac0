package com.dorsafen.talrezo.transportssdk.infrastructure;

public final class R {

    private R(){

    }

}
