/*
 * Configures the shared movements screen for an associated user with a white-green toolbar, an
 * options menu and an initial filter that carries no model.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.movements;

import android.os.Bundle;

import androidx.annotation.Nullable;

import pt.talrezo.library.ui.enums.VVColor;
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser;
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption_filter.model.ConsumptionFilterData;
import pt.raldalix.vvmultiservices.ui.movements.MovementsFragment;

public final class ConsumptionMovementsFragment extends MovementsFragment<AssociatedUser> {

    public ConsumptionMovementsFragment() {
        super(null, 1, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the options menu so this fragment contributes menu items, which the contract
        // screen does not do.
        this.setHasOptionsMenu(true);
    }

    @Override
    public ConsumptionFilterData getInitialFilter() {
        // Unlike the contract screen, this passes null in the sixth position and 511 rather than
        // 479, so the starting filter is tied to no model.
        return new ConsumptionFilterData(0L, 0L, 0L, 0L, null, null, null, null, null, 511, null);
    }

    @Override
    public VVColor.Toolbar getToolbarColor() {
        return VVColor.Toolbar.WHITE_GREEN;
    }
}
