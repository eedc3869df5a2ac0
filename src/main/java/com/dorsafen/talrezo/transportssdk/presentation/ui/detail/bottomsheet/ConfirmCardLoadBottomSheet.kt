/*
 * Shows the card-load confirmation content inside a modal bottom sheet whose visibility is driven
 * by a SheetState the caller owns. The caller also supplies the product, its attribute rows and
 * the confirm and cancel callbacks, which are passed straight through to
 * ConfirmCardLoadBottomSheetContent. A preview renders that content on its own, inside the app
 * theme.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeModel
import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeType
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal

@Composable
fun ConfirmCardLoadBottomSheet(
    modifier: Modifier = Modifier,
    openConfirmationBottomSheet: SheetState,
    product: MessProductResponse,
    attributeModelList: List<AttributeModel>,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // The scope is tied to this composition, survives recomposition and is cancelled when the
    // sheet leaves composition; it is handed to the modal together with the sheet state.
    val scope = rememberCoroutineScope()

    CustomBottomSheet.modal(
        modifier,
        scope,
        openConfirmationBottomSheet
    ) {
        // Surface gives the content the theme's surface background and content color.
        Surface {
            // onCancel becomes onClose, so closing from inside the content reports a cancel to the
            // caller.
            ConfirmCardLoadBottomSheetContent(
                modifier = modifier,
                response = product,
                list = attributeModelList,
                onClose = onCancel,
                onConfirm = onConfirm
            )
        }
    }
}

@Composable
@Preview
private fun ConfirmParkingBottomSheetContentPreview() {
    TalreZoTheme {
        ConfirmCardLoadBottomSheetContent(
            response = MessProductResponse(
                id = "1",
                name = "Ferro Uberlândia",
                type = "Pedágio",
                operator = "Operadora do serviço"
            ),
            list = listOf(
                AttributeModel(
                    title = "Marca do cartão de pagamento",
                    description = "Single",
                    attributeType = AttributeType.UNKNOWN
                ),
                AttributeModel(
                    title = "Últimos 4 dígitos do cartão",
                    description = "4455",
                    attributeType = AttributeType.AMOUNT
                ),
            ),
            onConfirm = {},
            onClose = {}
        )
    }
}
