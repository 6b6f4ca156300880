/*
 * Holds fixed option lists for form pickers, a static selection-callback slot and a helper that
 * reads the device's Settings.Secure Android ID through a fragment's activity.
 */
package app.ext;

import android.provider.Settings;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import java.util.List;

import d6.e_2;

import l6.e0_2;

import sc.l_2;

public final class FormDefaults {

    public static final FormDefaults INSTANCE = null;

    /**
     * Static and mutable, so one value is shared by all users of the class until reassigned.
     */
    public static l_2<? super String, Unit> onSelected = null;

    public static final List<String> genders = e0_2.j(new String[]{"Female", "Male"});

    public static final List<String> expenseReasons = e0_2.j(new String[]{"Emergency health situation", "Back to school expense", "Car repairs", "Household/utility bills", "Food", "Clothes", "To help a friend", "Shopping", "Money needed till payday", "Online purchases", "Topping up mobile phone", "Other"});

    public static final String getAndroidId(Fragment fragment) {
        e_2.k(fragment, "<this>");
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        String string = Settings.Secure.getString(fragment.requireActivity().getContentResolver(), "android_id");
        e_2.i(string, "getString(\n                requireActivity().contentResolver,\n                Settings.Secure.ANDROID_ID\n            )");
        return string;
    }
}
