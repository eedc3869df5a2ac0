package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet

class CustomBottomSheet {
    /**
     * An empty companion lets extension functions be called as CustomBottomSheet.name().
     */
    companion object
}
