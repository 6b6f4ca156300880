package repository

import app.util.holder.ItemHolder

/** The payout calls' shared item holder, which the payout dispatchers pair each request with. */
class PayRepositoryImpl(val itemHolder: ItemHolder)
