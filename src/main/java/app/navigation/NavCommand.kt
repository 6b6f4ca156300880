package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/** A navigation that a view model asks its screen to make. */
sealed class NavCommand {
    /** By directions when they are given, else to destinationId with args. */
    class Navigate(
        @JvmField val directions: NavDirections? = null,
        @JvmField val destinationId: Int? = null,
        @JvmField val args: Bundle? = null,
        @JvmField val navOptions: NavOptions? = null
    ) : NavCommand()
}
