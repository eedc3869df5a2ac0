/*
 * Sealed marker type for map detail content, so a `when` over its cases can be exhaustive.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.model

sealed interface MapDetailModel
