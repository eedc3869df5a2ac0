/*
 * Use case that fetches electric lookup data from the repository and runs the repository flow's
 * upstream work on an injected CoroutineDispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.repository.IServiceLookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetEnergyTariffOptionsUseCase  @Inject constructor(
    private val repository: IServiceLookupCatalogRepository,
    private val dispatcher: CoroutineDispatcher,
){
    /**
     * flowOn moves only the repository flow's work onto the dispatcher, while collection and any
     * operators chained after execute run in the collector's context. The language defaults to
     * null and is passed through as it is.
     */
    fun execute(
        language: String? = null
    ):  Flow<ElectricDataModel>  = repository.getElectricData(language).flowOn(dispatcher)
}
