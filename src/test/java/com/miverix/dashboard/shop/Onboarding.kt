/*
 * Completes a user's onboarding by calling the auth and pay repositories directly with the user's
 * login token. It uploads ID and selfie, sets a work email and confirms its code, then sends work
 * details and a card. Last it checks a bank account and creates the one found. Everything runs
 * blocking, so the user is fully onboarded before the caller logs in.
 */
package com.miverix.dashboard.shop

import api.request.RequestCheckBankAccount
import app.loan.Device
import app.util.holder.ItemHolder
import bankusecase.CheckBankAccountUseCase
import bankusecase.CreateBankAccountUseCase
import com.miverix.cashpally.AppUser
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import repository.PayRepositoryImpl
import request.RequestCardAuth
import request.RequestSendWorkDetails
import request.RequestUploadData
import request.RequestVerifyWorkEmailCode
import request.RequestWorkEmail

/**
 * Test helper: the onboarding the shop requires (ID and selfie, verified work, a card, a verified
 * bank account), sent through the app's dispatchers before the user logs in; the KYC screens are
 * another area's and are tested there.
 */
fun AppUser.onboard() = runBlocking {
    val authRepo = Device(accounts).authRepo
    val id = login.userDetails.id
    val token = login.token
    val workEmail = "work." + email
    authRepo.uploadData(token, RequestUploadData(id, "gov-id-$id", "selfie-$id"))
    authRepo.getWorkEmail(token, RequestWorkEmail(workEmail, id))
    // The code comes from the test mailbox for the work address; the !! throws if no mail arrived.
    authRepo.verifyWorkEmailCode(token, RequestVerifyWorkEmailCode(app.mail(workEmail)!!, id))
    authRepo.sendWorkDetails(token, RequestSendWorkDetails(id, "1 Marina", "Clerk", "Firm Ltd"))
    authRepo.authenticateCard(token, RequestCardAuth(id, "card-$id"))
    val pay = PayRepositoryImpl(ItemHolder())
    // The last ten digits of the phone serve as the account number.
    val found = CheckBankAccountUseCase(pay)(RequestCheckBankAccount(phone.takeLast(10), "Access Bank", "044"), token).single()
    // The cast throws, failing the helper, unless the account check succeeded.
    CreateBankAccountUseCase(pay)((found as Result.Success).response, token).single()
}
