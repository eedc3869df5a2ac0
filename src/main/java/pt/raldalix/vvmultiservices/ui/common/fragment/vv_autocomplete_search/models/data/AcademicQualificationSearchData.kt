/*
 * Offers academic qualifications to the autocomplete search. The constructor turns the list into
 * models labelled by each qualification's label, and search keeps a model when its label contains
 * the query once both are normalized by PaymentTextFormatter. In a Parcel the object is stored as
 * the raw qualification list, the limit and the toolbar color name. The models are not written;
 * the creator rebuilds them by calling the constructor with the list it read back.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import formatting.PaymentTextFormatter

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.account.user.models.AcademicQualification
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel

import wi.o_2
import wi.v_2
import zi.p_2

class AcademicQualificationSearchData constructor(
    private val academicQualificationList: List<AcademicQualification>,
    maxCount: Int,
    override val toolbarColor: Toolbar
) : VVAutocompleteSearchData<AcademicQualification>(
    title = VVMultiservicesApplication.getAppContext().getString(R.string.academic_qualification),
    models = buildModelList(academicQualificationList) { it.label },
    limit = maxCount,
    toolbarColor = toolbarColor
) {

    // Set from maxCount, and this is the value writeToParcel stores, so the limit survives a round
    // trip through a Parcel.
    override val limit: Int = maxCount

    // Builds a fresh filter for each query string over the models created at construction.
    override fun search(query: String): v_2<List<VVAutocompleteSearchModel<AcademicQualification>>> =
        o_2.b0(models).L(AcademicQualificationSearchFilter(query)).K0()

    private class AcademicQualificationSearchFilter(private val query: String) : p_2<VVAutocompleteSearchModel<AcademicQualification>> {
        override fun test(t: VVAutocompleteSearchModel<AcademicQualification>): Boolean {

            // An empty query passes every model.
            if (query.isEmpty()) return true

            // A model whose label is null, or whose label normalizes to null, never matches.
            // Otherwise the match ignores case.
            val name = t.data.label ?: return false
            val normalizedName = PaymentTextFormatter.normalize(name) ?: return false

            return normalizedName
                .contains(other = PaymentTextFormatter.normalize(query), ignoreCase = true)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the creator knows how many AcademicQualification entries to read
        // before the limit and color. An empty list writes 0 and reads back as an empty list.
        dest.writeInt(academicQualificationList.count())
        academicQualificationList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(limit)
        dest.writeString(toolbarColor.name)
    }

    class AcademicQualificationSearchDataCreator : Parcelable.Creator<AcademicQualificationSearchData> {

        override fun createFromParcel(source: Parcel): AcademicQualificationSearchData {
            val academicQualificationListSize = source.readInt()
            val academicQualificationList = mutableListOf<AcademicQualification>().also {
                repeat(academicQualificationListSize) { _ ->
                    it.add(AcademicQualification.CREATOR.createFromParcel(source))
                }
            }
            val maxCount = source.readInt()

            // The color is stored by enum name, and a name that Toolbar does not contain makes
            // valueOf throw.
            val toolbarColor = Toolbar.valueOf(source.readString()!!)

            return AcademicQualificationSearchData(
                academicQualificationList = academicQualificationList,
                maxCount = maxCount,
                toolbarColor = toolbarColor)
        }

        override fun newArray(size: Int): Array<AcademicQualificationSearchData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademicQualificationSearchData> = AcademicQualificationSearchDataCreator()
    }
}
