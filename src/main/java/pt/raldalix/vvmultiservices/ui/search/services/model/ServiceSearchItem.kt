/*
 * Parcelable value describing one service search result. It is shown by the adapter, emitted on
 * click, and returned or navigated with as a whole.
 */
package pt.raldalix.vvmultiservices.ui.search.services.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceSearchItem(
    val iconUrl: String,
    val name: String,
    val id: String,
    val color: String,
    val categoryColor1: String,
    val categoryColor2: String,
    val categoryId: String,
    val colorEnabled: Boolean,
    val isHistory: Boolean,
    val showInMap: Boolean,
    val showInCatalog: Boolean,
    val color1: String,
    val color2: String,
    val serviceType: String
) : Parcelable
