/*
 * Filter kinds whose constant names become the filter_type parameter.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.other

import java.io.Serializable

enum class FilterType: Serializable {
    ALL,
    FAVORITES
}
