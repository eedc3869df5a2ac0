package com.dorsafen.talrezo.uitoolkit.ui.card.charging

/**
 * The empty companion object lets extension functions be called as CardCharging.name().
 */
class CardCharging {
    companion object
}
