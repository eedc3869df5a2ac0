/*
 * Serializable catalog of modalities in which each constant is bound to a fixed numeric id.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

/**
 * The ids are all different and rise in declaration order but have gaps, for example 26 follows
 * 24, so convert by matching the id, never by the ordinal.
 */
enum class ModalityType(
    val id: Int
): Serializable {
    PURCHASE(10),
    PURCHASE_HIGHWAY(11),
    ANNUAL_RENT(20),
    VIA_VERDE_LIGHT(21),
    VIA_VERDE_FREE_MONTHLY(22),
    VIA_VERDE_FREE_ANNUAL(23),
    VIA_VERDE_VISITORS(24),
    PRE_PAID(26),
    OLD(30),
    SPLIT_BILL(40),
    DOUBLE_TRACK(41),
    VIA_VERDE_HIGHWAY_MONTHLY(50),
    VIA_VERDE_HIGHWAY_ANNUAL(51),
    VIA_VERDE_MOBILITY_MONTHLY(52),
    VIA_VERDE_MOBILITY_ANNUAL(53),
    VIA_VERDE_MOBILITY_LIGHT(54),
    VIA_VERDE_GO_TOLL_AND_BEYOND(60),
    VIA_VERDE_GO_TOLL(61),
    VIA_VERDE_MOBILITY_PERSONAL(70),
    VIA_VERDE_MOBILITY_PERSONAL_ANNUAL(71)
}
