/*
 * Enumerates six banner kinds, and their declaration order sets each ordinal.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.model

enum class BannerType {
    ACCELERATOR,
    BALANCE,
    MARKETING,
    PREVENTION,
    SERVICE,
    WELCOME;
}
