/*
 * Serializable holder of optional parking type and score information, each of which may be null.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.metadata

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECParkingType
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECScoreInformation
import java.io.Serializable

/**
 * Java serialization succeeds only if any non-null field values are Serializable too.
 */
data class ECLocationMetadata(
    val parkingType: ECParkingType?,
    val scoreInformation: ECScoreInformation?
): Serializable
