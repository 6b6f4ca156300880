/*
 * Base view model whose screens report outcomes through LiveData instead of touching views.
 * Navigation commands, short messages, a loading flag and SnackAction dialogs each travel wrapped
 * in an Event, while DialogData dialogs are posted bare. Each posting method here uses postValue,
 * so it may be called from a background thread; if several posts land before the main thread runs,
 * observers get only the latest. The is* predicates read a UserIdAndToken's user details to judge
 * onboarding progress and keep no state.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.loan2.UserIdAndToken;
import app.navigation.NavCommand;
import app.ui.event.Event;
import app.ui.event.SnackAction;

import d6.e_2;

public abstract class RegistrationViewModel extends FlowViewModel {

    /**
     * The constructor sets this to whatever object navigationEvent holds, after the field
     * initialisers have run. If navigationEvent is later replaced, navigation still points at the
     * old LiveData.
     */
    public final LiveData<Event<NavCommand>> navigation;
    public MutableLiveData<Event<NavCommand>> navigationEvent = new MutableLiveData();

    public MutableLiveData<Event<String>> toastMessage = new MutableLiveData();
    public final MutableLiveData<Event<SnackAction>> dialogEvent = new MutableLiveData();

    public MutableLiveData<Event<Boolean>> booleanEvent = new MutableLiveData();
    /**
     * Holds DialogData directly rather than in an Event, which matches the unwrapped cast in
     * EventObserver's default branch.
     */
    public MutableLiveData<DialogData> dialogDataEvent = new MutableLiveData();

    public final boolean isFullyOnboarded(UserIdAndToken userIdAndToken) {
        e_2.k(userIdAndToken, "<this>");
        // Returns true only when all of these hold: work details exist with a status other than
        // "pending" and a non-null organization; bank details exist with a status other than
        // "pending"; and the selfie, government id and card are all present.
        if (userIdAndToken.userDetails.getWorkDetails() != null && !e_2.b(userIdAndToken.userDetails.getWorkDetails() == null ? null : userIdAndToken.userDetails.getWorkDetails().getStatus(), "pending") && (userIdAndToken.userDetails.getWorkDetails() == null ? null : userIdAndToken.userDetails.getWorkDetails().getOrganization()) != null && userIdAndToken.userDetails.getBankDetails() != null && userIdAndToken.userDetails.getSelfie() != null && userIdAndToken.userDetails.getGovtId() != null && !e_2.b(userIdAndToken.userDetails.getBankDetails() == null ? null : userIdAndToken.userDetails.getBankDetails().getStatus(), "pending") && userIdAndToken.userDetails.getCard() != null) {
            return true;
        }
        return false;
    }

    public final boolean isBankVerified(UserIdAndToken userIdAndToken) {
        e_2.k(userIdAndToken, "<this>");
        // Checks bank details, not work details: the bank status must match "verified", and the
        // selfie and government id must both be present.
        if (userIdAndToken.userDetails.getBankDetails() != null && e_2.b(userIdAndToken.userDetails.getBankDetails() == null ? null : userIdAndToken.userDetails.getBankDetails().getStatus(), "verified") && userIdAndToken.userDetails.getSelfie() != null && userIdAndToken.userDetails.getGovtId() != null) {
            return true;
        }
        return false;
    }

    public final boolean isReadyToSubmit(UserIdAndToken userIdAndToken) {
        e_2.k(userIdAndToken, "<this>");
        // Uses the same conditions as isFullyOnboarded minus the card, so a fully onboarded user
        // is always ready to submit, but not the reverse.
        if (userIdAndToken.userDetails.getWorkDetails() != null && !e_2.b(userIdAndToken.userDetails.getWorkDetails() == null ? null : userIdAndToken.userDetails.getWorkDetails().getStatus(), "pending") && (userIdAndToken.userDetails.getWorkDetails() == null ? null : userIdAndToken.userDetails.getWorkDetails().getOrganization()) != null && userIdAndToken.userDetails.getBankDetails() != null && userIdAndToken.userDetails.getSelfie() != null && userIdAndToken.userDetails.getGovtId() != null && !e_2.b(userIdAndToken.userDetails.getBankDetails() == null ? null : userIdAndToken.userDetails.getBankDetails().getStatus(), "pending")) {
            return true;
        }
        return false;
    }

    public final boolean isActive(UserIdAndToken userIdAndToken) {
        e_2.k(userIdAndToken, "<this>");
        // An account is "pending" until its e-mail address is verified, then "active".
        return e_2.b(userIdAndToken.userDetails.getStatus(), "active");
    }

    public RegistrationViewModel() {
        this.navigation = navigationEvent;
    }

    public final void navigateTo(int destination) {
        // Posts a Navigate command built from the destination id, with every other constructor
        // argument null.
        navigationEvent.postValue(new Event(new NavCommand.Navigate(null, Integer.valueOf(destination), null, null)));
    }

    public final void navigateWithArgs(int destination, Bundle bundle) {
        e_2.k(bundle, "bundle");
        navigationEvent.postValue(new Event(new NavCommand.Navigate(null, Integer.valueOf(destination), bundle, null)));
    }

    public final void showMessage(String str) {
        e_2.k(str, "msg");
        toastMessage.postValue(new Event(str));
    }


    public final void postBoolean(boolean value) {
        // The Boolean is boxed into an Event, matching the payload that EventObserver kind 2 casts
        // to before calling showLoadingSheet.
        this.booleanEvent.postValue(new Event(value));
    }

    // The names the screens' helpers call these by.
    public final void setLoading(boolean loading) {
        postBoolean(loading);
    }

    public final void showError(String message) {
        showMessage(message);
    }

    public final void navigate(int destination) {
        navigateTo(destination);
    }

    public final void navigate(int destination, Bundle bundle) {
        navigateWithArgs(destination, bundle);
    }

    /**
     * Title and content for a plain one-button dialog. hashCode calls hashCode on both fields, so
     * neither may be null when the object is hashed.
     */
    public static final class DialogData {
        public final String title;
        public final String content;

        public DialogData(String title, String content) {
            this.title = title;
            this.content = content;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DialogData)) return false;
            DialogData that = (DialogData) other;
            if (!e_2.b(this.title, that.title)) return false;
            if (!e_2.b(this.content, that.content)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.title.hashCode();
            result = 31 * result + this.content.hashCode();
            return result;
        }


        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DialogData(title=").append(this.title).append(", content=").append(this.content).append(')');
            return sb.toString();
        }
    }
}
