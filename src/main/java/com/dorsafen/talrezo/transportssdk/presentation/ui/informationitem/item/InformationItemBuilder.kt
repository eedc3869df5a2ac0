/*
 * Builds the attribute rows for an information item: up to two of the product's own attributes,
 * converted by toAttributeModel, and then one amount row with the formatted product price. The
 * DecimalFormat is injected under the TransportsAmountDecimalFormat qualifier.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.informationitem.item

import com.dorsafen.talrezo.transportssdk.presentation.di.TransportsAmountDecimalFormat
import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeModel
import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeType
import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import java.text.DecimalFormat
import javax.inject.Inject

data class InformationItemBuilder @Inject constructor(
    @TransportsAmountDecimalFormat private val amountDecimalFormat: DecimalFormat
) {
    fun createAttributeModelList(messProductDataResponse: MessProductDataResponse?): List<AttributeModel> {
        val items = messProductDataResponse
            ?.attributes
            .orEmpty()
            .take(2)
            .map(MessAttributeResponse::toAttributeModel)
        // The amount row is always appended. A null response or a missing price still yields that
        // row, with an empty label and "-".
        return items + AttributeModel(
            "",
            messProductDataResponse
                ?.getProductPrice()
                ?.amount
                ?.let { amountDecimalFormat.format(it) }
                ?: "-",
            AttributeType.AMOUNT
        )
    }
}
