/*
 * Declares a parcelable filter type whose single method reports whether it is available.
 */
package pt.raldalix.vvmultiservices.ui.filter.model;

import android.os.Parcelable;

public interface FilterData extends Parcelable {
    boolean isAvailable();
}
