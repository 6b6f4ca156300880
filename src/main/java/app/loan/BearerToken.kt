package app.loan

/** The Authorization value for a bare token. */
fun createBearerToken(token: String?): String = "Bearer $token"
