// Stand-in for ML Kit common's MlKitInitProvider (the library is not served here): the content
// provider the manifest declares so that MlKitContext has the application context from the start.
package com.google.mlkit.common.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public class MlKitInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        MlKitContext.initializeIfNeeded(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
