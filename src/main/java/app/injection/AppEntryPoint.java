/*
 * Gathers the injector and listener interfaces of the app's screens, sheets and dialogs into one
 * abstract type with no body. A component object built from it can be cast to any one of these
 * interfaces. This is how BaseBindingFragment reaches PayWeeklyHandler and how a screen reaches
 * its own inject method.
 */
package app.injection;

import onboard.OnboardingFragmentInjector;
import onboard.OnboardingSheetInjector;

import dashboard.home.state.NewHomeListener;

import app.invoice.InvoiceSheetListener;

/**
 * Any concrete subclass must implement every method of every listed interface. Casting a component
 * to an interface that is not in this list throws ClassCastException.
 */
public abstract class AppEntryPoint implements app.account.AccountInjector, app.dialogs.CodeAuthFragmentInjector, emailauth.EmailAuthInjector, app.auth.AuthInjector, app.auth.pin.PinFragmentInjector, app.profile.ProfileInjector, dashboard.DashboardEntryPoint, app.card.CardSheetInjector, app.changepassword.sheet.FragmentInjector, app.changepin.FragmentInjector, app.dashboard.outstanding.FragmentInjector, app.addbank.checkaccount.BankSelectionListener, NewHomeListener, app.withdrawal.SheetInjector, app.invoices.ui.InvoiceFragmentComponent, app.loanrequest.LoanRequestInjector, loan.confirm.ConfirmSheetInjector, loan.details.LoanDetailsSheetInjector, app.loans.extend.ExtendLoanInjector, InvoiceSheetListener, app.loan.ui.ComponentInjector, app.syvilio.LoanFragmentInjector, app.overview.ui.FragmentInjector, app.jallerix.JalleRixInjector, app.payback.sheet.SheetInjector, app.payback.PayCardListener, app.fragment.PayWeeklyHandler, app.loans.current.LoanSelectionHandler, app.loans.history.FragmentInjector, app.elvolio.FragmentInjector, app.ui.base.FragmentInjector, OnboardingFragmentInjector, OnboardingSheetInjector, dashboard.profile.ui.ProfileInjector, app.idverify.FragmentInjector, app.idverify.SheetCallback, app.idverify.WorkIdCallback, app.dashboard.FragmentInjector, zennevex.FragmentInjector, app.requests.RequestsInjector, app.vouch.history.VouchHistoryInjector, app.util2.ShopFragmentInjector, app.shop.product.FragmentInjector, app.checkout.sheets.ProductDetailsSheetInjector, app.checkout.sheets.AddressSheetInjector, app.checkout.sheets.ShopSheetInjector, app.workemail.FragmentInjector, app.workdetails.WorkDetailsComponent, app.login.LoginInjector, app.registerphone.RegisterPhoneInjector, app.register.RegisterInjector, app.verify.VerifyInjector, app.otp.dialog.OtpInjector, app.login.pin.PinVerifyInjector, app.security.SecurityInjector, app.ui.pin.CreatePinInjector, app.pin.PinSheetInjector, app.ui.base2.SplashFragmentInjector, forgotpass.ForgotPasswordInjector, ac.a_2.b_2, cc.a_2 {
}
