/*
 * Wraps a contract's list of named fields together with product detail, consumed and renewable
 * flags and a renew label, and offers getters that read known fields. Each getter takes the first
 * contract entry whose name matches a fixed key, ignoring case, and passes its value through
 * toNullIfBlank. A missing field or a null value gives null.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import java.io.Serializable

data class MessPoContractResponse(
    val contract: List<MessFieldResponse>,

    val productDetail: MessProductDetailResponse,

    val isConsumed: Boolean,

    val isRenewable: Boolean,

    val renewLabel: String,
) : Serializable {

    /**
     * The first match wins when keys repeat: with fields "NOME" and then "nome", the value of
     * "NOME" is returned.
     */
    val name: String?
        get() = contract.firstOrNull {
            it.name.equals("Nome", true)
        }?.value?.toNullIfBlank()

    val expirationDate: String?
        get() = contract.firstOrNull {
            it.name.equals(VALIDITY, true)
        }?.value?.toNullIfBlank()

    val shortName: String?
        get() = contract.firstOrNull {
            it.name.equals("nome_curto", true)
        }?.value?.toNullIfBlank()

    val tripNumber: String?
        get() = contract.firstOrNull {
            it.name.equals("Número de viagens", true)
        }?.value?.toNullIfBlank()

    val shortDetail: String?
        get() = contract.firstOrNull {
            it.name.equals("detalhe_curto", true)
        }?.value?.toNullIfBlank()

    val zones: String?
        get() = contract.firstOrNull {
            it.name.equals("Zonas", true)
        }?.value?.toNullIfBlank()

    companion object {
        // Shared key that expirationDate uses for its lookup, public so other code can use the
        // same field name.
        const val VALIDITY = "Validade"
    }
}
