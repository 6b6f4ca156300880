/*
 * Only a constructor is here: every view arrives already found, and getRoot hands back rootView.
 */
package app.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of {@code fragment_requests_current.xml}, the incoming vouch requests (the tab binds
 * the views itself and builds this). The root is the pull-to-refresh layout, held twice.
 */
public final class FragmentRequestsCurrentBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final MaterialTextView btnRequest;

  public final ConstraintLayout layNotActivated;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, not a ProgressBar like the loading views of
   * the other bindings.
   */
  public final ShimmerFrameLayout loading;

  public final TextView noRequests;

  public final RecyclerView requestList;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView textview;

  /**
   * Stores each argument as given; nulls are not checked, so the caller must pass views that were
   * already found.
   */
  public FragmentRequestsCurrentBinding(SwipeRefreshLayout rootView, MaterialTextView btnRequest,
      ConstraintLayout layNotActivated, ShimmerFrameLayout loading, TextView noRequests,
      RecyclerView requestList, SwipeRefreshLayout refreshLayout, TextView textview) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.layNotActivated = layNotActivated;
    this.loading = loading;
    this.noRequests = noRequests;
    this.requestList = requestList;
    this.refreshLayout = refreshLayout;
    this.textview = textview;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
