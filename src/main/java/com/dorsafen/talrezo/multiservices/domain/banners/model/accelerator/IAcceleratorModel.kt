/*
 * Marker interface with no members, implemented by the parking and electric accelerator models.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator

interface IAcceleratorModel
