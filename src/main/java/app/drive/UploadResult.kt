/*
 * Gson fills id from the JSON field of the same name; fileId only returns it.
 */
package app.drive

import com.google.gson.annotations.SerializedName

/** What an upload answers: the id of the stored file. */
data class UploadResult(@SerializedName("id") val id: String) {
    fun fileId(): String = id
}
