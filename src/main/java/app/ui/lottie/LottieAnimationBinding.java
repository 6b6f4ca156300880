/*
 * Holds the animation view and the layout root passed to the constructor in public final fields.
 * getRoot hands out that same root to ViewBinding callers.
 */
package app.ui.lottie;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A binding whose root view, returned by getRoot(), is the ConstraintLayout.
 */
public final class LottieAnimationBinding implements androidx.viewbinding.ViewBinding {
    public final LottieAnimationView animationView;
    public final ConstraintLayout rootView;

    public LottieAnimationBinding(ConstraintLayout rootView, LottieAnimationView animationView, TextView errorMessageText) {
        this.rootView = rootView;
        // animationView is the same instance the caller passed in; nothing is inflated or looked
        // up here.
        this.animationView = animationView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
