/*
 * Publishes a password-change state to LiveData, wrapped in a new Event that replaces the previous
 * value; setValue must run on the main thread.
 */
package app.dialogs;

import app.changepassword.sheet.ChangePassState;
import app.ui.event.Event;
import androidx.lifecycle.MutableLiveData;

public final class LiveDataHelper {
   public static void setWrappedValue(ChangePassState state, MutableLiveData target) {
      target.setValue(new Event<ChangePassState>(state));
   }
}
