/*
 * Declares a parcelable sketch item that exposes a label, a selection flag, an int resource id and
 * its SketchTypeEnum category.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.drawables;

import android.os.Parcelable;

import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model.SketchTypeEnum;

public interface SketchResource extends Parcelable {

    String getLabel();

    boolean isSelected();

    int getResourceResId();

    SketchTypeEnum getSketchType();
}
