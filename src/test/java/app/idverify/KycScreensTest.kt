/*
 * Drives the KYC onboarding sheets, the pay-out account and the wallet withdrawal through
 * AppDriver as a user would, then checks both the rendered screen and the user record the backend
 * holds. JUnit makes a new instance for each test, so each test starts its own app and backend,
 * and stop ends both afterwards. Each test logs in its own AppUser with a distinct phone number
 * and e-mail. Screen checks match the text dump from app.show(), where "#id" marks a view by its
 * id, a quoted string marks its text and the tick_N views mark finished steps. Backend state is
 * read through held, which logs in again and fetches the user details.
 */
package app.idverify

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.miverix.cashpally.AppUser
import com.miverix.domain.responseentities.auth.ResponseLogin
import com.miverix.domain.utils.Result
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import driver.AppDriver
import driver.PhoneGallery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.checkout.CardCheckout
import java.io.File

/** The KYC and pay-out screens, opened from the dashboard as a user does. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PhoneGallery::class])
@RunWith(RobolectricTestRunner::class)
class KycScreensTest {
    /**
     * Created with each test-class instance, so every test gets a fresh app and backend from
     * AppDriver.start.
     */
    private val app = AppDriver.start()

    @After
    fun stop() = app.stop()

    private fun user(n: Int) = AppUser(app, "0803222000$n", "kyc$n@example.com").also { it.logIn() }

    /** The second KYC sheet (work details, work ID, work e-mail, card), as the shop tab offers it. */
    private fun openWorkSteps() {
        // All three steps are tapped by their visible text or id, in this order, so renaming a
        // caption breaks every test that opens the work sheet.
        app.tap("Not yet")
        app.tap("dashboard_shop")
        app.tap("Proceed")
    }

    /** A photo: a skin-toned oval (the face stand-in finds it as a face) on a blue ground, or the ground alone. */
    private fun picture(face: Boolean): File {
        // A 400 by 400 image filled with dark blue; the oval spans x 120 to 280 and y 100 to 300,
        // a 160 by 200 region near the centre.
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(40, 60, 120))
        if (face) Canvas(bitmap).drawOval(120f, 100f, 280f, 300f, Paint().apply { color = Color.rgb(224, 172, 140) })
        // Written as a lossless PNG into a temporary file, because pick answers a camera or
        // gallery request with a file.
        return File.createTempFile(if (face) "face" else "plain", ".png").also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Opens the selfie sheet from the first KYC sheet, allows the camera and takes the picture; waits for the face check. */
    private fun takeSelfie(picture: File) {
        app.tap("btn_upload_selfie")
        app.allow()
        app.tap("btn_pick_image")
        app.pick(picture)
        // Polls up to 40 rounds and waits only while the loading bar still shows; if it is still
        // loading after 40 rounds the test carries on, and the later assertions fail.
        repeat(40) { if (app.show().contains("#loading_bar")) app.waitIdle() }
    }

    private fun post(user: AppUser, path: String, json: String) {
        // Calls the backend directly with the user's bearer token, bypassing the app; check fails
        // the test with the response body as its message when the status is not successful.
        val request = Request.Builder().url(app.backend.url() + path).header("Authorization", "Bearer " + user.login.token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body!!.string() } }
    }

    /** The user as the backend now holds it. */
    private fun held(user: AppUser): JsonObject {
        // Logs in again through the account layer to get a current token; the cast to
        // Result.Success throws if that log-in failed, which ends the test.
        val login = runBlocking { user.accounts.logIn(user.email, user.password) } as Result.Success
        val request = Request.Builder().url("${app.backend.url()}api/user/details")
            .header("Authorization", "Bearer " + (login.response as ResponseLogin).token).build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        // Returns only the data object of the details response, and throws if data is missing or
        // is not an object.
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
    }

    @Test
    fun workDetailsAreSavedAndTheSheetTicksTheStep() {
        val user = user(3)
        openWorkSteps()
        app.tap("btn_upload_work_details")
        app.type("mat_employer", "Acme Ltd")
        app.type("mat_work_address", "1 Broad Street")
        app.type("mat_job_title", "Clerk")
        app.tap("Save")
        // Read from the backend rather than the screen, so this proves that Save reached the
        // server.
        val work = held(user).getAsJsonObject("work_details")
        assertEquals("Acme Ltd", work.get("organization").asString)
        assertEquals("Clerk", work.get("job_title").asString)
        // On this sheet tick_4 marks the work-details step and tick_6 the work e-mail step.
        assertTrue(app.show().contains("#tick_4"))
        // The work e-mail is still to be given.
        assertFalse(app.show().contains("#tick_6"))
    }
    @Test
    fun theWorkEmailIsVerifiedWithTheMailedCodeAndAWrongCodeIsRefused() {
        val user = user(4)
        openWorkSteps()
        app.tap("btn_verify_work_email")
        app.type("mat_work_email", "ada@acme.com")
        app.tap("Send code")
        app.tap("Yes")
        // A code of zeros is typed first to get the mismatch toast while the status stays pending;
        // the code that was mailed is typed after that.
        app.type("mat_code", "000000")
        app.tap("btn_verify")
        app.waitIdle()
        assertTrue(ShadowToast.showedToast("The code does not match"))
        assertEquals("pending", held(user).getAsJsonObject("work_details").get("status").asString)
        // app.mail returns the last code the backend mailed to this address, so this call must
        // come after Send code.
        app.type("mat_code", app.mail("ada@acme.com"))
        app.tap("btn_verify")
        assertEquals("ada@acme.com", held(user).getAsJsonObject("work_details").get("email").asString)
        assertTrue(app.show().contains("#tick_6"))
        // The code field is no longer on screen once the e-mail is verified.
        assertFalse(app.show().contains("#mat_code"))
    }
    @Test
    fun aSelfieWithAFaceIsSentWithTheIdAndTheSheetTicksBoth() {
        val user = user(2)
        // Here Proceed opens the first KYC sheet straight from the dashboard, without the steps in
        // openWorkSteps.
        app.tap("Proceed")
        takeSelfie(picture(face = true))
        // The face check passed: Continue is enabled and leads on to the ID sheet.
        assertTrue(app.show().contains("#btn_continue \"Continue\"\n"))
        app.tap("Continue")
        app.tap("btn_gallery")
        // The government ID needs no face, so the plain picture is used for it.
        app.pick(picture(face = false))
        app.tap("Upload")
        // Allows up to ten idle waits for the ID upload to finish before tick_2 is checked.
        repeat(10) { if (!app.show().contains("#tick_2")) app.waitIdle() }
        assertTrue(app.show().contains("#tick_1"))
        assertTrue(app.show().contains("#tick_2"))
        val held = held(user)
        // After a successful upload both fields on the held user are set, not JSON null.
        assertFalse(held.get("selfie_id").isJsonNull)
        assertFalse(held.get("user_government_id").isJsonNull)
    }
    @Test
    fun aPictureWithoutAFaceIsRefusedAsSelfie() {
        val user = user(1)
        app.tap("Proceed")
        takeSelfie(picture(face = false))
        assertTrue(ShadowToast.showedToast("This is not a valid selfie"))
        // Here the disabled flag is expected, because the face check failed.
        assertTrue(app.show().contains("#btn_continue \"Continue\" (disabled)"))
        app.tap("btn_close")
        assertFalse(app.show().contains("#tick_1"))
        // A refused picture stores no selfie on the backend.
        assertTrue(held(user).get("selfie_id").isJsonNull)
    }
    @Test
    fun theCardCheckoutUnpaidShowsItsErrorAndPaidPutsTheCardOnTheUser() {
        val user = user(5)
        openWorkSteps()
        app.tap("btn_card_auth")
        app.tap("Add your card")
        // checkout answers the pending checkout activity with the unpaid result, because paid was
        // not set.
        app.checkout()
        assertTrue(app.show().contains("Card not charged"))
        assertTrue(held(user).get("card").isJsonNull)
        app.tap("Okay")
        // setPaid is shared state in CardCheckout; the finally block resets it even if the second
        // checkout throws, so later tests start unpaid again.
        CardCheckout.setPaid(true)
        try {
            app.tap("Add your card")
            app.checkout()
        } finally {
            CardCheckout.setPaid(false)
        }
        // The paid checkout stores a card on the user, where the unpaid one left card null.
        assertFalse(held(user).get("card").isJsonNull)
    }

    @Test
    fun aPayoutAccountIsAddedAfterItsNameInquiry() {
        val user = user(6)
        app.tap("Proceed")
        app.tap("btn_banking_auth")
        // Mono's widget page posts the linked account's code; the confirm sheet shows the linked account.
        app.mono("code-123456")
        // The account number is taken from what the backend linked, and the confirm sheet must
        // show that same number in mat_account_no.
        val linked = held(user).getAsJsonObject("bank_details").get("account_number").asString
        assertTrue(app.show().contains("#mat_account_no \"$linked\""))
        app.choose("mat_bank", "Access Bank")
        // The name inquiry fills in the account name once a bank is chosen; the test does not fix
        // its value, only that it is not blank and that the same value is saved.
        val name = (app.find("mat_account_name") as TextView).text.toString()
        assertTrue(name.isNotBlank())
        app.tap("Confirm")
        val account = held(user).getAsJsonObject("payout_account")
        assertEquals(name, account.get("account_name").asString)
        assertEquals("Access Bank", account.get("bank_name").asString)
        assertTrue(app.show().contains("#tick_3"))
    }
    @Test
    fun aShortMonoCodeIsRefusedAndLinksNoBank() {
        val user = user(8)
        app.tap("Proceed")
        app.tap("btn_banking_auth")
        // A three-character code is refused: the web view stays on screen and no bank details are
        // saved.
        app.mono("123")
        assertTrue(ShadowToast.showedToast("The mono code is invalid."))
        assertTrue(held(user).get("bank_details").isJsonNull)
        assertTrue(app.show().contains("#web_view"))
    }
    @Test
    fun theWorkIdIsUploadedAndItsLinkSaved() {
        val user = user(7)
        openWorkSteps()
        app.tap("btn_upload_work_id")
        app.allow()
        app.tap("btn_gallery")
        app.pick(picture(face = false))
        app.tap("Upload")
        assertTrue(ShadowToast.showedToast("Uploaded successfully"))
        // The sheet refreshes the user from the backend after the upload.
        repeat(10) { if (!app.show().contains("#tick_5")) app.waitIdle() }
        assertTrue(app.show().contains("#tick_5"))
        val link = held(user).getAsJsonObject("user_identification").get("link").asString
        // Only the start of the saved link is checked.
        assertTrue(link.startsWith("https://drive.google.com/uc?export=download&id="))
    }

    /** An onboarded user whose palli vouched a cash loan of 15,000 into the wallet adds the pay-out account from home. */
    private fun walletWithPayoutAccount(n: Int): AppUser {
        // Uses a different number range and e-mail prefix from user(n), so these users never clash
        // with the KYC ones.
        val user = AppUser(app, "0803222100$n", "wallet$n@example.com")
        // The backend is prepared before log-in: onboarded with PIN 1234 and a 15,000 loan due in
        // 30 days, so the app first loads a funded wallet.
        app.backend.onboard(user.login.userDetails.id, 1234)
        app.backend.approvedLoan(user.login.userDetails.id, 15000.0, 30)
        user.logIn()
        // No pay-out account yet: Withdraw asks for one first.
        app.tap("btn_withdraw")
        app.choose("mat_bank", "Access Bank")
        app.tap("Confirm")
        return user
    }

    private fun withdrawWithPin() {
        app.tap("btn_withdraw")
        // The button caption names the wallet balance, so this tap matches only while the phone
        // shows 15,000.
        app.tap("Withdraw 15,000")
        "1234".forEachIndexed { i, digit -> app.type("code${i + 1}", digit.toString()) }
        // Waits up to 20 rounds while the PIN prompt is still on screen.
        repeat(20) { if (app.show().contains("Confirm with your PIN")) app.waitIdle() }
    }

    @Test
    fun theWalletIsWithdrawnToThePayoutAccountWithThePin() {
        val user = walletWithPayoutAccount(1)
        // The home's cash balance, the sheet's button and the success message name what the wallet holds.
        assertTrue(app.show().contains("#cash_balance \"₦15,000\""))
        withdrawWithPin()
        assertTrue(app.show().contains("Withdrawal Successful"))
        assertTrue(app.show().contains("N15,000 has been sent from your wallet into your bank account."))
        app.tap("Done")
        // The full withdrawal empties the wallet on the backend; the comparison uses zero
        // tolerance.
        assertEquals(0.0, held(user).getAsJsonObject("wallet").get("amount").asDouble, 0.0)
        assertTrue(app.show().contains("#cash_balance \"₦0\""))
        // The home reloads the refreshed user: the empty wallet offers no withdrawal.
        assertFalse(app.show().contains("Withdrawal available"))
    }
    @Test
    fun aWithdrawalAboveTheWalletBalanceIsRefused() {
        val user = walletWithPayoutAccount(2)
        // Meanwhile 5,000 left the wallet from the user's other session; the phone still offers 15,000.
        post(user, "api/transfer/wallet2bank", "{\"amount\":5000,\"pin\":\"1234\"}")
        withdrawWithPin()
        assertTrue(app.show().contains("Insufficient wallet balance."))
        // The refused withdrawal leaves the backend balance at 10,000.
        assertEquals(10000.0, held(user).getAsJsonObject("wallet").get("amount").asDouble, 0.0)
    }
}
