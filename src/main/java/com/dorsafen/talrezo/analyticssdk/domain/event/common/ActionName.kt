/*
 * Lists click actions. ClickEventMapper sends each constant name verbatim, in uppercase, as
 * action_name for Cta, Action and Banner clicks, so renaming a constant changes the reported
 * value.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.common

import java.io.Serializable

enum class ActionName: Serializable {
    OPEN,
    CLOSE,
    BACK,
    ELECTRIC,
    EXTEND,
    LOCATE,
    TERMINATE,
    CANCEL,
    START,
    START_EXTEND,
    CONFIRM,
    CONFIRM_EXTEND,
    UPDATE_VEHICLE,
    /**
     * Present and past forms are separate constants, so they report as distinct action_name
     * values.
     */
    UPDATED_VEHICLE,
    UPDATE_PROFILE,
    UPDATED_PROFILE,
    UPDATE_STATUS,
    START_PARKING,
    MANAGE_VEHICLES,
    CENTER_USER_LOCATION,
    OFF_STREET_PARKING_SELECTION,
    SEARCH,
    OPEN_FROM_PUSH_NOTIFICATION,
    EXTEND_FROM_PUSH_NOTIFICATION,
    FAVORITE_VEHICLE_SELECTION,
    VEHICLE_DIFFERENT_FROM_FAVORITE_SELECTION,
    ADD_VEHICLE,
    QUICK_ACCESS_BUTTON_CLICKED,
    OPEN_WEBVIEW,
    LOGIN,
    LOGOUT,
    SELECT,
    ADD_USER,
    ACTIVATE_SERVICE,
    TERMINATE_SERVICE,
    CHANGE,
    PAGE_NAME,
    RESET_PASSWORD,
    APPLY_FILTERS,
}
