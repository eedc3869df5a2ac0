/*
 * Names the two kinds that a selected search result can be.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.model.enums

enum class SelectedSearchResultType {
    LOCATION,
    HERE
}
