/*
 * Configures the shared movements screen for a contract with a dark-gradient toolbar and an
 * initial filter built around the fragment's model.
 */
package pt.raldalix.vvmultiservices.ui.contract.movements;

import pt.talrezo.library.ui.enums.VVColor;
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption_filter.model.ConsumptionFilterData;
import pt.raldalix.vvmultiservices.ui.contract.model.Contract;
import pt.raldalix.vvmultiservices.ui.movements.MovementsFragment;

public final class ContractMovementsFragment extends MovementsFragment<Contract> {

    public ContractMovementsFragment(){
        super(null, 1, null);
    }

    @Override
    public ConsumptionFilterData getInitialFilter() {
        // getModel() is read each time this is called, so the filter reflects whichever contract
        // the fragment holds at that point.
        return new ConsumptionFilterData(0L, 0L, 0L, 0L, null, getModel(), null, null, null, 479, null);
    }

    @Override
    public VVColor.Toolbar getToolbarColor() {
        return VVColor.Toolbar.DARK_GRADIENT;
    }
}
