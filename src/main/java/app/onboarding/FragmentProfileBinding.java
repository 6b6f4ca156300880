/*
 * Builds typed references for the profile screen from its layout. inflate inflates the layout,
 * attaches it to the parent if asked, then looks up fifteen children one by one. The first that
 * comes back null stops the build through missing, which throws with that view's resource name.
 * When all are found they go to the constructor in the same order, and getRoot returns the
 * LinearLayout root.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * Binding of fragment_profile: the user's photo and details and the profile's links.
 */
public final class FragmentProfileBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView profileInitials;
  public final MaterialTextView btnLogout;
  public final MaterialTextView btnTranPin;
  public final MaterialTextView btnPassword;
  public final MaterialTextView btnInvite;
  public final MaterialTextView btnAbout;
  public final MaterialTextView btnContact;
  public final MaterialTextView btnTAndC;
  public final MaterialTextView btnFaq;
  public final MaterialTextView btnCards;
  public final MaterialTextView profileFullname;
  public final MaterialTextView profileUsername;
  public final MaterialTextView profileEmail;
  public final MaterialTextView profilePhone;
  public final MaterialTextView profileStatus;

  /**
   * Takes every view already found. The constructor checks nothing itself, so nulls passed here
   * are stored as they are.
   */
  public FragmentProfileBinding(LinearLayout root, ImageView profileInitials,
      MaterialTextView btnLogout,
      MaterialTextView btnTranPin,
      MaterialTextView btnPassword,
      MaterialTextView btnInvite,
      MaterialTextView btnAbout,
      MaterialTextView btnContact,
      MaterialTextView btnTAndC,
      MaterialTextView btnFaq,
      MaterialTextView btnCards,
      MaterialTextView profileFullname,
      MaterialTextView profileUsername,
      MaterialTextView profileEmail,
      MaterialTextView profilePhone,
      MaterialTextView profileStatus) {
    this.root = root;
    this.profileInitials = profileInitials;
    this.btnLogout = btnLogout;
    this.btnTranPin = btnTranPin;
    this.btnPassword = btnPassword;
    this.btnInvite = btnInvite;
    this.btnAbout = btnAbout;
    this.btnContact = btnContact;
    this.btnTAndC = btnTAndC;
    this.btnFaq = btnFaq;
    this.btnCards = btnCards;
    this.profileFullname = profileFullname;
    this.profileUsername = profileUsername;
    this.profileEmail = profileEmail;
    this.profilePhone = profilePhone;
    this.profileStatus = profileStatus;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached, so the root itself is
    // returned and attaching stays optional below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any lookup.
      parent.addView(root);
    }
    // Lookups run top to bottom. If btn_faq is absent, the eight lookups before it succeed, the
    // exception names btn_faq, and the later lookups are never tried.
    ImageView profileInitials = ViewLookup.findChildViewById(root, R.id.profile_initials);
    // The return never yields a value: missing always throws, and its binding return type only
    // lets the call stand where this method must return.
    if (profileInitials == null) return missing(root, R.id.profile_initials);
    MaterialTextView btnLogout = ViewLookup.findChildViewById(root, R.id.btn_logout);
    if (btnLogout == null) return missing(root, R.id.btn_logout);
    MaterialTextView btnTranPin = ViewLookup.findChildViewById(root, R.id.btn_tran_pin);
    if (btnTranPin == null) return missing(root, R.id.btn_tran_pin);
    MaterialTextView btnPassword = ViewLookup.findChildViewById(root, R.id.btn_password);
    if (btnPassword == null) return missing(root, R.id.btn_password);
    MaterialTextView btnInvite = ViewLookup.findChildViewById(root, R.id.btn_invite);
    if (btnInvite == null) return missing(root, R.id.btn_invite);
    MaterialTextView btnAbout = ViewLookup.findChildViewById(root, R.id.btn_about);
    if (btnAbout == null) return missing(root, R.id.btn_about);
    MaterialTextView btnContact = ViewLookup.findChildViewById(root, R.id.btn_contact);
    if (btnContact == null) return missing(root, R.id.btn_contact);
    MaterialTextView btnTAndC = ViewLookup.findChildViewById(root, R.id.btn_t_and_c);
    if (btnTAndC == null) return missing(root, R.id.btn_t_and_c);
    MaterialTextView btnFaq = ViewLookup.findChildViewById(root, R.id.btn_faq);
    if (btnFaq == null) return missing(root, R.id.btn_faq);
    MaterialTextView btnCards = ViewLookup.findChildViewById(root, R.id.btn_cards);
    if (btnCards == null) return missing(root, R.id.btn_cards);
    MaterialTextView profileFullname = ViewLookup.findChildViewById(root, R.id.profile_fullname);
    if (profileFullname == null) return missing(root, R.id.profile_fullname);
    MaterialTextView profileUsername = ViewLookup.findChildViewById(root, R.id.profile_username);
    if (profileUsername == null) return missing(root, R.id.profile_username);
    MaterialTextView profileEmail = ViewLookup.findChildViewById(root, R.id.profile_email);
    if (profileEmail == null) return missing(root, R.id.profile_email);
    MaterialTextView profilePhone = ViewLookup.findChildViewById(root, R.id.profile_phone);
    if (profilePhone == null) return missing(root, R.id.profile_phone);
    MaterialTextView profileStatus = ViewLookup.findChildViewById(root, R.id.profile_status);
    if (profileStatus == null) return missing(root, R.id.profile_status);
    // The argument order must match the constructor's parameters exactly. Many share the
    // MaterialTextView type, so a swap such as btnAbout with btnContact still compiles but binds
    // the wrong views.
    return new FragmentProfileBinding((LinearLayout) root, profileInitials, btnLogout, btnTranPin, btnPassword, btnInvite, btnAbout, btnContact, btnTAndC, btnFaq, btnCards, profileFullname, profileUsername, profileEmail, profilePhone, profileStatus);
  }

  /**
   * Declared to return a binding yet always throws a NullPointerException, so each check above
   * fits on one line.
   */
  private static FragmentProfileBinding missing(View root, int id) {
    // getResourceName gives the package:type/name form, so the message names the missing view
    // rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
