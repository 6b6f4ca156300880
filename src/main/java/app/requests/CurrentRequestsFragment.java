/*
 * Shows the current requests tab by building its view binding by hand, scoping a
 * CurrentRequestsViewModel to itself, starting an initial load and rendering each state and effect
 * the view model emits. useState keeps the latest user id and token and fills the adapter, the
 * list or the empty label. useEffect toggles the not-activated panel, the shimmer loader and
 * toasts, and after activation launches a fetch with the stored token. Tapping a request opens a
 * ZenneVexSheet for it, while pull to refresh and reload launch the load jobs again. userDetails
 * is shared state read by the click handler, refresh and the activated path, and stays null until
 * a state carries it.
 */
package app.requests;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialogs.RequestsActivateListener;
import app.ext.UiExtensionsKt;
import app.loan2.ResponseNotifications;
import app.loan2.UserIdAndToken;
import app.onboarding.FragmentRequestsCurrentBinding;
import app.ui.RegistrationViewModel;
import collections.FunctionReference;
import collections.Reflection;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.DashboardFragment;
import com.miverix.dashboard.requests.RequestsFragment;
import com.miverix.dashboard.requests.tab.current.CurrentRequestsViewModel;
import zennevex.ZenneVexSheet;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import observer.StateObserver;
import viewmodel.ViewModelLauncher;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

/**
 * @see CurrentRequestsViewModel.
 * @see CurrentRequestState.
 * @see CurrentRequestEffect.
 */
public final class CurrentRequestsFragment extends HiltBaseFragment<FragmentRequestsCurrentBinding> {

    /**
     * Resolved lazily on the first getValue, so the view model is created only when getViewModel
     * is first called.
     */
    public final Lazy viewModel$delegate;
    /**
     * Null until a state carries a user id and token; later states without one keep the previous
     * value.
     */
    public UserIdAndToken userDetails;

    /**
     * Assigned in observeViewModel; useState writes the item list into it.
     */
    public RequestsAdapter requestAdapter;

    public CurrentRequestsFragment() {
        // The fragment itself owns the view model store.
        Function0 ownerProducer = () -> this;
        // The store is read from the fragment itself, so the view model lives as long as this
        // fragment and every getViewModel call returns the same instance.
        Function0 storeProducer = () -> {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        };
        // No factory producer is passed, so AndroidX falls back to the fragment's default factory,
        // the one HiltBaseFragment overrides.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CurrentRequestsViewModel.class), storeProducer, null);
    }

    @Override
    public FragmentRequestsCurrentBinding createBinding(LayoutInflater layoutInflater,
                                                        ViewGroup viewGroup) {

        // Inflated without attaching; the parent only supplies layout parameters.
        View view = layoutInflater.inflate(R.layout.fragment_requests_current, viewGroup, false);
        // missingId is set before each lookup, so when a lookup returns null the exception names
        // that view; a layout without R.id.loading, for example, fails with the resource name of
        // loading.
        int missingId = R.id.btn_request;
        MaterialTextView btnRequest = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btn_request);
        if (btnRequest != null) {
            missingId = R.id.lay_not_activated;
            ConstraintLayout layNotActivated = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.lay_not_activated);
            if (layNotActivated != null) {
                missingId = R.id.loading;
                ShimmerFrameLayout loading = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.loading);
                if (loading != null) {
                    missingId = R.id.no_requests;
                    TextView noRequests = (TextView) ViewBindings.findChildViewById(view, R.id.no_requests);
                    if (noRequests != null) {
                        missingId = R.id.request_list;
                        RecyclerView requestList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.request_list);
                        if (requestList != null) {
                            // The root is itself the SwipeRefreshLayout and is passed twice, as
                            // the binding root and as rootView, which later receives the refresh
                            // listener.
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
                            missingId = R.id.textview;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textview);
                            if (textView != null) {
                                return new FragmentRequestsCurrentBinding(refreshLayout, btnRequest, layNotActivated,
                                        loading, noRequests, requestList, refreshLayout, textView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup fails; getResourceName turns the numeric id into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hands the base class the same lazily created view model.
     */
    public RegistrationViewModel provideViewModel() {
        return getViewModel();
    }

    public final CurrentRequestsViewModel getViewModel() {
        return (CurrentRequestsViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void navigateUp() {
        try {
            // goBack is a shared static action; if it is null or throws, the catch finishes the
            // host activity instead and prints the trace.
            Function0<Unit> navigateUpAction = RequestsFragment.goBack;
            navigateUpAction.invoke();
        } catch (Exception e2) {
            requireActivity().finish();
            e2.printStackTrace();
        }
    }

    @Override public void showLoadingSheet(boolean loading) {
        // GONE rather than INVISIBLE, so the shimmer takes no space while hidden.
        View view = getBinding().loading;
        view.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override public void observeViewModel() {

        // The initial load is launched first, then both collectors are registered against the view
        // lifecycle owner rather than the fragment.
        final CurrentRequestsViewModel viewModel = getViewModel();
        // Initiate request to fetch data;
        ViewModelLauncher.launch(viewModel, false, new InitialLoadJob(viewModel, null), 1);
        // Observe state and effects;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Each emitted state is routed to useState and each effect to useEffect through the two
        // function references below.
        StateObserver.observe(
            viewModel,
            viewLifecycleOwner,
            new CurrentStateCollector(this),
            new CurrentEffectCollector(this)
        );

        // Construct the adapter.
        requestAdapter = new RequestsAdapter((item) -> {

            // The adapter hands this handler the notification itself, so the cast must match what
            // RequestsAdapter passes or it throws ClassCastException.
            ResponseNotifications.Notification notification = (ResponseNotifications.Notification) item;
            ZenneVexSheet vouchSheet = new ZenneVexSheet();
            // The sheet gets the notifier, the notification id and a callback bound to this
            // fragment; the token is read from userDetails at tap time, so the latest stored one
            // is used.
            vouchSheet.configure(
                notification.getNotifier(),
                userDetails.token,
                notification.getNotificationId(),
                new ZenneVexCallback(this)
            );
            // Shown in the child fragment manager so the sheet belongs to this fragment, then
            // recorded in the openSheets list shared with DashboardFragment.
            FragmentManager childFragmentManager = getChildFragmentManager();
            vouchSheet.show(childFragmentManager, "ZenneVexSheet");
            ((ArrayList) DashboardFragment.openSheets).add(vouchSheet);
            return Unit.INSTANCE;
        });
        // Set the adapter;
        FragmentRequestsCurrentBinding binding = getBinding();
        binding.requestList.setAdapter(requestAdapter);

        // Set the listener for the button;
        binding.btnRequest.setOnClickListener(new RequestsActivateListener(this));

        // Set the listener for the swipe refresh layout;
        getBinding().rootView.setOnRefreshListener(new RequestsRefreshListener(this));
    }

    /** Reference to {@code useState}, used to collect each {@link CurrentRequestState}. */
    private static final class CurrentStateCollector extends FunctionReference implements Function2 {

        /**
         * Keeps the fragment as receiver, which invoke casts back to call useState.
         */
        CurrentStateCollector(CurrentRequestsFragment fragment) {
            super(2, fragment, CurrentRequestsFragment.class, "useState", "useState(Lcom/miverix/dashboard/requests/tab/current/CurrentRequestState;)V", 4);
        }

        /**
         * Only the first argument, the state, is used; the second is ignored and Unit is returned.
         */
        @Override public Object invoke(Object prop0, Object prop1) {

            ((CurrentRequestsFragment) this.receiver).useState((CurrentRequestState) prop0);
            return Unit.INSTANCE;
        }

    }

    /** Reference to {@code useEffect}, used to collect each {@link CurrentRequestEffect}. */
    private static final class CurrentEffectCollector extends FunctionReference implements Function2 {

        /**
         * Keeps the fragment as receiver, which invoke casts back to call useEffect.
         */
        CurrentEffectCollector(CurrentRequestsFragment fragment) {
            super(2, fragment, CurrentRequestsFragment.class, "useEffect", "useEffect(Lcom/miverix/dashboard/requests/tab/current/CurrentRequestEffect;)V", 4);
        }

        /**
         * As with the state collector, only the first argument, the effect, is used.
         */
        @Override public Object invoke(Object prop0, Object prop1) {

            ((CurrentRequestsFragment) this.receiver).useEffect((CurrentRequestEffect) prop0);
            return Unit.INSTANCE;
        }
    }

    /** Processes the given effect and updates the UI. */
    private void useEffect(CurrentRequestEffect effect) {

        // Effects are matched one type at a time; an effect of any other type changes nothing.
        if (effect instanceof CurrentRequestEffect.ActivatedEffect) {

            FragmentRequestsCurrentBinding binding = getBinding();
            ConstraintLayout layNotActivated = binding.layNotActivated;
            layNotActivated.setVisibility(View.GONE);
            // Once activated, fetch the current requests.
            CurrentRequestsViewModel viewModel = getViewModel();
            // The fetch uses the token from userDetails, so an earlier state must already have set
            // it.
            String token = userDetails.token;
            ViewModelLauncher.launch(viewModel, false, new FetchRequestsJob(viewModel, token, null), 1);

        } else if (effect instanceof CurrentRequestEffect.LoadingEffect) {

            // While loading, the list and the empty label are both hidden; they come back only
            // when useState receives a non-null list.
            final CurrentRequestEffect.LoadingEffect loading =
                (CurrentRequestEffect.LoadingEffect) effect;
            // Hide both the request list and the no requests label.
            RecyclerView requestList = getBinding().requestList;
            UiExtensionsKt.hideView(requestList);
            TextView tvNoAvailable = getBinding().noRequests;
            UiExtensionsKt.hideView(tvNoAvailable);
            // Show or hide the loading view.
            showLoadingSheet(loading.isLoading);

        } else if (effect instanceof CurrentRequestEffect.NotActivatedEffect) {

            ConstraintLayout layNotActivated = getBinding().layNotActivated;
            // Only ActivatedEffect hides this panel again.
            layNotActivated.setVisibility(View.VISIBLE);

        } else if (effect instanceof CurrentRequestEffect.ErrorEffect) {

            final CurrentRequestEffect.ErrorEffect error = (CurrentRequestEffect.ErrorEffect) effect;
            // The error text is shown as a toast tied to this fragment.
            UiExtensionsKt.showFragmentToast(this, error.message);
        }

    }

    /** Processes the given state and updates the UI. */
    private void useState(CurrentRequestState state) {

        // A null list leaves the adapter and views as they were; otherwise the adapter receives a
        // new mutable copy of the list.
        final List<RequestListItem> newList = state.getItems();

        // Keep the latest user details.
        if (state.getUserIdAndToken() != null) {
            // Overwritten only by non-null values, so the last known user survives states that
            // carry none.
            userDetails = state.getUserIdAndToken();
        }
        // Handle the list of requests to pay.
        if (newList != null) {

            // Provide the list of requests to the adapter.
            requestAdapter.setItems(CollectionsKt.toMutableList(newList));

            // Shows the list of requests or the no requests label.
            RecyclerView requestList = getBinding().requestList;
            // Exactly one of the list and the empty label is visible: with three items the list
            // shows and the label is GONE, and with an empty list it is the reverse.
            requestList.setVisibility(!newList.isEmpty() ? View.VISIBLE : View.GONE);

            TextView noRequestsText = getBinding().noRequests;
            noRequestsText.setVisibility(!newList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Loads the requests again with the stored user (pull to refresh, or after a request was
     * answered), then stops the refresh spinner.
     */
    public static void refresh(CurrentRequestsFragment fragment) {
        // Without stored user details no fetch is launched, but the stop runnable is still posted.
        CurrentRequestsViewModel viewModel = fragment.getViewModel();
        if (fragment.userDetails != null) {
            ViewModelLauncher.launch(viewModel, false, new FetchRequestsJob(viewModel, fragment.userDetails.token, null), 1);
        }
        // Posted to the root view's queue, so it runs on the main thread after the current work
        // rather than at once.
        fragment.getBinding().rootView.post(new StopRefreshRunnable(fragment));
    }

    /** Starts the tab's first load again: the user, the activity check and the requests. */
    public final void reload() {
        CurrentRequestsViewModel viewModel = getViewModel();
        // Uses the same InitialLoadJob as observeViewModel, unlike refresh, which only fetches the
        // requests.
        ViewModelLauncher.launch(viewModel, false, new InitialLoadJob(viewModel, null), 1);
    }

    public static final int DEFAULT_INDEX = 0;
}
