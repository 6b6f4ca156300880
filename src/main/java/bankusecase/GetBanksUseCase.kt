package bankusecase

import repository.PayRepositoryImpl

/** The bank list is fetched by the add-bank screen through this repository's item holder. */
class GetBanksUseCase(val repository: PayRepositoryImpl)
