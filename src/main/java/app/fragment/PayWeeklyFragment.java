/*
 * Shows a bottom sheet with the weekly rate for the current loan and reacts to the outcome of
 * paying it. setupViews needs responseCurrentLoan already set: it subscribes to the view model,
 * then launches CheckWeeklyFeeCoroutine with the loan's current amount as text. States carry the
 * rate, which UseStateCallback formats into the message text; effects drive a loading sheet or one
 * of three Okay dialogs through UseEffectCallback. Those dialogs' buttons use
 * DismissOnClickListener, ReloadDismissListener and DoneDismissListener; the last two call reload
 * to fetch the rate again, and the last one also runs done.
 */
package app.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.dialogs.TextDialogHelper;
import app.ext.UiExtensionsKt;
import app.loan2.CurrentLoanResponse;
import app.mvi.StateObserver;
import app.mvi.ViewModelLauncher;
import app.onboarding.ButtonRowBinding;
import app.onboarding.OkayDialogBinding;
import app.sheet.LoadingSheet;
import app.util.StringExtensions;
import util.ViewLookup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.loans.payback.weekly.PayWeeklyViewModel;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PayWeeklyFragment extends BaseBindingFragment
{
  public static final int INITIAL_FLAG;

  /**
   * Loan whose current amount feeds every rate request; setupViews throws an
   * uninitialized-property error if it is still null, and reload reads it as well.
   */
  public CurrentLoanResponse.LoanDetails responseCurrentLoan;
  /**
   * Run by the success dialog's Okay button before the rate is reloaded; it must be set by then or
   * that click throws.
   */
  public Function0<Unit> done;
  /**
   * Created once in the instance initializer; the view model itself is built on the first
   * getViewModel call and reused afterwards.
   */
  public final Lazy viewModelDelegate;
  /**
   * Starts empty and is replaced with each non-null rate a state delivers.
   */
  public String weeklyRate;

  static
  {
    INITIAL_FLAG = 0;
  }

  {
    // FragmentProvider hands back this fragment, so ViewModelStoreProvider takes the store from it
    // and the view model is kept in this fragment's store; passing null as the factory producer
    // keeps the default factory.
    FragmentProvider ownerProducer = new FragmentProvider( this );

    viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy( this,
                                                                     Reflection.getOrCreateKotlinClass( PayWeeklyViewModel.class ),
                                                                     new ViewModelStoreProvider( ownerProducer ),
                                                                     null );

    weeklyRate = "";
  }


  @Override
  public int getLayoutId()
  {
    return 3;
  }

  @Override
  public void setupViews()
  {
    loadingSheet = new LoadingSheet( null, 1 );

    PayWeeklyViewModel viewModel = getViewModel();

    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

    Intrinsics.checkNotNullExpressionValue( viewLifecycleOwner,
                                            "viewLifecycleOwner" );

    // States go to UseStateCallback and one-off effects to UseEffectCallback, both tied to the
    // view lifecycle owner rather than to the fragment.
    StateObserver.observe( viewModel,
                           viewLifecycleOwner,
                           new UseStateCallback( this ),
                           new UseEffectCallback( this ) );

    PayWeeklyViewModel paymentViewModel = getViewModel();

    CurrentLoanResponse.LoanDetails currentLoan = responseCurrentLoan;

    if (currentLoan == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException( "responseCurrentLoan" );
      throw null;
    }

    // The amount reaches the view model as its String.valueOf text.
    String amount = String.valueOf( currentLoan.getCurrentAmount() );

    Objects.requireNonNull( paymentViewModel );

    Intrinsics.checkNotNullParameter( amount, "amount" );

    ViewModelLauncher.launch( paymentViewModel,
                              false,
                              new CheckWeeklyFeeCoroutine( paymentViewModel, amount, null ),
                              1 );

    // This cast holds because createBinding always returns a ButtonRowBinding or throws.
    ButtonRowBinding dialogBinding = (ButtonRowBinding) getBinding();

    // Both buttons share DialogClickListener and are told apart by its second argument: 0 for the
    // close button, 1 for the action button.
    dialogBinding.closeButton.setOnClickListener( new DialogClickListener( this,
                                                                           0 ) );

    dialogBinding.actionButton.setOnClickListener( new DialogClickListener( this,
                                                                            1 ) );
  }

  @Override
  public void onSheetStateChanged( int i )
  {

  }


  /**
   * Each call goes through the lazy delegate, so the first call creates the view model and later
   * calls return that same instance.
   */
  public final PayWeeklyViewModel getViewModel()
  {
    return (PayWeeklyViewModel) viewModelDelegate.getValue();
  }

  /**
   * Asks for the weekly rate of the current loan again, as setupViews does; the state callback
   * shows it.
   */
  public final void reload()
  {
    // Depends on responseCurrentLoan having been set; getViewModel is called twice here but yields
    // the same instance both times.
    ViewModelLauncher.launch( getViewModel(),
                              false,
                              new CheckWeeklyFeeCoroutine( getViewModel(), String.valueOf( responseCurrentLoan.getCurrentAmount() ), null ),
                              1 );
  }

  @Override
  public void onCreate( Bundle bundle )
  {
    super.onCreate( bundle );

    // Style 0 is DialogFragment's normal style, so only the custom bottom sheet theme changes the
    // look.
    setStyle( 0,
              R.style.CustomBttmSheetDialogTheme );
  }

  @Override
  public ViewBinding createBinding()
  {
    // Inflated without a parent, so the root view, a ConstraintLayout, becomes the binding's root.
    View inflate = LayoutInflater.from( getContext() )
            .inflate(R.layout.sheet_pay_weekly, null, false);

    // i always holds the id being looked up, so the error names the view that is missing; if
    // btn_pay is absent, i is R.id.btn_pay when the checks stop.
    int i = R.id.btn_clear;

    ImageButton imageButton = (ImageButton) ViewLookup.findChildViewById(inflate, R.id.btn_clear);

    if (imageButton != null)
    {
      i = R.id.btn_pay;

      MaterialButton materialButton = (MaterialButton) ViewLookup.findChildViewById(inflate, R.id.btn_pay);

      if (materialButton != null)
      {
        i = R.id.mat_weekly_amount;

        MaterialTextView materialTextView2 = (MaterialTextView) ViewLookup.findChildViewById(inflate, R.id.mat_weekly_amount);

        if (materialTextView2 != null)
        {
          i = R.id.n1;

          MaterialTextView materialTextView3 = (MaterialTextView) ViewLookup.findChildViewById(inflate, R.id.n1);

          if (materialTextView3 != null)
          {
            i = R.id.tag_1;

            MaterialTextView materialTextView4 = (MaterialTextView) ViewLookup.findChildViewById(inflate, R.id.tag_1);

            if (materialTextView4 != null)
            {
              i = R.id.textview1;

              TextView textView2 = (TextView) ViewLookup.findChildViewById(inflate, R.id.textview1);

              if (textView2 != null)
              {
                i = R.id.til_currency1;

                MaterialTextView materialTextView5 = (MaterialTextView) ViewLookup.findChildViewById(inflate, R.id.til_currency1);

                if (materialTextView5 != null)
                {
                  // Reached only when all seven child views were found.
                  return new ButtonRowBinding(
                          (ConstraintLayout) inflate,
                          imageButton,
                          materialButton,
                          materialTextView2,
                          materialTextView3,
                          materialTextView4,
                          textView2,
                          materialTextView5);
                }
              }
            }
          }
        }
      }
    }

    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // text.
    String resourceName = inflate.getResources().getResourceName(i);

    throw new NullPointerException("Missing required view with ID: ".concat( resourceName ));
  }


  /**
   * Binds this fragment as the receiver and adapts it to a two-argument function for state
   * updates; the Continuation argument is ignored and Unit is returned.
   */
  private static final class UseStateCallback extends AdaptedFunctionReference implements Function2
  {
    @Override
    public Object invoke( Object value,
                          Object value2 )
    {
      invoke( (PayWeeklyState) value,
              (Continuation) value2);

      return Unit.INSTANCE;
    }

    private void invoke( PayWeeklyState state,
                         Continuation continuation )
    {
      PayWeeklyFragment fragment = (PayWeeklyFragment) this.receiver;

      int i = PayWeeklyFragment.INITIAL_FLAG;

      Objects.requireNonNull(fragment);

      // A null rate changes nothing, so an earlier rate stays on screen.
      String weeklyRate = state.weeklyRate;

      if (weeklyRate != null)
      {
        // The raw rate is kept in the field, then shown in messageText formatted as currency for
        // the SIM country code.
        fragment.weeklyRate = weeklyRate;

        ((ButtonRowBinding) fragment.getBinding()).messageText
                .setText(StringExtensions.formatCurrency(
                        weeklyRate,
                        false,
                        UiExtensionsKt.fragmentSimCountryCode( fragment ),
                                0,
                                5));
      }
    }

    UseStateCallback( PayWeeklyFragment payWeeklyFragment )
    {
      super( 2,
             payWeeklyFragment,
             PayWeeklyFragment.class,
             "useState",
             "useState(Lcom/miverix/dashboard/loans/payback/weekly/PayWeeklyState;)V",
             4 );
    }
  }


  /**
   * Handles four effect types; any other effect object falls through every check and is ignored.
   */
  private static final class UseEffectCallback extends AdaptedFunctionReference implements Function2
  {

    @Override
    public Object invoke( Object value,
                          Object value2 )
    {
      invoke( (PaymentState) value,
              (Continuation) value2 );

      return Unit.INSTANCE;
    }

    private void invoke( PaymentState effect,
                         Continuation continuation )
    {
      PayWeeklyFragment me = (PayWeeklyFragment) this.receiver;

      int i = PayWeeklyFragment.INITIAL_FLAG;

      Objects.requireNonNull(me);

      // A loading effect passes its show flag straight to showLoadingSheet.
      if (effect instanceof PaymentState.LoadingState)
      {
        me.showLoadingSheet( ( (PaymentState.LoadingState) effect ).show );
      }
      else if (effect instanceof PaymentState.ToastState)
      {
        // A toast effect shows a Failed dialog with the effect's message; its Okay button reloads
        // the rate before closing.
        String str = ( (PaymentState.ToastState) effect ).message;

        AlertDialog create = new AlertDialog.Builder( me.requireContext() ).create();

        OkayDialogBinding inflateDialog = OkayDialogBinding.inflateDialog( LayoutInflater.from( me.requireContext() ) );

        ( (MaterialTextView) inflateDialog.titleText ).setText( "Failed" );

        inflateDialog.contentText.setText( str );

        // The returned object gets a transparent background, ColorDrawable(0), so only the
        // inflated card is visible.
        TextDialogHelper.configureTextDialog( (TextView) inflateDialog.okayButton, "Okay", create,false ).setBackgroundDrawable(new ColorDrawable( 0 ) );

        create.setView( inflateDialog.getCard() );

        FragmentActivity requireActivity = me.requireActivity();

        Intrinsics.checkNotNullExpressionValue( requireActivity,
                                                "requireActivity()" );

        UiExtensionsKt.attachUserInteractionCallback( create,
                                                      requireActivity );

        ( (TextView) inflateDialog.okayButton ).setOnClickListener( new ReloadDismissListener( create,
                                                                                               me ) );

        create.show();
      }
      else if (effect instanceof PaymentState.EmptyState)
      {
        // A success dialog whose Okay button, through DoneDismissListener, runs done, reloads the
        // rate and then closes.
        AlertDialog create2 = new AlertDialog.Builder( me.requireContext() ).create();

        OkayDialogBinding inflateDialog2 = OkayDialogBinding.inflateDialog( LayoutInflater.from( me.requireContext() ) );

        ( (MaterialTextView) inflateDialog2.titleText ).setText( "Success" );

        inflateDialog2.contentText.setText( "You have successfully paid your weekly rental fee." );

        TextDialogHelper.configureTextDialog( (TextView) inflateDialog2.okayButton, "Okay", create2, false ).setBackgroundDrawable( new ColorDrawable( 0 ));

        create2.setView( inflateDialog2.getCard() );

        FragmentActivity requireActivity2 = me.requireActivity();

        Intrinsics.checkNotNullExpressionValue( requireActivity2,
                                                "requireActivity()" );

        UiExtensionsKt.attachUserInteractionCallback( create2,
                                                      requireActivity2 );

        ( (TextView) inflateDialog2.okayButton ).setOnClickListener( new DoneDismissListener( create2,
                                                                                              me ) );

        create2.show();
      }
      else if (effect instanceof PaymentState.PaymentErrorState)
      {
        // Payment errors look like toast failures but pass true where the others pass false, and
        // their Okay button only closes the dialog without reloading.
        String str2 = ( (PaymentState.PaymentErrorState) effect ).message;

        AlertDialog create3 = new AlertDialog.Builder( me.requireContext() ).create();

        OkayDialogBinding inflateDialog3 = OkayDialogBinding.inflateDialog( LayoutInflater.from( me.requireContext() ) );

        ( (MaterialTextView) inflateDialog3.titleText ).setText( "Failed" );

        inflateDialog3.contentText.setText( str2 );

        TextDialogHelper.configureTextDialog( (TextView) inflateDialog3.okayButton, "Okay", create3, true ).setBackgroundDrawable( new ColorDrawable( 0 ));

        create3.setView( inflateDialog3.getCard() );

        FragmentActivity requireActivity3 = me.requireActivity();

        Intrinsics.checkNotNullExpressionValue( requireActivity3,
                                                "requireActivity()" );

        UiExtensionsKt.attachUserInteractionCallback( create3,
                                                      requireActivity3 );

        ( (TextView) inflateDialog3.okayButton ).setOnClickListener( new DismissOnClickListener( create3 ) );

        create3.show();
      }
    }

    /**
     * Binds this fragment as the receiver, as UseStateCallback does, but for effects.
     */
    UseEffectCallback( PayWeeklyFragment payWeeklyFragment )
    {
      super( 2,
             payWeeklyFragment,
             PayWeeklyFragment.class,
             "useEffect",
             "useEffect(Lcom/miverix/dashboard/loans/payback/weekly/PayWeeklyEffect;)V",
             4 );
    }
  }
}
