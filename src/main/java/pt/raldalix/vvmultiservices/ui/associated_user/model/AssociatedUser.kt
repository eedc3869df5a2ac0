package pt.raldalix.vvmultiservices.ui.associated_user.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import formatting.formatName
import formatting.hasText
import formatting.toDisplayText
import pt.talrezo.clientes.R
import pt.raldalix.domain.repositories.account.enums.PaymentType
import pt.raldalix.domain.repositories.mobility.enums.StatusEntity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalService
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models.DebitDirectInfo

/**
 * Associated user model class
 *
 * @param [name] name of associated user
 * @param [title] user title
 * @param [email] user email
 * @param [phoneNumber] user phone number
 * @param [IAI] user IAI
 * @param [contractNumber] user Account Number
 * @param [reference] user Account reference
 * @param [paymentType] user Account payment type information
 * @param [digitalServiceList] user Account-associated services
 * @param [statusEntity] .Entity information (internal use - workflow control)
 * @param [stateLabel] .Entity state label (internal use - workflow control)
 * @param [isPrimaryAccount] indicates whether the AssociatedUser is the primary account
 * @param [debitDirectInfo] Direct Debit information
 * @param [isDebitDirectReference] indicates whether the AssociatedUser is the Direct Debit account
 */
data class AssociatedUser(
    val active: Boolean,
    val name: String? = null,
    val title: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val IAI: Long? = null,
    val contractNumber: Int? = null,
    val reference: String? = null,
    val paymentType: PaymentType? = null,
    val digitalServiceList: List<DigitalService?>? = null,
    val statusEntity: StatusEntity? = null,
    val stateLabel: String? = null,
    private var isPrimaryAccount: Boolean? = false,
    val debitDirectInfo: DebitDirectInfo? = null,
    val isDebitDirectReference: Boolean? = false

) : VVAutocompleteSearchListener, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociatedUser> = AssociatedUserCreator()
    }

    /**
     * Returns the formatted name of the associated user, or a blank space when there is none.
     */
    fun getDisplayName(context: Context): String =
        name.formatName().toDisplayText() ?: context.getString(R.string.blank_space)

    /**
     * Get payment method label
     *
     * @param [context] Context
     *
     * @return Payment method label
     */
    fun getPaymentMethodLabel(context: Context): String {
        // If paymentType is null or another value, the label is empty. A reference is still
        // appended, so the result then begins with the newline.
        var paymentMethod = when (paymentType) {
            PaymentType.MB -> context.getString(R.string.associated_user_payment_method_card)
            PaymentType.CC -> context.getString(R.string.associated_user_payment_method_credit_card)
            PaymentType.DD -> context.getString(R.string.associated_user_payment_method_direct_debit)
            else -> ""
        }

        // With DD and reference "123", the label is the direct-debit text followed by "\n(", the
        // reference_number text, " 123)".
        this.reference?.let { reference ->
            paymentMethod += "\n(" + context.getString(R.string.reference_number) + " $reference)"
        }

        return paymentMethod
    }

    /**
     * Get contact label
     *
     * @return contact label
     */
    override val contactLabel: String
        get() = if (email.isNullOrEmpty()) {
            // When email is null or empty, the label is the title alone, or empty when there is no
            // title.
            title ?: ""
        } else {
            title?.let { "$email / $it" } ?: email
        }

    /**
     * Set the account as primary/non-primary wherever it applies.
     * @param [isPrimary] whether or not this account is the primary account of the associated users list.
     */
    fun setPrimaryAccount(isPrimary: Boolean?) {
        // isPrimaryAccount is a constructor property, so changing it changes equals and hashCode.
        // Avoid mutating an instance while it is a key in a hashed collection.
        isPrimaryAccount = isPrimary
    }

    /**
     * Get primary account
     * @return flag indicating whether this account is the primary account of the associated users list.
     */
    fun getPrimaryAccount(): Boolean? {
        return isPrimaryAccount
    }

    /**
     * Checks whether the user is pending and has a state label.
     * @return flag indicating whether the account is pending and has a state label.
     */
    fun isPendingWithStateLabel(): Boolean {
        return statusEntity == StatusEntity.PENDING && stateLabel.hasText()
    }

    /**
     * Given an account condition, determines whether or not this account may be selected
     * as the active/working account for the app.
     * @param [isAccountAllowed] whether the account is allowed
     *
     * @return true if the account is allowed to start a session.
     */
    fun isActivatable(isAccountAllowed: Boolean): Boolean {
        // A null statusEntity counts as not pending, so the result then depends only on
        // isAccountAllowed.
        return !(statusEntity == StatusEntity.PENDING) && isAccountAllowed
    }

    /**
     * Given an account condition, determines whether or not this account is allowed
     * while not in pending state.
     * @param [isAccountAllowed] whether the account is allowed
     *
     * @return true if the account is allowed and different from pending state.
     */
    fun isAllowedWhenNotPending(isAccountAllowed: Boolean): Boolean {
        // This applies the same rule as isActivatable.
        return !(statusEntity == StatusEntity.PENDING) && isAccountAllowed
    }

    /**
     * Checks if [AssociatedUser] has Direct Debit, based on its [AssociatedUser.paymentType].
     * @return flag indicating whether the AssociatedUser belongs to a customer that has Direct Debit.
     */
    val isDirectDebit: Boolean
        get() = this.paymentType == PaymentType.DD

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "AssociatedUser(active=$active" +
                ", name=$name" +
                ", title=$title" +
                ", email=$email" +
                ", phoneNumber=$phoneNumber" +
                ", IAI=$IAI" +
                ", contractNumber=$contractNumber" +
                ", reference=$reference" +
                ", paymentType=$paymentType" +
                ", digitalServiceList=$digitalServiceList" +
                ", statusEntity=$statusEntity" +
                ", stateLabel=$stateLabel" +
                ", isPrimaryAccount=$isPrimaryAccount" +
                ", debitDirectInfo=$debitDirectInfo" +
                ", isDebitDirectReference=$isDebitDirectReference)"
    }

    /**
     * The field order here must match createFromParcel exactly. Each nullable non-String field is
     * written as an int flag (0 = null, 1 = present) followed by its value. A new constructor
     * field needs the same position in both methods, in the constructor call and in toString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (active) 1 else 0))

        dest.writeString(this.name)

        dest.writeString(this.title)

        dest.writeString(this.email)

        dest.writeString(this.phoneNumber)

        if (this.IAI == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.IAI)
        }

        if (this.contractNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.contractNumber)
        }


        dest.writeString(this.reference)

        if (this.paymentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums are written by name and read back with valueOf, so renaming a constant makes
            // reading throw IllegalArgumentException.
            dest.writeString(this.paymentType.name)

        }

        if (digitalServiceList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes first so the reader knows how many entries follow. writeParcelable
            // accepts null elements, and they come back as null entries.
            dest.writeInt(this.digitalServiceList.size)
            this.digitalServiceList.forEach { service: DigitalService? ->
                dest.writeParcelable(service, flags)
            }
        }

        if (this.statusEntity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.statusEntity.name)
        }

        dest.writeString(this.stateLabel)

        if (this.isPrimaryAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The null branch above rules this out. A var property cannot be smart-cast, hence the
            // !!.
            dest.writeInt((if (isPrimaryAccount!!) 1 else 0))
        }

        // There is no presence flag here because writeParcelable records null itself.
        dest.writeParcelable(this.debitDirectInfo, flags)

        if (this.isDebitDirectReference == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (this.isDebitDirectReference) 1 else 0))
        }
    }


    class AssociatedUserCreator : Parcelable.Creator<AssociatedUser> {
        override fun createFromParcel(source: Parcel): AssociatedUser {
            // active is non-null, so it is stored as 1 or 0 with no presence flag.
            val active = source.readInt() != 0

            val name = source.readString()

            val title = source.readString()

            val email = source.readString()

            val phoneNumber = source.readString()

            var IAI: Long? = null
            if (source.readInt() != 0)
                IAI = source.readLong()

            var contractNumber: Int? = null
            if (source.readInt() != 0)
                contractNumber = source.readInt()

            val reference = source.readString()

            var paymentType: PaymentType? = null
            if (source.readInt() != 0)
                paymentType = PaymentType.valueOf(source.readString()!!)

            var digitalServiceList: List<DigitalService?>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                val services = ArrayList<DigitalService?>(size)
                for (i in 0 until size) {
                    services.add(
                        source.readParcelable<DigitalService>(AssociatedUser::class.java.classLoader)
                    )
                }
                digitalServiceList = services
            }

            var statusEntity: StatusEntity? = null
            if (source.readInt() != 0)
                statusEntity = StatusEntity.valueOf(source.readString()!!)

            val stateLabel = source.readString()

            var isPrimaryAccount: Boolean? = null
            if (source.readInt() != 0)
                isPrimaryAccount = source.readInt() != 0

            val debitDirectInfo = source.readParcelable<DebitDirectInfo>(
                AssociatedUser::class.java.classLoader
            )

            var isDebitDirectReference: Boolean? = null
            if (source.readInt() != 0)
                isDebitDirectReference = source.readInt() != 0

            return AssociatedUser(
                active,
                name,
                title,
                email,
                phoneNumber,
                IAI,
                contractNumber,
                reference,
                paymentType,
                digitalServiceList,
                statusEntity,
                stateLabel,
                isPrimaryAccount,
                debitDirectInfo,
                isDebitDirectReference
            )
        }

        override fun newArray(size: Int): Array<AssociatedUser?> {
            return arrayOfNulls(size)
        }

    }
}
