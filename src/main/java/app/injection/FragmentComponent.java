/*
 * Connects each screen's injector method to the generated component's inject method for that
 * screen. The abstract methods list one injection per fragment; the overrides below are what the
 * screens' injector interfaces call. An override either forwards to its abstract method or has an
 * empty body, in which case injecting that screen does nothing. Several overrides share a name,
 * such as inject, injectFragment, onSheetReady and handle, and Java picks among them by the
 * argument's static type.
 */
package app.injection;

/**
 * Base of the generated component's fragment part. The screens' Hilt bases cast the component to
 * their own injector interfaces; each method here hands on to the component's inject method for that
 * screen where it has one. Nothing is field-injected: the screens take their view models from the
 * factory.
 */
public abstract class FragmentComponent extends AppEntryPoint implements dagger.hilt.android.components.FragmentComponent,
        app.solbenex.ui.FragmentInjector,
        phoneauth.PhoneAuthInjector {
    /**
     * The generated component supplies each body. Many of these, such as this one, are called by
     * no override in this class.
     */
    public abstract void injectAmberFragment(amber.AmberFragment fragment);

    public abstract void injectLimeFragment(lime.LimeFragment fragment);

    public abstract void injectMintFragment(mint.MintFragment fragment);

    public abstract void injectProfileAuthFragment(com.miverix.auth.profile.ProfileAuthFragment fragment);

    public abstract void injectPeachFragment(peach.PeachFragment fragment);

    public abstract void injectLightTealFragment(teal.LightTealFragment fragment);

    public abstract void injectVioletFragment(violet.VioletFragment fragment);

    public abstract void injectOnBoardingFragment(com.miverix.oboarding.OnBoardingFragment fragment);

    public abstract void injectAuthFragment(com.miverix.auth.AuthFragment fragment);

    public abstract void injectLoanFragment(com.miverix.dashboard.loans.LoanFragment fragment);

    public abstract void injectSilverFragment(silver.SilverFragment fragment);

    public abstract void injectProductPullAndReviewFragment(com.miverix.dashboard.shop.pull_and_review.ProductPullAndReviewFragment fragment);

    public abstract void injectRegisterPhoneFragment(com.miverix.login.addnewdevice.RegisterPhoneFragment fragment);

    public abstract void injectNewHomeFragment(com.miverix.dashboard.home.new_home.NewHomeFragment fragment);

    public abstract void injectTealFragment(teal.TealFragment fragment);

    public abstract void injectLemonFragment(lemon.LemonFragment fragment);

    public abstract void injectProfileFragment(com.miverix.dashboard.profile.ProfileFragment fragment);

    public abstract void injectLoginFragment(com.miverix.login.LoginFragment fragment);

    public abstract void injectHomeFragment(com.miverix.dashboard.home.HomeFragment fragment);

    public abstract void injectJadeFragment(jade.JadeFragment fragment);

    public abstract void injectLilacFragment(lilac.LilacFragment fragment);

    public abstract void injectPlumFragment(plum.PlumFragment fragment);

    public abstract void injectLavenderFragment(lavender.LavenderFragment fragment);

    public abstract void injectKhakiFragment(khaki.KhakiFragment fragment);

    public abstract void injectCyanFragment(cyan.CyanFragment fragment);

    public abstract void injectTanFragment(tan.TanFragment fragment);

    public abstract void injectCrimsonFragment(crimson.CrimsonFragment fragment);

    public abstract void injectLightOrangeFragment(orange.LightOrangeFragment fragment);

    public abstract void injectOtpFragment(com.miverix.login.otp.OtpFragment fragment);

    public abstract void injectDarkOrangeFragment(orange.DarkOrangeFragment fragment);

    public abstract void injectPhoneAuthFragment(com.miverix.auth.phone.PhoneAuthFragment fragment);

    public abstract void injectGrayFragment(gray.GrayFragment fragment);

    public abstract void injectIvoryFragment(ivory.IvoryFragment fragment);

    public abstract void injectBeigeFragment(beige.BeigeFragment fragment);

    public abstract void injectMaroonFragment(maroon.MaroonFragment fragment);

    public abstract void injectRubyFragment(ruby.RubyFragment fragment);

    public abstract void injectDashboardFragment(com.miverix.dashboard.DashboardFragment fragment);

    public abstract void injectSalmonFragment(salmon.SalmonFragment fragment);

    public abstract void injectCodeAuthFragment(com.miverix.auth.code.CodeAuthFragment fragment);

    public abstract void injectOliveFragment(olive.OliveFragment fragment);

    public abstract void injectOrangeFragment(orange.OrangeFragment fragment);

    public abstract void injectShopFragment(com.miverix.dashboard.shop.ShopFragment fragment);

    public abstract void injectDarkOliveFragment(olive.DarkOliveFragment fragment);

    public abstract void injectPinFragment(com.miverix.auth.pin.PinFragment fragment);

    public abstract void injectMagentaFragment(magenta.MagentaFragment fragment);

    public abstract void injectCoralFragment(coral.CoralFragment fragment);

    public abstract void injectPurpleFragment(purple.PurpleFragment fragment);

    public abstract void injectGoldFragment(gold.GoldFragment fragment);

    public abstract void injectGreenFragment(green.GreenFragment fragment);

    public abstract void injectEmailAuthFragment(com.miverix.auth.email.EmailAuthFragment fragment);

    public abstract void injectNavyFragment(navy.NavyFragment fragment);

    public abstract void injectSplashFragment(com.miverix.splash.SplashFragment fragment);

    public abstract void injectAzureFragment(azure.AzureFragment fragment);

    public abstract void injectPinVerifyFragment(com.miverix.login.pin.PinVerifyFragment fragment);

    public abstract void injectIndigoFragment(indigo.IndigoFragment fragment);

    public abstract void injectDarkTealFragment(teal.DarkTealFragment fragment);

    public abstract void injectForgotPasswordFragment(com.miverix.login.fpass.ForgotPasswordFragment fragment);

    public abstract void injectRequestsFragment(com.miverix.dashboard.requests.RequestsFragment fragment);

    /**
     * All inject overloads here are chosen by the static type of the argument; a fragment passed
     * as a supertype would not reach its own overload.
     */
    @Override
    public void inject(com.miverix.auth.code.CodeAuthFragment fragment) { injectCodeAuthFragment(fragment); }

    @Override
    public void inject(com.miverix.auth.email.EmailAuthFragment fragment) { injectEmailAuthFragment(fragment); }

    @Override
    public void inject(com.miverix.auth.profile.ProfileAuthFragment fragment) { injectProfileAuthFragment(fragment); }

    @Override
    public void inject(com.miverix.dashboard.DashboardFragment fragment) { injectDashboardFragment(fragment); }

    /**
     * Empty body: the card sheet's injector call returns without touching the sheet.
     */
    @Override
    public void injectCardSheetFragment(app.card.CardSheetFragment fragment) { }

    @Override
    public void injectChangePasswordSheet(app.changepassword.sheet.ChangePasswordSheet fragment) { }

    @Override
    public void injectChangePinFragment(app.changepin.ChangePinFragment fragment) { }

    @Override
    public void inject(com.miverix.dashboard.home.HomeFragment fragment) { injectHomeFragment(fragment); }

    /**
     * Despite its name this handles no confirmation; like the other empty overrides it only
     * satisfies an injector interface and does nothing.
     */
    @Override
    public void onConfirmed(app.addbank.checkaccount.ConfirmBankFragment fragment) { }

    /**
     * Named like a lifecycle hook but only injects: it forwards NewHomeFragment to
     * injectNewHomeFragment.
     */
    @Override
    public void onHomeCreated(com.miverix.dashboard.home.new_home.NewHomeFragment fragment) { injectNewHomeFragment(fragment); }

    /**
     * Empty, as is the injectSheet overload for OnBoardSheet below; neither sheet is injected.
     */
    @Override
    public void injectSheet(app.withdrawal.WithdrawalConfirmationSheet fragment) { }

    @Override
    public void injectInvoiceFragment(app.invoices.ui.InvoiceFragment fragment) { }

    @Override
    public void inject12(loan.confirm.ConfirmLoanSheet fragment) { }

    @Override
    public void injectLoanDetailsSheet(loan.details.LoanDetailsSheet fragment) { }

    @Override
    public void inject10(app.loans.extend.ExtendLoanFragment fragment) { }

    /**
     * Both onSheetReady overloads, this one and the SelfieSheetFragment one, are empty, so neither
     * sheet gets anything when it calls them.
     */
    @Override
    public void onSheetReady(app.invoice.InvoiceSheetFragment fragment) { }

    @Override
    public void inject9(app.loan.ui.LoanActivitySheet fragment) { }

    @Override
    public void inject(app.syvilio.PrepareLoanFragment fragment) { }

    @Override
    public void injectJalleRixFragment(app.jallerix.JalleRixFragment fragment) { }

    @Override
    public void injectPayBackSheetFragment(app.payback.sheet.PayBackSheetFragment fragment) { }

    /**
     * attachTo performs no attachment; the body is empty.
     */
    @Override
    public void attachTo(app.payback.PayCardFragment fragment) { }

    /**
     * The two handle overloads differ only by parameter type and both do nothing.
     */
    @Override
    public void handle(app.fragment.PayWeeklyFragment fragment) { }

    @Override
    public void handle(app.loans.current.LoanDetailsFragment fragment) { }

    @Override
    public void inject(app.loans.history.LoanHistoryFragment fragment) { }

    @Override
    public void injectElvoLioRequestSheet(app.elvolio.ElvoLioRequestSheet fragment) { }

    /**
     * injectFragment does different things by overload: the NotificationSheet and OnBoardSheet2
     * versions are empty, while the RequestsFragment and ProductPullAndReviewFragment versions
     * forward to their abstract methods.
     */
    @Override
    public void injectFragment(app.ui.base.NotificationSheet fragment) { }

    @Override
    public void injectFragment(onboard.OnBoardSheet2 fragment) { }

    @Override
    public void injectSheet(onboard.OnBoardSheet fragment) { }

    /**
     * Forwards to injectProfileFragment, so ProfileFragment is the one profile screen that reaches
     * the component.
     */
    @Override
    public void injectProfile(com.miverix.dashboard.profile.ProfileFragment fragment) { injectProfileFragment(fragment); }

    @Override
    public void inject(app.idverify.IdUploadFragment fragment) { }

    @Override
    public void onSheetReady(app.idverify.SelfieSheetFragment fragment) { }

    /**
     * An overload of Object's final notify, not an override of it, since the parameter list
     * differs; it is empty and wakes no thread.
     */
    @Override
    public void notify(app.idverify.WorkIdFragment fragment) { }

    /**
     * Forwards to injectRequestsFragment; the empty injectFragment overloads above do nothing for
     * their sheets.
     */
    @Override
    public void injectFragment(com.miverix.dashboard.requests.RequestsFragment fragment) { injectRequestsFragment(fragment); }

    @Override
    public void injectZenneVexSheet(zennevex.ZenneVexSheet fragment) { }

    /**
     * Empty, as is injectRequestHistoryFragment below, so neither requests tab is injected through
     * these calls.
     */
    @Override
    public void inject2(app.requests.CurrentRequestsFragment fragment) { }

    @Override
    public void injectRequestHistoryFragment(app.vouch.history.RequestHistoryFragment fragment) { }

    @Override
    public void injectFragment(com.miverix.dashboard.shop.pull_and_review.ProductPullAndReviewFragment fragment) { injectProductPullAndReviewFragment(fragment); }

    @Override
    public void inject(app.checkout.sheets.ProductDetailsSheet fragment) { }

    @Override
    public void inject(app.checkout.sheets.AddressSheet fragment) { }

    @Override
    public void inject(app.checkout.sheets.ShopSheet fragment) { }

    /**
     * The work-email and work-details sheets reach empty bodies here, so they get nothing from the
     * component.
     */
    @Override
    public void inject(app.workemail.WorkEmailAuthFragment fragment) { }

    @Override
    public void inject(app.workdetails.WorkDetailsFragment fragment) { }

    /**
     * The OTP and PIN-verify screens are the login screens whose inject calls forward to the
     * component.
     */
    @Override
    public void inject(com.miverix.login.otp.OtpFragment fragment) { injectOtpFragment(fragment); }

    @Override
    public void inject(com.miverix.login.pin.PinVerifyFragment fragment) { injectPinVerifyFragment(fragment); }

    /**
     * Empty, like the PIN sheet and the add-pally sheet below.
     */
    @Override
    public void injectCreatePinFragment(app.ui.pin.CreatePinFragment fragment) { }

    @Override
    public void inject(app.pin.PinSheetFragment fragment) { }

    @Override
    public void inject(app.solbenex.ui.AddSolbenexSheet fragment) { }
}
