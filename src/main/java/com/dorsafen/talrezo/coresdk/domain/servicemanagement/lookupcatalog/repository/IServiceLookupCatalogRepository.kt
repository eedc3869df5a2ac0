/*
 * Contract that supplies the electric lookup data (cycle and tariff types) as a Flow, for an
 * optional language.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.repository

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import kotlinx.coroutines.flow.Flow

interface IServiceLookupCatalogRepository {
    fun getElectricData(language: String?) : Flow<ElectricDataModel>
}
