package bankusecase

import repository.PayRepositoryImpl

/** Wallet-to-wallet payment; the pay screen holds it but sends nothing yet. */
class TransferToWalletUseCase(val repository: PayRepositoryImpl)
