package bankusecase

import repository.PayRepositoryImpl

/** Wallet look-up before a wallet-to-wallet payment; the pay screen holds it but sends nothing yet. */
class SearchSolbenexUseCase(val repository: PayRepositoryImpl)
