/*
 * Lists screens an action click can come from. ClickEventMapper sends the constant name as
 * page_name, keeping its uppercase spelling, and only for Action events.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.common

import java.io.Serializable

enum class PageName: Serializable {
    MAP_SCREEN,
    MAP_SCREEN_BOTTOM_SHEET,
    ONBOARDING,
    ONBOARDING_SERVICE_TARIFF,
    ONBOARDING_REVIEW,
    ONBOARDING_SUCCESS,
    ONBOARDING_ERROR,
    OPEN,
    VEHICLES_LIST,
    VEHICLE_SELECTION,
    PARKING_CONFIGURATION,
    PROFILE_SELECTION,
    STATION_INSTRUCTIONS,
    LANDING_PAGE,
    TAB_ACCOUNT,
    DIGITAL_SERVICES,
    MODALITIES,
    ABOUT_APP,
    FILTERS,
    SETTINGS,
}
