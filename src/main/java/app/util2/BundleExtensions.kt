package app.util2

import android.os.Bundle
import app.changepassword.sheet.MiscUtilsKt

/** The map's entries as a Bundle (MiscUtilsKt.toBundle), as the Kotlin screens call it. */
fun Map<String, Any?>.toBundle(): Bundle = MiscUtilsKt.toBundle(this)
