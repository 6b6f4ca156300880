package app.injection;

import app.auth.usecase.AuthScreenDependencies;
import app.auth.usecase.ChangePasswordUseCase;
import app.auth.usecase.CheckSessionUseCase;
import app.auth.usecase.DeleteAccountUseCase;
import app.auth.usecase.ExitUseCase;
import app.auth.usecase.ForgotPasswordUseCase;
import app.auth.usecase.GetPasswordUseCase;
import app.auth.usecase.GetTokenUseCase;
import app.auth.usecase.GetUserUseCase;
import app.auth.usecase.LogoutUseCase;
import app.auth.usecase.PasswordAndUserDependencies;
import app.auth.usecase.PreviewUseCase;
import app.auth.usecase.ProfileUseCase;
import app.auth.usecase.ReadUserUseCase;
import app.auth.usecase.RefreshUseCase;
import app.auth.usecase.RefreshUserUseCase;
import app.auth.usecase.RegisterUseCase;
import app.auth.usecase.ResendCodeUseCase;
import app.auth.usecase.SaveUserUseCase;
import app.auth.usecase.SendLoginCodeUseCase;
import app.auth.usecase.SessionUseCase;
import app.auth.usecase.SettingsUseCase;
import app.auth.usecase.SignOutUseCase;
import app.auth.usecase.TokenFlowUseCase;
import app.auth.usecase.UpdateProfileUseCase;
import app.auth.usecase.UserStateUseCase;
import app.auth.usecase.ValidateEmailUseCase;
import app.auth.usecase.VerifyTokenUseCase;
import app.auth.usecase.WelcomeUseCase;

import amber.AmberFragment;
import azure.AzureFragment;
import beige.BeigeFragment;
import coral.CoralFragment;
import crimson.CrimsonFragment;
import cyan.CyanFragment;
import gold.GoldFragment;
import gray.GrayFragment;
import green.GreenFragment;
import indigo.IndigoFragment;
import ivory.IvoryFragment;
import jade.JadeFragment;
import khaki.KhakiFragment;
import lavender.LavenderFragment;
import lemon.LemonFragment;
import lilac.LilacFragment;
import lime.LimeFragment;
import magenta.MagentaFragment;
import maroon.MaroonFragment;
import mint.MintFragment;
import navy.NavyFragment;
import olive.DarkOliveFragment;
import olive.OliveFragment;
import orange.DarkOrangeFragment;
import orange.LightOrangeFragment;
import orange.OrangeFragment;
import peach.PeachFragment;
import plum.PlumFragment;
import purple.PurpleFragment;
import ruby.RubyFragment;
import salmon.SalmonFragment;
import silver.SilverFragment;
import tan.TanFragment;
import teal.DarkTealFragment;
import teal.LightTealFragment;
import teal.TealFragment;
import violet.VioletFragment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.r_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.UploadApi;

import builders.ActivityBuilder;
import builders.ActivityRetainedBuilder;
import builders.FragmentBuilder;
import builders.ViewModelBuilder;

import checks.NullChecks;

import com.miverix.auth.AuthFragment;
import com.miverix.auth.AuthViewModel;
import com.miverix.auth.code.CodeAuthFragment;
import com.miverix.auth.code.CodeAuthViewModel;
import com.miverix.auth.email.EmailAuthFragment;
import com.miverix.auth.email.EmailAuthViewModel;
import com.miverix.auth.phone.PhoneAuthFragment;
import com.miverix.auth.phone.PhoneAuthViewModel;
import com.miverix.auth.pin.PinFragment;
import com.miverix.auth.pin.PinViewModel;
import com.miverix.auth.profile.ProfileAuthFragment;
import com.miverix.auth.profile.ProfileAuthViewModel;
import com.miverix.cashpally.CashSolbenex;
import com.miverix.cashpally.MainActivity;
import com.miverix.cashpally.MainViewModel;
import com.miverix.dashboard.DashboardFragment;
import com.miverix.dashboard.DashboardViewModel;
import com.miverix.dashboard.card.CardViewModel;
import com.miverix.dashboard.changes.password.ChangePassViewModel;
import com.miverix.dashboard.changes.pin.ChangePinViewModel;
import com.miverix.dashboard.home.HomeFragment;
import com.miverix.dashboard.home.HomeViewModel;
import com.miverix.dashboard.home.addbank.ConfirmBankViewModel;
import com.miverix.dashboard.home.new_home.NewHomeFragment;
import com.miverix.dashboard.home.new_home.NewHomeViewModel;
import com.miverix.dashboard.home.paypally.PaySolbenexViewModel;
import com.miverix.dashboard.home.withrawal_confirmation.WithdrawalConfirmationViewModel;
import com.miverix.dashboard.invoices.InvoiceViewModel;
import com.miverix.dashboard.loans.LoanFragment;
import com.miverix.dashboard.loans.LoanViewModel;
import com.miverix.dashboard.loans.banking.BankingAuthViewModel;
import com.miverix.dashboard.loans.confirm.ConfirmLoanViewModel;
import com.miverix.dashboard.loans.details.LoanDetailsViewModelViewModel;
import com.miverix.dashboard.loans.extend.ExtendLoanViewModel;
import com.miverix.dashboard.loans.extend.confirm.ExtendLoanConfirmViewModel;
import com.miverix.dashboard.loans.loanactivity.LoanActivityViewModel;
import com.miverix.dashboard.loans.mandate.SyviLioViewModel;
import com.miverix.dashboard.loans.solbenex.AddSolbenexViewModel;
import com.miverix.dashboard.loans.payback.paycard.PayCardViewModel;
import com.miverix.dashboard.loans.payback.paynow.PayNowViewModel;
import com.miverix.dashboard.loans.payback.weekly.PayWeeklyViewModel;
import com.miverix.dashboard.loans.request.LoanRequestViewModel;
import com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel;
import com.miverix.dashboard.loans.tab.history.LoanHistoryViewModel;
import com.miverix.dashboard.loans.vouch.ElvoLioViewModel;
import com.miverix.dashboard.notifications.NotificationViewModel;
import com.miverix.dashboard.onboard.OnBoardViewModel;
import com.miverix.dashboard.profile.ProfileFragment;
import com.miverix.dashboard.profile.ProfileViewModel;
import com.miverix.dashboard.recognition.FaceAndTextRecViewModel;
import com.miverix.dashboard.recognition.UploadViewModel;
import com.miverix.dashboard.recognition.WorkIdViewModel;
import com.miverix.dashboard.requests.FragmentRequestsViewModel;
import com.miverix.dashboard.requests.RequestsFragment;
import com.miverix.dashboard.requests.loandetails.ZenneVexViewModel;
import com.miverix.dashboard.requests.tab.current.CurrentRequestsViewModel;
import com.miverix.dashboard.requests.tab.history.RequestHistoryViewModel;
import com.miverix.dashboard.shop.ShopFragment;
import com.miverix.dashboard.shop.ShopViewModel;
import com.miverix.dashboard.shop.pull_and_review.ProductPullAndReviewFragment;
import com.miverix.dashboard.shop.pull_and_review.ProductViewModel;
import com.miverix.dashboard.work_email_activation.WorkEmailViewModel;
import com.miverix.dashboard.work_email_activation.details.WorkDetailsViewModel;
import com.miverix.data.local.room.CashDatabase;
import com.miverix.login.LoginFragment;
import com.miverix.login.LoginViewModel;
import com.miverix.login.addnewdevice.RegisterPhoneFragment;
import com.miverix.login.addnewdevice.RegisterPhoneViewModel;
import com.miverix.login.biometrics.FingerprintViewModel;
import com.miverix.login.fpass.ForgotPasswordFragment;
import com.miverix.login.fpass.ForgotPasswordViewModel;
import com.miverix.login.otp.OtpFragment;
import com.miverix.login.otp.OtpViewModel;
import com.miverix.login.pin.PinVerifyFragment;
import com.miverix.login.pin.PinVerifyViewModel;
import com.miverix.oboarding.OnBoardingFragment;
import com.miverix.oboarding.OnBoardingViewModel;
import com.miverix.resources.view.create_pin.CreatePinViewModel;
import com.miverix.resources.view.pinConfirmation.ConfirmationViewModel;
import com.miverix.splash.SplashFragment;
import com.miverix.splash.SplashViewModel;

import appcontext.ContextModule;

import app.store.dao.NotificationDao;
import app.store.dao.ProductDao;

import app.remote.CashDatabaseModule;

import drive.DriveRepository;
import drive.GoogleDriveUseCase;

import factories.ViewModelFactories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.loan3.CalculateWeeklyRateUseCase;
import app.loan3.LoanTokenBroker;
import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.LoanRepoLink;
import app.loan3.LoanRepoBinder;
import app.loan3.LoanRepoHandle;
import app.loan3.LoanRepoAdapter;
import app.loan3.LoanRepoCache;
import app.loan3.LoanRepoCarrier;
import app.loan3.LoanRepoKeeper;
import app.loan3.LoanRepoOwner;
import app.loan3.LoanRepoRef;
import app.loan3.LoanRepoReference;
import app.loan3.LoanRepoSink;
import app.loan3.LoanRepoSource;
import app.loan3.LoanRepoStore;
import app.loan3.LoanRepoTap;
import app.loan3.LoanRepoVault;
import app.loan3.LoanTokenValidator;
import app.loan3.LoanTokenGateway;
import app.loan3.LoanTokenHolder;
import app.loan3.LoanTokenProvider;
import app.loan3.LoanTokenRelay;
import app.loan3.LoanTokenSource;
import app.loan3.MaxLoanRequester;
import app.loan3.NotificationRepository;
import app.loan3.LoanTokenPair;
import app.loan3.PullInvoiceUseCase;

import datasource.local.LocalDataSource;

import memo.ScopeCheck;
import memo.Uninitialized;

import app.onedrive.OneDriveController;
import app.onedrive.OneDriveRepository;

import bankusecase.CheckBankAccountUseCase;
import bankusecase.CreateBankAccountUseCase;
import bankusecase.GetBanksUseCase;
import bankusecase.TransferToWalletUseCase;
import bankusecase.SearchSolbenexUseCase;
import fees.WeeklyFeeUseCase;
import bankusecase.TransferToBankUseCase;

import app.data.prefs.DataStoreManager;

import providers.InstanceProvider;

import app.loan.AuthRepositoryImpl;
import repository.DriveRepositoryImpl;
import app.loan.LoanApiService;
import repository.OneDriveRepositoryImpl;
import repository.PayRepositoryImpl;
import app.loan.ShopRepoImpl;
import repository.SplashRepositoryImpl;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import domain.shop.ShopRepo;
import domain.shop.ShopUseCase;

import source.AuthDataSource;
import app.util.holder.ItemHolder;
import app.loan.LoanDataSource;

import splash.SplashUseCase;

/**
 * Application-wide dependency graph. Every scoped field holds an {@link Uninitialized} marker until
 * its instance is first requested; the instance is then created once under a lock on that marker.
 */
public final class ApplicationComponentImpl extends ApplicationComponent {
    /**
     * Points at this same object. activityRetainedComponentBuilder hands it to the retained
     * builder, so every nested component reaches the shared fields below through it.
     */
    public final ApplicationComponentImpl selfComponent = this;
    /**
     * Holds the LoanDataSource that provideApiService gives to LoanApiService. It is filled only
     * inside that method, under the loan API service lock, and no other method reads it.
     */
    public volatile Object itemHolderFactory = new Uninitialized();
    /**
     * Holds the CashDatabase from CashDatabaseModule. Both DAO fields are read from this single
     * instance, so the two DAOs come from one database object.
     */
    public volatile Object database = new Uninitialized();
    /**
     * The NotificationDao read from the cached database and passed to LocalDataSource as its
     * second argument.
     */
    public volatile Object notificationDao = new Uninitialized();
    /**
     * The ProductDao read from the same cached database and passed to LocalDataSource as its third
     * argument.
     */
    public volatile Object productDao = new Uninitialized();
    /**
     * One LocalDataSource that AuthRepositoryImpl, LoanApiService, SplashRepositoryImpl and
     * ShopRepoImpl all receive, so all four hold the same object.
     */
    public volatile Object localDataSource = new Uninitialized();
    /**
     * LoanApiService under every LoanRepo and LoanToken type, and under PullInvoiceUseCase,
     * CalculateWeeklyRateUseCase, MaxLoanRequester and NotificationRepository.
     */
    public volatile Object loanApiService = new Uninitialized();
    /**
     * AuthDataSource built with no arguments. AuthRepositoryImpl and DriveRepositoryImpl both
     * receive this one object.
     */
    public volatile Object authDataSource = new Uninitialized();
    /**
     * The AuthRepositoryImpl directly behind most types in app.auth.usecase, and behind
     * GoogleDriveUseCase and OneDriveController.
     */
    public volatile Object authRepository = new Uninitialized();
    /**
     * Written only by provideAuthApi. Every LoanToken type is built with this object next to the
     * loan API service.
     */
    public volatile Object tokenFlowUseCase = new Uninitialized();
    /**
     * LoanTokenSource, built and cached only in SwitchingProvider case 0 for AddSolbenexViewModel.
     */
    public volatile Object loanTokenSource = new Uninitialized();
    /**
     * Holds the LoanTokenPair that is built only in case 0 and passed second to
     * AddSolbenexViewModel.
     */
    public volatile Object solbenexUseCase = new Uninitialized();
    /**
     * LoanRepoReference written by provideLoanRepository. Ids 2 and 36 read it.
     */
    public volatile Object loanRepoReference = new Uninitialized();
    /**
     * LogoutUseCase written by provideCardRepository. Ids 2, 3 and 36 share it.
     */
    public volatile Object logoutUseCase = new Uninitialized();
    /**
     * GetUserUseCase from provideSessionStore. GetTokenAndUserIdUseCase,
     * PasswordAndUserDependencies and AuthScreenDependencies are built around it.
     */
    public volatile Object getUserUseCase = new Uninitialized();
    /**
     * GetTokenAndUserIdUseCase from provideUserRepository. It is taken by 26 of the 58 view models
     * built below.
     */
    public volatile Object getTokenAndUserIdUseCase = new Uninitialized();
    /**
     * RegisterUseCase filled by providePreferences. RefreshUserUseCase is also built around this
     * same object.
     */
    public volatile Object registerUseCase = new Uninitialized();
    /**
     * RefreshUserUseCase from provideTransferRepository. Six view models share it: ids 3, 7, 9,
     * 12, 36 and 54.
     */
    public volatile Object refreshUserUseCase = new Uninitialized();
    /**
     * DeleteAccountUseCase, built only in case 4 and handed to ChangePassViewModel.
     */
    public volatile Object deleteAccountUseCase = new Uninitialized();
    /**
     * GetTokenUseCase, built only in case 5 and handed to ChangePinViewModel.
     */
    public volatile Object getTokenUseCase = new Uninitialized();
    /**
     * SettingsUseCase, built only by provideCodeAuthViewModel.
     */
    public volatile Object settingsUseCase = new Uninitialized();
    /**
     * ExitUseCase from provideOtpRepository. Ids 6, 38 and 49 share it.
     */
    public volatile Object exitUseCase = new Uninitialized();
    /**
     * The ItemHolder that providePayApi builds and wraps in PayRepositoryImpl. No other method
     * reads this field.
     */
    public volatile Object itemHolder = new Uninitialized();
    /**
     * Every use case in bankusecase, and WeeklyFeeUseCase, is built over this one
     * PayRepositoryImpl.
     */
    public volatile Object payRepository = new Uninitialized();
    /**
     * Holds the GetBanksUseCase that is created only in provideConfirmBankViewModel.
     */
    public volatile Object bankSourceC = new Uninitialized();
    /**
     * Holds the CheckBankAccountUseCase that is created only in provideConfirmBankViewModel.
     */
    public volatile Object bankAccountSource = new Uninitialized();
    /**
     * Holds the CreateBankAccountUseCase that is created only in provideConfirmBankViewModel.
     */
    public volatile Object bankSourceB = new Uninitialized();
    /**
     * LoanTokenHolder, created only by provideConfirmLoanViewModel.
     */
    public volatile Object loanTokenHolder = new Uninitialized();
    public volatile Object loanTokenGateway = new Uninitialized();
    public volatile Object loanRepoStore = new Uninitialized();
    public volatile Object loanRepoKeeper = new Uninitialized();
    public volatile Object loanTokenRelay = new Uninitialized();
    /**
     * SaveUserUseCase from provideWorkRepository. Ids 10 and 44 share it.
     */
    public volatile Object saveUserUseCase = new Uninitialized();
    /**
     * VerifyTokenUseCase from provideShopRepository. Ids 11 and 45 share it.
     */
    public volatile Object verifyTokenUseCase = new Uninitialized();
    /**
     * LoanRepoCache, created only by provideCurrentLoanViewModel.
     */
    public volatile Object loanRepoCache = new Uninitialized();
    /**
     * LoanTokenProvider, created only by provideCurrentLoanViewModel from the loan API service and
     * the token flow.
     */
    public volatile Object loanTokenProvider = new Uninitialized();
    /**
     * LoanRepoVault from provideVouchRepository. Ids 12 and 25 share it.
     */
    public volatile Object loanRepoVault = new Uninitialized();
    /**
     * LoanRepoSource from provideRequestRepository. Ids 13 and 34 share it.
     */
    public volatile Object loanRepoSource = new Uninitialized();
    /**
     * LoanRepoOwner from provideNotificationApi. NotificationViewModel, DashboardViewModel and
     * AuthScreenDependencies hold this same object.
     */
    public volatile Object loanRepoOwner = new Uninitialized();
    /**
     * AuthScreenDependencies, built only by provideDashboardViewModel from GetUserUseCase and
     * LoanRepoOwner.
     */
    public volatile Object authScreenDependencies = new Uninitialized();
    /**
     * WelcomeUseCase, built only by provideDashboardViewModel.
     */
    public volatile Object welcomeUseCase = new Uninitialized();
    /**
     * SessionUseCase, built only by provideEmailAuthViewModel.
     */
    public volatile Object sessionUseCase = new Uninitialized();
    /**
     * ValidateEmailUseCase, built only by provideEmailAuthViewModel.
     */
    public volatile Object validateEmailUseCase = new Uninitialized();
    /**
     * ResendCodeUseCase from provideSettingsRepository2. Ids 15, 32 and 44 share it.
     */
    public volatile Object resendCodeUseCase = new Uninitialized();
    /**
     * SendLoginCodeUseCase from provideNotificationRepository. Ids 15, 19 and 32 share it.
     */
    public volatile Object sendLoginCodeUseCase = new Uninitialized();
    /**
     * Holds a LoanTokenValidator, written by provideDashboardRepository. Ids 16, 29 and 40 share
     * it.
     */
    public volatile Object loanRequestUseCase = new Uninitialized();
    /**
     * Holds a LoanTokenBroker, written by provideExtendLoanRepository. Ids 16 and 17 share it.
     */
    public volatile Object extendLoanUseCase = new Uninitialized();
    /**
     * ChangePasswordUseCase from provideRecognitionRepository. Ids 18, 53 and 57 share it.
     */
    public volatile Object changePasswordUseCase = new Uninitialized();
    /**
     * PreviewUseCase, built only by provideFaceAndTextRecViewModel.
     */
    public volatile Object previewUseCase = new Uninitialized();
    /**
     * UploadApi obtained from CashDatabaseModule.provideCashApi. DriveRepositoryImpl,
     * OneDriveRepositoryImpl and ShopRepoImpl all wrap this one object.
     */
    public volatile Object uploadApi = new Uninitialized();
    /**
     * Holds the OneDriveRepositoryImpl made by provideFaceDataSource. OneDriveController is its
     * only consumer.
     */
    public volatile Object oneDriveRepository = new Uninitialized();
    /**
     * OneDriveController, built only by provideFaceAndTextRecViewModel.
     */
    public volatile Object oneDriveController = new Uninitialized();
    /**
     * Holds the DriveRepositoryImpl made by provideOneDriveRepository. GoogleDriveUseCase is its
     * only consumer.
     */
    public volatile Object driveRepository = new Uninitialized();
    /**
     * Holds a GoogleDriveUseCase, written by provideFaceRepository. Ids 18 and 57 share it.
     */
    public volatile Object uploadDocumentUseCase = new Uninitialized();
    /**
     * ReadUserUseCase from provideAuthRepository. Ids 19 and 32 share it.
     */
    public volatile Object readUserUseCase = new Uninitialized();
    /**
     * SignOutUseCase, built only by provideForView for ForgotPasswordViewModel.
     */
    public volatile Object signOutUseCase = new Uninitialized();
    /**
     * Holds a LoanRepoLink, built only by provideHomeViewModel.
     */
    public volatile Object homeLoansUseCase = new Uninitialized();
    /**
     * MaxLoanRequester from provideHomeRepository. Ids 22, 24, 34, 36 and 51 share it.
     */
    public volatile Object maxLoanRequester = new Uninitialized();
    /**
     * PullInvoiceUseCase from providePaymentRepository. Ids 22, 23 and 34 share it.
     */
    public volatile Object pullInvoiceUseCase = new Uninitialized();
    /**
     * Holds a LoanRepoAdapter, built only by provideLoanViewModel.
     */
    public volatile Object loanInvoiceUseCase = new Uninitialized();
    /**
     * Holds a LoanRepoBinder, built only by provideLoanViewModel.
     */
    public volatile Object invoicePaymentUseCase = new Uninitialized();
    /**
     * CalculateWeeklyRateUseCase from provideLoanDataSource. Ids 26, 28 and 42 share it.
     */
    public volatile Object calculateWeeklyRateUseCase = new Uninitialized();
    /**
     * Holds a LoanRepoHandle, built only by provideLoanHistoryViewModel.
     */
    public volatile Object loanHistoryUseCase = new Uninitialized();
    public volatile Object loanRepoRef = new Uninitialized();
    /**
     * GetPasswordUseCase from provideTokenStore. PasswordAndUserDependencies is its only consumer.
     */
    public volatile Object getPasswordUseCase = new Uninitialized();
    /**
     * PasswordAndUserDependencies, built only by provideLoginViewModel.
     */
    public volatile Object passwordAndUserDependencies = new Uninitialized();
    /**
     * LoanRepoSink, built only by provideLoginViewModel.
     */
    public volatile Object loanRepoSink = new Uninitialized();
    /**
     * NotificationRepository over the loan API service, built only by
     * provideNotificationViewModel.
     */
    public volatile Object notificationRepository = new Uninitialized();
    /**
     * LoanRepoCarrier from providePayRepository. Ids 39 and 40 share it.
     */
    public volatile Object loanRepoCarrier = new Uninitialized();
    /**
     * Holds the SearchSolbenexUseCase passed first to PaySolbenexViewModel.
     */
    public volatile Object paySolbenexStateSource = new Uninitialized();
    /**
     * Holds the TransferToWalletUseCase passed second to PaySolbenexViewModel.
     */
    public volatile Object paySolbenexSource = new Uninitialized();
    /**
     * Holds a WeeklyFeeUseCase over PayRepositoryImpl, built only by providePayWeeklyViewModel.
     */
    public volatile Object payWeeklySource = new Uninitialized();
    /**
     * UpdateProfileUseCase, built only by providePhoneAuthViewModel.
     */
    public volatile Object updateProfileUseCase = new Uninitialized();
    /**
     * UserStateUseCase, built only by providePinVerifyViewModel.
     */
    public volatile Object userStateUseCase = new Uninitialized();
    /**
     * Holds the ShopRepoImpl made by provideWorkRemoteSource. ShopUseCase is its only consumer.
     */
    public volatile Object shopRepo = new Uninitialized();
    /**
     * ShopUseCase from provideProductRepository. Ids 46 and 51 share it.
     */
    public volatile Object shopUseCase = new Uninitialized();
    /**
     * LoanRepoTap, built only by provideRequestHistoryViewModel.
     */
    public volatile Object loanRepoTap = new Uninitialized();
    /**
     * SplashRepositoryImpl over LocalDataSource. SplashUseCase is its only consumer.
     */
    public volatile Object splashRepository = new Uninitialized();
    /**
     * SplashUseCase, built only by provideSplashViewModel.
     */
    public volatile Object splashUseCase = new Uninitialized();
    /**
     * Holds a TransferToBankUseCase over PayRepositoryImpl, built only by
     * provideWithdrawalConfirmationViewModel.
     */
    public volatile Object withdrawalSource = new Uninitialized();
    /**
     * ForgotPasswordUseCase, built only by provideWorkDetailsViewModel and read by no other
     * method.
     */
    public volatile Object forgotPasswordUseCase = new Uninitialized();
    /**
     * RefreshUseCase, built only by provideWorkEmailViewModel.
     */
    public volatile Object refreshUseCase = new Uninitialized();
    /**
     * CheckSessionUseCase, built only by provideWorkEmailViewModel.
     */
    public volatile Object checkSessionUseCase = new Uninitialized();
    /**
     * ProfileUseCase, built only by provideWorkEmailViewModel.
     */
    public volatile Object profileUseCase = new Uninitialized();
    /**
     * The only constructor input. Every Context and the Application object used in this class come
     * from it, either through CashDatabaseModule.provideContext or, in viewModelFactories, through
     * its context field.
     */
    public final ContextModule applicationContextModule;

    /**
     * Stores only the context module. Every other field already holds its own fresh Uninitialized
     * marker, so constructing the component builds nothing, and the first provide call for a
     * binding does that binding's work.
     */
    public ApplicationComponentImpl(ContextModule applicationContextModule, ConstructorMarker marker) {
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * Returns the one LoanRepoReference built over the shared LoanApiService; BankingAuthViewModel
     * (id 2) and OnBoardViewModel (id 36) both receive this instance. The method is static and
     * takes the component so the view model code can call it. Every provide method in this class
     * follows the same read, lock, re-read and publish steps shown here.
     */
    public static LoanRepoReference provideLoanRepository(ApplicationComponentImpl component) {
        // Read the volatile field once into a local. After publication this read and the type test
        // are the only work, so the common path takes no lock.
        Object instance = component.loanRepoReference;
        // The marker type, not null, means the object is not built yet. Every assignment to these
        // fields stores a built object, so a published field never goes back to a marker.
        if (instance instanceof Uninitialized) {
            // Lock on this field's own marker object. Each field starts with a distinct
            // Uninitialized, so threads building different bindings do not block each other; only
            // threads racing for this one binding wait here.
            synchronized (instance) {
                // Re-read under the lock, because a waiting thread may find the field already
                // published by the winner and must reuse that object. Example: threads A and B
                // both read the marker; A locks, builds and publishes; B then locks the same
                // marker, finds a LoanRepoReference here and skips construction.
                Object current = component.loanRepoReference;
                if (current instanceof Uninitialized) {
                    // Dependencies are built while this lock is held, and each locks its own
                    // marker, so locks are taken from the dependent toward its dependencies. On a
                    // fresh component this call builds the whole loan API service chain first.
                    current = new LoanRepoReference(component.provideApiService());
                    // Called after construction and before publication, with whatever the field
                    // holds at this point. If construction throws, control never reaches here, the
                    // field keeps its marker and a later call tries again.
                    ScopeCheck.verifyNotReentered(component.loanRepoReference, current);
                    // The volatile write makes the fully built object visible to threads that take
                    // the lock-free path above.
                    component.loanRepoReference = current;
                }
                // Carry the result out of the lock. For a thread that lost the race this is the
                // object the winner built.
                instance = current;
            }
        }
        // The cast from Object holds because only this method writes the loanRepoReference field,
        // and it writes a LoanRepoReference.
        return (LoanRepoReference) instance;
    }

    /**
     * Returns the shared LogoutUseCase built over AuthRepositoryImpl. Ids 2, 3 and 36 receive this
     * same instance; the steps match provideLoanRepository, with this field's marker as the lock.
     */
    public static LogoutUseCase provideCardRepository(ApplicationComponentImpl component) {
        Object instance = component.logoutUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.logoutUseCase;
                if (current instanceof Uninitialized) {
                    current = new LogoutUseCase(component.provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(component.logoutUseCase, current);
                    component.logoutUseCase = current;
                }
                instance = current;
            }
        }
        return (LogoutUseCase) instance;
    }

    /**
     * Returns the shared GetTokenAndUserIdUseCase. Both of its inputs rest on the one
     * AuthRepositoryImpl, so building it pulls in the whole auth chain on a fresh component.
     */
    public static GetTokenAndUserIdUseCase provideUserRepository(ApplicationComponentImpl component) {
        Object instance = component.getTokenAndUserIdUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.getTokenAndUserIdUseCase;
                if (current instanceof Uninitialized) {
                    // Arguments are evaluated left to right while this field's lock is held. On a
                    // fresh component, provideAuthApi locks tokenFlowUseCase and calls
                    // provideRemoteDataSource, which locks authRepository and builds
                    // AuthDataSource and the LocalDataSource chain. Then provideSessionStore locks
                    // getUserUseCase and finds AuthRepositoryImpl already published, so it reads
                    // that without a lock.
                    current = new GetTokenAndUserIdUseCase(component.provideAuthApi(), component.provideSessionStore());
                    ScopeCheck.verifyNotReentered(component.getTokenAndUserIdUseCase, current);
                    component.getTokenAndUserIdUseCase = current;
                }
                instance = current;
            }
        }
        return (GetTokenAndUserIdUseCase) instance;
    }

    /**
     * Returns the shared RefreshUserUseCase, built from AuthRepositoryImpl and the RegisterUseCase
     * kept by providePreferences. The view models that also receive RegisterUseCase therefore work
     * with the same RegisterUseCase object as this use case.
     */
    public static RefreshUserUseCase provideTransferRepository(ApplicationComponentImpl component) {
        Object instance = component.refreshUserUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.refreshUserUseCase;
                if (current instanceof Uninitialized) {
                    // provideRemoteDataSource runs before providePreferences. RegisterUseCase
                    // needs AuthRepositoryImpl too, so by the time it is built that repository is
                    // already published.
                    current = new RefreshUserUseCase(component.provideRemoteDataSource(), component.providePreferences());
                    ScopeCheck.verifyNotReentered(component.refreshUserUseCase, current);
                    component.refreshUserUseCase = current;
                }
                instance = current;
            }
        }
        return (RefreshUserUseCase) instance;
    }

    /**
     * Returns the shared ExitUseCase over AuthRepositoryImpl. CodeAuthViewModel, OtpViewModel and
     * RegisterPhoneViewModel receive it.
     */
    public static ExitUseCase provideOtpRepository(ApplicationComponentImpl component) {
        Object instance = component.exitUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.exitUseCase;
                if (current instanceof Uninitialized) {
                    current = new ExitUseCase(component.provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(component.exitUseCase, current);
                    component.exitUseCase = current;
                }
                instance = current;
            }
        }
        return (ExitUseCase) instance;
    }

    /**
     * Returns the shared SaveUserUseCase over AuthRepositoryImpl, used by ConfirmationViewModel
     * and PinVerifyViewModel.
     */
    public static SaveUserUseCase provideWorkRepository(ApplicationComponentImpl component) {
        Object instance = component.saveUserUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.saveUserUseCase;
                if (current instanceof Uninitialized) {
                    current = new SaveUserUseCase(component.provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(component.saveUserUseCase, current);
                    component.saveUserUseCase = current;
                }
                instance = current;
            }
        }
        return (SaveUserUseCase) instance;
    }

    /**
     * Returns the shared VerifyTokenUseCase over AuthRepositoryImpl, used by CreatePinViewModel
     * and PinViewModel.
     */
    public static VerifyTokenUseCase provideShopRepository(ApplicationComponentImpl component) {
        Object instance = component.verifyTokenUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.verifyTokenUseCase;
                if (current instanceof Uninitialized) {
                    current = new VerifyTokenUseCase(component.provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(component.verifyTokenUseCase, current);
                    component.verifyTokenUseCase = current;
                }
                instance = current;
            }
        }
        return (VerifyTokenUseCase) instance;
    }

    /**
     * Returns the shared LoanRepoVault over the loan API service, used by CurrentLoanViewModel and
     * LoanActivityViewModel.
     */
    public static LoanRepoVault provideVouchRepository(ApplicationComponentImpl component) {
        Object instance = component.loanRepoVault;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.loanRepoVault;
                if (current instanceof Uninitialized) {
                    current = new LoanRepoVault(component.provideApiService());
                    ScopeCheck.verifyNotReentered(component.loanRepoVault, current);
                    component.loanRepoVault = current;
                }
                instance = current;
            }
        }
        return (LoanRepoVault) instance;
    }

    /**
     * Returns the shared LoanRepoSource over the loan API service, used by
     * CurrentRequestsViewModel and NewHomeViewModel.
     */
    public static LoanRepoSource provideRequestRepository(ApplicationComponentImpl component) {
        Object instance = component.loanRepoSource;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.loanRepoSource;
                if (current instanceof Uninitialized) {
                    current = new LoanRepoSource(component.provideApiService());
                    ScopeCheck.verifyNotReentered(component.loanRepoSource, current);
                    component.loanRepoSource = current;
                }
                instance = current;
            }
        }
        return (LoanRepoSource) instance;
    }

    /**
     * Returns the shared ResendCodeUseCase over AuthRepositoryImpl. LoginViewModel,
     * PinVerifyViewModel and EmailAuthViewModel receive it.
     */
    public static ResendCodeUseCase provideSettingsRepository2(ApplicationComponentImpl component) {
        Object instance = component.resendCodeUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.resendCodeUseCase;
                if (current instanceof Uninitialized) {
                    current = new ResendCodeUseCase(component.provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(component.resendCodeUseCase, current);
                    component.resendCodeUseCase = current;
                }
                instance = current;
            }
        }
        return (ResendCodeUseCase) instance;
    }

    /**
     * Returns the shared SendLoginCodeUseCase over AuthRepositoryImpl. LoginViewModel,
     * EmailAuthViewModel and FingerprintViewModel receive it.
     */
    public static SendLoginCodeUseCase provideNotificationRepository(ApplicationComponentImpl component) {
        Object instance = component.sendLoginCodeUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.sendLoginCodeUseCase;
                if (current instanceof Uninitialized) {
                    current = new SendLoginCodeUseCase(component.provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(component.sendLoginCodeUseCase, current);
                    component.sendLoginCodeUseCase = current;
                }
                instance = current;
            }
        }
        return (SendLoginCodeUseCase) instance;
    }

    /**
     * Returns the LoanTokenValidator kept in the loanRequestUseCase field, built from the loan API
     * service and the token flow. ExtendLoanConfirmViewModel, LoanRequestViewModel and
     * PayNowViewModel receive it.
     */
    public static LoanTokenValidator provideDashboardRepository(ApplicationComponentImpl component) {
        Object instance = component.loanRequestUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.loanRequestUseCase;
                if (current instanceof Uninitialized) {
                    // The loan API service is obtained before the token flow. On a fresh component
                    // this builds the loan chain and then the auth chain, and the auth chain
                    // reuses the LocalDataSource published during the first.
                    current = new LoanTokenValidator(component.provideApiService(), component.provideAuthApi());
                    ScopeCheck.verifyNotReentered(component.loanRequestUseCase, current);
                    component.loanRequestUseCase = current;
                }
                instance = current;
            }
        }
        return (LoanTokenValidator) instance;
    }

    /**
     * Returns the LoanTokenBroker kept in the extendLoanUseCase field, from the loan API service
     * and the token flow. ExtendLoanConfirmViewModel and ExtendLoanViewModel receive it.
     */
    public static LoanTokenBroker provideExtendLoanRepository(ApplicationComponentImpl component) {
        Object instance = component.extendLoanUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.extendLoanUseCase;
                if (current instanceof Uninitialized) {
                    current = new LoanTokenBroker(component.provideApiService(), component.provideAuthApi());
                    ScopeCheck.verifyNotReentered(component.extendLoanUseCase, current);
                    component.extendLoanUseCase = current;
                }
                instance = current;
            }
        }
        return (LoanTokenBroker) instance;
    }

    /**
     * Returns the shared ChangePasswordUseCase over AuthRepositoryImpl. FaceAndTextRecViewModel,
     * UploadViewModel and WorkIdViewModel receive it.
     */
    public static ChangePasswordUseCase provideRecognitionRepository(ApplicationComponentImpl component) {
        Object instance = component.changePasswordUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.changePasswordUseCase;
                if (current instanceof Uninitialized) {
                    current = new ChangePasswordUseCase(component.provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(component.changePasswordUseCase, current);
                    component.changePasswordUseCase = current;
                }
                instance = current;
            }
        }
        return (ChangePasswordUseCase) instance;
    }

    /**
     * Returns the GoogleDriveUseCase kept in the uploadDocumentUseCase field, built from the
     * DriveRepository and AuthRepositoryImpl. FaceAndTextRecViewModel and WorkIdViewModel receive
     * it.
     */
    public static GoogleDriveUseCase provideFaceRepository(ApplicationComponentImpl component) {
        Object instance = component.uploadDocumentUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.uploadDocumentUseCase;
                if (current instanceof Uninitialized) {
                    // provideOneDriveRepository builds the UploadApi and AuthDataSource on first
                    // use. provideRemoteDataSource then reuses that same AuthDataSource inside
                    // AuthRepositoryImpl, so both arguments rest on one AuthDataSource.
                    current = new GoogleDriveUseCase(component.provideOneDriveRepository(), component.provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(component.uploadDocumentUseCase, current);
                    component.uploadDocumentUseCase = current;
                }
                instance = current;
            }
        }
        return (GoogleDriveUseCase) instance;
    }

    /**
     * Returns the shared ReadUserUseCase over AuthRepositoryImpl. LoginViewModel and
     * FingerprintViewModel receive it.
     */
    public static ReadUserUseCase provideAuthRepository(ApplicationComponentImpl component) {
        Object instance = component.readUserUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.readUserUseCase;
                if (current instanceof Uninitialized) {
                    current = new ReadUserUseCase(component.provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(component.readUserUseCase, current);
                    component.readUserUseCase = current;
                }
                instance = current;
            }
        }
        return (ReadUserUseCase) instance;
    }

    /**
     * Returns the shared MaxLoanRequester from the loan API service and the token flow. Five view
     * models take it: ids 22, 24, 34, 36 and 51.
     */
    public static MaxLoanRequester provideHomeRepository(ApplicationComponentImpl component) {
        Object instance = component.maxLoanRequester;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.maxLoanRequester;
                if (current instanceof Uninitialized) {
                    current = new MaxLoanRequester(component.provideApiService(), component.provideAuthApi());
                    ScopeCheck.verifyNotReentered(component.maxLoanRequester, current);
                    component.maxLoanRequester = current;
                }
                instance = current;
            }
        }
        return (MaxLoanRequester) instance;
    }

    /**
     * Returns the shared PullInvoiceUseCase over the loan API service. HomeViewModel, the
     * InvoiceViewModel of the invoices package and NewHomeViewModel receive it.
     */
    public static PullInvoiceUseCase providePaymentRepository(ApplicationComponentImpl component) {
        Object instance = component.pullInvoiceUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.pullInvoiceUseCase;
                if (current instanceof Uninitialized) {
                    current = new PullInvoiceUseCase(component.provideApiService());
                    ScopeCheck.verifyNotReentered(component.pullInvoiceUseCase, current);
                    component.pullInvoiceUseCase = current;
                }
                instance = current;
            }
        }
        return (PullInvoiceUseCase) instance;
    }

    /**
     * Returns the shared CalculateWeeklyRateUseCase over the loan API service. PayWeeklyViewModel,
     * LoanDetailsViewModelViewModel and SyviLioViewModel receive it.
     */
    public static CalculateWeeklyRateUseCase provideLoanDataSource(ApplicationComponentImpl component) {
        Object instance = component.calculateWeeklyRateUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.calculateWeeklyRateUseCase;
                if (current instanceof Uninitialized) {
                    current = new CalculateWeeklyRateUseCase(component.provideApiService());
                    ScopeCheck.verifyNotReentered(component.calculateWeeklyRateUseCase, current);
                    component.calculateWeeklyRateUseCase = current;
                }
                instance = current;
            }
        }
        return (CalculateWeeklyRateUseCase) instance;
    }

    /**
     * Returns the shared LoanRepoCarrier over the loan API service. PayCardViewModel and
     * PayNowViewModel receive it.
     */
    public static LoanRepoCarrier providePayRepository(ApplicationComponentImpl component) {
        Object instance = component.loanRepoCarrier;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.loanRepoCarrier;
                if (current instanceof Uninitialized) {
                    current = new LoanRepoCarrier(component.provideApiService());
                    ScopeCheck.verifyNotReentered(component.loanRepoCarrier, current);
                    component.loanRepoCarrier = current;
                }
                instance = current;
            }
        }
        return (LoanRepoCarrier) instance;
    }

    /**
     * Returns the shared ShopUseCase, built over the ShopRepo from provideWorkRemoteSource.
     * ProductViewModel and ShopViewModel receive it.
     */
    public static ShopUseCase provideProductRepository(ApplicationComponentImpl component) {
        Object instance = component.shopUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = component.shopUseCase;
                if (current instanceof Uninitialized) {
                    current = new ShopUseCase(component.provideWorkRemoteSource());
                    ScopeCheck.verifyNotReentered(component.shopUseCase, current);
                    component.shopUseCase = current;
                }
                instance = current;
            }
        }
        return (ShopUseCase) instance;
    }

    /**
     * Returns the shared GetPasswordUseCase over AuthRepositoryImpl. Unlike the static providers
     * above, this is an instance method; its only caller is the PasswordAndUserDependencies step
     * in provideLoginViewModel.
     */
    public final GetPasswordUseCase provideTokenStore() {
        Object instance = getPasswordUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = getPasswordUseCase;
                if (current instanceof Uninitialized) {
                    current = new GetPasswordUseCase(provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(getPasswordUseCase, current);
                    getPasswordUseCase = current;
                }
                instance = current;
            }
        }
        return (GetPasswordUseCase) instance;
    }

    /**
     * This provides the one TokenFlowUseCase behind the user, loan-request, extend, max-loan,
     * solbenex and all loan token bindings.
     */
    public final TokenFlowUseCase provideAuthApi() {
        Object instance = tokenFlowUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = tokenFlowUseCase;
                if (current instanceof Uninitialized) {
                    // Its only input is AuthRepositoryImpl. If nothing has built that yet, this
                    // call builds the whole auth chain while holding the token flow lock.
                    current = new TokenFlowUseCase(provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(tokenFlowUseCase, current);
                    tokenFlowUseCase = current;
                }
                instance = current;
            }
        }
        return (TokenFlowUseCase) instance;
    }

    /**
     * Returns the shared GetUserUseCase over AuthRepositoryImpl. GetTokenAndUserIdUseCase,
     * PasswordAndUserDependencies and AuthScreenDependencies are built around this one object.
     */
    public final GetUserUseCase provideSessionStore() {
        Object instance = getUserUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = getUserUseCase;
                if (current instanceof Uninitialized) {
                    current = new GetUserUseCase(provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(getUserUseCase, current);
                    getUserUseCase = current;
                }
                instance = current;
            }
        }
        return (GetUserUseCase) instance;
    }

    /**
     * Returns the DriveRepository, made as a DriveRepositoryImpl over the shared UploadApi and
     * AuthDataSource. GoogleDriveUseCase is its only consumer.
     */
    public final DriveRepository provideOneDriveRepository() {
        Object instance = driveRepository;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = driveRepository;
                if (current instanceof Uninitialized) {
                    // Both inputs are obtained before the checks, each through its own cached
                    // provider and its own marker lock.
                    UploadApi api = provideOneDriveApi();
                    AuthDataSource authSource = provideTokenManager();
                    // NullChecks.checkParameter is run on both inputs, labelled with their
                    // parameter names, before the repository constructor receives them.
                    NullChecks.checkParameter(api, "oneDriveApi");
                    NullChecks.checkParameter(authSource, "authDataSource");
                    DriveRepositoryImpl repository = new DriveRepositoryImpl(api, authSource);
                    ScopeCheck.verifyNotReentered(driveRepository, repository);
                    // The field is written before the local is set, so this thread returns the
                    // same object that other threads will read from the field.
                    driveRepository = repository;
                    current = repository;
                }
                instance = current;
            }
        }
        return (DriveRepository) instance;
    }

    /**
     * This provides the loan API service from which all LoanRepo, LoanToken and loan use case
     * bindings are built. The first call builds, in order, the LoanDataSource, the
     * LocalDataSource with everything beneath it, and then the service.
     */
    public final LoanApiService provideApiService() {
        Object instance = loanApiService;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = loanApiService;
                if (current instanceof Uninitialized) {
                    // A nested check for the LoanDataSource while the loan API service lock is
                    // held. It locks the itemHolderFactory marker, a different object, and this is
                    // the only place that marker is locked, so the service lock is always taken
                    // first.
                    Object factory = itemHolderFactory;
                    if (factory instanceof Uninitialized) {
                        synchronized (factory) {
                            Object currentFactory = itemHolderFactory;
                            if (currentFactory instanceof Uninitialized) {
                                // LoanDataSource takes no arguments from this class, so this inner
                                // step calls no other provider.
                                currentFactory = new LoanDataSource();
                                ScopeCheck.verifyNotReentered(itemHolderFactory, currentFactory);
                                itemHolderFactory = currentFactory;
                            }
                            factory = currentFactory;
                        }
                    }
                    // The cast holds because only this method writes itemHolderFactory, and it
                    // writes a LoanDataSource.
                    LoanDataSource holderFactory = (LoanDataSource) factory;
                    // Built after the LoanDataSource. On a fresh component this builds
                    // DataStoreManager, the database and both DAOs, under the locks described in
                    // provideLocalDataSource.
                    LocalDataSource source = provideLocalDataSource();
                    current = new LoanApiService(holderFactory, source);
                    ScopeCheck.verifyNotReentered(loanApiService, current);
                    // Published only after both inner steps have returned. If either throws, this
                    // field and any inner field not yet written keep their markers, and the next
                    // call retries from that point.
                    loanApiService = current;
                }
                instance = current;
            }
        }
        return (LoanApiService) instance;
    }

    /**
     * Returns the one LocalDataSource, where the auth, loan, splash and shop chains meet, so
     * whichever of them is requested first builds it and the database.
     */
    public final LocalDataSource provideLocalDataSource() {
        Object instance = localDataSource;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = localDataSource;
                if (current instanceof Uninitialized) {
                    // Arguments run left to right: a new DataStoreManager over the module's
                    // context, then provideCashDao, which builds the CashDatabase on a fresh
                    // component, then provideLoanDao, which finds that database already published.
                    // The DataStoreManager is not stored in any field of this class; one is made
                    // for each LocalDataSource built here.
                    current = new LocalDataSource(new DataStoreManager(CashDatabaseModule.provideContext(applicationContextModule)), provideCashDao(), provideLoanDao());
                    ScopeCheck.verifyNotReentered(localDataSource, current);
                    localDataSource = current;
                }
                instance = current;
            }
        }
        return (LocalDataSource) instance;
    }

    /**
     * Returns the NotificationDao read from the shared CashDatabase. LocalDataSource is its only
     * consumer in this class.
     */
    public final NotificationDao provideCashDao() {
        Object instance = notificationDao;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = notificationDao;
                if (current instanceof Uninitialized) {
                    CashDatabase db = provideDatabase();
                    // NullChecks.checkParameter is run on the database, with the label db, before
                    // its DAO getter is called.
                    NullChecks.checkParameter(db, "db");
                    current = db.getNotificationDao();
                    // Objects.requireNonNull throws NullPointerException with this message if
                    // getNotificationDao returns null, so a null is never published and the field
                    // keeps its marker for a retry.
                    Objects.requireNonNull(current, "Cannot return null from a non-@Nullable @Provides method");
                    ScopeCheck.verifyNotReentered(notificationDao, current);
                    notificationDao = current;
                }
                instance = current;
            }
        }
        return (NotificationDao) instance;
    }

    /**
     * Returns the shared LoanRepoOwner over the loan API service. NotificationViewModel,
     * DashboardViewModel and AuthScreenDependencies hold this one instance.
     */
    public final LoanRepoOwner provideNotificationApi() {
        Object instance = loanRepoOwner;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = loanRepoOwner;
                if (current instanceof Uninitialized) {
                    current = new LoanRepoOwner(provideApiService());
                    ScopeCheck.verifyNotReentered(loanRepoOwner, current);
                    loanRepoOwner = current;
                }
                instance = current;
            }
        }
        return (LoanRepoOwner) instance;
    }

    /**
     * Returns the UploadApi from CashDatabaseModule.provideCashApi, which takes nothing from this
     * graph. The drive, one-drive and shop repositories all wrap this same instance.
     */
    public final UploadApi provideOneDriveApi() {
        Object instance = uploadApi;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = uploadApi;
                if (current instanceof Uninitialized) {
                    current = CashDatabaseModule.provideCashApi();
                    ScopeCheck.verifyNotReentered(uploadApi, current);
                    uploadApi = current;
                }
                instance = current;
            }
        }
        return (UploadApi) instance;
    }

    /**
     * Returns the OneDriveRepository, made as a OneDriveRepositoryImpl over the shared UploadApi.
     * OneDriveController is its only consumer.
     */
    public final OneDriveRepository provideFaceDataSource() {
        Object instance = oneDriveRepository;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = oneDriveRepository;
                if (current instanceof Uninitialized) {
                    UploadApi api = provideOneDriveApi();
                    // NullChecks.checkParameter is run on the api, labelled oneDriveApi, before
                    // the constructor receives it.
                    NullChecks.checkParameter(api, "oneDriveApi");
                    OneDriveRepositoryImpl repository = new OneDriveRepositoryImpl(api);
                    ScopeCheck.verifyNotReentered(oneDriveRepository, repository);
                    oneDriveRepository = repository;
                    current = repository;
                }
                instance = current;
            }
        }
        return (OneDriveRepository) instance;
    }

    /**
     * This provides the PayRepositoryImpl under the bank, solbenex, weekly and withdrawal sources.
     * Each of those is its own cached object over this one repository.
     */
    public final PayRepositoryImpl providePayApi() {
        Object instance = payRepository;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = payRepository;
                if (current instanceof Uninitialized) {
                    // The ItemHolder is built only here, inline under the pay repository lock. It
                    // exists once and only inside PayRepositoryImpl, as a separate object from the
                    // LoanDataSource given to the loan API service.
                    Object holder = itemHolder;
                    // A nested check on the itemHolder marker while the pay repository lock is
                    // held. This is the only place that marker is locked, so the pay repository
                    // lock always comes first.
                    if (holder instanceof Uninitialized) {
                        synchronized (holder) {
                            Object currentHolder = itemHolder;
                            if (currentHolder instanceof Uninitialized) {
                                currentHolder = new ItemHolder();
                                ScopeCheck.verifyNotReentered(itemHolder, currentHolder);
                                itemHolder = currentHolder;
                            }
                            holder = currentHolder;
                        }
                    }
                    ItemHolder payHolder = (ItemHolder) holder;
                    current = new PayRepositoryImpl(payHolder);
                    ScopeCheck.verifyNotReentered(payRepository, current);
                    // Published only after the ItemHolder step succeeded. A failure in the
                    // PayRepositoryImpl constructor leaves this field as a marker while the
                    // ItemHolder stays cached and is reused on retry.
                    payRepository = current;
                }
                instance = current;
            }
        }
        return (PayRepositoryImpl) instance;
    }

    /**
     * Returns the ProductDao read from the shared CashDatabase. LocalDataSource is its only
     * consumer in this class.
     */
    public final ProductDao provideLoanDao() {
        Object instance = productDao;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = productDao;
                if (current instanceof Uninitialized) {
                    CashDatabase db = provideDatabase();
                    NullChecks.checkParameter(db, "db");
                    current = db.getProductDao();
                    // Same rule as in provideCashDao: a null DAO throws NullPointerException and
                    // is not cached.
                    Objects.requireNonNull(current, "Cannot return null from a non-@Nullable @Provides method");
                    ScopeCheck.verifyNotReentered(productDao, current);
                    productDao = current;
                }
                instance = current;
            }
        }
        return (ProductDao) instance;
    }

    /**
     * Returns the shared RegisterUseCase over AuthRepositoryImpl. Three view models take it
     * directly, and RefreshUserUseCase is built around this same object.
     */
    public final RegisterUseCase providePreferences() {
        Object instance = registerUseCase;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = registerUseCase;
                if (current instanceof Uninitialized) {
                    current = new RegisterUseCase(provideRemoteDataSource());
                    ScopeCheck.verifyNotReentered(registerUseCase, current);
                    registerUseCase = current;
                }
                instance = current;
            }
        }
        return (RegisterUseCase) instance;
    }

    /**
     * Returns the ShopRepo, made as a ShopRepoImpl over LocalDataSource and the shared UploadApi.
     * ShopUseCase is its only consumer.
     */
    public final ShopRepo provideWorkRemoteSource() {
        Object instance = shopRepo;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = shopRepo;
                if (current instanceof Uninitialized) {
                    // LocalDataSource is requested before UploadApi. Once both are published these
                    // two calls take no lock.
                    LocalDataSource source = provideLocalDataSource();
                    UploadApi api = provideOneDriveApi();
                    NullChecks.checkParameter(source, "localDataSource");
                    NullChecks.checkParameter(api, "oneDriveApi");
                    ShopRepoImpl repository = new ShopRepoImpl(source, api);
                    ScopeCheck.verifyNotReentered(shopRepo, repository);
                    shopRepo = repository;
                    current = repository;
                }
                instance = current;
            }
        }
        return (ShopRepo) instance;
    }

    /**
     * Returns the SplashRepositoryImpl over LocalDataSource. SplashUseCase is its only consumer.
     */
    public final SplashRepositoryImpl provideSplashDataSource() {
        Object instance = splashRepository;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = splashRepository;
                if (current instanceof Uninitialized) {
                    current = new SplashRepositoryImpl(provideLocalDataSource());
                    ScopeCheck.verifyNotReentered(splashRepository, current);
                    splashRepository = current;
                }
                instance = current;
            }
        }
        return (SplashRepositoryImpl) instance;
    }

    @Override
    public ActivityRetainedBuilder activityRetainedComponentBuilder() {
        // A new builder is made on every call, and its build makes a new ActivityRetainedCImpl
        // each time, so retained components are not cached here. Application-level objects stay
        // shared because every such component is given this same application component.
        return new ActivityRetainedComponentBuilder(selfComponent, null);
    }

    /**
     * Returns the AuthDataSource, built with no arguments, so creating it calls no other provider.
     * AuthRepositoryImpl and DriveRepositoryImpl share it.
     */
    public final AuthDataSource provideTokenManager() {
        Object instance = authDataSource;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = authDataSource;
                if (current instanceof Uninitialized) {
                    current = new AuthDataSource();
                    ScopeCheck.verifyNotReentered(authDataSource, current);
                    authDataSource = current;
                }
                instance = current;
            }
        }
        return (AuthDataSource) instance;
    }

    /**
     * Returns the one AuthRepositoryImpl, the base of most auth use cases, including
     * TokenFlowUseCase and GetUserUseCase.
     */
    public final AuthRepositoryImpl provideRemoteDataSource() {
        Object instance = authRepository;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = authRepository;
                if (current instanceof Uninitialized) {
                    // On a fresh component, AuthDataSource is made first under its own lock.
                    // provideLocalDataSource then builds DataStoreManager, CashDatabase,
                    // NotificationDao, ProductDao and LocalDataSource, each under its own marker,
                    // all while this lock is held.
                    current = new AuthRepositoryImpl(provideTokenManager(), provideLocalDataSource());
                    ScopeCheck.verifyNotReentered(authRepository, current);
                    authRepository = current;
                }
                instance = current;
            }
        }
        return (AuthRepositoryImpl) instance;
    }

    /**
     * Returns the single CashDatabase. Both DAO providers, and through them LocalDataSource,
     * depend on this instance.
     */
    public final CashDatabase provideDatabase() {
        Object instance = database;
        if (instance instanceof Uninitialized) {
            synchronized (instance) {
                Object current = database;
                if (current instanceof Uninitialized) {
                    // The context comes from the context module through
                    // CashDatabaseModule.provideContext, the same call that supplies the context
                    // for DataStoreManager and OnBoardViewModel.
                    current = CashDatabaseModule.provideCashDatabase(CashDatabaseModule.provideContext(applicationContextModule));
                    ScopeCheck.verifyNotReentered(database, current);
                    // Published only if provideCashDatabase returned. If it throws, the field
                    // keeps its marker and the next call to this method or either DAO provider
                    // tries again.
                    database = current;
                }
                instance = current;
            }
        }
        return (CashDatabase) instance;
    }

    /**
     * The body is empty, so no field of the application object is set here.
     */
    @Override
    public void injectApp(CashSolbenex cashSolbenex) {
    }

    /**
     * Retained-level component. It holds only its lazily built RetainedLifecycle; the objects that
     * view models need are still read from the application component passed to its builders.
     */
    public static final class ActivityRetainedCImpl extends RetainedComponent {
        /**
         * Refers to itself and is passed as the retained parent to every ActivityComponentBuilder
         * it makes.
         */
        public final ActivityRetainedCImpl retainedComponent = this;
        /**
         * Starts as an Uninitialized marker and is filled once by serviceComponent. Unlike the
         * fields of ApplicationComponentImpl it belongs to this retained instance, so each
         * ActivityRetainedCImpl gets its own lifecycle object.
         */
        public volatile Object serviceComponentHolder = new Uninitialized();
        public final ApplicationComponentImpl component;

        public ActivityRetainedCImpl(ApplicationComponentImpl component, ConstructorMarker marker) {
            this.component = component;
        }

        @Override
        public ActivityBuilder activityComponentBuilder() {
            // Returns a new builder on each call. Each ActivityCImpl it builds shares this
            // retained component and the application component.
            return new ActivityComponentBuilder(component, retainedComponent, null);
        }

        @Override
        public RetainedLifecycle serviceComponent() {
            // Same read, lock, re-read and publish steps as the application-level providers,
            // applied to this object's own field.
            Object instance = serviceComponentHolder;
            if (instance instanceof Uninitialized) {
                synchronized (instance) {
                    Object current = serviceComponentHolder;
                    if (current instanceof Uninitialized) {
                        // RetainedLifecycleImpl is built with no arguments, so this step calls no
                        // other provider.
                        current = new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
                        ScopeCheck.verifyNotReentered(serviceComponentHolder, current);
                        serviceComponentHolder = current;
                    }
                    instance = current;
                }
            }
            return (RetainedLifecycle) instance;
        }

        /**
         * View-model-level component. It keeps one lazily made SwitchingProvider per view model
         * and exposes them by class name through viewModelMap; each ViewModelCBuilder build makes
         * a new one, so the providers belong to one instance while the dependencies they use live
         * on the application component.
         */
        public static final class ViewModelCImpl extends ViewModelComponent {
            /**
             * Each provider field is null until viewModelMap first fills it, and it then keeps
             * that SwitchingProvider for the life of this ViewModelCImpl.
             */
            public volatile InstanceProvider<AddSolbenexViewModel> addSolbenexProvider;
            public volatile InstanceProvider<AuthViewModel> authProvider;
            public volatile InstanceProvider<BankingAuthViewModel> bankingAuthProvider;
            public volatile InstanceProvider<CardViewModel> cardProvider;
            public volatile InstanceProvider<ChangePassViewModel> changePassProvider;
            public volatile InstanceProvider<ChangePinViewModel> changePinProvider;
            public volatile InstanceProvider<CodeAuthViewModel> codeAuthProvider;
            public volatile InstanceProvider<ConfirmBankViewModel> confirmBankProvider;
            public volatile InstanceProvider<ConfirmLoanViewModel> confirmLoanProvider;
            public volatile InstanceProvider<ZenneVexViewModel> zenneVexProvider;
            public volatile InstanceProvider<ConfirmationViewModel> confirmationProvider;
            public volatile InstanceProvider<CreatePinViewModel> createPinProvider;
            public volatile InstanceProvider<CurrentLoanViewModel> currentLoanProvider;
            public volatile InstanceProvider<CurrentRequestsViewModel> currentRequestsProvider;
            public volatile InstanceProvider<DashboardViewModel> dashboardProvider;
            public volatile InstanceProvider<EmailAuthViewModel> emailAuthProvider;
            public volatile InstanceProvider<ExtendLoanConfirmViewModel> extendLoanConfirmProvider;
            public volatile InstanceProvider<ExtendLoanViewModel> extendLoanProvider;
            public volatile InstanceProvider<FaceAndTextRecViewModel> faceAndTextRecProvider;
            public volatile InstanceProvider<FingerprintViewModel> fingerprintProvider;
            public volatile InstanceProvider<ForgotPasswordViewModel> forgotPasswordProvider;
            public volatile InstanceProvider<FragmentRequestsViewModel> fragmentRequestsProvider;
            public volatile InstanceProvider<HomeViewModel> homeProvider;
            public volatile InstanceProvider<InvoiceViewModel> invoiceProvider;
            /**
             * Provider for the InvoiceViewModel of the loans.invoice package, a different class
             * from the one above with the same simple name. This one is id 24; the other is id 23.
             */
            public volatile InstanceProvider<com.miverix.dashboard.loans.invoice.InvoiceViewModel> invoiceProvider2;
            public volatile InstanceProvider<LoanActivityViewModel> loanActivityProvider;
            public volatile InstanceProvider<LoanDetailsViewModelViewModel> loanDetailsProvider;
            public volatile InstanceProvider<LoanHistoryViewModel> loanHistoryProvider;
            public volatile InstanceProvider<SyviLioViewModel> syviLioProvider;
            public volatile InstanceProvider<LoanRequestViewModel> loanRequestProvider;
            public volatile InstanceProvider<LoanViewModel> loanProvider;
            public volatile InstanceProvider<ElvoLioViewModel> elvoLioProvider;
            public volatile InstanceProvider<LoginViewModel> loginProvider;
            public volatile InstanceProvider<MainViewModel> mainProvider;
            public volatile InstanceProvider<NewHomeViewModel> newHomeProvider;
            public volatile InstanceProvider<NotificationViewModel> notificationProvider;
            public volatile InstanceProvider<OnBoardViewModel> onBoardProvider;
            public volatile InstanceProvider<OnBoardingViewModel> onBoardingProvider;
            public volatile InstanceProvider<OtpViewModel> otpProvider;
            public volatile InstanceProvider<PayCardViewModel> payCardProvider;
            public volatile InstanceProvider<PayNowViewModel> payNowProvider;
            public volatile InstanceProvider<PaySolbenexViewModel> paySolbenexProvider;
            public volatile InstanceProvider<PayWeeklyViewModel> payWeeklyProvider;
            public volatile InstanceProvider<PhoneAuthViewModel> phoneAuthProvider;
            public volatile InstanceProvider<PinVerifyViewModel> pinVerifyProvider;
            public volatile InstanceProvider<PinViewModel> pinProvider;
            public volatile InstanceProvider<ProductViewModel> productProvider;
            public volatile InstanceProvider<ProfileAuthViewModel> profileAuthProvider;
            public volatile InstanceProvider<ProfileViewModel> profileProvider;
            public volatile InstanceProvider<RegisterPhoneViewModel> registerPhoneProvider;
            public volatile InstanceProvider<RequestHistoryViewModel> requestHistoryProvider;
            public volatile InstanceProvider<ShopViewModel> shopProvider;
            public volatile InstanceProvider<SplashViewModel> splashProvider;
            public volatile InstanceProvider<UploadViewModel> uploadProvider;
            public volatile InstanceProvider<WithdrawalConfirmationViewModel> withdrawalConfirmationProvider;
            public volatile InstanceProvider<WorkDetailsViewModel> workDetailsProvider;
            public volatile InstanceProvider<WorkEmailViewModel> workEmailProvider;
            public volatile InstanceProvider<WorkIdViewModel> workIdProvider;
            /**
             * Refers to itself and is handed to each SwitchingProvider, so its get can reach the
             * static builders and, through them, the application component.
             */
            public final ViewModelCImpl viewModelCImpl = this;
            /**
             * The application component from which every dependency of every view model here is
             * taken.
             */
            public final ApplicationComponentImpl component;
            public final ActivityRetainedCImpl retained;

            /**
             * Stores the parent components; no provider is made until viewModelMap runs.
             */
            public ViewModelCImpl(ApplicationComponentImpl component, ActivityRetainedCImpl retained, SavedStateHandle savedStateHandle) {
                this.component = component;
                this.retained = retained;
            }

            /**
             * Builds ForgotPasswordViewModel, id 20. Its one dependency, SignOutUseCase, is built
             * and cached only here, but the cache is a field of the application component, so
             * every ForgotPasswordViewModel shares the same one.
             */
            public static ForgotPasswordViewModel provideForView(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                // Same lock-free read, marker lock and re-read as the application providers,
                // written inline because this field has no provide method of its own.
                Object signOut = component.signOutUseCase;
                if (signOut instanceof Uninitialized) {
                    synchronized (signOut) {
                        Object current = component.signOutUseCase;
                        if (current instanceof Uninitialized) {
                            current = new SignOutUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.signOutUseCase, current);
                            component.signOutUseCase = current;
                        }
                        signOut = current;
                    }
                }
                SignOutUseCase signOutUseCase = (SignOutUseCase) signOut;
                return new ForgotPasswordViewModel(signOutUseCase);
            }

            /**
             * Builds HomeViewModel, id 22, from the user use case, a LoanRepoLink, the
             * MaxLoanRequester and the PullInvoiceUseCase.
             */
            public static HomeViewModel provideHomeViewModel(ViewModelCImpl viewModel) {
                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                ApplicationComponentImpl component = viewModel.component;
                // LoanRepoLink is built and cached only in this method, over the loan API service.
                // On a fresh component the loan chain is built while this lock is held.
                Object homeLoans = component.homeLoansUseCase;
                if (homeLoans instanceof Uninitialized) {
                    synchronized (homeLoans) {
                        Object current = component.homeLoansUseCase;
                        if (current instanceof Uninitialized) {
                            current = new LoanRepoLink(component.provideApiService());
                            ScopeCheck.verifyNotReentered(component.homeLoansUseCase, current);
                            component.homeLoansUseCase = current;
                        }
                        homeLoans = current;
                    }
                }
                LoanRepoLink homeLoansUseCase = (LoanRepoLink) homeLoans;
                MaxLoanRequester maxLoanRequester = ApplicationComponentImpl.provideHomeRepository(viewModel.component);
                PullInvoiceUseCase pullInvoiceUseCase = ApplicationComponentImpl.providePaymentRepository(viewModel.component);
                return new HomeViewModel(userRepository, homeLoansUseCase, maxLoanRequester, pullInvoiceUseCase);
            }

            /**
             * Builds the InvoiceViewModel of the loans.invoice package, id 24. Its LoanRepoAdapter
             * and LoanRepoBinder are created only here; its other two inputs come from shared
             * providers.
             */
            public static com.miverix.dashboard.loans.invoice.InvoiceViewModel provideLoanViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object loanInvoice = component.loanInvoiceUseCase;
                if (loanInvoice instanceof Uninitialized) {
                    synchronized (loanInvoice) {
                        Object current = component.loanInvoiceUseCase;
                        if (current instanceof Uninitialized) {
                            current = new LoanRepoAdapter(component.provideApiService());
                            ScopeCheck.verifyNotReentered(component.loanInvoiceUseCase, current);
                            component.loanInvoiceUseCase = current;
                        }
                        loanInvoice = current;
                    }
                }
                LoanRepoAdapter loanInvoiceUseCase = (LoanRepoAdapter) loanInvoice;
                // A second, separate check on another marker. The first lock has already been
                // released, so the two locks are never held together.
                Object invoicePayment = component.invoicePaymentUseCase;
                if (invoicePayment instanceof Uninitialized) {
                    synchronized (invoicePayment) {
                        Object current = component.invoicePaymentUseCase;
                        if (current instanceof Uninitialized) {
                            current = new LoanRepoBinder(component.provideApiService());
                            ScopeCheck.verifyNotReentered(component.invoicePaymentUseCase, current);
                            component.invoicePaymentUseCase = current;
                        }
                        invoicePayment = current;
                    }
                }
                LoanRepoBinder invoicePaymentUseCase = (LoanRepoBinder) invoicePayment;
                MaxLoanRequester maxLoanRequester = ApplicationComponentImpl.provideHomeRepository(viewModel.component);
                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                return new com.miverix.dashboard.loans.invoice.InvoiceViewModel(loanInvoiceUseCase, invoicePaymentUseCase, maxLoanRequester, userRepository);
            }

            /**
             * Builds LoanHistoryViewModel, id 27, from a LoanRepoHandle cached only here and the
             * shared user use case.
             */
            public static LoanHistoryViewModel provideLoanHistoryViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object loanHistory = component.loanHistoryUseCase;
                if (loanHistory instanceof Uninitialized) {
                    synchronized (loanHistory) {
                        Object current = component.loanHistoryUseCase;
                        if (current instanceof Uninitialized) {
                            current = new LoanRepoHandle(component.provideApiService());
                            ScopeCheck.verifyNotReentered(component.loanHistoryUseCase, current);
                            component.loanHistoryUseCase = current;
                        }
                        loanHistory = current;
                    }
                }
                LoanRepoHandle loanHistoryUseCase = (LoanRepoHandle) loanHistory;
                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                return new LoanHistoryViewModel(loanHistoryUseCase, userRepository);
            }

            /**
             * This builds ElvoLioViewModel, id 31. LoanRepoRef is created only here and is the
             * view model's only dependency.
             */
            public static ElvoLioViewModel provideElvoLioViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object repoRef = component.loanRepoRef;
                if (repoRef instanceof Uninitialized) {
                    synchronized (repoRef) {
                        Object current = component.loanRepoRef;
                        if (current instanceof Uninitialized) {
                            current = new LoanRepoRef(component.provideApiService());
                            ScopeCheck.verifyNotReentered(component.loanRepoRef, current);
                            component.loanRepoRef = current;
                        }
                        repoRef = current;
                    }
                }
                LoanRepoRef loanRepoRef = (LoanRepoRef) repoRef;
                return new ElvoLioViewModel(loanRepoRef);
            }

            /**
             * Builds LoginViewModel, id 32, with six inputs: four shared auth use cases, plus a
             * PasswordAndUserDependencies and a LoanRepoSink that are created only here.
             */
            public static LoginViewModel provideLoginViewModel(ViewModelCImpl viewModel) {
                ReadUserUseCase readUserUseCase = ApplicationComponentImpl.provideAuthRepository(viewModel.component);
                ResendCodeUseCase resendCodeUseCase = ApplicationComponentImpl.provideSettingsRepository2(viewModel.component);
                RegisterUseCase registerUseCase = viewModel.component.providePreferences();
                SendLoginCodeUseCase sendLoginCodeUseCase = ApplicationComponentImpl.provideNotificationRepository(viewModel.component);
                ApplicationComponentImpl component = viewModel.component;
                // PasswordAndUserDependencies is made under its own marker lock. While that lock
                // is held, it locks getUserUseCase and then getPasswordUseCase if they are unset.
                Object dependencies = component.passwordAndUserDependencies;
                if (dependencies instanceof Uninitialized) {
                    synchronized (dependencies) {
                        Object current = component.passwordAndUserDependencies;
                        if (current instanceof Uninitialized) {
                            GetUserUseCase getUserUseCase = component.provideSessionStore();
                            GetPasswordUseCase getPasswordUseCase = component.provideTokenStore();
                            current = new PasswordAndUserDependencies(getUserUseCase, getPasswordUseCase);
                            ScopeCheck.verifyNotReentered(component.passwordAndUserDependencies, current);
                            component.passwordAndUserDependencies = current;
                        }
                        dependencies = current;
                    }
                }
                PasswordAndUserDependencies passwordAndUserDependencies = (PasswordAndUserDependencies) dependencies;
                // Separate from the block above; its lock is taken only after that one is
                // released.
                Object sink = component.loanRepoSink;
                if (sink instanceof Uninitialized) {
                    synchronized (sink) {
                        Object current = component.loanRepoSink;
                        if (current instanceof Uninitialized) {
                            current = new LoanRepoSink(component.provideApiService());
                            ScopeCheck.verifyNotReentered(component.loanRepoSink, current);
                            component.loanRepoSink = current;
                        }
                        sink = current;
                    }
                }
                LoanRepoSink loanRepoSink = (LoanRepoSink) sink;
                return new LoginViewModel(readUserUseCase, resendCodeUseCase, registerUseCase, sendLoginCodeUseCase, passwordAndUserDependencies, loanRepoSink);
            }

            /**
             * Builds NotificationViewModel, id 35, from a NotificationRepository cached only here
             * and the shared LoanRepoOwner.
             */
            public static NotificationViewModel provideNotificationViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object notifications = component.notificationRepository;
                if (notifications instanceof Uninitialized) {
                    synchronized (notifications) {
                        Object current = component.notificationRepository;
                        if (current instanceof Uninitialized) {
                            current = new NotificationRepository(component.provideApiService());
                            ScopeCheck.verifyNotReentered(component.notificationRepository, current);
                            component.notificationRepository = current;
                        }
                        notifications = current;
                    }
                }
                NotificationRepository notificationRepository = (NotificationRepository) notifications;
                // The same LoanRepoOwner object that DashboardViewModel and AuthScreenDependencies
                // receive.
                LoanRepoOwner loanRepoOwner = viewModel.component.provideNotificationApi();
                return new NotificationViewModel(notificationRepository, loanRepoOwner);
            }

            /**
             * This builds PaySolbenexViewModel, id 41. Both sources are created only here, as
             * separate objects over the one PayRepositoryImpl.
             */
            public static PaySolbenexViewModel providePaySolbenexViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object stateSource = component.paySolbenexStateSource;
                if (stateSource instanceof Uninitialized) {
                    synchronized (stateSource) {
                        Object current = component.paySolbenexStateSource;
                        if (current instanceof Uninitialized) {
                            // On first use providePayApi also builds the ItemHolder and
                            // PayRepositoryImpl, all while this source's lock is held.
                            current = new SearchSolbenexUseCase(component.providePayApi());
                            ScopeCheck.verifyNotReentered(component.paySolbenexStateSource, current);
                            component.paySolbenexStateSource = current;
                        }
                        stateSource = current;
                    }
                }
                SearchSolbenexUseCase paySolbenexStateSource = (SearchSolbenexUseCase) stateSource;
                Object solbenexSource = component.paySolbenexSource;
                if (solbenexSource instanceof Uninitialized) {
                    synchronized (solbenexSource) {
                        Object current = component.paySolbenexSource;
                        if (current instanceof Uninitialized) {
                            // By now PayRepositoryImpl is published, either by the step above or
                            // by whoever built the first source, so this call reads it without a
                            // lock.
                            current = new TransferToWalletUseCase(component.providePayApi());
                            ScopeCheck.verifyNotReentered(component.paySolbenexSource, current);
                            component.paySolbenexSource = current;
                        }
                        solbenexSource = current;
                    }
                }
                TransferToWalletUseCase paySolbenexSource = (TransferToWalletUseCase) solbenexSource;
                return new PaySolbenexViewModel(paySolbenexStateSource, paySolbenexSource);
            }

            /**
             * Builds PayWeeklyViewModel, id 42, from the shared weekly rate use case, the user use
             * case and a WeeklyFeeUseCase cached only here.
             */
            public static PayWeeklyViewModel providePayWeeklyViewModel(ViewModelCImpl viewModel) {
                CalculateWeeklyRateUseCase calculateWeeklyRateUseCase = ApplicationComponentImpl.provideLoanDataSource(viewModel.component);
                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                ApplicationComponentImpl component = viewModel.component;
                Object weeklySource = component.payWeeklySource;
                if (weeklySource instanceof Uninitialized) {
                    synchronized (weeklySource) {
                        Object current = component.payWeeklySource;
                        if (current instanceof Uninitialized) {
                            // Wraps the same PayRepositoryImpl as the bank, solbenex and
                            // withdrawal sources.
                            current = new WeeklyFeeUseCase(component.providePayApi());
                            ScopeCheck.verifyNotReentered(component.payWeeklySource, current);
                            component.payWeeklySource = current;
                        }
                        weeklySource = current;
                    }
                }
                WeeklyFeeUseCase payWeeklySource = (WeeklyFeeUseCase) weeklySource;
                return new PayWeeklyViewModel(calculateWeeklyRateUseCase, userRepository, payWeeklySource);
            }

            /**
             * Builds PhoneAuthViewModel, id 43, whose only input is an UpdateProfileUseCase cached
             * only here.
             */
            public static PhoneAuthViewModel providePhoneAuthViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object updateProfile = component.updateProfileUseCase;
                if (updateProfile instanceof Uninitialized) {
                    synchronized (updateProfile) {
                        Object current = component.updateProfileUseCase;
                        if (current instanceof Uninitialized) {
                            current = new UpdateProfileUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.updateProfileUseCase, current);
                            component.updateProfileUseCase = current;
                        }
                        updateProfile = current;
                    }
                }
                UpdateProfileUseCase updateProfileUseCase = (UpdateProfileUseCase) updateProfile;
                return new PhoneAuthViewModel(updateProfileUseCase);
            }

            /**
             * Builds PinVerifyViewModel, id 44. SaveUserUseCase and ResendCodeUseCase are shared;
             * UserStateUseCase is cached only here.
             */
            public static PinVerifyViewModel providePinVerifyViewModel(ViewModelCImpl viewModel) {
                SaveUserUseCase saveUserUseCase = ApplicationComponentImpl.provideWorkRepository(viewModel.component);
                ApplicationComponentImpl component = viewModel.component;
                Object userState = component.userStateUseCase;
                if (userState instanceof Uninitialized) {
                    synchronized (userState) {
                        Object current = component.userStateUseCase;
                        if (current instanceof Uninitialized) {
                            current = new UserStateUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.userStateUseCase, current);
                            component.userStateUseCase = current;
                        }
                        userState = current;
                    }
                }
                UserStateUseCase userStateUseCase = (UserStateUseCase) userState;
                ResendCodeUseCase resendCodeUseCase = ApplicationComponentImpl.provideSettingsRepository2(viewModel.component);
                return new PinVerifyViewModel(saveUserUseCase, userStateUseCase, resendCodeUseCase);
            }

            /**
             * Builds RequestHistoryViewModel, id 50, from a LoanRepoTap cached only here and the
             * shared user use case.
             */
            public static RequestHistoryViewModel provideRequestHistoryViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object repoTap = component.loanRepoTap;
                if (repoTap instanceof Uninitialized) {
                    synchronized (repoTap) {
                        Object current = component.loanRepoTap;
                        if (current instanceof Uninitialized) {
                            current = new LoanRepoTap(component.provideApiService());
                            ScopeCheck.verifyNotReentered(component.loanRepoTap, current);
                            component.loanRepoTap = current;
                        }
                        repoTap = current;
                    }
                }
                LoanRepoTap loanRepoTap = (LoanRepoTap) repoTap;
                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                return new RequestHistoryViewModel(loanRepoTap, userRepository);
            }

            /**
             * Builds SplashViewModel, id 52. The chain is SplashUseCase over SplashRepositoryImpl
             * over LocalDataSource; on a fresh component this single call also builds the
             * database, both DAOs and LocalDataSource.
             */
            public static SplashViewModel provideSplashViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object splash = component.splashUseCase;
                if (splash instanceof Uninitialized) {
                    synchronized (splash) {
                        Object current = component.splashUseCase;
                        if (current instanceof Uninitialized) {
                            current = new SplashUseCase(component.provideSplashDataSource());
                            ScopeCheck.verifyNotReentered(component.splashUseCase, current);
                            component.splashUseCase = current;
                        }
                        splash = current;
                    }
                }
                SplashUseCase splashUseCase = (SplashUseCase) splash;
                return new SplashViewModel(splashUseCase);
            }

            /**
             * Builds WithdrawalConfirmationViewModel, id 54, from the user use case, a
             * TransferToBankUseCase cached only here and the shared RefreshUserUseCase.
             */
            public static WithdrawalConfirmationViewModel provideWithdrawalConfirmationViewModel(ViewModelCImpl viewModel) {
                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                ApplicationComponentImpl component = viewModel.component;
                Object withdrawal = component.withdrawalSource;
                if (withdrawal instanceof Uninitialized) {
                    synchronized (withdrawal) {
                        Object current = component.withdrawalSource;
                        if (current instanceof Uninitialized) {
                            // Wraps the same PayRepositoryImpl as the bank and solbenex sources.
                            current = new TransferToBankUseCase(component.providePayApi());
                            ScopeCheck.verifyNotReentered(component.withdrawalSource, current);
                            component.withdrawalSource = current;
                        }
                        withdrawal = current;
                    }
                }
                TransferToBankUseCase withdrawalSource = (TransferToBankUseCase) withdrawal;
                RefreshUserUseCase refreshUserUseCase = ApplicationComponentImpl.provideTransferRepository(viewModel.component);
                return new WithdrawalConfirmationViewModel(userRepository, withdrawalSource, refreshUserUseCase);
            }

            /**
             * Builds WorkDetailsViewModel, id 55, from the user use case and a
             * ForgotPasswordUseCase cached only here.
             */
            public static WorkDetailsViewModel provideWorkDetailsViewModel(ViewModelCImpl viewModel) {
                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                ApplicationComponentImpl component = viewModel.component;
                Object forgotPassword = component.forgotPasswordUseCase;
                if (forgotPassword instanceof Uninitialized) {
                    synchronized (forgotPassword) {
                        Object current = component.forgotPasswordUseCase;
                        if (current instanceof Uninitialized) {
                            current = new ForgotPasswordUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.forgotPasswordUseCase, current);
                            component.forgotPasswordUseCase = current;
                        }
                        forgotPassword = current;
                    }
                }
                ForgotPasswordUseCase forgotPasswordUseCase = (ForgotPasswordUseCase) forgotPassword;
                return new WorkDetailsViewModel(userRepository, forgotPasswordUseCase);
            }

            /**
             * Builds WorkEmailViewModel, id 56. RefreshUseCase, CheckSessionUseCase and
             * ProfileUseCase are each cached only here, each over AuthRepositoryImpl, and they are
             * filled one after another with no lock held across two of them.
             */
            public static WorkEmailViewModel provideWorkEmailViewModel(ViewModelCImpl viewModel) {
                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                ApplicationComponentImpl component = viewModel.component;
                Object refresh = component.refreshUseCase;
                if (refresh instanceof Uninitialized) {
                    synchronized (refresh) {
                        Object current = component.refreshUseCase;
                        if (current instanceof Uninitialized) {
                            current = new RefreshUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.refreshUseCase, current);
                            component.refreshUseCase = current;
                        }
                        refresh = current;
                    }
                }
                RefreshUseCase refreshUseCase = (RefreshUseCase) refresh;
                Object checkSession = component.checkSessionUseCase;
                if (checkSession instanceof Uninitialized) {
                    synchronized (checkSession) {
                        Object current = component.checkSessionUseCase;
                        if (current instanceof Uninitialized) {
                            current = new CheckSessionUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.checkSessionUseCase, current);
                            component.checkSessionUseCase = current;
                        }
                        checkSession = current;
                    }
                }
                CheckSessionUseCase checkSessionUseCase = (CheckSessionUseCase) checkSession;
                Object profile = component.profileUseCase;
                if (profile instanceof Uninitialized) {
                    synchronized (profile) {
                        Object current = component.profileUseCase;
                        if (current instanceof Uninitialized) {
                            current = new ProfileUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.profileUseCase, current);
                            component.profileUseCase = current;
                        }
                        profile = current;
                    }
                }
                ProfileUseCase profileUseCase = (ProfileUseCase) profile;
                return new WorkEmailViewModel(userRepository, refreshUseCase, checkSessionUseCase, profileUseCase);
            }

            /**
             * Builds CodeAuthViewModel, id 6, from a SettingsUseCase cached only here and the
             * shared ExitUseCase.
             */
            public static CodeAuthViewModel provideCodeAuthViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object settings = component.settingsUseCase;
                if (settings instanceof Uninitialized) {
                    synchronized (settings) {
                        Object current = component.settingsUseCase;
                        if (current instanceof Uninitialized) {
                            current = new SettingsUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.settingsUseCase, current);
                            component.settingsUseCase = current;
                        }
                        settings = current;
                    }
                }
                SettingsUseCase settingsUseCase = (SettingsUseCase) settings;
                ExitUseCase exitUseCase = ApplicationComponentImpl.provideOtpRepository(viewModel.component);
                return new CodeAuthViewModel(settingsUseCase, exitUseCase);
            }

            /**
             * Builds ConfirmBankViewModel, id 7. The three bank use cases are cached only here and
             * each wraps the one PayRepositoryImpl; on a fresh component the first of them builds
             * that repository and the other two reuse it.
             */
            public static ConfirmBankViewModel provideConfirmBankViewModel(ViewModelCImpl viewModel) {
                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                RefreshUserUseCase refreshUserUseCase = ApplicationComponentImpl.provideTransferRepository(viewModel.component);
                ApplicationComponentImpl component = viewModel.component;
                Object sourceC = component.bankSourceC;
                if (sourceC instanceof Uninitialized) {
                    synchronized (sourceC) {
                        Object current = component.bankSourceC;
                        if (current instanceof Uninitialized) {
                            current = new GetBanksUseCase(component.providePayApi());
                            ScopeCheck.verifyNotReentered(component.bankSourceC, current);
                            component.bankSourceC = current;
                        }
                        sourceC = current;
                    }
                }
                GetBanksUseCase bankSourceC = (GetBanksUseCase) sourceC;
                Object accountSource = component.bankAccountSource;
                if (accountSource instanceof Uninitialized) {
                    synchronized (accountSource) {
                        Object current = component.bankAccountSource;
                        if (current instanceof Uninitialized) {
                            current = new CheckBankAccountUseCase(component.providePayApi());
                            ScopeCheck.verifyNotReentered(component.bankAccountSource, current);
                            component.bankAccountSource = current;
                        }
                        accountSource = current;
                    }
                }
                CheckBankAccountUseCase bankAccountSource = (CheckBankAccountUseCase) accountSource;
                Object sourceB = component.bankSourceB;
                if (sourceB instanceof Uninitialized) {
                    synchronized (sourceB) {
                        Object current = component.bankSourceB;
                        if (current instanceof Uninitialized) {
                            current = new CreateBankAccountUseCase(component.providePayApi());
                            ScopeCheck.verifyNotReentered(component.bankSourceB, current);
                            component.bankSourceB = current;
                        }
                        sourceB = current;
                    }
                }
                CreateBankAccountUseCase bankSourceB = (CreateBankAccountUseCase) sourceB;
                return new ConfirmBankViewModel(userRepository, refreshUserUseCase, bankSourceC, bankAccountSource, bankSourceB);
            }

            /**
             * Builds ConfirmLoanViewModel, id 8, whose only input is a LoanTokenHolder cached only
             * here.
             */
            public static ConfirmLoanViewModel provideConfirmLoanViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object tokenHolder = component.loanTokenHolder;
                if (tokenHolder instanceof Uninitialized) {
                    synchronized (tokenHolder) {
                        Object current = component.loanTokenHolder;
                        if (current instanceof Uninitialized) {
                            // The loan API service and the token flow are fetched before
                            // construction. Either may build its whole chain while this holder's
                            // lock is held.
                            LoanApiService apiService = component.provideApiService();
                            TokenFlowUseCase tokenFlow = component.provideAuthApi();
                            current = new LoanTokenHolder(apiService, tokenFlow);
                            ScopeCheck.verifyNotReentered(component.loanTokenHolder, current);
                            component.loanTokenHolder = current;
                        }
                        tokenHolder = current;
                    }
                }
                LoanTokenHolder loanTokenHolder = (LoanTokenHolder) tokenHolder;
                return new ConfirmLoanViewModel(loanTokenHolder);
            }

            /**
             * This builds ZenneVexViewModel, id 9. LoanTokenGateway, LoanRepoStore,
             * LoanRepoKeeper and LoanTokenRelay are created only here. The two token types share
             * the same loan API service and token flow instances.
             */
            public static ZenneVexViewModel provideZenneVexViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object gateway = component.loanTokenGateway;
                if (gateway instanceof Uninitialized) {
                    synchronized (gateway) {
                        Object current = component.loanTokenGateway;
                        if (current instanceof Uninitialized) {
                            LoanApiService apiService = component.provideApiService();
                            TokenFlowUseCase tokenFlow = component.provideAuthApi();
                            current = new LoanTokenGateway(apiService, tokenFlow);
                            ScopeCheck.verifyNotReentered(component.loanTokenGateway, current);
                            component.loanTokenGateway = current;
                        }
                        gateway = current;
                    }
                }
                LoanTokenGateway loanTokenGateway = (LoanTokenGateway) gateway;
                // These two shared providers run between the gateway and the store, while none of
                // this method's locks is held.
                RefreshUserUseCase refreshUserUseCase = ApplicationComponentImpl.provideTransferRepository(viewModel.component);
                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                Object store = component.loanRepoStore;
                if (store instanceof Uninitialized) {
                    synchronized (store) {
                        Object current = component.loanRepoStore;
                        if (current instanceof Uninitialized) {
                            current = new LoanRepoStore(component.provideApiService());
                            ScopeCheck.verifyNotReentered(component.loanRepoStore, current);
                            component.loanRepoStore = current;
                        }
                        store = current;
                    }
                }
                LoanRepoStore loanRepoStore = (LoanRepoStore) store;
                Object keeper = component.loanRepoKeeper;
                if (keeper instanceof Uninitialized) {
                    synchronized (keeper) {
                        Object current = component.loanRepoKeeper;
                        if (current instanceof Uninitialized) {
                            current = new LoanRepoKeeper(component.provideApiService());
                            ScopeCheck.verifyNotReentered(component.loanRepoKeeper, current);
                            component.loanRepoKeeper = current;
                        }
                        keeper = current;
                    }
                }
                LoanRepoKeeper loanRepoKeeper = (LoanRepoKeeper) keeper;
                Object relay = component.loanTokenRelay;
                if (relay instanceof Uninitialized) {
                    synchronized (relay) {
                        Object current = component.loanTokenRelay;
                        if (current instanceof Uninitialized) {
                            LoanApiService apiService = component.provideApiService();
                            TokenFlowUseCase tokenFlow = component.provideAuthApi();
                            current = new LoanTokenRelay(apiService, tokenFlow);
                            ScopeCheck.verifyNotReentered(component.loanTokenRelay, current);
                            component.loanTokenRelay = current;
                        }
                        relay = current;
                    }
                }
                LoanTokenRelay loanTokenRelay = (LoanTokenRelay) relay;
                return new ZenneVexViewModel(loanTokenGateway, refreshUserUseCase, userRepository, loanRepoStore, loanRepoKeeper, loanTokenRelay);
            }

            /**
             * Builds CurrentLoanViewModel, id 12, from two shared use cases, a LoanRepoCache and a
             * LoanTokenProvider that are cached only here, and the shared LoanRepoVault.
             */
            public static CurrentLoanViewModel provideCurrentLoanViewModel(ViewModelCImpl viewModel) {
                RefreshUserUseCase refreshUserUseCase = ApplicationComponentImpl.provideTransferRepository(viewModel.component);
                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                ApplicationComponentImpl component = viewModel.component;
                Object cache = component.loanRepoCache;
                if (cache instanceof Uninitialized) {
                    synchronized (cache) {
                        Object current = component.loanRepoCache;
                        if (current instanceof Uninitialized) {
                            current = new LoanRepoCache(component.provideApiService());
                            ScopeCheck.verifyNotReentered(component.loanRepoCache, current);
                            component.loanRepoCache = current;
                        }
                        cache = current;
                    }
                }
                LoanRepoCache loanRepoCache = (LoanRepoCache) cache;
                Object tokenProvider = component.loanTokenProvider;
                if (tokenProvider instanceof Uninitialized) {
                    synchronized (tokenProvider) {
                        Object current = component.loanTokenProvider;
                        if (current instanceof Uninitialized) {
                            LoanApiService apiService = component.provideApiService();
                            TokenFlowUseCase tokenFlow = component.provideAuthApi();
                            current = new LoanTokenProvider(apiService, tokenFlow);
                            ScopeCheck.verifyNotReentered(component.loanTokenProvider, current);
                            component.loanTokenProvider = current;
                        }
                        tokenProvider = current;
                    }
                }
                LoanTokenProvider loanTokenProvider = (LoanTokenProvider) tokenProvider;
                LoanRepoVault loanRepoVault = ApplicationComponentImpl.provideVouchRepository(viewModel.component);
                return new CurrentLoanViewModel(refreshUserUseCase, userRepository, loanRepoCache, loanTokenProvider, loanRepoVault);
            }

            /**
             * Builds DashboardViewModel, id 14. The same LoanRepoOwner object reaches it twice:
             * inside AuthScreenDependencies and as the third argument.
             */
            public static DashboardViewModel provideDashboardViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object screenDependencies = component.authScreenDependencies;
                if (screenDependencies instanceof Uninitialized) {
                    synchronized (screenDependencies) {
                        Object current = component.authScreenDependencies;
                        if (current instanceof Uninitialized) {
                            // GetUserUseCase is fetched before LoanRepoOwner, both while the
                            // dependencies lock is held.
                            GetUserUseCase getUserUseCase = component.provideSessionStore();
                            LoanRepoOwner loanRepoOwner = component.provideNotificationApi();
                            current = new AuthScreenDependencies(getUserUseCase, loanRepoOwner);
                            ScopeCheck.verifyNotReentered(component.authScreenDependencies, current);
                            component.authScreenDependencies = current;
                        }
                        screenDependencies = current;
                    }
                }
                AuthScreenDependencies authScreenDependencies = (AuthScreenDependencies) screenDependencies;
                Object welcome = component.welcomeUseCase;
                if (welcome instanceof Uninitialized) {
                    synchronized (welcome) {
                        Object current = component.welcomeUseCase;
                        if (current instanceof Uninitialized) {
                            current = new WelcomeUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.welcomeUseCase, current);
                            component.welcomeUseCase = current;
                        }
                        welcome = current;
                    }
                }
                WelcomeUseCase welcomeUseCase = (WelcomeUseCase) welcome;
                LoanRepoOwner loanRepoOwner = viewModel.component.provideNotificationApi();
                return new DashboardViewModel(authScreenDependencies, welcomeUseCase, loanRepoOwner);
            }

            /**
             * Builds EmailAuthViewModel, id 15. SessionUseCase and ValidateEmailUseCase are cached
             * only here; the resend, login-code and register use cases are shared with other
             * screens.
             */
            public static EmailAuthViewModel provideEmailAuthViewModel(ViewModelCImpl viewModel) {
                ApplicationComponentImpl component = viewModel.component;
                Object session = component.sessionUseCase;
                if (session instanceof Uninitialized) {
                    synchronized (session) {
                        Object current = component.sessionUseCase;
                        if (current instanceof Uninitialized) {
                            current = new SessionUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.sessionUseCase, current);
                            component.sessionUseCase = current;
                        }
                        session = current;
                    }
                }
                SessionUseCase sessionUseCase = (SessionUseCase) session;
                Object validateEmail = component.validateEmailUseCase;
                if (validateEmail instanceof Uninitialized) {
                    synchronized (validateEmail) {
                        Object current = component.validateEmailUseCase;
                        if (current instanceof Uninitialized) {
                            current = new ValidateEmailUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.validateEmailUseCase, current);
                            component.validateEmailUseCase = current;
                        }
                        validateEmail = current;
                    }
                }
                ValidateEmailUseCase validateEmailUseCase = (ValidateEmailUseCase) validateEmail;
                ResendCodeUseCase resendCodeUseCase = ApplicationComponentImpl.provideSettingsRepository2(viewModel.component);
                SendLoginCodeUseCase sendLoginCodeUseCase = ApplicationComponentImpl.provideNotificationRepository(viewModel.component);
                RegisterUseCase registerUseCase = viewModel.component.providePreferences();
                return new EmailAuthViewModel(sessionUseCase, validateEmailUseCase, resendCodeUseCase, sendLoginCodeUseCase, registerUseCase);
            }

            /**
             * Builds FaceAndTextRecViewModel, id 18, from the shared ChangePasswordUseCase, a
             * PreviewUseCase and a OneDriveController that are cached only here, and the shared
             * GoogleDriveUseCase.
             */
            public static FaceAndTextRecViewModel provideFaceAndTextRecViewModel(ViewModelCImpl viewModel) {
                ChangePasswordUseCase changePasswordUseCase = ApplicationComponentImpl.provideRecognitionRepository(viewModel.component);
                ApplicationComponentImpl component = viewModel.component;
                Object preview = component.previewUseCase;
                if (preview instanceof Uninitialized) {
                    synchronized (preview) {
                        Object current = component.previewUseCase;
                        if (current instanceof Uninitialized) {
                            current = new PreviewUseCase(component.provideRemoteDataSource());
                            ScopeCheck.verifyNotReentered(component.previewUseCase, current);
                            component.previewUseCase = current;
                        }
                        preview = current;
                    }
                }
                PreviewUseCase previewUseCase = (PreviewUseCase) preview;
                Object controller = component.oneDriveController;
                if (controller instanceof Uninitialized) {
                    synchronized (controller) {
                        Object current = component.oneDriveController;
                        if (current instanceof Uninitialized) {
                            // OneDriveController takes the OneDriveRepositoryImpl and
                            // AuthRepositoryImpl, fetched in that order while this controller's
                            // lock is held.
                            OneDriveRepository repository = component.provideFaceDataSource();
                            AuthRepositoryImpl authRepository = component.provideRemoteDataSource();
                            current = new OneDriveController(repository, authRepository);
                            ScopeCheck.verifyNotReentered(component.oneDriveController, current);
                            component.oneDriveController = current;
                        }
                        controller = current;
                    }
                }
                OneDriveController oneDriveController = (OneDriveController) controller;
                // GoogleDriveUseCase is fetched last. Its DriveRepositoryImpl wraps the same
                // UploadApi as the OneDriveRepositoryImpl above.
                GoogleDriveUseCase uploadDocumentUseCase = ApplicationComponentImpl.provideFaceRepository(viewModel.component);
                return new FaceAndTextRecViewModel(changePasswordUseCase, previewUseCase, oneDriveController, uploadDocumentUseCase);
            }

            @Override
            public Map<String, InstanceProvider<ViewModel>> viewModelMap() {
                // Collects one entry per view model, 58 in all, each keyed by fully qualified
                // class name, with ids 0 to 57 in the order the keys are put.
                r_2 builder = new r_2(58);
                // Every entry below follows the same steps: reuse the provider field if it is set,
                // otherwise make a SwitchingProvider with the entry's id and store it, then put it
                // under the class name. A later call to this method reuses the stored providers.
                InstanceProvider<AddSolbenexViewModel> addSolbenex = addSolbenexProvider;
                // The null check takes no lock. Two threads racing here may each make a provider
                // and the later write stays in the field, but both providers hold the same
                // ViewModelCImpl and id.
                if (addSolbenex == null) {
                    // The id given here must equal the case in SwitchingProvider.get that builds
                    // this class. The cast in get is unchecked, so a mismatch would show up only
                    // where the returned object is used.
                    addSolbenex = new SwitchingProvider<>(component, retained, viewModelCImpl, 0);
                    addSolbenexProvider = addSolbenex;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.solbenex.AddSolbenexViewModel", addSolbenex);
                InstanceProvider<AuthViewModel> auth = authProvider;
                if (auth == null) {
                    auth = new SwitchingProvider<>(component, retained, viewModelCImpl, 1);
                    authProvider = auth;
                }
                ((Map) builder.a).put("com.miverix.auth.AuthViewModel", auth);
                InstanceProvider<BankingAuthViewModel> bankingAuth = bankingAuthProvider;
                if (bankingAuth == null) {
                    bankingAuth = new SwitchingProvider<>(component, retained, viewModelCImpl, 2);
                    bankingAuthProvider = bankingAuth;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.banking.BankingAuthViewModel", bankingAuth);
                InstanceProvider<CardViewModel> card = cardProvider;
                if (card == null) {
                    card = new SwitchingProvider<>(component, retained, viewModelCImpl, 3);
                    cardProvider = card;
                }
                ((Map) builder.a).put("com.miverix.dashboard.card.CardViewModel", card);
                InstanceProvider<ChangePassViewModel> changePass = changePassProvider;
                if (changePass == null) {
                    changePass = new SwitchingProvider<>(component, retained, viewModelCImpl, 4);
                    changePassProvider = changePass;
                }
                ((Map) builder.a).put("com.miverix.dashboard.changes.password.ChangePassViewModel", changePass);
                InstanceProvider<ChangePinViewModel> changePin = changePinProvider;
                if (changePin == null) {
                    changePin = new SwitchingProvider<>(component, retained, viewModelCImpl, 5);
                    changePinProvider = changePin;
                }
                ((Map) builder.a).put("com.miverix.dashboard.changes.pin.ChangePinViewModel", changePin);
                InstanceProvider<CodeAuthViewModel> codeAuth = codeAuthProvider;
                if (codeAuth == null) {
                    codeAuth = new SwitchingProvider<>(component, retained, viewModelCImpl, 6);
                    codeAuthProvider = codeAuth;
                }
                ((Map) builder.a).put("com.miverix.auth.code.CodeAuthViewModel", codeAuth);
                InstanceProvider<ConfirmBankViewModel> confirmBank = confirmBankProvider;
                if (confirmBank == null) {
                    confirmBank = new SwitchingProvider<>(component, retained, viewModelCImpl, 7);
                    confirmBankProvider = confirmBank;
                }
                ((Map) builder.a).put("com.miverix.dashboard.home.addbank.ConfirmBankViewModel", confirmBank);
                InstanceProvider<ConfirmLoanViewModel> confirmLoan = confirmLoanProvider;
                if (confirmLoan == null) {
                    confirmLoan = new SwitchingProvider<>(component, retained, viewModelCImpl, 8);
                    confirmLoanProvider = confirmLoan;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.confirm.ConfirmLoanViewModel", confirmLoan);
                InstanceProvider<ZenneVexViewModel> zenneVex = zenneVexProvider;
                if (zenneVex == null) {
                    // Id 9 here pairs with case 9 in get, which calls provideZenneVexViewModel.
                    zenneVex = new SwitchingProvider<>(component, retained, viewModelCImpl, 9);
                    zenneVexProvider = zenneVex;
                }
                ((Map) builder.a).put("com.miverix.dashboard.requests.loandetails.ZenneVexViewModel", zenneVex);
                InstanceProvider<ConfirmationViewModel> confirmation = confirmationProvider;
                if (confirmation == null) {
                    confirmation = new SwitchingProvider<>(component, retained, viewModelCImpl, 10);
                    confirmationProvider = confirmation;
                }
                ((Map) builder.a).put("com.miverix.resources.view.pinConfirmation.ConfirmationViewModel", confirmation);
                InstanceProvider<CreatePinViewModel> createPin = createPinProvider;
                if (createPin == null) {
                    createPin = new SwitchingProvider<>(component, retained, viewModelCImpl, 11);
                    createPinProvider = createPin;
                }
                ((Map) builder.a).put("com.miverix.resources.view.create_pin.CreatePinViewModel", createPin);
                InstanceProvider<CurrentLoanViewModel> currentLoan = currentLoanProvider;
                if (currentLoan == null) {
                    currentLoan = new SwitchingProvider<>(component, retained, viewModelCImpl, 12);
                    currentLoanProvider = currentLoan;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel", currentLoan);
                InstanceProvider<CurrentRequestsViewModel> currentRequests = currentRequestsProvider;
                if (currentRequests == null) {
                    currentRequests = new SwitchingProvider<>(component, retained, viewModelCImpl, 13);
                    currentRequestsProvider = currentRequests;
                }
                ((Map) builder.a).put("com.miverix.dashboard.requests.tab.current.CurrentRequestsViewModel", currentRequests);
                InstanceProvider<DashboardViewModel> dashboard = dashboardProvider;
                if (dashboard == null) {
                    dashboard = new SwitchingProvider<>(component, retained, viewModelCImpl, 14);
                    dashboardProvider = dashboard;
                }
                ((Map) builder.a).put("com.miverix.dashboard.DashboardViewModel", dashboard);
                InstanceProvider<EmailAuthViewModel> emailAuth = emailAuthProvider;
                if (emailAuth == null) {
                    emailAuth = new SwitchingProvider<>(component, retained, viewModelCImpl, 15);
                    emailAuthProvider = emailAuth;
                }
                ((Map) builder.a).put("com.miverix.auth.email.EmailAuthViewModel", emailAuth);
                InstanceProvider<ExtendLoanConfirmViewModel> extendLoanConfirm = extendLoanConfirmProvider;
                if (extendLoanConfirm == null) {
                    extendLoanConfirm = new SwitchingProvider<>(component, retained, viewModelCImpl, 16);
                    extendLoanConfirmProvider = extendLoanConfirm;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.extend.confirm.ExtendLoanConfirmViewModel", extendLoanConfirm);
                InstanceProvider<ExtendLoanViewModel> extendLoan = extendLoanProvider;
                if (extendLoan == null) {
                    extendLoan = new SwitchingProvider<>(component, retained, viewModelCImpl, 17);
                    extendLoanProvider = extendLoan;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.extend.ExtendLoanViewModel", extendLoan);
                InstanceProvider<FaceAndTextRecViewModel> faceAndTextRec = faceAndTextRecProvider;
                if (faceAndTextRec == null) {
                    faceAndTextRec = new SwitchingProvider<>(component, retained, viewModelCImpl, 18);
                    faceAndTextRecProvider = faceAndTextRec;
                }
                ((Map) builder.a).put("com.miverix.dashboard.recognition.FaceAndTextRecViewModel", faceAndTextRec);
                InstanceProvider<FingerprintViewModel> fingerprint = fingerprintProvider;
                if (fingerprint == null) {
                    fingerprint = new SwitchingProvider<>(component, retained, viewModelCImpl, 19);
                    fingerprintProvider = fingerprint;
                }
                ((Map) builder.a).put("com.miverix.login.biometrics.FingerprintViewModel", fingerprint);
                InstanceProvider<ForgotPasswordViewModel> forgotPassword = forgotPasswordProvider;
                if (forgotPassword == null) {
                    forgotPassword = new SwitchingProvider<>(component, retained, viewModelCImpl, 20);
                    forgotPasswordProvider = forgotPassword;
                }
                ((Map) builder.a).put("com.miverix.login.fpass.ForgotPasswordViewModel", forgotPassword);
                InstanceProvider<FragmentRequestsViewModel> fragmentRequests = fragmentRequestsProvider;
                if (fragmentRequests == null) {
                    fragmentRequests = new SwitchingProvider<>(component, retained, viewModelCImpl, 21);
                    fragmentRequestsProvider = fragmentRequests;
                }
                ((Map) builder.a).put("com.miverix.dashboard.requests.FragmentRequestsViewModel", fragmentRequests);
                InstanceProvider<HomeViewModel> home = homeProvider;
                if (home == null) {
                    home = new SwitchingProvider<>(component, retained, viewModelCImpl, 22);
                    homeProvider = home;
                }
                ((Map) builder.a).put("com.miverix.dashboard.home.HomeViewModel", home);
                InstanceProvider<InvoiceViewModel> invoice = invoiceProvider;
                if (invoice == null) {
                    invoice = new SwitchingProvider<>(component, retained, viewModelCImpl, 23);
                    invoiceProvider = invoice;
                }
                ((Map) builder.a).put("com.miverix.dashboard.invoices.InvoiceViewModel", invoice);
                // The full class name keeps this key apart from the invoices-package
                // InvoiceViewModel entry just above; under simple names the two would collide.
                InstanceProvider<com.miverix.dashboard.loans.invoice.InvoiceViewModel> loanInvoice = invoiceProvider2;
                if (loanInvoice == null) {
                    loanInvoice = new SwitchingProvider<>(component, retained, viewModelCImpl, 24);
                    invoiceProvider2 = loanInvoice;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.invoice.InvoiceViewModel", loanInvoice);
                InstanceProvider<LoanActivityViewModel> loanActivity = loanActivityProvider;
                if (loanActivity == null) {
                    loanActivity = new SwitchingProvider<>(component, retained, viewModelCImpl, 25);
                    loanActivityProvider = loanActivity;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.loanactivity.LoanActivityViewModel", loanActivity);
                InstanceProvider<LoanDetailsViewModelViewModel> loanDetails = loanDetailsProvider;
                if (loanDetails == null) {
                    loanDetails = new SwitchingProvider<>(component, retained, viewModelCImpl, 26);
                    loanDetailsProvider = loanDetails;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.details.LoanDetailsViewModelViewModel", loanDetails);
                InstanceProvider<LoanHistoryViewModel> loanHistory = loanHistoryProvider;
                if (loanHistory == null) {
                    loanHistory = new SwitchingProvider<>(component, retained, viewModelCImpl, 27);
                    loanHistoryProvider = loanHistory;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.tab.history.LoanHistoryViewModel", loanHistory);
                InstanceProvider<SyviLioViewModel> syviLio = syviLioProvider;
                if (syviLio == null) {
                    syviLio = new SwitchingProvider<>(component, retained, viewModelCImpl, 28);
                    syviLioProvider = syviLio;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.mandate.SyviLioViewModel", syviLio);
                InstanceProvider<LoanRequestViewModel> loanRequest = loanRequestProvider;
                if (loanRequest == null) {
                    loanRequest = new SwitchingProvider<>(component, retained, viewModelCImpl, 29);
                    loanRequestProvider = loanRequest;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.request.LoanRequestViewModel", loanRequest);
                InstanceProvider<LoanViewModel> loan = loanProvider;
                if (loan == null) {
                    loan = new SwitchingProvider<>(component, retained, viewModelCImpl, 30);
                    loanProvider = loan;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.LoanViewModel", loan);
                InstanceProvider<ElvoLioViewModel> elvoLio = elvoLioProvider;
                if (elvoLio == null) {
                    elvoLio = new SwitchingProvider<>(component, retained, viewModelCImpl, 31);
                    elvoLioProvider = elvoLio;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.vouch.ElvoLioViewModel", elvoLio);
                InstanceProvider<LoginViewModel> login = loginProvider;
                if (login == null) {
                    login = new SwitchingProvider<>(component, retained, viewModelCImpl, 32);
                    loginProvider = login;
                }
                ((Map) builder.a).put("com.miverix.login.LoginViewModel", login);
                InstanceProvider<MainViewModel> main = mainProvider;
                if (main == null) {
                    main = new SwitchingProvider<>(component, retained, viewModelCImpl, 33);
                    mainProvider = main;
                }
                ((Map) builder.a).put("com.miverix.cashpally.MainViewModel", main);
                InstanceProvider<NewHomeViewModel> newHome = newHomeProvider;
                if (newHome == null) {
                    newHome = new SwitchingProvider<>(component, retained, viewModelCImpl, 34);
                    newHomeProvider = newHome;
                }
                ((Map) builder.a).put("com.miverix.dashboard.home.new_home.NewHomeViewModel", newHome);
                InstanceProvider<NotificationViewModel> notification = notificationProvider;
                if (notification == null) {
                    notification = new SwitchingProvider<>(component, retained, viewModelCImpl, 35);
                    notificationProvider = notification;
                }
                ((Map) builder.a).put("com.miverix.dashboard.notifications.NotificationViewModel", notification);
                InstanceProvider<OnBoardViewModel> onBoard = onBoardProvider;
                if (onBoard == null) {
                    onBoard = new SwitchingProvider<>(component, retained, viewModelCImpl, 36);
                    onBoardProvider = onBoard;
                }
                ((Map) builder.a).put("com.miverix.dashboard.onboard.OnBoardViewModel", onBoard);
                InstanceProvider<OnBoardingViewModel> onBoarding = onBoardingProvider;
                if (onBoarding == null) {
                    onBoarding = new SwitchingProvider<>(component, retained, viewModelCImpl, 37);
                    onBoardingProvider = onBoarding;
                }
                ((Map) builder.a).put("com.miverix.oboarding.OnBoardingViewModel", onBoarding);
                InstanceProvider<OtpViewModel> otp = otpProvider;
                if (otp == null) {
                    otp = new SwitchingProvider<>(component, retained, viewModelCImpl, 38);
                    otpProvider = otp;
                }
                ((Map) builder.a).put("com.miverix.login.otp.OtpViewModel", otp);
                InstanceProvider<PayCardViewModel> payCard = payCardProvider;
                if (payCard == null) {
                    payCard = new SwitchingProvider<>(component, retained, viewModelCImpl, 39);
                    payCardProvider = payCard;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.payback.paycard.PayCardViewModel", payCard);
                InstanceProvider<PayNowViewModel> payNow = payNowProvider;
                if (payNow == null) {
                    payNow = new SwitchingProvider<>(component, retained, viewModelCImpl, 40);
                    payNowProvider = payNow;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.payback.paynow.PayNowViewModel", payNow);
                InstanceProvider<PaySolbenexViewModel> paySolbenex = paySolbenexProvider;
                if (paySolbenex == null) {
                    paySolbenex = new SwitchingProvider<>(component, retained, viewModelCImpl, 41);
                    paySolbenexProvider = paySolbenex;
                }
                ((Map) builder.a).put("com.miverix.dashboard.home.paypally.PaySolbenexViewModel", paySolbenex);
                InstanceProvider<PayWeeklyViewModel> payWeekly = payWeeklyProvider;
                if (payWeekly == null) {
                    payWeekly = new SwitchingProvider<>(component, retained, viewModelCImpl, 42);
                    payWeeklyProvider = payWeekly;
                }
                ((Map) builder.a).put("com.miverix.dashboard.loans.payback.weekly.PayWeeklyViewModel", payWeekly);
                InstanceProvider<PhoneAuthViewModel> phoneAuth = phoneAuthProvider;
                if (phoneAuth == null) {
                    phoneAuth = new SwitchingProvider<>(component, retained, viewModelCImpl, 43);
                    phoneAuthProvider = phoneAuth;
                }
                ((Map) builder.a).put("com.miverix.auth.phone.PhoneAuthViewModel", phoneAuth);
                InstanceProvider<PinVerifyViewModel> pinVerify = pinVerifyProvider;
                if (pinVerify == null) {
                    pinVerify = new SwitchingProvider<>(component, retained, viewModelCImpl, 44);
                    pinVerifyProvider = pinVerify;
                }
                ((Map) builder.a).put("com.miverix.login.pin.PinVerifyViewModel", pinVerify);
                InstanceProvider<PinViewModel> pin = pinProvider;
                if (pin == null) {
                    pin = new SwitchingProvider<>(component, retained, viewModelCImpl, 45);
                    pinProvider = pin;
                }
                ((Map) builder.a).put("com.miverix.auth.pin.PinViewModel", pin);
                InstanceProvider<ProductViewModel> product = productProvider;
                if (product == null) {
                    product = new SwitchingProvider<>(component, retained, viewModelCImpl, 46);
                    productProvider = product;
                }
                ((Map) builder.a).put("com.miverix.dashboard.shop.pull_and_review.ProductViewModel", product);
                InstanceProvider<ProfileAuthViewModel> profileAuth = profileAuthProvider;
                if (profileAuth == null) {
                    profileAuth = new SwitchingProvider<>(component, retained, viewModelCImpl, 47);
                    profileAuthProvider = profileAuth;
                }
                ((Map) builder.a).put("com.miverix.auth.profile.ProfileAuthViewModel", profileAuth);
                InstanceProvider<ProfileViewModel> profile = profileProvider;
                if (profile == null) {
                    profile = new SwitchingProvider<>(component, retained, viewModelCImpl, 48);
                    profileProvider = profile;
                }
                ((Map) builder.a).put("com.miverix.dashboard.profile.ProfileViewModel", profile);
                InstanceProvider<RegisterPhoneViewModel> registerPhone = registerPhoneProvider;
                if (registerPhone == null) {
                    registerPhone = new SwitchingProvider<>(component, retained, viewModelCImpl, 49);
                    registerPhoneProvider = registerPhone;
                }
                ((Map) builder.a).put("com.miverix.login.addnewdevice.RegisterPhoneViewModel", registerPhone);
                InstanceProvider<RequestHistoryViewModel> requestHistory = requestHistoryProvider;
                if (requestHistory == null) {
                    requestHistory = new SwitchingProvider<>(component, retained, viewModelCImpl, 50);
                    requestHistoryProvider = requestHistory;
                }
                ((Map) builder.a).put("com.miverix.dashboard.requests.tab.history.RequestHistoryViewModel", requestHistory);
                InstanceProvider<ShopViewModel> shop = shopProvider;
                if (shop == null) {
                    shop = new SwitchingProvider<>(component, retained, viewModelCImpl, 51);
                    shopProvider = shop;
                }
                ((Map) builder.a).put("com.miverix.dashboard.shop.ShopViewModel", shop);
                InstanceProvider<SplashViewModel> splash = splashProvider;
                if (splash == null) {
                    splash = new SwitchingProvider<>(component, retained, viewModelCImpl, 52);
                    splashProvider = splash;
                }
                ((Map) builder.a).put("com.miverix.splash.SplashViewModel", splash);
                InstanceProvider<UploadViewModel> upload = uploadProvider;
                if (upload == null) {
                    upload = new SwitchingProvider<>(component, retained, viewModelCImpl, 53);
                    uploadProvider = upload;
                }
                ((Map) builder.a).put("com.miverix.dashboard.recognition.UploadViewModel", upload);
                InstanceProvider<WithdrawalConfirmationViewModel> withdrawalConfirmation = withdrawalConfirmationProvider;
                if (withdrawalConfirmation == null) {
                    withdrawalConfirmation = new SwitchingProvider<>(component, retained, viewModelCImpl, 54);
                    withdrawalConfirmationProvider = withdrawalConfirmation;
                }
                ((Map) builder.a).put("com.miverix.dashboard.home.withrawal_confirmation.WithdrawalConfirmationViewModel", withdrawalConfirmation);
                InstanceProvider<WorkDetailsViewModel> workDetails = workDetailsProvider;
                if (workDetails == null) {
                    workDetails = new SwitchingProvider<>(component, retained, viewModelCImpl, 55);
                    workDetailsProvider = workDetails;
                }
                ((Map) builder.a).put("com.miverix.dashboard.work_email_activation.details.WorkDetailsViewModel", workDetails);
                InstanceProvider<WorkEmailViewModel> workEmail = workEmailProvider;
                if (workEmail == null) {
                    workEmail = new SwitchingProvider<>(component, retained, viewModelCImpl, 56);
                    workEmailProvider = workEmail;
                }
                ((Map) builder.a).put("com.miverix.dashboard.work_email_activation.WorkEmailViewModel", workEmail);
                InstanceProvider<WorkIdViewModel> workId = workIdProvider;
                if (workId == null) {
                    workId = new SwitchingProvider<>(component, retained, viewModelCImpl, 57);
                    workIdProvider = workId;
                }
                ((Map) builder.a).put("com.miverix.dashboard.recognition.WorkIdViewModel", workId);
                // Both branches return a read-only map. With the 58 puts above the map is not
                // empty, so callers get the unmodifiable view of it.
                return builder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(builder.a);
            }

            /** Builds the view model selected by {@link #id} on every call to {@link #get()}. */
            public static final class SwitchingProvider<T> implements InstanceProvider<T> {
                /**
                 * The ViewModelCImpl whose component supplies every dependency that get builds
                 * with.
                 */
                public final ViewModelCImpl viewModelCImpl;
                /**
                 * Selects the case in get. Valid values are 0 to 57, matching the entries in
                 * viewModelMap.
                 */
                public final int id;

                public SwitchingProvider(ApplicationComponentImpl component, ActivityRetainedCImpl retained, ViewModelCImpl viewModelCImpl, int id) {
                    this.viewModelCImpl = viewModelCImpl;
                    this.id = id;
                }

                @Override
                public T get() {
                    // No instance is cached here: each call constructs a new view model, while the
                    // use cases it receives come from the component-wide fields and are shared.
                    switch (id) {
                        case 0:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                ApplicationComponentImpl component = viewModel.component;
                                // Id 0 builds AddSolbenexViewModel. LoanTokenSource and SolbenexUseCase
                                // are created only here, each from the same shared loan API
                                // service and token flow use case.
                                Object tokenSource = component.loanTokenSource;
                                if (tokenSource instanceof Uninitialized) {
                                    synchronized (tokenSource) {
                                        Object current = component.loanTokenSource;
                                        if (current instanceof Uninitialized) {
                                            LoanApiService apiService = component.provideApiService();
                                            TokenFlowUseCase tokenFlow = component.provideAuthApi();
                                            current = new LoanTokenSource(apiService, tokenFlow);
                                            ScopeCheck.verifyNotReentered(component.loanTokenSource, current);
                                            component.loanTokenSource = current;
                                        }
                                        tokenSource = current;
                                    }
                                }
                                LoanTokenSource loanTokenSource = (LoanTokenSource) tokenSource;
                                Object solbenex = component.solbenexUseCase;
                                if (solbenex instanceof Uninitialized) {
                                    synchronized (solbenex) {
                                        Object current = component.solbenexUseCase;
                                        if (current instanceof Uninitialized) {
                                            LoanApiService apiService = component.provideApiService();
                                            TokenFlowUseCase tokenFlow = component.provideAuthApi();
                                            current = new LoanTokenPair(apiService, tokenFlow);
                                            ScopeCheck.verifyNotReentered(component.solbenexUseCase, current);
                                            component.solbenexUseCase = current;
                                        }
                                        solbenex = current;
                                    }
                                }
                                LoanTokenPair solbenexUseCase = (LoanTokenPair) solbenex;
                                // The unchecked cast to T holds because id 0 is put only under the
                                // AddSolbenexViewModel key.
                                return (T) new AddSolbenexViewModel(loanTokenSource, solbenexUseCase);
                            }
                        case 1:
                            // AuthViewModel takes no constructor arguments, so this case builds it
                            // directly.
                            return (T) new AuthViewModel();
                        case 2:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                LoanRepoReference loanRepoReference = ApplicationComponentImpl.provideLoanRepository(viewModel.component);
                                LogoutUseCase logoutUseCase = ApplicationComponentImpl.provideCardRepository(viewModel.component);
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                // Every input is a shared provider result; BankingAuthViewModel
                                // creates nothing of its own.
                                return (T) new BankingAuthViewModel(loanRepoReference, logoutUseCase, userRepository);
                            }
                        case 3:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                RefreshUserUseCase refreshUserUseCase = ApplicationComponentImpl.provideTransferRepository(viewModel.component);
                                LogoutUseCase logoutUseCase = ApplicationComponentImpl.provideCardRepository(viewModel.component);
                                // CardViewModel shares all three inputs with other screens,
                                // including the RefreshUserUseCase and LogoutUseCase that
                                // OnBoardViewModel also receives.
                                return (T) new CardViewModel(userRepository, refreshUserUseCase, logoutUseCase);
                            }
                        case 4:
                            {
                                // DeleteAccountUseCase is cached only in this case, over
                                // AuthRepositoryImpl.
                                ApplicationComponentImpl component = viewModelCImpl.component;
                                Object deleteAccount = component.deleteAccountUseCase;
                                if (deleteAccount instanceof Uninitialized) {
                                    synchronized (deleteAccount) {
                                        Object current = component.deleteAccountUseCase;
                                        if (current instanceof Uninitialized) {
                                            AuthRepositoryImpl authRepository = component.provideRemoteDataSource();
                                            current = new DeleteAccountUseCase(authRepository);
                                            ScopeCheck.verifyNotReentered(component.deleteAccountUseCase, current);
                                            component.deleteAccountUseCase = current;
                                        }
                                        deleteAccount = current;
                                    }
                                }
                                DeleteAccountUseCase deleteAccountUseCase = (DeleteAccountUseCase) deleteAccount;
                                return (T) new ChangePassViewModel(deleteAccountUseCase);
                            }
                        case 5:
                            {
                                ApplicationComponentImpl component = viewModelCImpl.component;
                                // GetTokenUseCase is cached only in this case, over
                                // AuthRepositoryImpl.
                                Object getToken = component.getTokenUseCase;
                                if (getToken instanceof Uninitialized) {
                                    synchronized (getToken) {
                                        Object current = component.getTokenUseCase;
                                        if (current instanceof Uninitialized) {
                                            AuthRepositoryImpl authRepository = component.provideRemoteDataSource();
                                            current = new GetTokenUseCase(authRepository);
                                            ScopeCheck.verifyNotReentered(component.getTokenUseCase, current);
                                            component.getTokenUseCase = current;
                                        }
                                        getToken = current;
                                    }
                                }
                                GetTokenUseCase getTokenUseCase = (GetTokenUseCase) getToken;
                                return (T) new ChangePinViewModel(getTokenUseCase);
                            }
                        case 6:
                            // This and the other delegating cases call a static builder on
                            // ViewModelCImpl; those builders inline the cached creation of their
                            // own scoped inputs.
                            return (T) ViewModelCImpl.provideCodeAuthViewModel(viewModelCImpl);
                        case 7:
                            return (T) ViewModelCImpl.provideConfirmBankViewModel(viewModelCImpl);
                        case 8:
                            return (T) ViewModelCImpl.provideConfirmLoanViewModel(viewModelCImpl);
                        case 9:
                            return (T) ViewModelCImpl.provideZenneVexViewModel(viewModelCImpl);
                        case 10:
                            {
                                // Shares the SaveUserUseCase with PinVerifyViewModel.
                                SaveUserUseCase saveUserUseCase = ApplicationComponentImpl.provideWorkRepository(viewModelCImpl.component);
                                return (T) new ConfirmationViewModel(saveUserUseCase);
                            }
                        case 11:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                VerifyTokenUseCase verifyTokenUseCase = ApplicationComponentImpl.provideShopRepository(viewModel.component);
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                return (T) new CreatePinViewModel(verifyTokenUseCase, userRepository);
                            }
                        case 12:
                            return (T) ViewModelCImpl.provideCurrentLoanViewModel(viewModelCImpl);
                        case 13:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                LoanRepoSource loanRepoSource = ApplicationComponentImpl.provideRequestRepository(viewModel.component);
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                return (T) new CurrentRequestsViewModel(loanRepoSource, userRepository);
                            }
                        case 14:
                            return (T) ViewModelCImpl.provideDashboardViewModel(viewModelCImpl);
                        case 15:
                            return (T) ViewModelCImpl.provideEmailAuthViewModel(viewModelCImpl);
                        case 16:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                // ExtendLoanConfirmViewModel receives both the LoanTokenValidator
                                // and the LoanTokenBroker, each the shared instance that other
                                // screens also get.
                                LoanTokenValidator loanRequestUseCase = ApplicationComponentImpl.provideDashboardRepository(viewModel.component);
                                LoanTokenBroker extendLoanUseCase = ApplicationComponentImpl.provideExtendLoanRepository(viewModel.component);
                                return (T) new ExtendLoanConfirmViewModel(loanRequestUseCase, extendLoanUseCase);
                            }
                        case 17:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                LoanTokenBroker extendLoanUseCase = ApplicationComponentImpl.provideExtendLoanRepository(viewModel.component);
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                return (T) new ExtendLoanViewModel(extendLoanUseCase, userRepository);
                            }
                        case 18:
                            return (T) ViewModelCImpl.provideFaceAndTextRecViewModel(viewModelCImpl);
                        case 19:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                ReadUserUseCase readUserUseCase = ApplicationComponentImpl.provideAuthRepository(viewModel.component);
                                SendLoginCodeUseCase sendLoginCodeUseCase = ApplicationComponentImpl.provideNotificationRepository(viewModel.component);
                                RegisterUseCase registerUseCase = viewModel.component.providePreferences();
                                return (T) new FingerprintViewModel(readUserUseCase, sendLoginCodeUseCase, registerUseCase);
                            }
                        case 20:
                            return (T) ViewModelCImpl.provideForView(viewModelCImpl);
                        case 21:
                            // Another view model with no constructor arguments, like ids 1, 30,
                            // 33, 37 and 47.
                            return (T) new FragmentRequestsViewModel();
                        case 22:
                            return (T) ViewModelCImpl.provideHomeViewModel(viewModelCImpl);
                        case 23:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                PullInvoiceUseCase pullInvoiceUseCase = ApplicationComponentImpl.providePaymentRepository(viewModel.component);
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                return (T) new InvoiceViewModel(pullInvoiceUseCase, userRepository);
                            }
                        case 24:
                            return (T) ViewModelCImpl.provideLoanViewModel(viewModelCImpl);
                        case 25:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                LoanRepoVault loanRepoVault = ApplicationComponentImpl.provideVouchRepository(viewModel.component);
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                // Shares the LoanRepoVault with CurrentLoanViewModel.
                                return (T) new LoanActivityViewModel(loanRepoVault, userRepository);
                            }
                        case 26:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                CalculateWeeklyRateUseCase calculateWeeklyRateUseCase = ApplicationComponentImpl.provideLoanDataSource(viewModel.component);
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                // LoanDetailsViewModelViewModel takes the weekly rate use case
                                // first and the user use case second.
                                return (T) new LoanDetailsViewModelViewModel(calculateWeeklyRateUseCase, userRepository);
                            }
                        case 27:
                            return (T) ViewModelCImpl.provideLoanHistoryViewModel(viewModelCImpl);
                        case 28:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                CalculateWeeklyRateUseCase calculateWeeklyRateUseCase = ApplicationComponentImpl.provideLoanDataSource(viewModel.component);
                                // SyviLioViewModel receives the same two objects as case 26, in
                                // the opposite order.
                                return (T) new SyviLioViewModel(userRepository, calculateWeeklyRateUseCase);
                            }
                        case 29:
                            {
                                LoanTokenValidator loanRequestUseCase = ApplicationComponentImpl.provideDashboardRepository(viewModelCImpl.component);
                                // Shares the LoanTokenValidator with ids 16 and 40.
                                return (T) new LoanRequestViewModel(loanRequestUseCase);
                            }
                        case 30:
                            return (T) new LoanViewModel();
                        case 31:
                            return (T) ViewModelCImpl.provideElvoLioViewModel(viewModelCImpl);
                        case 32:
                            return (T) ViewModelCImpl.provideLoginViewModel(viewModelCImpl);
                        case 33:
                            return (T) new MainViewModel();
                        case 34:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                MaxLoanRequester maxLoanRequester = ApplicationComponentImpl.provideHomeRepository(viewModel.component);
                                PullInvoiceUseCase pullInvoiceUseCase = ApplicationComponentImpl.providePaymentRepository(viewModel.component);
                                LoanRepoSource loanRepoSource = ApplicationComponentImpl.provideRequestRepository(viewModel.component);
                                // NewHomeViewModel draws on four shared providers and builds
                                // nothing of its own.
                                return (T) new NewHomeViewModel(userRepository, maxLoanRequester, pullInvoiceUseCase, loanRepoSource);
                            }
                        case 35:
                            return (T) ViewModelCImpl.provideNotificationViewModel(viewModelCImpl);
                        case 36:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                RefreshUserUseCase refreshUserUseCase = ApplicationComponentImpl.provideTransferRepository(viewModel.component);
                                LoanRepoReference loanRepoReference = ApplicationComponentImpl.provideLoanRepository(viewModel.component);
                                MaxLoanRequester maxLoanRequester = ApplicationComponentImpl.provideHomeRepository(viewModel.component);
                                LogoutUseCase logoutUseCase = ApplicationComponentImpl.provideCardRepository(viewModel.component);
                                // OnBoardViewModel is the only view model given a Context, taken
                                // from the module through the same call that supplies the database
                                // context.
                                Context context = CashDatabaseModule.provideContext(viewModel.component.applicationContextModule);
                                return (T) new OnBoardViewModel(userRepository, refreshUserUseCase, loanRepoReference, maxLoanRequester, logoutUseCase, context);
                            }
                        case 37:
                            return (T) new OnBoardingViewModel();
                        case 38:
                            {
                                ExitUseCase exitUseCase = ApplicationComponentImpl.provideOtpRepository(viewModelCImpl.component);
                                return (T) new OtpViewModel(exitUseCase);
                            }
                        case 39:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                LoanRepoCarrier loanRepoCarrier = ApplicationComponentImpl.providePayRepository(viewModel.component);
                                // PayCardViewModel and PayNowViewModel share the one
                                // LoanRepoCarrier.
                                return (T) new PayCardViewModel(userRepository, loanRepoCarrier);
                            }
                        case 40:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                LoanRepoCarrier loanRepoCarrier = ApplicationComponentImpl.providePayRepository(viewModel.component);
                                LoanTokenValidator loanRequestUseCase = ApplicationComponentImpl.provideDashboardRepository(viewModel.component);
                                // PayNowViewModel receives the LoanRepoCarrier first and the
                                // LoanTokenValidator second.
                                return (T) new PayNowViewModel(loanRepoCarrier, loanRequestUseCase);
                            }
                        case 41:
                            return (T) ViewModelCImpl.providePaySolbenexViewModel(viewModelCImpl);
                        case 42:
                            return (T) ViewModelCImpl.providePayWeeklyViewModel(viewModelCImpl);
                        case 43:
                            return (T) ViewModelCImpl.providePhoneAuthViewModel(viewModelCImpl);
                        case 44:
                            return (T) ViewModelCImpl.providePinVerifyViewModel(viewModelCImpl);
                        case 45:
                            {
                                VerifyTokenUseCase verifyTokenUseCase = ApplicationComponentImpl.provideShopRepository(viewModelCImpl.component);
                                // Shares the VerifyTokenUseCase with CreatePinViewModel.
                                return (T) new PinViewModel(verifyTokenUseCase);
                            }
                        case 46:
                            {
                                ShopUseCase shopUseCase = ApplicationComponentImpl.provideProductRepository(viewModelCImpl.component);
                                return (T) new ProductViewModel(shopUseCase);
                            }
                        case 47:
                            return (T) new ProfileAuthViewModel();
                        case 48:
                            {
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModelCImpl.component);
                                // Only the shared user use case is needed.
                                return (T) new ProfileViewModel(userRepository);
                            }
                        case 49:
                            {
                                ExitUseCase exitUseCase = ApplicationComponentImpl.provideOtpRepository(viewModelCImpl.component);
                                // Shares the ExitUseCase with OtpViewModel and CodeAuthViewModel.
                                return (T) new RegisterPhoneViewModel(exitUseCase);
                            }
                        case 50:
                            return (T) ViewModelCImpl.provideRequestHistoryViewModel(viewModelCImpl);
                        case 51:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                ShopUseCase shopUseCase = ApplicationComponentImpl.provideProductRepository(viewModel.component);
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                MaxLoanRequester maxLoanRequester = ApplicationComponentImpl.provideHomeRepository(viewModel.component);
                                // ShopViewModel draws on three shared providers, including the
                                // ShopUseCase that ProductViewModel also gets.
                                return (T) new ShopViewModel(shopUseCase, userRepository, maxLoanRequester);
                            }
                        case 52:
                            return (T) ViewModelCImpl.provideSplashViewModel(viewModelCImpl);
                        case 53:
                            {
                                ChangePasswordUseCase changePasswordUseCase = ApplicationComponentImpl.provideRecognitionRepository(viewModelCImpl.component);
                                // Shares the ChangePasswordUseCase with ids 18 and 57.
                                return (T) new UploadViewModel(changePasswordUseCase);
                            }
                        case 54:
                            return (T) ViewModelCImpl.provideWithdrawalConfirmationViewModel(viewModelCImpl);
                        case 55:
                            return (T) ViewModelCImpl.provideWorkDetailsViewModel(viewModelCImpl);
                        case 56:
                            return (T) ViewModelCImpl.provideWorkEmailViewModel(viewModelCImpl);
                        case 57:
                            {
                                ViewModelCImpl viewModel = viewModelCImpl;
                                GoogleDriveUseCase uploadDocumentUseCase = ApplicationComponentImpl.provideFaceRepository(viewModel.component);
                                GetTokenAndUserIdUseCase userRepository = ApplicationComponentImpl.provideUserRepository(viewModel.component);
                                ChangePasswordUseCase changePasswordUseCase = ApplicationComponentImpl.provideRecognitionRepository(viewModel.component);
                                // WorkIdViewModel shares both the GoogleDriveUseCase and the
                                // ChangePasswordUseCase with FaceAndTextRecViewModel.
                                return (T) new WorkIdViewModel(uploadDocumentUseCase, userRepository, changePasswordUseCase);
                            }
                        default:
                            // Reached only for an id outside 0 to 57; the AssertionError carries
                            // the bad id.
                            throw new AssertionError(id);
                    }
                }
            }
        }

        /**
         * Collects the SavedStateHandle and produces a new ViewModelCImpl on each build. It is the
         * builder handed to the factory in ActivityCImpl.viewModelFactories.
         */
        public static final class ViewModelCBuilder implements ViewModelBuilder {
            /**
             * Null until savedStateHandle is called; build passes whatever it holds at that
             * moment.
             */
            public SavedStateHandle savedStateHandle;
            public final ApplicationComponentImpl component;
            public final ActivityRetainedCImpl retained;

            public ViewModelCBuilder(ApplicationComponentImpl component, ActivityRetainedCImpl retained, ConstructorMarker marker) {
                this.component = component;
                this.retained = retained;
            }

            @Override
            public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelCImpl build() {
                // Each call makes a new ViewModelCImpl with empty provider fields.
                return new ViewModelCImpl(component, retained, savedStateHandle);
            }
        }

        /**
         * Activity-level component. It builds the view model factory and hands out fragment
         * builders, all sharing one application component.
         */
        public static final class ActivityCImpl extends ActivityComponent {
            public final ActivityCImpl activityCImpl = this;
            public final ApplicationComponentImpl component;
            public final ActivityRetainedCImpl retained;

            public ActivityCImpl(ApplicationComponentImpl component, ActivityRetainedCImpl retained, Activity activity) {
                this.component = component;
                this.retained = retained;
            }

            @Override
            public ViewModelFactories.Factory viewModelFactories() {
                // Reads the module's context field directly and takes its application context; the
                // cast throws ClassCastException if that is not an Application.
                Application applicationContext = (Application) component.applicationContextModule.context.getApplicationContext();
                // Throws NullPointerException with this message if getApplicationContext returned
                // null.
                Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                // The initial capacity of 58 matches the 58 names added, so the list never grows.
                // The names are the same, in the same order, as the keys of viewModelMap.
                ArrayList list = new ArrayList<>(58);
                list.add("com.miverix.dashboard.loans.solbenex.AddSolbenexViewModel");
                list.add("com.miverix.auth.AuthViewModel");
                list.add("com.miverix.dashboard.loans.banking.BankingAuthViewModel");
                list.add("com.miverix.dashboard.card.CardViewModel");
                list.add("com.miverix.dashboard.changes.password.ChangePassViewModel");
                list.add("com.miverix.dashboard.changes.pin.ChangePinViewModel");
                list.add("com.miverix.auth.code.CodeAuthViewModel");
                list.add("com.miverix.dashboard.home.addbank.ConfirmBankViewModel");
                list.add("com.miverix.dashboard.loans.confirm.ConfirmLoanViewModel");
                list.add("com.miverix.dashboard.requests.loandetails.ZenneVexViewModel");
                list.add("com.miverix.resources.view.pinConfirmation.ConfirmationViewModel");
                list.add("com.miverix.resources.view.create_pin.CreatePinViewModel");
                list.add("com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel");
                list.add("com.miverix.dashboard.requests.tab.current.CurrentRequestsViewModel");
                list.add("com.miverix.dashboard.DashboardViewModel");
                list.add("com.miverix.auth.email.EmailAuthViewModel");
                list.add("com.miverix.dashboard.loans.extend.confirm.ExtendLoanConfirmViewModel");
                list.add("com.miverix.dashboard.loans.extend.ExtendLoanViewModel");
                list.add("com.miverix.dashboard.recognition.FaceAndTextRecViewModel");
                list.add("com.miverix.login.biometrics.FingerprintViewModel");
                list.add("com.miverix.login.fpass.ForgotPasswordViewModel");
                list.add("com.miverix.dashboard.requests.FragmentRequestsViewModel");
                list.add("com.miverix.dashboard.home.HomeViewModel");
                list.add("com.miverix.dashboard.invoices.InvoiceViewModel");
                list.add("com.miverix.dashboard.loans.invoice.InvoiceViewModel");
                list.add("com.miverix.dashboard.loans.loanactivity.LoanActivityViewModel");
                list.add("com.miverix.dashboard.loans.details.LoanDetailsViewModelViewModel");
                list.add("com.miverix.dashboard.loans.tab.history.LoanHistoryViewModel");
                list.add("com.miverix.dashboard.loans.mandate.SyviLioViewModel");
                list.add("com.miverix.dashboard.loans.request.LoanRequestViewModel");
                list.add("com.miverix.dashboard.loans.LoanViewModel");
                list.add("com.miverix.dashboard.loans.vouch.ElvoLioViewModel");
                list.add("com.miverix.login.LoginViewModel");
                list.add("com.miverix.cashpally.MainViewModel");
                list.add("com.miverix.dashboard.home.new_home.NewHomeViewModel");
                list.add("com.miverix.dashboard.notifications.NotificationViewModel");
                list.add("com.miverix.dashboard.onboard.OnBoardViewModel");
                list.add("com.miverix.oboarding.OnBoardingViewModel");
                list.add("com.miverix.login.otp.OtpViewModel");
                list.add("com.miverix.dashboard.loans.payback.paycard.PayCardViewModel");
                list.add("com.miverix.dashboard.loans.payback.paynow.PayNowViewModel");
                list.add("com.miverix.dashboard.home.paypally.PaySolbenexViewModel");
                list.add("com.miverix.dashboard.loans.payback.weekly.PayWeeklyViewModel");
                list.add("com.miverix.auth.phone.PhoneAuthViewModel");
                list.add("com.miverix.login.pin.PinVerifyViewModel");
                list.add("com.miverix.auth.pin.PinViewModel");
                list.add("com.miverix.dashboard.shop.pull_and_review.ProductViewModel");
                list.add("com.miverix.auth.profile.ProfileAuthViewModel");
                list.add("com.miverix.dashboard.profile.ProfileViewModel");
                list.add("com.miverix.login.addnewdevice.RegisterPhoneViewModel");
                list.add("com.miverix.dashboard.requests.tab.history.RequestHistoryViewModel");
                list.add("com.miverix.dashboard.shop.ShopViewModel");
                list.add("com.miverix.splash.SplashViewModel");
                list.add("com.miverix.dashboard.recognition.UploadViewModel");
                list.add("com.miverix.dashboard.home.withrawal_confirmation.WithdrawalConfirmationViewModel");
                list.add("com.miverix.dashboard.work_email_activation.details.WorkDetailsViewModel");
                list.add("com.miverix.dashboard.work_email_activation.WorkEmailViewModel");
                list.add("com.miverix.dashboard.recognition.WorkIdViewModel");
                // The names are all distinct, so the HashSet keeps all 58; a repeated name would
                // be dropped without notice. The empty and singleton branches apply only to lists
                // of zero or one name.
                Set set = list.isEmpty() ? Collections.emptySet()
                        : list.size() == 1 ? Collections.singleton(list.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(list));
                // A new ViewModelCBuilder for each call, bound to this activity's application and
                // retained components.
                ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(component, retained, null);
                return new ViewModelFactories.Factory(applicationContext, set, viewModelBuilder);
            }

            @Override
            public FragmentBuilder fragmentComponentBuilder() {
                // Each call returns a new FragmentCBuilder tied to this activity component.
                return new FragmentCBuilder(component, retained, activityCImpl, null);
            }

            /**
             * The body is empty, so no member of the activity is set here.
             */
            @Override
            public void injectMainActivity(MainActivity activity) {}

            /**
             * Fragment-level component. It keeps only its activity component and takes the view
             * model factory from it.
             */
            public static final class FragmentCImpl extends FragmentComponent {
                public final ActivityCImpl activityCImpl;

                public FragmentCImpl(ApplicationComponentImpl component, ActivityRetainedCImpl retained, ActivityCImpl activityCImpl, Fragment fragment) {
                    this.activityCImpl = activityCImpl;
                }

                @Override
                public ViewModelFactories.Factory viewModelFactories() {
                    // Delegates to the activity, so a fragment's factory has the same names and
                    // application component as its activity's. A new factory object is made on
                    // each call.
                    return activityCImpl.viewModelFactories();
                }

                /**
                 * This and every inject method below take their fragment and return with an empty
                 * body, so this class sets no fragment field.
                 */
                @Override
                public void injectAmberFragment(AmberFragment fragment) {}

                @Override
                public void injectLimeFragment(LimeFragment fragment) {}

                @Override
                public void injectMintFragment(MintFragment fragment) {}

                @Override
                public void injectProfileAuthFragment(ProfileAuthFragment fragment) {}

                @Override
                public void injectPeachFragment(PeachFragment fragment) {}

                @Override
                public void injectLightTealFragment(LightTealFragment fragment) {}

                @Override
                public void injectVioletFragment(VioletFragment fragment) {}

                @Override
                public void injectOnBoardingFragment(OnBoardingFragment fragment) {}

                @Override
                public void injectAuthFragment(AuthFragment fragment) {}

                @Override
                public void injectLoanFragment(LoanFragment fragment) {}

                @Override
                public void injectSilverFragment(SilverFragment fragment) {}

                @Override
                public void injectProductPullAndReviewFragment(ProductPullAndReviewFragment fragment) {}

                @Override
                public void injectRegisterPhoneFragment(RegisterPhoneFragment fragment) {}

                @Override
                public void injectNewHomeFragment(NewHomeFragment fragment) {}

                @Override
                public void injectTealFragment(TealFragment fragment) {}

                @Override
                public void injectLemonFragment(LemonFragment fragment) {}

                @Override
                public void injectProfileFragment(ProfileFragment fragment) {}

                @Override
                public void injectLoginFragment(LoginFragment fragment) {}

                @Override
                public void injectHomeFragment(HomeFragment fragment) {}

                @Override
                public void injectJadeFragment(JadeFragment fragment) {}

                @Override
                public void injectLilacFragment(LilacFragment fragment) {}

                @Override
                public void injectPlumFragment(PlumFragment fragment) {}

                @Override
                public void injectLavenderFragment(LavenderFragment fragment) {}

                @Override
                public void injectKhakiFragment(KhakiFragment fragment) {}

                @Override
                public void injectCyanFragment(CyanFragment fragment) {}

                @Override
                public void injectTanFragment(TanFragment fragment) {}

                @Override
                public void injectCrimsonFragment(CrimsonFragment fragment) {}

                @Override
                public void injectLightOrangeFragment(LightOrangeFragment fragment) {}

                @Override
                public void injectOtpFragment(OtpFragment fragment) {}

                @Override
                public void injectDarkOrangeFragment(DarkOrangeFragment fragment) {}

                @Override
                public void injectPhoneAuthFragment(PhoneAuthFragment fragment) {}

                @Override
                public void injectGrayFragment(GrayFragment fragment) {}

                @Override
                public void injectIvoryFragment(IvoryFragment fragment) {}

                @Override
                public void injectBeigeFragment(BeigeFragment fragment) {}

                @Override
                public void injectMaroonFragment(MaroonFragment fragment) {}

                @Override
                public void injectRubyFragment(RubyFragment fragment) {}

                @Override
                public void injectDashboardFragment(DashboardFragment fragment) {}

                @Override
                public void injectSalmonFragment(SalmonFragment fragment) {}

                @Override
                public void injectCodeAuthFragment(CodeAuthFragment fragment) {}

                @Override
                public void injectOliveFragment(OliveFragment fragment) {}

                @Override
                public void injectOrangeFragment(OrangeFragment fragment) {}

                @Override
                public void injectShopFragment(ShopFragment fragment) {}

                @Override
                public void injectDarkOliveFragment(DarkOliveFragment fragment) {}

                @Override
                public void injectPinFragment(PinFragment fragment) {}

                @Override
                public void injectMagentaFragment(MagentaFragment fragment) {}

                @Override
                public void injectCoralFragment(CoralFragment fragment) {}

                @Override
                public void injectPurpleFragment(PurpleFragment fragment) {}

                @Override
                public void injectGoldFragment(GoldFragment fragment) {}

                @Override
                public void injectGreenFragment(GreenFragment fragment) {}

                @Override
                public void injectEmailAuthFragment(EmailAuthFragment fragment) {}

                @Override
                public void injectNavyFragment(NavyFragment fragment) {}

                @Override
                public void injectSplashFragment(SplashFragment fragment) {}

                @Override
                public void injectAzureFragment(AzureFragment fragment) {}

                @Override
                public void injectPinVerifyFragment(PinVerifyFragment fragment) {}

                @Override
                public void injectIndigoFragment(IndigoFragment fragment) {}

                @Override
                public void injectDarkTealFragment(DarkTealFragment fragment) {}

                @Override
                public void injectForgotPasswordFragment(ForgotPasswordFragment fragment) {}

                @Override
                public void injectRequestsFragment(RequestsFragment fragment) {}
            }

            /**
             * Collects the fragment and builds a FragmentCImpl bound to the activity component
             * that made this builder.
             */
            public static final class FragmentCBuilder implements FragmentBuilder {
                public Fragment fragment;
                public final ApplicationComponentImpl component;
                public final ActivityRetainedCImpl retained;
                public final ActivityCImpl activityCImpl;

                public FragmentCBuilder(ApplicationComponentImpl component, ActivityRetainedCImpl retained, ActivityCImpl activityCImpl, ConstructorMarker marker) {
                    this.component = component;
                    this.retained = retained;
                    this.activityCImpl = activityCImpl;
                }

                @Override
                public FragmentCBuilder fragment(Fragment fragment) {
                    // Null until this is called; build passes the current value.
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentCImpl build() {
                    return new FragmentCImpl(component, retained, activityCImpl, fragment);
                }
            }
        }

        /**
         * Collects the Activity and builds an ActivityCImpl.
         * ActivityRetainedCImpl.activityComponentBuilder makes these builders.
         */
        public static final class ActivityComponentBuilder implements ActivityBuilder {
            public Activity activity;
            public final ApplicationComponentImpl component;
            public final ActivityRetainedCImpl retained;

            public ActivityComponentBuilder(ApplicationComponentImpl component, ActivityRetainedCImpl retained, ConstructorMarker marker) {
                this.component = component;
                this.retained = retained;
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // Null until this is called; build passes the current value.
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityCImpl build() {
                return new ActivityCImpl(component, retained, activity);
            }
        }
    }

    /**
     * Builds ActivityRetainedCImpl objects over the application component: a new one on each build
     * call, each with a fresh serviceComponentHolder marker.
     */
    public static final class ActivityRetainedComponentBuilder implements ActivityRetainedBuilder {
        public final ApplicationComponentImpl component;

        public ActivityRetainedComponentBuilder(ApplicationComponentImpl component, ConstructorMarker marker) {
            this.component = component;
        }

        @Override
        public ActivityRetainedCImpl build() {
            return new ActivityRetainedCImpl(component, null);
        }
    }
}
