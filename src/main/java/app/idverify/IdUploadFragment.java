/*
 * Bottom sheet where the user supplies an image of a government ID by camera or gallery and then
 * starts the upload. The constructor builds a lazy FaceAndTextRecViewModel held in this fragment's
 * own ViewModelStore. It also registers two activity-result launchers, each backed by
 * ActivityResultHandler (0 for camera, 1 for gallery). setupViews points outputDirectory at the
 * cache directory and hands the view model's uiState to a coroutine tied to the view lifecycle. It
 * then wires four buttons to PhotoOptionListener. outputDirectory, photoFile and userIdAndToken
 * are the shared state that those listeners and handlers read.
 */
package app.idverify;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.loan2.UserIdAndToken;

import app.onboarding.IdUploadBinding;

import app.sheet.LoadingSheet;

import app.ui.event.Event;

import app.util.AppUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Lambda;

import collections.Reflection;

import com.miverix.dashboard.recognition.FaceAndTextRecViewModel;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;

public final class IdUploadFragment extends HiltFragmentBaseA<IdUploadBinding> {

    public static final int DEFAULT_INDEX = 0;
    public final Lazy viewModelLazy;

    public UserIdAndToken userIdAndToken;
    public Function0<Unit> done;

    /**
     * Set in setupViews; listeners and result handlers throw an uninitialized-property exception
     * while it is null.
     */
    public File outputDirectory;

    /**
     * Content Uri of photoFile, handed to the camera as its output target.
     */
    public Uri photoUri;

    /**
     * File the camera or gallery result is written into, set by the click that launches the picker
     * and read when the result returns.
     */
    public File photoFile;

    public final ActivityResultLauncher<Intent> takePhotoLauncher;
    public final ActivityResultLauncher<Intent> pickImageLauncher;

    public IdUploadFragment() {
        // Returning this fragment as owner scopes the view model to this sheet rather than to its
        // activity.
        final Function0<Fragment> ownerProducer = new OwnerFragmentProvider(this);

        // The null factory producer leaves the choice to the fragment's default factory, which the
        // base class overrides.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy((Fragment)this,
                Reflection.getOrCreateKotlinClass(FaceAndTextRecViewModel.class), new ViewModelStoreProvider(ownerProducer),
                (Function0)null);


        // Registered in the constructor because activity-result launchers must be registered
        // before the fragment reaches the STARTED state.
        ActivityResultLauncher cameraLauncher = registerForActivityResult(
                new StartActivityForResult(),
                new ActivityResultHandler(this, 0));
        Intrinsics.checkNotNullExpressionValue(cameraLauncher, "registerForActivityResult(ActivityResultContracts.StartActivityForResult()){\n        photoFile?.let {\n            if (it.exists()) {\n                val govt = File(outputDirectory, GOVT)\n                viewModel.compressImage(requireContext(),it, govt)\n            }\n        }\n    }");
        takePhotoLauncher = cameraLauncher;

        // Action 1 selects ActivityResultHandler's gallery branch, which copies the picked Uri
        // into photoFile.
        ActivityResultLauncher galleryLauncher = registerForActivityResult(
                new StartActivityForResult(),
                new ActivityResultHandler(this, 1));
        Intrinsics.checkNotNullExpressionValue(galleryLauncher, "registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->\n        photoFile?.let {\n               result?.data?.data?.let { uri ->\n                   write(it, uri)\n                   val govt = File(outputDirectory, GOVT)\n                   viewModel.compressImage(requireContext(),it, govt)\n               }\n        }\n    }");

        pickImageLauncher = galleryLauncher;


    }

    public final FaceAndTextRecViewModel getViewModel() {
        // The first call creates or fetches the view model; later calls return the same instance.
        return (FaceAndTextRecViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public void onSheetStateChanged(int state) {
    }

    @Override
    public int getLayoutId() {
        return 3;
    }

    @Override
    public IdUploadBinding createBinding() {
        return IdUploadBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void setupViews() {
        loadingSheet = new LoadingSheet(null, 1);
        // Every file in this flow lives here: the timestamped jpg, govt.png and selfie.png.
        File cacheDirectory = AppUtils.getCacheDirectory(this);
        this.outputDirectory = cacheDirectory;
        StateFlow<Event<RecState>> uiState = getViewModel().getUiState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        Intrinsics.checkNotNullExpressionValue((Object)viewLifecycleOwner, "viewLifecycleOwner");

        // Runs in the view lifecycle's scope, so it is cancelled when the view is destroyed, even
        // though the sheet itself may live longer.
        BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IdSheetStateCoroutine(viewLifecycleOwner, uiState, this));


        IdUploadBinding binding = (IdUploadBinding) getBinding();
        binding.titleText.setText((CharSequence) "Upload a valid government issued ID card.");

        // Action numbers map to PhotoOptionListener's branches: upload 0, camera 1, close 2,
        // gallery 3.
        binding.uploadButton.setOnClickListener((new PhotoOptionListener(this, 0)));
        binding.cameraButton.setOnClickListener((new PhotoOptionListener(this, 1)));
        binding.closeButton.setOnClickListener((new PhotoOptionListener(this, 2)));
        binding.galleryButton.setOnClickListener((new PhotoOptionListener(this, 3)));
    }

    /**
     * Static accessor that casts the base class's generic binding to IdUploadBinding.
     */
    public static final IdUploadBinding bindingOf(IdUploadFragment fragment) {
        Object binding = fragment.getBinding();
        return (IdUploadBinding)binding;
    }



    /**
     * Supplies the ViewModelStore of whatever fragment the owner producer returns.
     */
    private static final class ViewModelStoreProvider extends Lambda implements Function0 {

        private final Function0 ownerProducer;

        ViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {

            // Throws ClassCastException if the producer returns something other than a
            // ViewModelStoreOwner; here it always returns a Fragment.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue((Object) viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }



    /**
     * Zero-argument function that always returns the fragment it was built with.
     */
    private static final class OwnerFragmentProvider extends Lambda implements Function0 {
        private final Fragment fragment;

        OwnerFragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }
}
