/*
 * Five trend values: three grades of falling, one rising, one steady.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery

enum class ECTrend {
    DOWN_ONCE,
    DOWN_TWICE,
    DOWN_THRICE,
    UP,
    STEADY
}
