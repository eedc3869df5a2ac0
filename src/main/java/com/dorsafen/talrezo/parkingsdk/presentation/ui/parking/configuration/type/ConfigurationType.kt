/*
 * Names the two parking configuration kinds: short-duration parking and pass purchase.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.type

enum class ConfigurationType {
    SHORT_DURATION,
    PASS_PURCHASE;
}
