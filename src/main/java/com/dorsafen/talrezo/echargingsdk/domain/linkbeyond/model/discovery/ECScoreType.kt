/*
 * A score is in one of three states: None, Empty, or a Value holding a Double.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery

sealed class ECScoreType {
    data object None : ECScoreType()
    data object Empty : ECScoreType()
    data class Value(val score: Double) : ECScoreType()
}
