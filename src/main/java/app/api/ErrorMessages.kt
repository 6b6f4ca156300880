package app.api

import retrofit2.Response

/** The text ErrorMessageMapper gives for this failed response to the given request. */
fun Response<*>.toErrorMessage(request: Any?): String = ErrorMessageMapper.toErrorMessage(this, request)
