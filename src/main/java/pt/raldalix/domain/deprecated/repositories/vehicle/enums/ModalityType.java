package pt.raldalix.domain.deprecated.repositories.vehicle.enums;

/**
 * The Enum ModalityType.
 */
public enum ModalityType {

    /**
     * The undefined.
     */
    NONE,

    /**
     * The livremensal.
     */
    LIVREMENSAL,

    /**
     * The livreanual.
     */
    LIVREANUAL,

    /**
     * The leve.
     */
    LEVE,

    /**
     * The aluguer.
     */
    ALUGUER,

    /**
     * The compra.
     */
    COMPRA,

    /**
     * The compraautoestrada.
     */
    COMPRAAUTOESTRADA,

    /**
     * The repartida.
     */
    REPARTIDA,

    /**
     * The prepago.
     */
    PREPAGO,

    /**
     * The Visitor.
     */
    VISITOR,

    /**
     * The autoestradaanual.
     */
    AUTOESTRADAANUAL,

    /**
     * The autoestradamensal.
     */
    AUTOESTRADAMENSAL,

    /**
     * The mobilidadeanual.
     */
    MOBILIDADEANUAL,

    /**
     * The mobilidademensal.
     */
    MOBILIDADEMENSAL,

    /**
     * The mobilidadeleve.
     */
    MOBILIDADELEVE,

    /**
     * The Other.
     */
    OTHER,

    /**
     * The corporate monthly.
     */
    MOBILIDADDEEMPRESASMENSAL,

    /**
     * The corporate annual
     */
    MOBILIDADEEMPRESASANUAL;

    /**
     * Only the two AUTOESTRADA plans match. COMPRAAUTOESTRADA and the MOBILIDADE plans return
     * false.
     */
    public final boolean isHighwayAnnualOrMonthly() {
        return (this == AUTOESTRADAANUAL) || (this == AUTOESTRADAMENSAL);
    }

    /**
     * ALUGUER and OTHER are grouped together. NONE returns false.
     */
    public final boolean isRentalOrOther() {
        return (this == ALUGUER) || (this == OTHER);
    }

    /**
     * Only COMPRA matches. COMPRAAUTOESTRADA is a separate constant and returns false.
     */
    public final boolean isPurchase() {
        return (this == COMPRA);
    }
}
