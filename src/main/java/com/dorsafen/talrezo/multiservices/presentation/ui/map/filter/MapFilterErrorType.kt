/*
 * Kinds of error the map filter screen can report.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter

enum class MapFilterErrorType {

    ALL_SERVICES_DISABLED,
    SUBMIT,
}
