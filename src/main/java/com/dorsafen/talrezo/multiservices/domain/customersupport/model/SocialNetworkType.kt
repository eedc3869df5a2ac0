/*
 * Closed set of six social networks a SocialNetwork can carry; enum constants serialize by name.
 */
package com.dorsafen.talrezo.multiservices.domain.customersupport.model

import java.io.Serializable

enum class SocialNetworkType : Serializable {
    FACEBOOK,
    TWITTER,
    LINKEDIN,
    YOUTUBE,
    INSTAGRAM,
    PINTEREST
}
