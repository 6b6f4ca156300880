/*
 * Checks how ErrorMessageMapper.toErrorMessage turns a failed Retrofit response, together with the
 * request that caused it, into the text shown to the user. Each test builds a Response.error with
 * a chosen HTTP status and JSON body through failed, hands it to the mapper with a request object
 * through map, and compares the string that comes back. The expected results show that the status
 * code picks a branch and the request's type then picks the text. That text is a fixed sentence,
 * the body's message field or the bare status code, and for 401 and 422 it depends on what the
 * body holds.
 */
package app.api

import app.data.request.CurrentLoanRequest
import app.data.request.InvoiceRequest
import app.data.request.MaxLoanRequest
import app.data.request.RequestSearchSolbenex
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import request.RequestChangePin
import request.RequestForgotPassword
import request.RequestLogin
import request.RequestPhone
import request.RequestRegister
import request.RequestVerifyOtpCode
import request.RequestVerifyPin
import request.RequestWorkEmail
import retrofit2.Response

class ErrorMessageMapperTest {

    /**
     * Builds a failed response whose body by default holds only a message field, so an expected
     * "Server says no" shows that the mapper fell back to that field.
     */
    private fun failed(code: Int, body: String = """{"message":"Server says no"}""") =
        Response.error<ApiResult>(code, body.toResponseBody())

    private fun map(code: Int, request: Any, body: String = """{"message":"Server says no"}""") =
        ErrorMessageMapper.toErrorMessage(failed(code, body), request)

    /**
     * Shared request fixtures: login serves both the 404 and the 401 cases, and register serves
     * the 422 field cases.
     */
    private val login = RequestLogin("a@b.c", "pw", "device", "user", 8)
    private val register = RequestRegister("A", "B", "a@b.c", "pw", "pw", "2000-01-01", "male", "dev", "1", "Lagos")

    @Test
    fun serverErrorsAndMissingPagesGetFixedTexts() {
        // A 404 depends on the request: a search gets the bare code "404", while a login gets the
        // same generic text a 500 gets.
        assertEquals("An error occurred. Please try again.", map(500, RequestPhone("080")))
        assertEquals("404", map(404, RequestSearchSolbenex("amy")))
        assertEquals("An error occurred. Please try again.", map(404, login))
    }

    @Test
    fun badRequestDependsOnTheRequestType() {
        assertEquals("The OTP code is incorrect", map(400, RequestVerifyOtpCode("080", 123456)))
        assertEquals("Server says no", map(400, RequestPhone("080")))
        assertEquals("Current pin is not valid", map(400, RequestChangePin("1111", "2222", "2222")))
        assertEquals("The invoice no you entered is invalid", map(400, InvoiceRequest("R-1")))
        // For MaxLoanRequest a 400 returns the status code as text, as a search does on 404 and a
        // current-loan request on 402.
        assertEquals("400", map(400, MaxLoanRequest("t")))
        assertEquals("Server says no", map(400, RequestForgotPassword("a@b.c")))
    }

    @Test
    fun unauthorisedLoginIsReadForDeviceAndCredentials() {
        assertEquals("Seems you are using a new device that is not recognized",
            map(401, login, """{"message":"Unknown Device"}"""))
        // The message field picks the sentence, and "Account Locked" comes back lowercased, so
        // this message is not passed through unchanged.
        assertEquals("Incorrect email or password", map(401, login, """{"message":"Invalid credentials"}"""))
        assertEquals("account locked", map(401, login, """{"message":"Account Locked"}"""))
        assertEquals("The pin is incorrect.", map(401, RequestVerifyPin("1", 1234)))
    }

    @Test
    fun paymentRequiredMarksAMissingLoan() {
        // A 402 yields "402" only for CurrentLoanRequest, and for MaxLoanRequest the result falls
        // back to the body's message.
        assertEquals("402", map(402, CurrentLoanRequest("t")))
        assertEquals("Server says no", map(402, MaxLoanRequest("t")))
    }

    @Test
    fun unprocessableEntityNamesTheRejectedField() {
        // The default body has no errors object, yet a phone request still gets the phone-taken
        // text, so this case depends on the request type alone.
        assertEquals("The phone number has been taken.", map(422, RequestPhone("080")))
        // For a registration the key under errors selects the sentence: email gives the taken text
        // and password the leak text, whatever the array holds.
        assertEquals("The email address has been taken.",
            map(422, register, """{"message":"invalid","errors":{"email":["taken"]}}"""))
        assertEquals("The given password has appeared in a data leak. Please choose a different password",
            map(422, register, """{"message":"invalid","errors":{"password":["leaked"]}}"""))
        // For a work-email request the entry under errors.company_email is returned as it stands.
        assertEquals("The company email must end in the company domain.", map(422, RequestWorkEmail("me@x.y", "1"),
            """{"message":"invalid","errors":{"company_email":["The company email must end in the company domain."]}}"""))
        assertEquals("The invoice no you entered is invalid", map(422, InvoiceRequest("R-1")))
    }
}
