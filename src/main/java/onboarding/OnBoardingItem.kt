package onboarding

import androidx.annotation.DrawableRes

/** One intro slide: its picture and the line shown under it. */
data class OnBoardingItem(@DrawableRes val image: Int, val title: String)
