/*
 * Declares the paged source for the older benefit list, delivered as a Flow.
 */
package com.dorsafen.talrezo.multiservices.domain.benefits.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.multiservices.domain.benefits.model.DeprecatedBenefitsEntity

import kotlinx.coroutines.flow.Flow

interface IDeprecatedBenefitsRepository {
  /**
   * pageNumber may be null, but pageSize must always be given.
   */
  fun getBenefitsList(pageNumber: Int?, pageSize: Int): Flow<PageEntity<DeprecatedBenefitsEntity>>
}
