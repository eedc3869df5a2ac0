/*
 * Sends a Qualtrics intercept for a user and an operation. sendIntercept copies the user's fields
 * and the operation label into the Qualtrics properties. It then evaluates the intercept and, when
 * targeting passes, displays it with the application context. QualtricsData carries the user
 * fields and is Parcelable, writing and reading them in the same fixed order. A null data argument
 * makes sendIntercept do nothing.
 */
package pt.raldalix.vvmultiservices.utils

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication

class QualtricsUtils {
    /**
     * Each constant's value is the text sent as the Operacao property.
     */
    enum class OperationType(val value: String) {
        CONTRACT_UPDATE("ContractUpdate"),
        VEHICLE_UPDATE("VehicleUpdate"),
        CHARGING_RESUME_POPUP("ChargingResumePopup"),
        MOVEMENTS_SCREEN_BACK_BUTTON("MovementsScreenBackButton")
    }

    data class QualtricsData(
        val interceptId: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val externalDataReference: String,
        val telefone: String,
        val isCompany: Boolean
    ) :
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(interceptId)
            out.writeString(firstName)
            out.writeString(lastName)
            out.writeString(email)
            out.writeString(externalDataReference)
            out.writeString(telefone)
            // The boolean is stored as an int, 1 or 0, and the creator reads any nonzero value
            // back as true.
            out.writeInt(if (isCompany) 1 else 0)
        }

        class QualtricsDataCreator : Parcelable.Creator<QualtricsData> {
            /**
             * Must read fields in exactly the order writeToParcel writes them. Each string is
             * asserted non-null, so a null string in the parcel throws.
             */
            override fun createFromParcel(parcel: Parcel): QualtricsData {
                return QualtricsData(
                    interceptId = parcel.readString()!!,
                    firstName = parcel.readString()!!,
                    lastName = parcel.readString()!!,
                    email = parcel.readString()!!,
                    externalDataReference = parcel.readString()!!,
                    telefone = parcel.readString()!!,
                    isCompany = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<QualtricsData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Android parcel mechanism looks
             * up by that name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<QualtricsData> = QualtricsDataCreator()
        }
    }

    fun sendIntercept(data: QualtricsData?, operationType: OperationType) {
        val qualtrics = Qualtrics.instance()

        if (data != null) {
            setProperties(data, qualtrics, operationType)

            // Properties are set first, so they are already in place when the intercept is
            // evaluated and displayed.
            qualtrics.evaluateIntercept(data.interceptId) { result ->
                handleTargetingResult(qualtrics, data, result)
            }

        }
    }

    private fun setProperties(data: QualtricsData, qualtrics: Qualtrics, type: OperationType) {
        qualtrics.properties.apply {
            setString("FirstName", data.firstName)
            setString("LastName", data.lastName)
            setString("Email", data.email)
            setString("ExternalDataReference", data.externalDataReference)
            setString("Telefone", data.telefone)
            // The segment label comes from isCompany: true gives Empresa and false gives
            // Particular.
            setString("Segmento", if (data.isCompany) "Empresa" else "Particular")
            setString("Operacao", type.value)
        }
    }

    companion object {
        private fun handleTargetingResult(
            qualtrics: Qualtrics,
            data: QualtricsData,
            result: TargetingResult
        ) {

            // Only a passed result shows the intercept. Otherwise, when a status exists, the error
            // message is logged if present, else the status, and nothing is shown.
            if (result.passed()) {
                qualtrics.displayIntercept(VVMultiservicesApplication.getContext(), data.interceptId)
            } else if (result.targetingResultStatus != null) {
                if (result.error != null) Log.v(
                    "Qualtrics",
                    result.error.message ?: ""
                ) else
                    Log.v("Qualtrics", result.targetingResultStatus.toString())
            }
        }
    }
}
