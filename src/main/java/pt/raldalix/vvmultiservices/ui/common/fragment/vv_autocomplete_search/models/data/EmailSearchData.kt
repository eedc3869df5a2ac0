/*
 * Runs an autocomplete search over Email values, titled with the email string resource. The
 * constructor maps the list into models once with EmailModelMapper, with no key, placeholder or
 * sort flag. Queries are answered by handing the models to o_2.b0, L and K0 with a predicate on
 * the formatted email. Parcelling stores the raw list, the index and the toolbar colour, and
 * unparcelling rebuilds the models through the constructor.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import mappers.EmailModelMapper

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.contract.model.Email

import utils.PaymentTextFormatter

import wi.o_2
import wi.v_2

class EmailSearchData(
    private val emailList: List<Email>,
    private val selectionIndex: Int,
    override val toolbarColor: Toolbar
) : VVAutocompleteSearchData<Email>(
        title = VVMultiservicesApplication.appContext.getString(R.string.email),
        models = buildModelList(
            data = emailList,
            transform = EmailModelMapper
        ),
        limit = selectionIndex,
        toolbarColor = toolbarColor
    ) {

    override val limit: Int
        get() = selectionIndex

    override fun getVVAutocompleteSearchModelList(query: String): v_2<List<VVAutocompleteSearchModel<Email>>> =
        o_2
            .b0(models)
            .L {
                // An empty query makes the predicate true for every model.
                if (query.isEmpty()) {
                    return@L true
                }

                // A null email gives false for any non-empty query; otherwise the formatted email
                // and the formatted query are compared as a case-insensitive prefix.
                return@L it.data.email
                    ?.let { email -> PaymentTextFormatter.format(email) }
                    ?.startsWith(PaymentTextFormatter.format(query), true) ?: false
            }
            .K0()

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads the size, the emails, the index and the toolbar name back in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(emailList.size)
        emailList.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(selectionIndex)
        dest.writeString(toolbarColor.name)
    }

    companion object CREATOR : Parcelable.Creator<EmailSearchData> {
        override fun createFromParcel(parcel: Parcel): EmailSearchData {
            val mutableCollectionSize: Int = parcel.readInt()
            val collectionType = arrayListOf<Email>()
            (0 until mutableCollectionSize).forEach {
                val item = Email.createFromParcel(parcel)
                collectionType.add(item)
            }

            return EmailSearchData(
                emailList = collectionType.toList(),
                selectionIndex = parcel.readInt(),
                toolbarColor = Toolbar.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<EmailSearchData?> = arrayOfNulls(size)
    }
}
