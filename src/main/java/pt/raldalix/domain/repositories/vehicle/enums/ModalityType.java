/*
 * Eighteen modality constants with three grouping predicates: motorway annual or monthly,
 * purchase, and rental together with OTHER; every other constant answers false to all three.
 */
package pt.raldalix.domain.repositories.vehicle.enums;

public enum ModalityType {
    NONE,
    LIVREMENSAL,
    LIVREANUAL,
    LEVE,
    ALUGUER,
    COMPRA,
    COMPRAAUTOESTRADA,
    REPARTIDA,
    PREPAGO,
    VISITOR,
    AUTOESTRADAANUAL,
    AUTOESTRADAMENSAL,
    MOBILIDADEANUAL,
    MOBILIDADEMENSAL,
    MOBILIDADELEVE,
    OTHER,
    MOBILIDADDEEMPRESASMENSAL,
    MOBILIDADEEMPRESASANUAL;

    public final boolean isAutoestrada() {
        return this == AUTOESTRADAANUAL || this == AUTOESTRADAMENSAL;
    }

    /**
     * Only COMPRA matches; COMPRAAUTOESTRADA answers false here.
     */
    public final boolean isPurchase() {
        return this == COMPRA;
    }

    public final boolean isRentalOrOther() {
        return this == ALUGUER || this == OTHER;
    }
}
