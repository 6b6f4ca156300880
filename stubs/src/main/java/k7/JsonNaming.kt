// Stand-in name: the decompiled code's alias of Gson's com.google.gson.internal.Excluder (adapter).
package k7

import com.google.gson.internal.Excluder

object JsonNaming {
    @JvmField
    val DEFAULT: Excluder = Excluder.DEFAULT
}
