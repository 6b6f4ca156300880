/*
 * Wraps an outcome as Success with a value or Failed with a message, both read through shared
 * data, isSuccessful and error fields.
 */
package com.miverix.domain.utils

import androidx.annotation.Keep

/**
 * Generic result holder
 */

@Keep
sealed class Result<out T>(
    val data: T? = null,
    val isSuccessful: Boolean,
    val error: String? = null,
) {
    /**
     * error stays null here.
     */
    @Keep
    data class Success<T>(val response: T) : Result<T>(data = response, isSuccessful = true)

    /**
     * Result<Nothing> lets a Failed stand in for any Result<T>; data stays null.
     */
    @Keep
    data class Failed(val throwable: String) : Result<Nothing>(isSuccessful = false, error = throwable)
}
