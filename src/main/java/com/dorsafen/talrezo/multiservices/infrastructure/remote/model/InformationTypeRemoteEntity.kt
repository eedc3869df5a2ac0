/*
 * Names the information categories; with no annotations, Gson matches JSON text to the constant
 * names exactly.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model

enum class InformationTypeRemoteEntity {
    PARKING_NEWS, ELECTRIC_NEWS
}
