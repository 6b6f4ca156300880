/*
 * Fragment shown as a sheet that has the user photograph or pick an identity card picture, then
 * follows a WorkIdViewModel's state and effects to preview the picture and finish the upload. The
 * constructor sets up the lazily created view model and registers two activity-result launchers,
 * one for capture and one for picking. setupViews must run before capturePhoto, since it sets the
 * directory that capture writes into. A failed camera launch asks for the camera permission, and a
 * grant retries capturePhoto through onRequestPermissionsResult. A done effect calls the done
 * function, which callers must assign beforehand, then closes the sheet.
 */
package app.idverify;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import app.changepassword.sheet.MiscUtilsKt;
import app.ext.UiExtensionsKt;
import app.onboarding.WorkIdBinding;
import app.sheet.LoadingSheet;
import app.util.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.miverix.dashboard.recognition.WorkIdViewModel;

import org.orbitmvi.orbit.viewmodel.ContainerHostExtensionsKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WorkIdFragment extends HiltFragmentBaseC {
    public String prefillText;
    public File outputDirectory;
    /**
     * Content URI of the current picture: set to the camera's target in capturePhoto, then
     * replaced by the compressed file's URI when the state brings one.
     */
    public Uri photoUri;
    /**
     * Must be assigned before a WorkIdDoneEffect arrives; if it is still null then, the effect
     * handler throws an uninitialized-property exception.
     */
    public Function0<Unit> done;

    /**
     * Creates the WorkIdViewModel on the first getValue, scoped to this fragment's own
     * ViewModelStore through FragmentHolder and ViewModelStoreSupplier.
     */
    public final Lazy viewModelDelegate;
    public File photoFile;

    public final ActivityResultLauncher<Intent> captureLauncher;
    public final ActivityResultLauncher<Intent> pickLauncher;
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    @Override
    public void onSheetStateChanged(int i) {
    }

    public WorkIdFragment() {
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WorkIdViewModel.class), new ViewModelStoreSupplier(new FragmentHolder(this)), null);
        // Empty by default, so the instruction text ends right after "at" unless a caller sets
        // this before setupViews.
        this.prefillText = "";
        // Launchers are registered in the constructor because AndroidX requires registration
        // before the fragment is created. Each launcher gets its own WorkIdResultCallback, built
        // with 0 for capture and 1 for pick.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new WorkIdResultCallback(this, 0));
        this.captureLauncher = registerForActivityResult;
        ActivityResultLauncher<Intent> registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new WorkIdResultCallback(this, 1));
        this.pickLauncher = registerForActivityResult2;
    }


    public final void capturePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file;
        File directory = outputDirectory;
        // outputDirectory is only set in setupViews, so calling this method earlier throws.
        if (directory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
            throw null;
        }
        Locale locale = Locale.US;
        // Names the file after the current time down to the millisecond; Locale.US keeps the
        // digits ASCII whatever the device locale is.
        file = new File(directory, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale).format(Long.valueOf(System.currentTimeMillis())) + ".jpg");
        this.photoFile = file;
        if (file != null) {
            // The camera app writes through this content URI, so the authority must match a
            // FileProvider the app declares. "output" is the extra the capture intent reads as the
            // place to save the full image.
            Uri uri = FileProvider.getUriForFile(requireContext(), "com.miverix.cashpally.fileprovider", file);
            this.photoUri = uri;
            intent.putExtra("output", uri);
            try {
                this.captureLauncher.launch(intent, null);
            } catch (Exception e) {
                // The camera could not be started, so ask for the camera permission
                requestPermissions(CAMERA_PERMISSIONS, 10);
                String message = e.getMessage();
                Intrinsics.checkNotNull(message);
                UiExtensionsKt.showFragmentToast(this, message);
            }
        }
    }

    public final WorkIdViewModel getViewModel() {
        return (WorkIdViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers request code 10, which capturePhoto sends when the camera launch fails.
        if (requestCode != 10) {
            return;
        }
        // grantResults is not read. Each required permission is checked again with
        // checkSelfPermission, where 0 means granted, and the loop stops at the first one that is
        // not granted.
        boolean allGranted = true;
        String[] requiredPermissions = CAMERA_PERMISSIONS;
        int length = requiredPermissions.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            } else if (ContextCompat.checkSelfPermission(requireContext(), requiredPermissions[index]) == 0) {
                index++;
            } else {
                allGranted = false;
                break;
            }
        }
        // When the permission is granted, the capture that failed before is retried. Otherwise the
        // user gets a toast and the sheet is dismissed.
        if (allGranted) {
            capturePhoto();
            return;
        }
        UiExtensionsKt.showFragmentToast(this, "Permissions not granted by the user.");
        dismiss();
    }

    @Override
    public void setupViews() {
        // Mask 1 gives the loading sheet a random tag instead of the null one passed in.
        setLoadingSheet(new LoadingSheet(null, 1));
        WorkIdViewModel viewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // State and effects are collected only while the view lifecycle is at least STARTED.
        ContainerHostExtensionsKt.observe(viewModel, viewLifecycleOwner, Lifecycle.State.STARTED, (state, continuation) -> {
            WorkIdState workIdState = (WorkIdState) state;
            File file = workIdState.compressedFile;
            // A compressed file means the picture is ready, so it is shown in the preview and
            // Continue is enabled. With no file, the preview and button are left as they are.
            if (file != null) {
                Uri uri = FileProvider.getUriForFile(requireContext(), "com.miverix.cashpally.fileprovider", file);
                photoUri = uri;
                ImageView imageView = ((WorkIdBinding) getBinding()).image;
                MiscUtilsKt.loadUri(imageView, photoUri);
                UiExtensionsKt.showView(imageView);
                MaterialButton materialButton = ((WorkIdBinding) getBinding()).btnContinue;
                UiExtensionsKt.enableView(materialButton);
            }
            View loadingBar = ((WorkIdBinding) getBinding()).loadingBar;
            // 0 is View.VISIBLE and 8 is View.GONE, so the bar shows only while compression runs.
            loadingBar.setVisibility(workIdState.compressLoading ? 0 : 8);
            return Unit.INSTANCE;
        }, (effect, continuation) -> {
            WorkIdEffect workIdEffect = (WorkIdEffect) effect;
            if (workIdEffect instanceof WorkIdEffect.Loading) {
                showLoadingSheet(((WorkIdEffect.Loading) workIdEffect).show);
            } else if (workIdEffect instanceof WorkIdEffect.Toast) {
                UiExtensionsKt.showFragmentToast(this, ((WorkIdEffect.Toast) workIdEffect).message);
            } else if (workIdEffect instanceof WorkIdEffect.WorkIdDoneEffect) {
                UiExtensionsKt.showFragmentToast(this, "Uploaded successfully");
                // The callback runs before dismiss, while the fragment is still attached.
                Function0<Unit> function0 = done;
                if (function0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("done");
                    throw null;
                }
                function0.invoke();
                dismiss();
            }
            return Unit.INSTANCE;
        });

        // Capture depends on this directory, so it is set here, before the buttons that start a
        // capture are wired up.
        this.outputDirectory = AppUtils.getCacheDirectory(this);
        WorkIdBinding workIdBinding = (WorkIdBinding) getBinding();
        workIdBinding.instructionText.setText("Upload a picture of your identity card issued to you at " + this.prefillText);
        // The second argument tells the shared listener which button was tapped: 0 Continue, 1
        // Capture, 2 Retake (closes the sheet), 3 Gallery.
        workIdBinding.btnContinue.setOnClickListener(new WorkIdClickListener(this, 0));
        workIdBinding.btnCapture.setOnClickListener(new WorkIdClickListener(this, 1));
        workIdBinding.btnGallery.setOnClickListener(new WorkIdClickListener(this, 3));
        workIdBinding.btnRetake.setOnClickListener(new WorkIdClickListener(this, 2));
    }


    @Override
    public ViewBinding createBinding() {
        return WorkIdBinding.inflate(LayoutInflater.from(getContext()));
    }


    @Override
    public int getLayoutId() {
        return 3;
    }

    /**
     * Supplies this fragment as the ViewModelStoreOwner for the lazy view model.
     */
    public static final class FragmentHolder extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentHolder(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Resolves the owner on every invoke and returns its store, so the lookup waits until the view
     * model is first needed.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreSupplier(Function0 function0) {
            super(0);
            this.ownerProducer = function0;
        }

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        }
    }
}
