/*
 * Three orientation constants held in the direction field of DirectionModel and
 * HighwayDirectionModel.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.highway

enum class DirectionOrientation {
    ASCENDING, DESCENDING, BOTH
}
