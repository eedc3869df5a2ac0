/*
 * Holds one benefit entry. Every field is nullable and defaults to null, so partial data still
 * builds an instance that can be serialized.
 */
package com.dorsafen.talrezo.multiservices.domain.benefits.model

import java.io.Serializable

data class DeprecatedBenefitEntity(
  val id: Int? = null,
  val name: String? = null,
  val orderNumber: Int? = null,
  val logoUrl: String? = null,
  val imageUrl: String? = null,
  val lead: String? = null,
  val description: String? = null,
  val benefitUrl: String? = null
) : Serializable
