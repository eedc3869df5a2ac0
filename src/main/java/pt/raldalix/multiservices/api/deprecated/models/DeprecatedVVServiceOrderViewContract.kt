/*
 * Holds one service order as read from or written to JSON with Gson, where every JSON key is
 * mapped onto a Kotlin property through its serialized name. Each property is nullable and
 * defaults to null, so a key absent from the payload leaves its property null rather than failing
 * the parse. Related orders nest this same type, so a whole tree of orders is read in one pass.
 * The inner enum fixes the two accepted spellings of the document type.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

import gt.v2_2

/**
 * The serialized names are the PascalCase keys of the JSON, so renaming a Kotlin property is safe
 * but editing an annotation string changes the wire format; ContractNumber and IAI are Double, so
 * a JSON value 123 is held and printed as 123.0.
 */
data class DeprecatedVVServiceOrderViewContract (
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("ProcessNumber")
    val processNumber: String? = null,
    @SerializedName("ContractNumber")
    val contractNumber: Double? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Nif")
    val nif: String? = null,
    @SerializedName("TrackTrace")
    val trackTrace: Boolean? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("Address")
    val address: String? = null,
    @SerializedName("PostalCode")
    val postalCode: String? = null,
    @SerializedName("Local")
    val local: String? = null,
    @SerializedName("StartDate")
    val startDate: String? = null,
    @SerializedName("EndDate")
    val endDate: String? = null,
    @SerializedName("State")
    val state: Int? = null,
    @SerializedName("StateDescription")
    val stateDescription: String? = null,
    @SerializedName("ProcessType")
    val processType: Int? = null,
    @SerializedName("TypeId")
    val typeId: Int? = null,
    @SerializedName("ProcessTypeDescription")
    val processTypeDescription: String? = null,
    @SerializedName("SubjectId")
    val subjectId: Int? = null,
    @SerializedName("SubjectDescription")
    val subjectDescription: String? = null,
    @SerializedName("SubSubjectId") val subSubjectId: Int? = null,
    @SerializedName("SubSubjectDescription")
    val subSubjectDescription: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("FullDescription")
    val fullDescription: String? = null,
    @SerializedName("ResolutionDescription")
    val resolutionDescription: String? = null,
    @SerializedName("OBU")
    val OBU: String? = null,
    @SerializedName("IAI")
    val IAI: Double? = null,
    @SerializedName("PlateNumber")
    val plateNumber: String? = null,
    @SerializedName("TrailerPlateNumber")
    val trailerPlateNumber: String? = null,
    @SerializedName("WasRead")
    val wasRead: Boolean? = null,
    @SerializedName("ServiceOrderDocumentList")
    val serviceOrderDocumentList: List<v2_2>? = null,
    @SerializedName("ServiceOrderResponseDocumentList")
    val serviceOrderResponseDocumentList: List<v2_2>? = null,
    @SerializedName("WasStartedByClient")
    val wasStartedByClient: Boolean? = null,
    @SerializedName("IsExtractSecondCopyRequest")
    val isExtractSecondCopyRequest: Boolean? = null,
    @SerializedName("ResolutionDescriptionTitle")
    val resolutionDescriptionTitle: String? = null,
    @SerializedName("ResolutionDescriptionMessage")
    val resolutionDescriptionMessage: String? = null,
    @SerializedName("PaymentReference")
    val paymentReference: String? = null,
    @SerializedName("ServiceOrderDocumentListHeader")
    val serviceOrderDocumentListHeader: String? = null,
    @SerializedName("ServiceOrderResponseDocumentListHeader")
    val serviceOrderResponseDocumentListHeader: String? = null,
    @SerializedName("ServiceOrderResponseDescription")
    val serviceOrderResponseDescription: String? = null,
    @SerializedName("HDMDetailPage")
    val hdMDetailPage: String? = null,
    @SerializedName("HDMFilename")
    val hdMFilename: String? = null,
    @SerializedName("HDMMessage")
    val hdMMessage: String? = null,
    @SerializedName("HDMTitle")
    val hdMTitle: String? = null,
    @SerializedName("IsHDM")
    val isHDM: Boolean? = null,
    @SerializedName("RelatedServiceOrders")
    val relatedServiceOrders: List<DeprecatedVVServiceOrderViewContract>? = null,
    @SerializedName("DocumentType")
    val documentType: DocumentType? = null,
    @SerializedName("ContractNumberDetail")
    val contractNumberDetail: String? = null,
    @SerializedName("PlateNumberDetail")
    val plateNumberDetail: String? = null,
    @SerializedName("OBUDetail")
    val obUDetail: String? = null,
    @SerializedName("PaymentReferenceDetail")
    val paymentReferenceDetail: String? = null
) {

    // Gson reads and writes these constants through their serialized names, not their Kotlin
    // names, and a JSON string matching neither name leaves documentType null.
    enum class DocumentType(private val value:String) {
        /**
         * The annotation string and the constructor value are kept separately, so a change to one
         * must be repeated in the other or getValue will no longer match the JSON text.
         */
        @SerializedName("Report")
        Report("Report"), @SerializedName("Service") Service("Service");

        /**
         * Returns the text passed to the constructor, for example "Service" for Service, which
         * currently equals the serialized name.
         */
        public fun getValue(): String {
            return this.value
        }
    }
}
