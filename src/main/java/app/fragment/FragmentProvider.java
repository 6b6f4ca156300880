/*
 * Kotlin zero-argument function that returns the fragment it was built with; PayWeeklyFragment
 * passes it as the owner producer for its view model store.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0
{
  public final Fragment fragment;

  @Override
  public Object invoke()
  {
    return fragment;
  }

  public FragmentProvider( Fragment fragment )
  {
    super( 0 );

    this.fragment = fragment;
  }
}
