/*
 * Lists benefit board row kinds: grid header, grid item and complete row.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.view.benefit_board.adapter.model;

public enum BenefitItem {
    GridHeader,
    GridItem,
    CompleteRow
}
