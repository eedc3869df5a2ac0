/*
 * Holds reusable composable lambdas for the profile screen: a data section built from fixed
 * values, that section drawn inside a Material Surface, a 64-size loader for box scopes and a
 * small vertical spacer for lazy list items.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05

internal object ProfilesScreenComposableSingletons {
    //region sections
    val dataSectionContent: @Composable () -> Unit = {
        DataSection(
            0.dp,
            null,
            false,
            null,
            false,
            "",
            { },
            {
                // Supplies a Profiles value with neither a primary nor any secondary profiles.
                Profiles(
                    primaryProfile = null,
                    secondaryProfiles = null
                )
            },
            {
                // Both map providers return empty maps.
                emptyMap()
            },
            {
                emptyMap()
            },
            { _ -> },
            { },
            { }
        )
    }

    /**
     * Surface supplies the theme's container and content colors behind the section.
     */
    val dataSectionSurfaceContent: @Composable () -> Unit = {
        Surface {
            dataSectionContent()
        }
    }

    //endregion
    //region Loader
    val loaderContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }
    //endregion

    //region Item spacer
    val itemSpacerContent: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer05()
    }
    //endregion
}
