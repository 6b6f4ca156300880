/*
 * Holds a public mutable Cursor that neither constructor sets, so it starts null.
 */
package app.dynamite;

import android.database.Cursor;

import data.CursorSource;

public final class CursorHolder {
   public Cursor cursor;

   public CursorHolder() {
   }

   public CursorHolder(CursorSource source) {
   }
}
