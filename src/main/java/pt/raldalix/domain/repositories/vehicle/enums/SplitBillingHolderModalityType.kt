/*
 * Lists the split-billing holder modalities, each with a code string equal to its constant name.
 * Three predicates group the constants, and fromValue turns incoming text back into a constant.
 */
package pt.raldalix.domain.repositories.vehicle.enums

enum class SplitBillingHolderModalityType(val code: String) {
    NONE("NONE"),
    LIVREMENSAL("LIVREMENSAL"),
    LIVREANUAL("LIVREANUAL"),
    LEVE("LEVE"),
    ALUGUER("ALUGUER"),
    COMPRA("COMPRA"),
    COMPRAAUTOESTRADA("COMPRAAUTOESTRADA"),
    REPARTIDA("REPARTIDA"),
    PREPAGO("PREPAGO"),
    VISITOR("VISITOR"),
    AUTOESTRADAANUAL("AUTOESTRADAANUAL"),
    AUTOESTRADAMENSAL("AUTOESTRADAMENSAL"),
    MOBILIDADEANUAL("MOBILIDADEANUAL"),
    MOBILIDADEMENSAL("MOBILIDADEMENSAL"),
    MOBILIDADELEVE("MOBILIDADELEVE"),
    OTHER("OTHER"),
    MOBILIDADDEEMPRESASMENSAL("MOBILIDADDEEMPRESASMENSAL"),
    MOBILIDADEEMPRESASANUAL("MOBILIDADEEMPRESASANUAL");

    /**
     * Only the two AUTOESTRADA plans match here, so COMPRAAUTOESTRADA is excluded; isPurchase
     * matches COMPRA alone.
     */
    fun isAutoestrada(): Boolean = this == AUTOESTRADAANUAL || this == AUTOESTRADAMENSAL
    fun isPurchase(): Boolean = this == COMPRA
    fun isMobility(): Boolean = this == MOBILIDADEMENSAL || this == MOBILIDADELEVE || this == MOBILIDADEANUAL ||
            this == MOBILIDADDEEMPRESASMENSAL || this == MOBILIDADEEMPRESASANUAL

    companion object {
        /**
         * The code is matched without regard to case, so "livremensal" yields LIVREMENSAL, and
         * text that matches no code yields null rather than throwing.
         */
        fun fromValue(value: String): SplitBillingHolderModalityType? {
            return SplitBillingHolderModalityType.entries.firstOrNull { value.equals(it.code, true) }
        }
    }
}
