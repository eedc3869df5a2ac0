/*
 * Shows the confirm-card-load bottom sheet in an IDE preview. It is wrapped in a Surface and given
 * a remembered modal sheet state, one sample product and three attribute rows of the trips, zones
 * and amount types, with handlers that do nothing.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.bottomsheet

import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeModel
import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeType
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse

@Preview
@Composable
private fun ConfirmCardLoadBottomSheetPreview() {
    Surface {
        // The sheet state is remembered inside composition, so it survives recompositions of the
        // preview.
        val sheetState = rememberModalBottomSheetState()

        // Confirm and cancel are empty lambdas, so tapping either button changes nothing here.
        ConfirmCardLoadBottomSheet(
            openConfirmationBottomSheet = sheetState,
            product = MessProductResponse(
                "product",
                "Product Name",
                type = "type",
                operator = "operator"
            ),
            attributeModelList = listOf(
                AttributeModel(
                    "Title 1",
                    "Description 1",
                    AttributeType.TRIPS
                ),
                AttributeModel(
                    "Title 2",
                    "Description 2",
                    AttributeType.ZONES
                ),
                AttributeModel(
                    "Title 3",
                    "Description 3",
                    AttributeType.AMOUNT
                )
            ),
            onConfirm = {

            },
            onCancel = {

            }
        )
    }
}
