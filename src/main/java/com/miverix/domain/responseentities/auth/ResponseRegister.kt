/*
 * Models a JSON response holding a token and a nested UserDetails, which Gson fills by matching
 * each JsonField key (the alias under which SerializedName is imported). UserDetails in turn nests
 * the wallet, bank, payout, work and card objects. Gson sets fields by reflection and ignores
 * Kotlin nullability, so a key missing from the response leaves null even in a non-null property.
 */
package com.miverix.domain.responseentities.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class ResponseRegister(
    @JsonField("token") val token: String,
    @JsonField("user_details") val userDetails: UserDetails
) {
    /**
     * The Kotlin names dob, govtId, govtIdGDId and selfieGDId differ from their keys; only the
     * JsonField keys must match the JSON.
     */
    @Keep
    data class UserDetails(
        @JsonField("id") val id: String,
        @JsonField("first_name") val firstName: String,
        @JsonField("last_name") val lastName: String,
        @JsonField("email") val email: String,
        @JsonField("phone") val phone: String,
        @JsonField("status") val status: String,
        @JsonField("username") val username: String,
        @JsonField("date_of_birth") val dob: String,
        @JsonField("gender") val gender: String,
        @JsonField("user_government_id_url") val govtId: String?,
        @JsonField("user_government_id") val govtIdGDId: String?,
        @JsonField("selfie_id") val selfieGDId: String?,
        @JsonField("selfie_url") val selfie: String?,
        @JsonField("wallet") val wallet: Wallet,
        @JsonField("bank_details") val bankDetails: BankDetails?,
        @JsonField("payout_account") val payoutAccount: PayoutAccount?,
        @JsonField("loan_status") val loanStatus: String,
        @JsonField("work_details") val workDetails: WorkDetails?,
        @JsonField("card") val card: Card?,
        @JsonField("user_identification") val userIdentification: Any?
    )

    data class Card(
        @JsonField("first_6digits") var first6Digits: String,
        @JsonField("last_4digits") var last4Digits: String,
        @JsonField("expiry_date") var expiry: String
    )

    data class WorkDetails(
        @JsonField("email") var email: String,
        @JsonField("work_address") var address: String?,
        @JsonField("job_title") var jobTitle: String?,
        @JsonField("organization") var organization: String?,
        @JsonField("status") var status: String,
    )

    /**
     * Gson reads a JSON number into a Double, so an integer amount such as 500 becomes 500.0.
     */
    @Keep
    data class Wallet(@JsonField("amount") val amount: Double)

    @Keep
    data class BankDetails(
        @JsonField("bank_name") val bankName: String,
        @JsonField("account_name") val accountName: String,
        @JsonField("account_number") val accountNumber: String,
        @JsonField("status") val status: String
    )

    @Keep
    data class PayoutAccount(
        @JsonField("bank_id") val bankId: String,
        @JsonField("recipient_code") val recipientCode: String,
        @JsonField("account_number") val accountNumber: String,
        @JsonField("status") val status: String
    )
}
