/*
 * Kotlin zero-argument function that calls the owner producer each time it is invoked and returns
 * that owner's ViewModelStore.
 */
package app.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0
{
  public final Function0 ownerProducer;

  @Override
  public Object invoke()
  {
    // The producer's result is cast to ViewModelStoreOwner, so it must return one, such as a
    // fragment, or the cast fails.
    ViewModelStore viewModelStore = ( (ViewModelStoreOwner) ownerProducer.invoke() ).getViewModelStore();

    Intrinsics.checkNotNullExpressionValue( viewModelStore, "ownerProducer().viewModelStore" );

    return viewModelStore;
  }

  public ViewModelStoreProvider( Function0 function0 )
  {
    super( 0 );

    this.ownerProducer = function0;
  }
}
