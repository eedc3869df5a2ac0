/*
 * Identifies the five bottom navigation tabs, and each constant's name serves as an item id.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage.model

enum class HomePageMenu {
    MAP,
    CONSUMPTION,
    LANDING_PAGE,
    BENEFITS,
    ACCOUNT
}
