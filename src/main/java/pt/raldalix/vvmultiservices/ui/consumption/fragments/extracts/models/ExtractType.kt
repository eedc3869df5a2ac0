/*
 * Two extract kinds, each with a numeric value and a localized label.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.models

import android.content.Context
import pt.talrezo.clientes.R

enum class ExtractType constructor(val value: Int) {
    EXTRACT(0),
    DETAIL(1);

    fun getLabel(context: Context): String {
        // Any entry other than EXTRACT falls to the detail label.
        when (this) {
            EXTRACT -> return context.getString(R.string.extract)
            else -> return context.getString(R.string.detail)
        }
    }
}
