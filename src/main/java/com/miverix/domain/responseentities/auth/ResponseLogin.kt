/*
 * Gson fills this class from a login reply's "token" and "user" keys; @Keep shields it from code
 * shrinking.
 */
package com.miverix.domain.responseentities.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class ResponseLogin(
    @field:JsonField("token") val token: String,
    @field:JsonField("user") val userDetails: ResponseRegister.UserDetails
)
