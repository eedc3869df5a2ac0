/*
 * Sealed marker type for geo shapes; implementers must share this package and module.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo

sealed interface ECGeo
