/*
 * Enumerates the states a central message can take; Serializable so values can be passed along.
 */
package com.dorsafen.talrezo.multiservices.domain.centralmessages.model

import java.io.Serializable

enum class StatusType : Serializable {
    OPEN,
    IN_PROGRESS,
    TO_BE_RESOLVED,
    WAITING_PAYMENT,
    TO_REPLACE,
    DONE,
    CANCELED,
    EXPIRED

}
