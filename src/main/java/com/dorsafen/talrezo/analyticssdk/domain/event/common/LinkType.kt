/*
 * Lists link targets whose constant names ClickEventMapper sends unchanged, in uppercase, as the
 * link_type of link clicks.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.common

import java.io.Serializable

enum class LinkType: Serializable {
    TERMS_AND_CONDITIONS,
    RATE_THE_APP,
    TERMS_OF_USE,
    MANAGE_MODALITY_IN,
    VEHICLES_AND_IDENTIFIERS,
    CONTRACTS,
    PAYMENT_METHODS,
    MISSING_PAYMENTS,
    ADD_VEHICLES,
    MAINTENANCE,
    PURCHASE_ACCESSORIES,
}
