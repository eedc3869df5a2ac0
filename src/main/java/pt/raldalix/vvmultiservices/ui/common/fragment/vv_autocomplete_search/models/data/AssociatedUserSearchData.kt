/*
 * Offers associated users to the autocomplete search, with buildModelList given each user's title.
 * A model matches when either the email or the title, normalized with PaymentTextFormatter,
 * contains the normalized query regardless of case. The email is tried first. Parcelling writes
 * the user count, each user, the limit and the toolbar color name. The creator reads them back in
 * that order and rebuilds the models through the constructor.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import formatting.PaymentTextFormatter

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel

import wi.o_2
import wi.v_2
import zi.p_2

class AssociatedUserSearchData(
    private val associatedUserList: List<AssociatedUser>,
    maxCount: Int,
    override val toolbarColor: Toolbar
) : VVAutocompleteSearchData<AssociatedUser>(
    title = VVMultiservicesApplication.getAppContext().getString(R.string.screen_associated_user_filter_associated_user),
    models = buildModelList(associatedUserList) { it.title },
    limit = maxCount,
    toolbarColor = toolbarColor
) {

    // Set from maxCount and written by writeToParcel, so the creator passes the same limit back
    // in.
    override val limit: Int = maxCount

    override fun search(query: String): v_2<List<VVAutocompleteSearchModel<AssociatedUser>>> =
        o_2.b0(models).L(AssociatedUserSearchFilter(query)).K0()

    private class AssociatedUserSearchFilter(private val query: String) : p_2<VVAutocompleteSearchModel<AssociatedUser>> {

        override fun test(t: VVAutocompleteSearchModel<AssociatedUser>): Boolean {

            // An empty query passes every user before either field is looked at.
            if (query.isEmpty()) return true

            val name = t.data.email

            // A null email, or one that normalizes to null, does not reject the model; control
            // falls through to the title check.
            if ((name != null) && (PaymentTextFormatter.normalize(name)
                    ?.contains(
                        other = PaymentTextFormatter.normalize(query),
                        ignoreCase = true) == true)) {

                return true
            }

            val title = t.data.title

            // Same test on the title. A query found only in the email still matches, even though
            // buildModelList receives the title, and a user matching neither field is excluded.
            if ((title != null) && (PaymentTextFormatter.normalize(title)
                    ?.contains(
                        other = PaymentTextFormatter.normalize(query),
                        ignoreCase = true) == true)) {

                return true
            }

            return false
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must precede the users, because the creator repeats AssociatedUser reads
        // exactly that many times before it reads the limit.
        dest.writeInt(associatedUserList.count())
        associatedUserList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(limit)
        dest.writeString(toolbarColor.name)
    }

    class AssociatedUserSearchDataCreator : Parcelable.Creator<AssociatedUserSearchData> {

        override fun createFromParcel(source: Parcel): AssociatedUserSearchData {
            val associatedUserListSize = source.readInt()
            val associatedUserList = mutableListOf<AssociatedUser>().also {
                repeat(associatedUserListSize) { _ ->
                    it.add(AssociatedUser.CREATOR.createFromParcel(source))
                }
            }
            val maxCount = source.readInt()

            // The color is restored by enum name, and an unknown name makes valueOf throw.
            val toolbarColor = Toolbar.valueOf(source.readString()!!)

            return AssociatedUserSearchData(
                associatedUserList = associatedUserList,
                maxCount = maxCount,
                toolbarColor = toolbarColor)
        }

        override fun newArray(size: Int): Array<AssociatedUserSearchData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociatedUserSearchData> = AssociatedUserSearchDataCreator()
    }
}
