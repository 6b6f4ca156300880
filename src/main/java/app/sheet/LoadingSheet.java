/*
 * Non-cancelable bottom sheet that shows a Lottie animation from the loading_sheet layout while
 * work runs. Each sheet carries a tag name, either the one given or one drawn at random from
 * SafeCharacters.
 */
package app.sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ext.SafeCharacters;
import app.onboarding.LoadingBinding;
import app.ui.BaseBottomSheet;

import com.airbnb.lottie.LottieAnimationView;
import com.miverix.cashpally.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class LoadingSheet extends BaseBottomSheet {
    public final String tagName;

    // Bit 1 of mask requests a random 25-character tag instead of the given one
    public LoadingSheet(String tagName, int mask) {
        String name;
        if ((mask & 1) != 0) {
            // Draws 25 indices in [0, size), since nextInt's upper bound is exclusive, then maps
            // each index to its character. An empty character list makes nextInt throw.
            ArrayList<Integer> indices = new ArrayList<>(25);
            for (int count = 0; count < 25; count++) {
                indices.add(Integer.valueOf(Random.Default.nextInt(0, SafeCharacters.characters.size())));
            }
            ArrayList<Character> chars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
            for (Integer index : indices) {
                chars.add(Character.valueOf(SafeCharacters.characters.get(index.intValue()).charValue()));
            }
            // Joins with no separator, prefix or postfix, and limit -1 means no truncation, so the
            // tag is exactly 25 characters long.
            name = CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
        } else {
            name = tagName;
        }
        this.tagName = name;
    }

    /**
     * The no-argument form always gets a random tag.
     */
    public LoadingSheet() {
        this(null, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.CustomBttmSheetDialogTheme);
        // Cancelable is turned off on the fragment and, when a dialog already exists, on the
        // dialog too, so back presses and outside taps do not close the sheet.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public ViewBinding createBinding() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.loading_sheet, null, false);
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animationView);
        if (animationView == null) {
            String resourceName = view.getResources().getResourceName(R.id.animationView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout layout = (RelativeLayout) view;
        // The root RelativeLayout is passed as both the first and the third binding argument.
        return new LoadingBinding(layout, animationView, layout);
    }

    @Override
    public void onSheetStateChanged(int sheetState) {
    }

    @Override
    public int getLayoutId() {
        return 3;
    }

}
