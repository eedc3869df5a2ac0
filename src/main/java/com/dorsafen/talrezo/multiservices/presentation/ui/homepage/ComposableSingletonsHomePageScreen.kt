/*
 * Holds ready-made composable lambdas for the home page. One shows a size-64 loader inside a Box.
 * One draws the home page menu. One places that menu and an empty bar slot into the bottom
 * navigation layout. The bottom navigation lambda reads the other two lambdas only when it runs,
 * so they are shared and not rebuilt.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model.HomePageMenu
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model.HomePageMenuFactory
import com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.BottomNavigationBarLayout
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal object ComposableSingletonsHomePageScreen {
    val loaderLayerLambda: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    /**
     * The landing page is always the selected entry. Its items come fresh from the factory on each
     * composition, and the third argument is a no-op lambda.
     */
    val homePageMenuLambda: @Composable () -> Unit = {
        val selectedMenu = HomePageMenu.LANDING_PAGE
        val menu = HomePageMenuFactory.create()

        HomePageMenu(
            selectedMenu,
            menu,
            {}
        )
    }

    // Empty content slot of the bottom navigation bar
    val bottomBarLambda: @Composable BoxScope.(Dp) -> Unit = {
    }

    /**
     * The layout fills the screen, and navigation-bar inset padding keeps its content clear of the
     * system navigation bar.
     */
    val bottomNavigationLambda: @Composable () -> Unit = {
        BottomNavigationBarLayout(
            Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.navigationBars),
            homePageMenuLambda,
            bottomBarLambda
        )
    }
}
