/*
 * Lists app sections. Both mappers send the constant name as section_name.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.common

import java.io.Serializable

enum class SectionName: Serializable {
    LOGIN,
    PARKING,
    ELECTRIC,
    COOLTRA,
    LANDING_PAGE,
    TAB_ACCOUNT,
    NEAR_ME,
    PARKING_HELPER,
}
