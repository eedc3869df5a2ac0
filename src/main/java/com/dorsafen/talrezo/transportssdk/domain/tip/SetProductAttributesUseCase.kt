/*
 * Asks the tip repository to apply a list of attribute settings to a product for a given read, and
 * exposes the resulting product data as a cold flow.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip

import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeSettingResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ITipRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class SetProductAttributesUseCase @Inject constructor(
    private val tipRepository: ITipRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * flowOn runs the repository flow's upstream work on ioDispatcher, while collectors still
     * receive values in their own context.
     */
    fun execute(productId: String, readId: String, attributes: List<MessAttributeSettingResponse>): Flow<MessProductDataResponse> =
        tipRepository.setProductAttributes(productId, readId, attributes)
            .flowOn(ioDispatcher)
}
