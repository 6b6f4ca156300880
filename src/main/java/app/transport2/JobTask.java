/*
 * Packs many unrelated deferred actions into one Runnable. Each constructor stores a numeric kind
 * plus two objects, and run switches on kind to cast them back and perform the matching action.
 * Actions include finishing a scheduled job, delivering task outcomes to success, failure or
 * completion listeners under the listener's lock, and handling a sign-in reply. Others drive
 * asset-pack extraction, refresh an auth token, drain a cleanup reference queue, run a callable
 * into a result holder and resume a coroutine. The two objects mean something only together with
 * kind, so a new action needs a constructor setting a distinct kind and a matching case in run.
 */
package app.transport2;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import apiclient.ServiceConnector;
import apiclient.SignInCallback;
import apiclient.SignInCoordinator;

import appcore.AppHandle;

import assetpacks.BroadcastTarget;
import assetpacks.ExtractChunkTask;
import assetpacks.ExtractorLoop;
import assetpacks.MergeSliceTask;
import assetpacks.MoveSliceRunner;
import assetpacks.MoveSliceTask;
import assetpacks.PackException;
import assetpacks.PackService;
import assetpacks.PackStateUpdater;
import assetpacks.PatchSliceTask;
import assetpacks.SessionOperation;
import assetpacks.SessionState;
import assetpacks.UpdatePackRunner;
import assetpacks.UpdatePackTask;
import assetpacks.VerifySliceTask;

import authapi.AuthApiClient;
import authapi.Logger;
import authapi.MessageHandler;
import authapi.RefreshTokenCall;
import authapi.TokenResponse;

import authuser.TokenCallback;
import authuser.UserImpl;

import cleanup.CleanupReference;
import cleanup.ExecutionContext;

import clientinternal.AccountResponse;
import clientinternal.BaseClient;
import clientinternal.RecognitionState;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.api.Scope;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.firebase.auth.FirebaseAuth;
import com.google.mlkit.common.MlKitException;

import common.PairedCall;

import connection.ConnectionState;

import coroutines.Dispatcher;
import coroutines.SyncGuard;

import gmstasks.AsyncResult;
import gmstasks.CompleteListener;
import gmstasks.FailureListener;
import gmstasks.ListenerSlot;
import gmstasks.ResultHolder;
import gmstasks.SuccessListener;

import java.lang.ref.ReferenceQueue;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import playcore.CallbackRegistry;

import playtasks.FailureCallback;
import playtasks.ListenerEntry;
import playtasks.SuccessCallback;
import playtasks.TaskCallback;
import playtasks.TaskState;

import shared.ExtractionTask;

import signin.SignInApiClient;
import signin.SignInConfig;

import signinreply.SignInReply;

import tokens.RefreshListener;
import tokens.TokenRefresher;

import util.ContextScope;

public final class JobTask implements Runnable{
    // selects the action performed by run()
    public final int kind;
    /**
     * Its role depends on kind. For the listener, sign-in and token kinds it holds the slot,
     * entry, coordinator or refresher. For the others it holds the payload, such as job
     * parameters, a bundle, an intent, a task, a string, a set, a holder, a runnable or a guard.
     */
    public final Object argument;
    /**
     * The paired object for the same action. It is either the AsyncResult, TaskState, reply or app
     * name whose content is used, or the service, runner, handler, queue, callable, context or
     * dispatcher that does the work.
     */
    public final Object target;

    /**
     * Kind 0 finishes the given job on the scheduler service.
     */
    public JobTask(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.kind = 0;
        this.target = jobInfoSchedulerService;
        this.argument = jobParameters;
    }

    /**
     * Kind 4 hands the finished result to the completion listener held in the slot.
     */
    public JobTask(ListenerSlot slot, AsyncResult result) {
        this.kind = 4;
        this.argument = slot;
        this.target = result;
    }

    // the last parameter only selects the overload
    public JobTask(ListenerSlot slot, AsyncResult result, android.support.v4.media.a_2 marker) {
        // Kind 5 delivers the result's exception to the slot's failure listener.
        this.kind = 5;
        this.argument = slot;
        this.target = result;
    }

    // the last parameter only selects the overload
    public JobTask(ListenerSlot slot, AsyncResult result, android.support.v4.media.b_2 marker) {
        // Kind 6 delivers the result's value to the slot's success listener.
        this.kind = 6;
        this.argument = slot;
        this.target = result;
    }

    /**
     * Kind 2 processes a sign-in reply for the coordinator.
     */
    public JobTask(SignInCoordinator coordinator, SignInReply reply) {
        this.kind = 2;
        this.argument = coordinator;
        this.target = reply;
    }

    /**
     * Kind 16 drains the reference queue while the set still tracks references.
     */
    public JobTask(ReferenceQueue referenceQueue, Set set) {
        kind = 16;
        this.target = referenceQueue;
        argument = set;
    }

    /**
     * Kind 17 runs the callable and stores its outcome in the holder's target.
     */
    public JobTask(Callable callable, ResultHolder holder) {
        this.kind = 17;
        this.target = callable;
        this.argument = holder;
    }

    /**
     * Kind 7 applies the bundle to the session state and may then start the extractor loop.
     */
    public JobTask(PackService packService, Bundle bundle) {
        this.kind = 7;
        this.target = packService;
        this.argument = bundle;
    }

    /**
     * Kind 8 passes the pack state to the service's notifyState.
     */
    public JobTask(PackService packService, AssetPackState assetPackState) {
        this.kind = 8;
        this.target = packService;
        this.argument = assetPackState;
    }

    /**
     * Kind 9 delivers the intent through the target's receiver.
     */
    public JobTask(BroadcastTarget broadcastTarget, Intent intent) {
        this.kind = 9;
        this.target = broadcastTarget;
        this.argument = intent;
    }

    /**
     * Kind 10 and kind 11 below both apply the task's pack name, version and slice id to the
     * runner's pack store.
     */
    public JobTask(MoveSliceRunner runner, MoveSliceTask task) {
        this.kind = 10;
        this.target = runner;
        this.argument = task;
    }

    public JobTask(UpdatePackRunner runner, UpdatePackTask task) {
        this.kind = 11;
        this.target = runner;
        this.argument = task;
    }

    /**
     * Kind 18 runs the runnable inside a ContextScope for the execution context.
     */
    public JobTask(ExecutionContext executionContext, Runnable runnable) {
        this.kind = 18;
        this.target = executionContext;
        this.argument = runnable;
    }

    /**
     * Kind 12 removes the entry's registered callback from its registry.
     */
    public JobTask(ListenerEntry entry, TaskState state) {
        this.kind = 12;
        this.argument = entry;
        this.target = state;
    }

    // the last parameter only selects the overload
    public JobTask(ListenerEntry entry, TaskState state, android.support.v4.media.a_2 marker) {
        // Kind 13 delivers the task state's exception to the entry's failure callback.
        this.kind = 13;
        this.argument = entry;
        this.target = state;
    }

    // the last parameter only selects the overload
    public JobTask(ListenerEntry entry, TaskState state, android.support.v4.media.b_2 marker) {
        // Kind 14 delivers the task state's result to the entry's success callback.
        this.kind = 14;
        this.argument = entry;
        this.target = state;
    }

    /**
     * Kind 3 passes the string to the message handler.
     */
    public JobTask(MessageHandler handler, String string) {
        this.kind = 3;
        this.target = handler;
        this.argument = string;
    }

    /**
     * Kind 15 uses the stored string as the app name for the FirebaseAuth lookup in run; only
     * target is read there.
     */
    public JobTask(TokenRefresher refresher, String string) {
        this.kind = 15;
        this.argument = refresher;
        com.google.android.gms.common.internal.a_2.d(string);
        this.target = string;
    }

    /**
     * Kind 19 resumes the guarded coroutine on the dispatcher.
     */
    public JobTask(Dispatcher dispatcher, SyncGuard syncGuard) {
        kind = 19;
        target = dispatcher;
        argument = syncGuard;
    }

    /**
     * Under the entry's lock, a non-null listener is taken as a PairedCall of registry and
     * callback, and that callback is removed from the registry's list under the registry lock. The
     * entry lock is taken first here, then the registry lock.
     */
    private void unregisterListener() {
        synchronized (((ListenerEntry)this.argument).lock) {
            if (((ListenerEntry)this.argument).listener != null) {
                PairedCall pair = (PairedCall) ((ListenerEntry)this.argument).listener;
                TaskState state = (TaskState)this.target;
                CallbackRegistry registry = (CallbackRegistry)pair.first;
                TaskCallback callback = (TaskCallback)pair.second;
                synchronized (registry.lock) {
                    registry.callbacks.remove(callback);
                }
            }
            return;
        }
    }

    /**
     * Reads the exception under the task state's lock, then calls onFailure holding only the entry
     * lock, so the callback does not run under the state lock. A null listener means nothing is
     * delivered.
     */
    private void notifyFailure() {
        synchronized (((ListenerEntry)this.argument).lock) {
            if (((ListenerEntry)this.argument).listener != null) {
                FailureCallback failureCallback = (FailureCallback) ((ListenerEntry)this.argument).listener;
                TaskState state = (TaskState)this.target;
                Exception exception;
                synchronized (state.lock) {
                    exception = state.exception;
                }
                failureCallback.onFailure(exception);
            }
            return;
        }
    }


    /**
     * Dispatches on kind. Every case returns except kind 0, which leaves the switch and reaches
     * the job-finishing code after it.
     */
    @Override
    public void run() {
        switch (kind) {
            // Any kind without its own case, which includes 19, resumes the guarded coroutine on
            // the dispatcher with Unit.
            default: {
                ((SyncGuard) argument).resumeOn((Dispatcher) target, Unit.INSTANCE);
                return;
            }
            case 18: {
                ExecutionContext executionContext = (ExecutionContext)target;
                Runnable runnable = (Runnable)argument;
                // try-with-resources closes the scope even if the runnable throws.
                try (ContextScope scope = new ContextScope(executionContext);){
                    runnable.run();
                }
                return;
            }
            case 17: {
                Callable callable = (Callable) target;
                ResultHolder holder = (ResultHolder)argument;
                Object result;
                try {
                    // The outcome goes to holder.target once. An MlKitException is passed as is,
                    // any other exception is wrapped with code 13, and otherwise the result is
                    // set.
                    result = callable.call();
                }
                catch (MlKitException mlKitException) {
                    holder.target.setException(mlKitException);
                    return;
                }
                catch (Exception exception) {
                    // Wrapping means checked and runtime exceptions reach the holder as an
                    // MlKitException.
                    holder.target.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, exception));
                    return;
                }
                holder.target.setResult(result);
                return;
            }
            case 16: {
                CleanupReference reference;
                ReferenceQueue referenceQueue = (ReferenceQueue)target;
                Set set = (Set)argument;
                // runs cleanup actions until every tracked reference has been released
                do {
                    // The set is checked before each blocking remove, so an empty set ends the
                    // task; remove() waits until a reference is enqueued.
                    if (set.isEmpty()) return;
                    try {
                        reference = (CleanupReference)referenceQueue.remove();
                        // A reference not found in its owners set is skipped, so an action runs
                        // only for a reference this loop has just removed from that set.
                        if (!reference.owners.remove((Object)reference)) continue;
                        reference.clear();
                        reference.action.run();
                    }
                    catch (InterruptedException interruptedException) {}
                } while (true);
            }
            case 15: {
                String string = (String)target;
                // Looks up the auth instance for the app named by the stored string; nothing
                // happens when it has no current user.
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(AppHandle.forName(string));
                UserImpl user = firebaseAuth.f;
                if (user != null) {
                    TokenResponse tokenResponse = user.getTokenResponse();
                    tokenResponse.getAccessToken();
                    AuthApiClient apiClient = firebaseAuth.e;
                    AppHandle app = firebaseAuth.a;
                    String refreshToken = tokenResponse.refreshToken;
                    TokenCallback tokenCallback = new TokenCallback(firebaseAuth, 0);
                    Objects.requireNonNull(apiClient);
                    // The refresh call carries the user's refresh token, the app, the user and a
                    // callback, and is then submitted through the client's service.
                    RefreshTokenCall call = new RefreshTokenCall(refreshToken);
                    call.setApp(app);
                    call.setUser(user);
                    call.setCallback(tokenCallback);
                    call.resultCallback = tokenCallback;
                    AsyncResult pending = apiClient.getService().api.call(0, call.build());
                    TokenRefresher.logger.debug("Token refreshing started");
                    // A listener wrapping this task is attached to the pending result.
                    pending.addListener(new RefreshListener(this));
                }
                return;
            }
            case 14: {
                // The callback is read and invoked under the entry's lock, so a listener set to
                // null under that same lock beforehand receives nothing.
                synchronized (((ListenerEntry)this.argument).lock) {
                    SuccessCallback successCallback = (SuccessCallback) ((ListenerEntry)this.argument).listener;
                    if (successCallback != null) {
                        successCallback.onSuccess(((TaskState)this.target).getResult());
                    }
                }
                return;
            }
            case 13: {
                notifyFailure();
                return;
            }
            case 12: {
                unregisterListener();
                return;
            }
            case 11: {
                UpdatePackRunner runner = (UpdatePackRunner) this.target;
                UpdatePackTask task = (UpdatePackTask)this.argument;
                runner.packStore.apply((String) task.packName, task.version, task.sliceId);
                return;
            }
            case 10: {
                MoveSliceRunner runner = (MoveSliceRunner) this.target;
                MoveSliceTask task = (MoveSliceTask)this.argument;
                runner.packStore.apply((String) task.packName, task.version, task.sliceId);
                return;
            }
            case 9: {
                BroadcastTarget broadcastTarget = (BroadcastTarget) this.target;
                Intent intent = (Intent) this.argument;
                // The intent is delivered with the context stored on the target.
                broadcastTarget.receiver.deliver(broadcastTarget.context, intent);
                return;
            }
            case 8: {
                ((PackService) this.target).notifyState((AssetPackState)this.argument);
                return;
            }
            case 7: {
                PackService packService = (PackService)this.target;
                Bundle bundle = (Bundle)this.argument;
                SessionState sessionState = packService.sessionState;
                // The session operation runs under the session state's own lock. A false result
                // stops here without touching the extractor loop.
                if (!((Boolean)sessionState.runLocked(new SessionOperation(sessionState, bundle, 1))).booleanValue()) return;
                ExtractorLoop extractorLoop = packService.extractorLoop;
                Objects.requireNonNull(extractorLoop);
                Logger logger = ExtractorLoop.logger;
                logger.info("Run extractor loop");
                // compareAndSet lets only one thread run the loop; a second caller logs and
                // returns while a loop is active.
                if (!extractorLoop.looping.compareAndSet(false, true)) {
                    logger.warn("runLoop already looping; return");
                    return;
                }
                do {
                    ExtractionTask task = null;
                    try {
                        // If next() throws, task stays null, and the loop ends below after the
                        // failure is recorded.
                        task = extractorLoop.taskQueue.next();
                    }
                    catch (PackException packException) {
                        Logger errorLogger = ExtractorLoop.logger;
                        String string = packException.getMessage();
                        errorLogger.error("Error while getting next extraction task: %s", string);
                        // A negative session id means the error is tied to no session, so only the
                        // log line is written.
                        if (packException.sessionId >= 0) {
                            ((PackStateUpdater) extractorLoop.stateStore.get()).markFailed(packException.sessionId);
                            extractorLoop.reportFailure(packException.sessionId, packException);
                        }
                    }
                    // A null task, whether from next() or from the error path above, clears the
                    // looping flag so a later call can start a new loop.
                    if (task == null) {
                        extractorLoop.looping.set(false);
                        return;
                    }
                    try {
                        // Each task type goes to its own handler and the loop continues; an
                        // unknown type is logged and the loop also continues.
                        if (task instanceof ExtractChunkTask) {
                            extractorLoop.chunkHandler.handle((ExtractChunkTask)task);
                            continue;
                        }
                        if (task instanceof VerifySliceTask) {
                            extractorLoop.verifyHandler.handle((VerifySliceTask)task);
                            continue;
                        }
                        if (task instanceof MergeSliceTask) {
                            extractorLoop.mergeHandler.handle((MergeSliceTask)task);
                            continue;
                        }
                        if (task instanceof MoveSliceTask) {
                            extractorLoop.moveHandler.handle((MoveSliceTask)task);
                            continue;
                        }
                        if (task instanceof PatchSliceTask) {
                            extractorLoop.patchHandler.handle((PatchSliceTask)task);
                            continue;
                        }
                        if (task instanceof UpdatePackTask) {
                            extractorLoop.updateHandler.handle((UpdatePackTask)task);
                            continue;
                        }
                        logger.error("Unknown task type: %s", task.getClass().getName());
                    }
                    catch (Exception exception) {
                        // A failing handler marks only that task's session failed and reports it;
                        // the loop then goes on to the next task.
                        ExtractorLoop.logger.error("Error during extraction task: %s", exception.getMessage());
                        ((PackStateUpdater) extractorLoop.stateStore.get()).markFailed(task.sessionId);
                        extractorLoop.reportFailure(task.sessionId, exception);
                        continue;
                    }
                } while (true);
            }
            case 6: {
                // Kinds 6, 5 and 4 each read the slot's listener under its lock and skip delivery
                // when it is null.
                synchronized (((ListenerSlot)this.argument).lock) {
                    SuccessListener successListener = (SuccessListener) ((ListenerSlot)this.argument).listener;
                    if (successListener != null) {
                        successListener.onSuccess(((AsyncResult)this.target).getResult());
                    }
                }
                return;
            }
            case 5: {
                synchronized (((ListenerSlot)this.argument).lock) {
                    FailureListener failureListener = (FailureListener) ((ListenerSlot)this.argument).listener;
                    if (failureListener != null) {
                        Exception exception = ((AsyncResult)this.target).getException();
                        // Failure delivery expects the result to hold an exception; a null one
                        // throws here instead of reaching the listener.
                        Objects.requireNonNull(exception, "null reference");
                        failureListener.onFailure(exception);
                    }
                }
                return;
            }
            case 4: {
                synchronized (((ListenerSlot)this.argument).lock) {
                    CompleteListener completeListener = (CompleteListener) ((ListenerSlot)this.argument).listener;
                    if (completeListener != null) {
                        completeListener.onComplete((AsyncResult)this.target);
                    }
                }
                return;
            }
            case 3: {
                MessageHandler handler = (MessageHandler) this.target;
                handler.handle((String)this.argument);
                return;
            }
            case 2: {
                SignInCoordinator coordinator = (SignInCoordinator) this.argument;
                SignInReply reply = (SignInReply) this.target;
                com.google.android.gms.common.api.a_2.a_3<? extends SignInApiClient, SignInConfig> clientBuilder = SignInCoordinator.clientBuilder;
                // Two results must both succeed: first the reply's own connection result, then the
                // one inside its account response. Every branch then ends by disconnecting the
                // coordinator's sign-in client.
                ConnectionState connectionState = reply.connectionResult;
                if (connectionState.isSuccess()) {
                    AccountResponse accountResponse = reply.accountResponse;
                    Objects.requireNonNull(accountResponse, "null reference");
                    connectionState = accountResponse.connectionResult;
                    if (connectionState.isSuccess()) {
                        SignInCallback signInCallback = coordinator.callback;
                        RecognitionState recognitionState = accountResponse.getAccountAccessor();
                        Set<Scope> scopes = coordinator.scopes;
                        ServiceConnector connector = (ServiceConnector)signInCallback;
                        Objects.requireNonNull(connector);
                        // The accessor and scopes are stored on the connector, and the remote
                        // service is requested now only if the connector is already connected.
                        if (recognitionState != null && scopes != null) {
                            connector.accountAccessor = recognitionState;
                            connector.requiredScopes = scopes;
                            if (connector.connected) {
                                connector.client.getRemoteService(recognitionState, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            // A missing accessor or scope set is reported as a failure with
                            // ConnectionState(4).
                            connector.onFailure(new ConnectionState(4));
                        }
                    } else {
                        String string = String.valueOf(connectionState);
                        int length = string.length();
                        // The buffer capacity adds 48, the length of the fixed prefix, to the
                        // state string's length; a 20-character state gives 68.
                        Log.wtf("SignInCoordinator",
                                new StringBuilder(length + 48)
                                .append("Sign-in succeeded with resolve account failure: ").append(string).toString(),
                                new Exception());
                        ((ServiceConnector)coordinator.callback).onFailure(connectionState);
                    }
                } else {
                    ((ServiceConnector)coordinator.callback).onFailure(connectionState);
                }
                ((BaseClient)coordinator.signInClient).disconnect();
                return;
            }
            case 0:
        }
        // Reached only from case 0. Passing false to jobFinished tells the scheduler not to
        // reschedule the job.
        JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService)target;
        JobParameters jobParameters = (JobParameters)argument;
        int serviceValue = JobInfoSchedulerService.g;
        jobInfoSchedulerService.jobFinished(jobParameters, false);
    }
}
