/*
 * Empty marker interface; the serializable polygon interface extends it.
 */
package com.dorsafen.linkbeyond.sdk.domain.common.model.geo

interface ILBGeoJson
