/*
 * Seven serializable answers: not required, satisfied, or one of five numbered questions.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBFeedbackAnswer : Serializable {
    NOT_REQUIRED, SATISFIED, FIRST_QUESTION, SECOND_QUESTION, THIRD_QUESTION, FOURTH_QUESTION, FIFTH_QUESTION
}
