/*
 * Pairs each navigation target with the path string used for it in deep links.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation.singular

enum class SingularNavigation(val deepLink: String) {
    ACCOUNT("account"),
    COOLTRA("scooters"),
    DISCOUNTS("discounts"),
    ELECTRIC("via-verde-electric"),
    LANDING_PAGE("landing-page"),
    PARKING("estacionar"),
    TRANSPORTS("transports") ;
}
