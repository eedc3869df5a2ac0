/*
 * Maps each toolbar home-button style to an optional drawable resource id.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment;

import kotlin.NoWhenBranchMatchedException;

import pt.talrezo.clientes.R;

public enum ToolbarHome {
    ARROW,
    CROSS,
    CUSTOM;

    /**
     * Returns a boxed Integer so that CUSTOM can yield null, and callers must null-check it before
     * using it as a resource id.
     */
    public final Integer getIconRes() {
        Integer resId;
        switch (this) {
            case ARROW:
                resId = R.drawable.ic_arrow_left;
                break;
            case CROSS:
                resId = R.drawable.ic_cross;
                break;
            case CUSTOM:
                resId = null;
                break;
            default:
                // Reached only if a constant is added without a case here, and it throws Kotlin's
                // exhaustive-match error.
                throw new NoWhenBranchMatchedException();
        }

        return resId;
    }
}
