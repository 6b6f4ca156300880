package drive

import com.google.gson.annotations.SerializedName

/** What api/get-google-drive-token answers: a Drive access token and the app's Drive folder. */
data class GoogleDriveToken(
    @SerializedName("token") val token: String,
    @SerializedName("folderId") val folderId: String
)
