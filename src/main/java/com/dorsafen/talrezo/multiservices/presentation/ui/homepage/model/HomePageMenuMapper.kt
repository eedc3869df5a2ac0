/*
 * Maps between home page tabs and navigation screens. A tab maps to exactly one Screen, while
 * several nested screens map back to their owning tab: Vouchers, for example, gives BENEFITS.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model

import com.dorsafen.talrezo.multiservices.presentation.navigation.Screen
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model.HomePageMenu.ACCOUNT
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model.HomePageMenu.BENEFITS
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model.HomePageMenu.CONSUMPTION
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model.HomePageMenu.LANDING_PAGE
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model.HomePageMenu.MAP

@Suppress("CyclomaticComplexMethod")
fun HomePageMenu.toScreen(): Screen {
    // Because the when is exhaustive over the enum, any new HomePageMenu value will not compile
    // until it is given a Screen here.
    return when (this) {
        MAP -> Screen.Map
        CONSUMPTION -> Screen.Consumption
        LANDING_PAGE -> Screen.LandingPage
        BENEFITS -> Screen.Benefits
        ACCOUNT -> Screen.Account
    }
}

@Suppress("CyclomaticComplexMethod")
fun Screen.toHomePageMenuId(): HomePageMenu? {
    // A screen missing from every branch yields null, so a new screen that belongs under a tab
    // must be added to that tab's branch.
    return when (this) {
        Screen.Map -> MAP
        Screen.Consumption,
        Screen.ConsumptionsMovements,
        Screen.MovementDetail,
        Screen.Extracts,
        Screen.ExtractDocument -> CONSUMPTION

        Screen.LandingPage -> LANDING_PAGE

        Screen.Benefits,
        Screen.Vouchers,
        Screen.Balances -> BENEFITS

        Screen.Account,
        Screen.Profiles,
        Screen.DigitalServices,
        Screen.Settings,
        Screen.NotificationsConfig,
        Screen.PersonalArea,
        Screen.About -> ACCOUNT

        else -> null
    }
}
