package request

import com.google.gson.annotations.SerializedName

/**
 * Body of api/user/employment/get-email: the work email that the code is sent to. A 422 answer
 * names the email under errors.company_email.
 */
data class RequestWorkEmail(
    @SerializedName("company_email") val workEmail: String,
    @SerializedName("user_id") val userId: String
)
