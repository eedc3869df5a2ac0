/*
 * Builds the five bottom navigation items, one per HomePageMenu value and in the enum's order,
 * using each constant's name as the item id so that an id can be matched back to its HomePageMenu.
 * Titles and content descriptions come from stringResource and icons from the theme, so both
 * functions must be called from inside a composition.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.model.BottomNavigationItem

/**
 * Provider for menu items. Handles the creation of the home page bottom navigation items.
 */
object HomePageMenuFactory {

    /**
     * Creates the list of home page menu items.
     *
     * @return A list of menu items as [BottomNavigationItem].
     */
    @Composable
    fun create(
    ): List<BottomNavigationItem> {
        // Passes the builder's result through unchanged, and each call builds a new list because
        // nothing here caches it.
        return getHomePageMenuList()
    }

    /**
     * Returns a default list of menu items for home page.
     *
     * @return A list of default menu items as [BottomNavigationItem].
     */
    @Composable
    private fun getHomePageMenuList(): List<BottomNavigationItem> {
        // LANDING_PAGE is the only item with isMain set to true. It uses the same 32-size store
        // icon for both the selected and unselected states, while the other four items each pair a
        // filled 24-size icon for selected with an outline 24-size icon for unselected.
        return listOf(
            BottomNavigationItem(
                id = HomePageMenu.MAP.name,
                isMain = false,
                title = stringResource(R.string.menu_map_title),
                contentDescription = stringResource(R.string.menu_map_content_description),
                selectedImageVector = TalreZoTheme.icons.pinMapFilled.size24,
                unselectedImageVector = TalreZoTheme.icons.pinMap.size24
            ),
            BottomNavigationItem(
                id = HomePageMenu.CONSUMPTION.name,
                isMain = false,
                title = stringResource(R.string.menu_consumption_title),
                contentDescription = stringResource(R.string.menu_consumption_content_description),
                selectedImageVector = TalreZoTheme.icons.pieChartFilled.size24,
                unselectedImageVector = TalreZoTheme.icons.pieChart.size24
            ),
            BottomNavigationItem(
                id = HomePageMenu.LANDING_PAGE.name,
                isMain = true,
                title = stringResource(R.string.menu_landing_page_title),
                contentDescription = stringResource(R.string.menu_landing_page_content_description),
                selectedImageVector = TalreZoTheme.icons.vvStores.size32,
                unselectedImageVector = TalreZoTheme.icons.vvStores.size32
            ),
            BottomNavigationItem(
                id = HomePageMenu.BENEFITS.name,
                isMain = false,
                title = stringResource(R.string.menu_benefits_title),
                contentDescription = stringResource(R.string.menu_benefits_content_description),
                selectedImageVector = TalreZoTheme.icons.benefitsFilled.size24,
                unselectedImageVector = TalreZoTheme.icons.benefits.size24
            ),
            BottomNavigationItem(
                id = HomePageMenu.ACCOUNT.name,
                isMain = false,
                title = stringResource(R.string.menu_account_title),
                contentDescription = stringResource(R.string.menu_account_content_description),
                selectedImageVector = TalreZoTheme.icons.userFilled.size24,
                unselectedImageVector = TalreZoTheme.icons.user.size24
            )
        )
    }
}
