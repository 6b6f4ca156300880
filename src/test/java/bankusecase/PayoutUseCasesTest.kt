package bankusecase

import api.request.RequestCheckBankAccount
import api.request.RequestGetBanks
import app.data.response.BankListResponse
import app.loan.Accounts
import app.loan.PayoutExecute3
import app.util.holder.ItemHolder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.PayRepositoryImpl

class PayoutUseCasesTest {
    private val accounts = Accounts()
    private val pay = PayRepositoryImpl(ItemHolder())

    @After
    fun stop() = accounts.stop()

    @Test
    fun banksNameInquiryAndCreateAccount() = runBlocking {
        val user = accounts.activeUser("08030000021", "funmi@example.com")
        // The add-bank screen asks for the bank list with the repository's item holder.
        val banks = flow(PayoutExecute3(GetBanksUseCase(pay).repository.itemHolder, RequestGetBanks(user.token), "", null)).single()
        val bank = ((banks as Result.Success).response as BankListResponse).banks.first()

        // The inquiry uses the first listed bank's name and code, so it depends on the list call
        // succeeding.
        val found = CheckBankAccountUseCase(pay)(RequestCheckBankAccount("0123456789", bank.bankName, bank.bankCode), user.token).single()
        val account = (found as Result.Success).response
        assertTrue(account.accountName.isNotEmpty())

        // Creation reports success as the string "true", not as a Boolean.
        assertEquals(Result.Success("true"), CreateBankAccountUseCase(pay)(account, user.token).single())
    }

    @Test
    fun aShortAccountNumberIsRefused() = runBlocking {
        val user = accounts.activeUser("08030000022", "gbemi@example.com")
        // Five digits instead of ten; only the Failed type is checked.
        val found = CheckBankAccountUseCase(pay)(RequestCheckBankAccount("12345", "Any", "058"), user.token).single()
        assertTrue(found is Result.Failed)
    }
}
