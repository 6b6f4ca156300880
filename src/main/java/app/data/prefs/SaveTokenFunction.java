/*
 * Records a login in a MutablePreferences as a suspending edit block: the captured token goes
 * under TOKEN_KEY and AUTH_KEY is set to true. create and invoke copy the token into a fresh
 * instance whose receiver is the preferences being edited. invokeSuspend writes both keys and
 * returns Unit without suspending.
 */
package app.data.prefs;

import app.changepassword.sheet.MiscUtilsKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

@DebugMetadata(c = "com.miverix.data.local.DataStoreManager$saveToken$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SaveTokenFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String token;
    public Object receiver;

    public SaveTokenFunction(String str, Continuation<? super SaveTokenFunction> continuation) {
        super(2, (Continuation) continuation);
        this.token = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MiscUtilsKt.throwIfFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.receiver;
        DataStoreManager.Companion dataStoreManager = DataStoreManager.Companion;
        mutablePreferences.set(DataStoreManager.TOKEN_KEY, this.token);
        // Both keys are written on the same MutablePreferences, so they land in one edit and
        // AUTH_KEY becomes true whenever a token is saved this way.
        mutablePreferences.set(DataStoreManager.AUTH_KEY, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveTokenFunction function = new SaveTokenFunction(this.token, (Continuation) continuation);
        function.receiver = obj;
        return (Continuation) function;
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        SaveTokenFunction function = new SaveTokenFunction(this.token, (Continuation) continuation);
        function.receiver = obj;
        // invoke skips the continuation machinery and calls invokeSuspend with Unit as the resume
        // value, then returns Unit itself.
        Unit unit = Unit.INSTANCE;
        function.invokeSuspend(unit);
        return unit;
    }
}
