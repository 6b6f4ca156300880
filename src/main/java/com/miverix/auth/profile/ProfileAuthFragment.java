/*
 * Collects a user's profile form and birth date. createBinding finds every form view by ID and
 * throws if any is absent. observeViewModel then attaches the validation-state observer, the
 * continue-button listener, and the gender, state and local-government dropdown adapters. Two Lazy
 * fields back the fragment: one yields a ProfileAuthViewModel kept in this fragment's own
 * ViewModelStore, and the other yields the list of states read from assets, which needs an
 * attached context when it loads. showDatePicker opens a Material date picker that disables dates
 * later than 21 years before today and hands confirmed dates to DateSelectedListener.
 */
package com.miverix.auth.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dialogs.ProfileContinueListener;
import app.dialogs.TextDialogHelper;
import app.ext.FormDefaults;
import app.ext.LocalGovernment;
import app.ext.NigerianState;
import app.ext.SheetEvent;
import app.ext.UiExtensionsKt;
import app.onboarding.OkayDialogBinding;
import app.profile.HiltFragment;
import app.profile.LgaItemClickListener;
import app.profile.ProfileClickListener;
import app.profile.ProfileStateObserver;
import app.util2.AppUtilsKt;

import databinding.LgaFormBinding;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.resources.utils.AssetUtilsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProfileAuthFragment extends HiltFragment {
  public static final int ZERO_INDEX = 0;
  
  /**
   * Created in the constructor through createViewModelLazy; read it through getProfileViewModel.
   */
  public final Lazy viewModelDelegate;
  
  /**
   * Filled by ItemsLoader; getItems casts its value to a list of NigerianState.
   */
  public final Lazy itemsLazy;
  
  public ProfileAuthFragment() {
    FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
    // FragmentOwnerProducer returns this fragment, and ViewModelStoreProducer asks it for its
    // ViewModelStore, so the view model is scoped to this fragment rather than to its activity.
    // The null argument leaves the factory to the library default.
    this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileAuthViewModel.class), new ViewModelStoreProducer(ownerProducer), null);
    final class ItemsLoader extends Lambda implements Function0 {
      ItemsLoader() {
        super(0);
      }
      
      @Override
      public Object invoke() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // loader must not run before attach. The constructor only wraps the loader and never reads
        // the value.
        Context context = ProfileAuthFragment.this.requireContext();
        return AssetUtilsKt.readStatesFromAssets(context);
      }
    }
    this.itemsLazy = AppUtilsKt.lazyValue(new ItemsLoader());
  }
  
  @Override
  public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    // attachToRoot is false, so the fragment machinery, not the inflater, adds the view to the
    // container.
    View rootView = inflater.inflate(R.layout.fragment_profile_auth, container, false);
    // id is set before each lookup, so when a lookup returns null the nested ifs fall through with
    // id naming that first missing view. For example, a layout without mat_dob stops at mat_dob,
    // and the error names it.
    int id = R.id.btn_continue;
    MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
    if (btnContinue != null) {
      id = R.id.confirm_sheet_body;
      MaterialTextView confirmSheetBody = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.confirm_sheet_body);
      if (confirmSheetBody != null) {
        id = R.id.confirm_sheet_title;
        MaterialTextView confirmSheetTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.confirm_sheet_title);
        if (confirmSheetTitle != null) {
          id = R.id.mat_address;
          TextInputEditText matAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.mat_address);
          if (matAddress != null) {
            id = R.id.mat_dob;
            AutoCompleteTextView matDob = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.mat_dob);
            if (matDob != null) {
              id = R.id.mat_firstname;
              TextInputEditText matFirstname = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.mat_firstname);
              if (matFirstname != null) {
                id = R.id.mat_gender;
                AutoCompleteTextView matGender = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.mat_gender);
                if (matGender != null) {
                  id = R.id.mat_lastname;
                  TextInputEditText matLastname = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.mat_lastname);
                  if (matLastname != null) {
                    id = R.id.mat_lga;
                    AutoCompleteTextView matLga = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.mat_lga);
                    if (matLga != null) {
                      id = R.id.mat_state;
                      AutoCompleteTextView matState = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.mat_state);
                      if (matState != null) {
                        id = R.id.til_address;
                        TextInputLayout tilAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_address);
                        if (tilAddress != null) {
                          id = R.id.til_dob;
                          TextInputLayout tilDob = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_dob);
                          if (tilDob != null) {
                            id = R.id.til_firstname;
                            TextInputLayout tilFirstname = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_firstname);
                            if (tilFirstname != null) {
                              id = R.id.til_gender;
                              TextInputLayout tilGender = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_gender);
                              if (tilGender != null) {
                                id = R.id.til_lastname;
                                TextInputLayout tilLastname = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_lastname);
                                if (tilLastname != null) {
                                  id = R.id.til_lga;
                                  TextInputLayout tilLga = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_lga);
                                  if (tilLga != null) {
                                    id = R.id.til_state;
                                    TextInputLayout tilState = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_state);
                                    if (tilState != null) {
                                      // This line is reached only when all seventeen child views
                                      // were found. The root itself must be a ScrollView, or the
                                      // cast throws.
                                      return new LgaFormBinding((ScrollView) rootView, btnContinue, confirmSheetBody, confirmSheetTitle, matAddress, matDob, matFirstname, matGender, matLastname, matLga, matState, tilAddress, tilDob, tilFirstname, tilGender, tilLastname, tilLga, tilState);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the package-qualified entry name of the missing ID for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  @Override
  public ProfileAuthViewModel getViewModel() {
    // This override and getProfileViewModel return the same lazily created instance.
    return this.getProfileViewModel();
  }
  
  @Override
  public void observeViewModel() {
    // The observer is tied to the view lifecycle, so it is removed when the view is destroyed even
    // if the fragment lives on.
    this.getProfileViewModel().validationState.observe(this.getViewLifecycleOwner(), new ProfileStateObserver(this));
    LgaFormBinding binding = (LgaFormBinding) this.getBinding();
    Context ctx = this.requireContext();
    // The local-government dropdown starts with the first state's locals. An empty state list
    // makes get(0) throw IndexOutOfBoundsException.
    Iterable locals = this.getItems().get(0).getLocals();
    // collectionSizeOrDefault presizes the list to the source size, or to 10 when the source is
    // not a Collection.
    ArrayList lgaNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locals, 10));
    for (LocalGovernment lga : (Iterable<LocalGovernment>) locals) {
      lgaNames.add(lga.getName());
    }
    // This adapter is built before the state listener because LgaItemClickListener receives it.
    // The same instance is also set on matLga, so the listener and the dropdown share it.
    ArrayAdapter lgaAdapter = new ArrayAdapter<>(ctx, R.layout.gender_item, lgaNames);
    binding.btnContinue.setOnClickListener(new ProfileContinueListener(this, binding));
    AutoCompleteTextView matGender = binding.matGender;
    Context requireContext = this.requireContext();
    List genders = FormDefaults.genders;
    matGender.setAdapter(new ArrayAdapter<>(requireContext, R.layout.gender_item, genders));
    AutoCompleteTextView matState = binding.matState;
    Context requireContext2 = this.requireContext();
    Iterable states = this.getItems();
    ArrayList stateNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
    for (NigerianState nigerianState : (Iterable<NigerianState>) states) {
      stateNames.add(nigerianState.getName());
    }
    matState.setAdapter(new ArrayAdapter<>(requireContext2, R.layout.gender_item, stateNames));
    binding.matState.setOnItemClickListener(new LgaItemClickListener(lgaAdapter, this, binding));
    binding.matLga.setAdapter(lgaAdapter);
    // The field and its end icon get separate ProfileClickListener instances, told apart by the
    // second argument, 0 or 1.
    binding.matDob.setOnClickListener(new ProfileClickListener(this, 0));
    binding.tilDob.setEndIconOnClickListener(new ProfileClickListener(this, 1));
  }
  
  /**
   * Reading the value may run ItemsLoader, which requires the fragment to be attached.
   */
  public final List<NigerianState> getItems() {
    return (List) this.itemsLazy.getValue();
  }
  
  public final ProfileAuthViewModel getProfileViewModel() {
    return (ProfileAuthViewModel) this.viewModelDelegate.getValue();
  }
  
  public final void showDatePicker() {
    this.hideKeyboard();
    // todayInUtcMilliseconds is UTC midnight of the current day, and the calendar also uses UTC,
    // so changing the year keeps that midnight.
    long today = MaterialDatePicker.todayInUtcMilliseconds();
    Calendar userCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    userCalendar.setTimeInMillis(today);
    // Latest selectable birth date: the same day 21 years ago.
    userCalendar.set(Calendar.YEAR, userCalendar.get(Calendar.YEAR) - 21);
    // For example, if today is day D of month M in year Y, maxBirthDate is UTC midnight of day D,
    // month M, year Y minus 21.
    long maxBirthDate = userCalendar.getTimeInMillis();
    CalendarConstraints.Builder constraints = new CalendarConstraints.Builder();
    // Dates later than maxBirthDate are disabled in the calendar.
    constraints.setValidator(DateValidatorPointBackward.before(maxBirthDate));
    MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
    builder.setTitleText("Select date of birth");
    builder.setCalendarConstraints(constraints.build());
    // Preselecting the limit makes the picker open on the latest allowed birth date.
    builder.setSelection(maxBirthDate);
    MaterialDatePicker<Long> picker = builder.build();
    // The listener keeps the picker to read its selection, and this fragment to fill matDob or
    // show the under-age alert.
    DateSelectedListener dateSelectedListener = new DateSelectedListener<>(picker, this);
    picker.addOnPositiveButtonClickListener(dateSelectedListener);
    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
      @Override
      public final void onCancel(DialogInterface it) {
        // A cancel carries no selected date, so nothing below is applied.
        SheetEvent.Dismissed event = SheetEvent.Dismissed.INSTANCE;
        if (!Intrinsics.areEqual(event, event) && (Object) event instanceof SheetEvent.DateSelected) {
          SheetEvent.DateSelected selected = (SheetEvent.DateSelected) (Object) event;
          if (AppUtilsKt.isAdult(selected.mili)) {
            ((LgaFormBinding) ProfileAuthFragment.this.getBinding()).matDob.setText(selected.date);
          }
          else {
            Fragment fragment = ProfileAuthFragment.this;
            AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
            OkayDialogBinding okayDialogBinding = OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
            ((MaterialTextView) okayDialogBinding.titleText).setText("Alert");
            okayDialogBinding.contentText.setText("You must be 21 years or older to register");
            TextDialogHelper.configureTextDialog((TextView) okayDialogBinding.okayButton, "Okay", dialog, true).setBackgroundDrawable(new ColorDrawable(0));
            dialog.setView(okayDialogBinding.getCard());
            FragmentActivity activity = fragment.requireActivity();
            UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
            ((TextView) okayDialogBinding.okayButton).setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
          }
        }
      }
    };
    picker.addOnCancelListener(onCancelListener);
    // Showing through the child fragment manager ties the picker to this fragment, under the tag
    // DATE_PICKER.
    picker.show(this.getChildFragmentManager(), "DATE_PICKER");
  }
}
