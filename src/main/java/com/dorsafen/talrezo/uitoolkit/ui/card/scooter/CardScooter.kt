package com.dorsafen.talrezo.uitoolkit.ui.card.scooter

class CardScooter {
    /**
     * Empty companion object that exists as a target for extension members.
     */
    companion object
}
