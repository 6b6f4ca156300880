/*
 * Gson maps each property from the JSON key named in its SerializedName, both at the top level and
 * inside data.
 */
package payment

import com.google.gson.annotations.SerializedName

/**
 * The answer the card checkout hands back as the "response" extra: its status and, in data, the
 * charge's own status, the reference the server checks and a message.
 */
data class AuthStatusSource(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Data,
) {
    /**
     * Holds the charge's own status, reference and message, kept apart from the outer status and
     * message.
     */
    data class Data(
        @SerializedName("status") val status: String?,
        @SerializedName("reference") val reference: String?,
        @SerializedName("message") val message: String?,
    )
}
