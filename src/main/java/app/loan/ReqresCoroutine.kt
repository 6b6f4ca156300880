/*
 * Maps a request object to its PayoutApi endpoint by runtime type, then pairs the request with
 * that call's response in an Item for executePayout to read.
 */
package app.loan

import api.PayoutApi
import app.data.request.NotificationsRequest
import api.request.RequestCheckSolbenex as RequestCheckAccountStatus
import api.request.RequestCheckBankAccount
import api.request.RequestGetBanks
import api.request.RequestPayWeeklyFee
import api.request.RequestTransferToBank
import api.request.RequestTransferToWallet
import app.data.response.BankAccountResponse
import app.util.holder.ItemHolder

/**
 * The banks, account-status and notifications requests send their own token field and ignore the
 * token parameter; the rest use the parameter. Every token gets a "Bearer " prefix. An unmatched
 * type yields a null response, so executePayout returns without emitting anything.
 */
suspend fun ItemHolder.reqres(request: Any, api: PayoutApi, token: String) =
    Item(
        request,
        when (request) {
            is RequestGetBanks -> api.getBankList("Bearer ${request.token}")
            is RequestCheckBankAccount -> api.nameInquiry("Bearer $token", request)
            is BankAccountResponse -> api.createPayoutAccount("Bearer $token", request)
            is RequestCheckAccountStatus -> api.verifyWallet("Bearer ${request.token}", request.searchQ)
            is RequestTransferToWallet -> api.transferWalletToWallet("Bearer $token", request)
            is NotificationsRequest -> api.getNewNotifications("Bearer ${request.token}")
            is RequestTransferToBank -> api.transferWalletToBank("Bearer $token", request)
            is RequestPayWeeklyFee -> api.getWeeklyCharges("Bearer $token", request)
            else -> null
        }
    )
