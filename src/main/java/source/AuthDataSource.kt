package source

/**
 * The remote source of the auth calls. The requests themselves are sent by the dispatchers of
 * app.loan; nothing is read from this object yet.
 */
class AuthDataSource
