package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Without a provider, readers get a default Illustrations(); changing the provided value
 * recomposes the whole subtree.
 */
val LocalIllustrations = staticCompositionLocalOf {
    Illustrations()
}
