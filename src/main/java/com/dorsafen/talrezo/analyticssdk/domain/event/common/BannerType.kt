/*
 * Lists banner categories, which ClickEventMapper sends by constant name as banner_type.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.common

import java.io.Serializable

enum class BannerType: Serializable {
    ACTIVE_CHARGING,
    PARKING,
    PROMOTIONAL,
    PREVENTION,
    INFORMATIONAL,
    TRANSACTIONAL,
    WARNING,
    MARKETING
}
