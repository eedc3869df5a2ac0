/*
 * Four evaluation levels: three graded values plus NO_FEEDBACK.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model

enum class EvaluationType {
    GREAT,
    GOOD,
    BAD,
    NO_FEEDBACK
}
