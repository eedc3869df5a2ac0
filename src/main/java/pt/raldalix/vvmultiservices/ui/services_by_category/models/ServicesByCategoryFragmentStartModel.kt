/*
 * Parcelable start arguments for the services-by-category screen, carrying the category's id, name
 * and toolbar colours, each optional and null by default.
 */
package pt.raldalix.vvmultiservices.ui.services_by_category.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ServicesByCategoryFragmentStartModel(
    val categoryId: String? = null,
    val categoryName: String? = null,
    val toolbarColor: String? = null,
    val toolbarGradientColor: String? = null
) : Parcelable
