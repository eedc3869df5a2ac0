/*
 * Lists three benefit display states: undefined, new and limited.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.views.benefit_state;

public enum BenefitState {
    Undefined,
    IsNew,
    Limited
}
