package pt.raldalix.vvmultiservices.ui.services_by_category

import androidx.recyclerview.widget.GridLayoutManager

// The first item spans both grid columns.
internal class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    /**
     * These sizes assume 2 columns. For example, 5 items give a header row and then two rows of
     * two.
     */
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) 2 else 1
    }
}
