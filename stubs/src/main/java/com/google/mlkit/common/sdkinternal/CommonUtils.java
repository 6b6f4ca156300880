// Stand-in for ML Kit common's CommonUtils (the library is not served here): the app's version and a
// locale's language tag, as ML Kit's logging reports them.
package com.google.mlkit.common.sdkinternal;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class CommonUtils {
    private CommonUtils() {
    }

    public static String getAppVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String languageTagFromLocale(Locale locale) {
        return locale.toLanguageTag();
    }
}
