/*
 * Groups benefit entries with a separately supplied total count and an error flag.
 */
package com.dorsafen.talrezo.multiservices.domain.benefits.model

import java.io.Serializable

data class DeprecatedBenefitsEntity(
  val list: List<DeprecatedBenefitEntity>,
  val totalRecords: Int,
  val hasErrors: Boolean
) : Serializable
