/*
 * Lists the kinds of content the permission-unavailable screen can show.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable

enum class PermissionUnavailableContentType {
    MISSING_LOCATION_PERMISSION
}
