/*
 * Names the permission pages the screen can show, with NONE for no page.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.state

enum class PermissionContentType {
    NONE,

    ALARMS,

    NOTIFICATIONS,

    LOCATION
}
