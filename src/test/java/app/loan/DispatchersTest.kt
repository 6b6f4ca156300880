/*
 * Calls the app's auth, loan and payout dispatchers against a MockWebServer. It checks both the
 * request each one sends (method, path, Authorization header, body) and how it maps the server's
 * answer into a Result. The API host property points at the server before each test and is cleared
 * after. Each call is preceded by answer(), because the server hands out queued answers in order
 * and takeRequest returns recorded requests in that same order.
 */
package app.loan

import api.request.RequestCheckBankAccount
import api.request.RequestGetBanks
import app.data.request.MaxLoanRequest
import app.data.response.BankListResponse
import app.loan2.MaxLoanResponse
import app.remote.ApiHost
import app.util.holder.ItemHolder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import request.RequestCreatePin
import request.RequestLogin

/** The dispatchers the app runs, one per API group, against a server on this machine. */
class DispatchersTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        System.setProperty(ApiHost.PROPERTY, server.url("/").toString())
    }

    @After
    fun stop() {
        // Cleared before shutdown so nothing afterwards reads a host that no longer answers.
        System.clearProperty(ApiHost.PROPERTY)
        server.shutdown()
    }

    private fun answer(code: Int, body: String) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun authGroupCreatesPinWithTheGivenAuthorizationAndMapsALoginRefusal() = runBlocking {
        answer(200, """{"status":"success","message":"created","data":true}""")
        // The auth group sends the header exactly as passed, hence the Bearer prefix in the
        // argument.
        val created = AuthExecuteCoroutine3(RequestCreatePin("7", 1234, 1234), "Bearer tok").execute().toList()
        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertEquals("/api/auth/create-pin", sent.path)
        assertEquals("Bearer tok", sent.getHeader("Authorization"))
        // Field names go out in snake case, and the PIN and its confirmation go out as JSON
        // numbers.
        assertEquals("""{"user_id":"7","pin":1234,"pin_confirmation":1234}""", sent.body.readUtf8())
        assertEquals(listOf(Result.Success(true)), created)

        // A 401 on login is mapped to the app's own message instead of the server's Invalid
        // credentials.
        answer(401, """{"status":"error","message":"Invalid credentials"}""")
        val refused = AuthExecuteCoroutine3(RequestLogin("a@b.c", "bad", "dev", "user", 8), "").execute().toList()
        assertEquals("/api/auth/login", server.takeRequest().path)
        assertEquals(listOf(Result.Failed("Incorrect email or password")), refused)
    }

    @Test
    fun loanGroupReadsTheMaxLoanAndMapsAnError() = runBlocking {
        answer(200, """{"status":"success","message":"","data":{"max_amount_to_borrow":50000.0,"max_withdraw_amount":20000}}""")
        // The loan group takes the token from the request and adds the Bearer prefix itself; the
        // second argument is left empty.
        val results = flow<Result<Any>> { LoanExecuteCoroutine5(MaxLoanRequest("tok"), "").invoke(this) }.toList()
        val sent = server.takeRequest()
        assertEquals("GET", sent.method)
        assertEquals("/api/loan/check-max-loan", sent.path)
        assertEquals("Bearer tok", sent.getHeader("Authorization"))
        val max = (results.single() as Result.Success<*>).response as MaxLoanResponse
        // max_amount_to_borrow becomes creditLimit as a Double and max_withdraw_amount becomes
        // cashLimit as an Int; a delta of 0.0 asks for exact equality.
        assertEquals(50000.0, max.creditLimit, 0.0)
        assertEquals(20000, max.cashLimit)

        // Unlike the login refusal, a 402 here keeps the server's message.
        answer(402, """{"status":"error","message":"Complete your profile first"}""")
        val failed = flow<Result<Any>> { LoanExecuteCoroutine5(MaxLoanRequest("tok"), "").invoke(this) }.toList()
        // Only consumes the recorded request; just the mapped result is checked.
        server.takeRequest()
        assertEquals(listOf(Result.Failed("Complete your profile first")), failed)
    }

    @Test
    fun payoutGroupListsBanksAndMapsANameInquiryError() = runBlocking {
        answer(200, """{"status":"success","message":"","data":{"banks":[{"bank_name":"First Bank","bank_code":"011"}]}}""")
        // Payout also prefixes the token carried by RequestGetBanks; the empty third argument adds
        // nothing to the header.
        val banks = flow<Result<Any>> { PayoutExecute3(ItemHolder(), RequestGetBanks("tok"), "").invoke(this) }.toList()
        val sent = server.takeRequest()
        assertEquals("GET", sent.method)
        assertEquals("/api/payout/get-bank-list", sent.path)
        assertEquals("Bearer tok", sent.getHeader("Authorization"))
        val list = (banks.single() as Result.Success<*>).response as BankListResponse
        assertEquals("011", list.banks.single().bankCode)

        answer(400, """{"status":"error","message":"Account not found"}""")
        val inquiry = flow<Result<Any>> {
            // Here the token comes as the third argument, and the header still reads Bearer tok.
            PayoutExecute3(ItemHolder(), RequestCheckBankAccount("0123456789", "First Bank", "011"), "tok").invoke(this)
        }.toList()
        val asked = server.takeRequest()
        assertEquals("/api/payout/name-inquiry", asked.path)
        assertEquals("Bearer tok", asked.getHeader("Authorization"))
        // A 400 from the name inquiry keeps the server's message.
        assertEquals(listOf(Result.Failed("Account not found")), inquiry)
    }
}
