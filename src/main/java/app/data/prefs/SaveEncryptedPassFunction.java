/*
 * Writes one captured password string into a MutablePreferences under PASSWORD_KEY as a suspending
 * edit block. create and invoke each build a fresh copy holding the same string and bind the
 * preferences being edited as its receiver. invokeSuspend then does the single write and finishes
 * with Unit without ever suspending.
 */
package app.data.prefs;

import app.changepassword.sheet.MiscUtilsKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

@DebugMetadata(c = "com.miverix.data.local.DataStoreManager$saveEncryptedPass$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SaveEncryptedPassFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String encryptedPass;
    // Set by create or invoke before invokeSuspend runs; if it is still null, the set call below
    // throws NullPointerException.
    public Object receiver;

    public SaveEncryptedPassFunction(String str, Continuation<? super SaveEncryptedPassFunction> continuation) {
        super(2, (Continuation) continuation);
        this.encryptedPass = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through throwIfFailure before the receiver is touched, so nothing
        // is written unless that call returns.
        MiscUtilsKt.throwIfFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.receiver;
        DataStoreManager.Companion dataStoreManager = DataStoreManager.Companion;
        mutablePreferences.set(DataStoreManager.PASSWORD_KEY, this.encryptedPass);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveEncryptedPassFunction function = new SaveEncryptedPassFunction(this.encryptedPass, (Continuation) continuation);
        function.receiver = obj;
        return (Continuation) function;
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        SaveEncryptedPassFunction function = new SaveEncryptedPassFunction(this.encryptedPass, (Continuation) continuation);
        function.receiver = obj;
        Unit unit = Unit.INSTANCE;
        function.invokeSuspend(unit);
        return unit;
    }
}
