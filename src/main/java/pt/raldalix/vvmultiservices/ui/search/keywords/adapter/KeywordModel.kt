/*
 * Parcelable keyword record with an id, a name and a type string, so it can travel inside Bundles
 * and Intents.
 */
package pt.raldalix.vvmultiservices.ui.search.keywords.adapter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeywordModel(
    val id: Int,
    val name: String,
    val type: String
):Parcelable
