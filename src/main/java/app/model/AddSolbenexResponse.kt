package app.model

/** The answer to adding pallies to a loan; the app reads nothing from it. */
class AddSolbenexResponse
