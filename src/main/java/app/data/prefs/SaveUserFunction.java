/*
 * Saves one captured user string under USER_KEY in a MutablePreferences as a suspending edit
 * block. create and invoke each pass the string to a fresh instance and bind the edited
 * preferences as its receiver. invokeSuspend does the write and returns Unit at once.
 */
package app.data.prefs;

import app.changepassword.sheet.MiscUtilsKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

@DebugMetadata(c = "com.miverix.data.local.DataStoreManager$saveUser$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SaveUserFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fixed at construction; every copy made by create or invoke writes this same value.
    public final String user;
    public Object receiver;

    public SaveUserFunction(String str, Continuation<? super SaveUserFunction> continuation) {
        super(2, (Continuation) continuation);
        this.user = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MiscUtilsKt.throwIfFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.receiver;
        DataStoreManager.Companion dataStoreManager = DataStoreManager.Companion;
        mutablePreferences.set(DataStoreManager.USER_KEY, this.user);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveUserFunction function = new SaveUserFunction(this.user, (Continuation) continuation);
        function.receiver = obj;
        return (Continuation) function;
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // A new instance is built per call instead of reusing this one, so the receiver set here
        // never carries over into another edit.
        SaveUserFunction function = new SaveUserFunction(this.user, (Continuation) continuation);
        function.receiver = obj;
        Unit unit = Unit.INSTANCE;
        function.invokeSuspend(unit);
        return unit;
    }
}
