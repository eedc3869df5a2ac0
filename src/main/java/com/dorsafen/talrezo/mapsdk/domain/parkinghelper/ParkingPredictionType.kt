/*
 * Four prediction levels, declared in the order NONE, GREEN, YELLOW, RED.
 */
package com.dorsafen.talrezo.mapsdk.domain.parkinghelper

enum class ParkingPredictionType {
    NONE,
    GREEN,
    YELLOW,
    RED
}
