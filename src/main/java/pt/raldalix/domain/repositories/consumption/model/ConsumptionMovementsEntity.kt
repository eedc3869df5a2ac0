/*
 * Models a list of consumption movements plus a totalRecords count that is kept apart from the
 * list size; each item decodes its payment state from an integer code.
 */
package pt.raldalix.domain.repositories.consumption.model

import java.util.Date

data class ConsumptionMovementsEntity(
    val itemList: List<ItemEntity>,
    val totalRecords: Int
) {
    data class ItemEntity(
        val serviceId: Int,
        val iconBase64: String? = null,
        val entryPoint: String,
        val exitPoint: String,
        val entryDate: Date,
        val exitDate: Date?,
        val value: Double,
        val IAI: Long,
        val identifier: String?,
        val discountValue: Double,
        var discountVV: Double = 0.0,
        var discountVVPercentage: Double = 0.0,
        var discountBalance: Double = 0.0,
        val paymentState: PaymentState,
        val paymentMethodLabel: String,
        val paymentDate: String?,
        val vvEChargingDuration: Int?,
        val vvEChargingStation: String?,
        val vvEChargingKWH: Double?,
        val iconWithoutBackground: String? = null,
        val iconWithoutBackgroundId: Int? = null,
    ) {
        enum class PaymentState(val code: Int) {
            NOT_PAYED(0), PAYED(1), PENDING(2);

            companion object {
                /**
                 * Returns the first value whose code matches, so 2 gives PENDING; an unknown code
                 * makes first throw NoSuchElementException.
                 */
                fun fromCode(code: Int): PaymentState {
                    return PaymentState.values().first { it.code == code }
                }
            }
        }
    }
}
