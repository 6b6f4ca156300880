/*
 * Stores one captured on/off flag under NOTIFICATION_KEY in a MutablePreferences as a suspending
 * edit block. Each create or invoke call makes a new instance with the same flag and the
 * preferences being edited as receiver. invokeSuspend performs the one write and returns Unit with
 * no suspension point.
 */
package app.data.prefs;

import app.changepassword.sheet.MiscUtilsKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

@DebugMetadata(c = "com.miverix.data.local.DataStoreManager$saveNotificationStatus$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SaveNotificationStatusFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fixed at construction and copied into every instance that create and invoke make, so reusing
    // this object always writes the same value.
    public final boolean notificationStatus;
    public Object receiver;

    public SaveNotificationStatusFunction(boolean z, Continuation<? super SaveNotificationStatusFunction> continuation) {
        super(2, (Continuation) continuation);
        this.notificationStatus = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MiscUtilsKt.throwIfFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.receiver;
        DataStoreManager.Companion dataStoreManager = DataStoreManager.Companion;
        // The primitive is boxed because preference values are held as objects; true and false map
        // to the cached Boolean instances.
        mutablePreferences.set(DataStoreManager.NOTIFICATION_KEY, Boolean.valueOf(this.notificationStatus));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveNotificationStatusFunction function = new SaveNotificationStatusFunction(this.notificationStatus, (Continuation) continuation);
        function.receiver = obj;
        return (Continuation) function;
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        SaveNotificationStatusFunction function = new SaveNotificationStatusFunction(this.notificationStatus, (Continuation) continuation);
        function.receiver = obj;
        Unit unit = Unit.INSTANCE;
        function.invokeSuspend(unit);
        return unit;
    }
}
