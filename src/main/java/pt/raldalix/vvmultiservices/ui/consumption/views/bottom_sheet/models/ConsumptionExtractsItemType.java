package pt.raldalix.vvmultiservices.ui.consumption.views.bottom_sheet.models;

public enum ConsumptionExtractsItemType {
    FIRST_DIVIDER,
    MONTH,
    CONSUMPTION,
    EXTRACT
}
