/*
 * Merges lookups, debt state and payment references into one payment-methods entity. Each
 * reference becomes a PaymentMethodEntity whose name and label come from the second lookup whose
 * parsed code gives the same payment type. The list is then ordered, and flags carry company
 * status and the debt value.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import entities.DeprecatedPaymentMethodsEntity
import entities.LookupsEntity
import entities.PaymentMethodEntity
import entities.UserPaymentFlags
import payments.DebtsState
import payments.PaymentReference
import pt.raldalix.domain.repositories.account.enums.PaymentType
import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity
import zi.g_2

/**
 * userType decides isCompany; selectedName picks the default method, and a null selectedName
 * leaves every method non-default.
 */
class PaymentMethodsCombiner(
    private val userType: UserTypeEntity,
    private val selectedName: String?,
) : g_2<LookupsEntity, DebtsState, List<PaymentReference>, DeprecatedPaymentMethodsEntity> {
    /**
     * Lookup codes go through toInt, so a non-numeric code throws; a null code or no match leaves
     * name and label null, and find keeps only the first matching lookup.
     */
    override fun a(
        t1: LookupsEntity,
        t2: DebtsState,
        t3: List<PaymentReference>,
    ): DeprecatedPaymentMethodsEntity {
        // The three sorts are stable, so the last is the main key: highest sortOrder (the
        // reference id) first, ties put non-DD before DD, then non-pending before pending; for
        // example, two references with equal ids where one is DD put the other first.
        return DeprecatedPaymentMethodsEntity(
            payments = t3.asSequence()
                .map { paymentReference ->
                    // Lookup whose code resolves to the same payment type as the reference
                    t1.secondLookups?.find { it.code?.toInt()?.let { type -> PaymentType.fromCode(type) } == paymentReference.type }
                        .let { lookup ->
                            PaymentMethodEntity(
                                name = lookup?.name,
                                label = lookup?.label,
                                type = paymentReference.type,
                                default = selectedName != null && selectedName == (paymentReference.name ?: ""),
                                reference = paymentReference.name ?: "",
                                isPending = paymentReference.isPending,
                                sortOrder = paymentReference.id,
                            )
                        }
                }
                .toList()
                .sortedBy { payment -> payment.isPending }
                .sortedByDescending { payment -> payment.type != PaymentType.DD }
                .sortedByDescending { payment -> payment.sortOrder }
                .toList(),
            flags = UserPaymentFlags(
                isCompany = userType == UserTypeEntity.COMPANY,
                hasDebts = t2.hasDebts
            )
        )
    }
}
