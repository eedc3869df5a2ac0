/*
 * Copies the type id, percentage and total of each remote service summary into a
 * ServiceSummaryEntity, keeping the list order.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.consumption

import com.dorsafen.talrezo.multiservices.domain.consumption.model.ServiceSummaryEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.ServiceSummaryRemoteEntity
import javax.inject.Inject

class ServiceSummaryMapper @Inject constructor() {

  /**
   * A null list returns null rather than an empty list, and EntitySummaryMapper passes that null
   * on unchanged.
   */
  fun mapToListOfServicesSummaryEntity(
    entity: List<ServiceSummaryRemoteEntity>?
  ): List<ServiceSummaryEntity>? = entity?.map {
    ServiceSummaryEntity(
      serviceTypeId = it.serviceTypeId,
      percentage = it.percentage,
      serviceTotal = it.serviceTotal
    )
  }

}
