/*
 * Bottom sheet that captures a photo with a camera app into a time-stamped file, with
 * SelfieResultCallback receiving the capture result. The constructor creates a lazy view model,
 * looked up through this fragment's own view-model store, and registers the result launcher.
 * setupViews picks the cache directory, asks for camera permission if it is missing, starts
 * collecting the view model's RecState events on the view lifecycle and wires the three buttons.
 * launchCamera needs outputDirectory, so setupViews must run first, and the done callback must be
 * assigned from outside before the position-0 button is used.
 */
package app.idverify;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.recognition.FaceAndTextRecViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.StateFlow;

import app.dialogs.TextDialogHelper;
import app.ext.UiExtensionsKt;
import app.helpers.AndroidxHelpers;
import app.onboarding.OkayDialogBinding;
import app.onboarding.ProgressRowBinding;
import app.ui.event.Event;
import app.util.AppUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SelfieSheetFragment extends HiltFragmentBaseB<ProgressRowBinding> {

	/**
	 * Target file for the camera; each launchCamera call replaces it before the intent goes out.
	 */
	public File photoFile;

	/**
	 * Lazy view model; FragmentOwnerProvider and ViewModelStoreProvider make this fragment the
	 * store owner, so the instance lives as long as the fragment's store.
	 */
	public final Lazy viewModelProvider;

	/**
	 * Set in setupViews; launchCamera throws the uninitialised-property exception if it is still
	 * null.
	 */
	public File outputDirectory;

	/**
	 * FileProvider content URI for photoFile, passed to the camera as its output target.
	 */
	public Uri photoUri;

	public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

	public final ActivityResultLauncher<Intent> takePictureLauncher;

	/**
	 * Run by the position-0 button just before the sheet closes; if the caller never assigns it,
	 * that click throws.
	 */
	public Function0<Unit> done;

	public SelfieSheetFragment() {
		super();

		Function0 ownerProducer = new FragmentOwnerProvider(this);

		viewModelProvider = FragmentViewModelLazyKt.createViewModelLazy(
			this,
			Reflection.getOrCreateKotlinClass(FaceAndTextRecViewModel.class),
			new ViewModelStoreProvider(ownerProducer),
			null
		);

		// registerForActivityResult must be called before the fragment reaches the started state,
		// which is why the launcher is made in the constructor and not in a click handler.
		ActivityResultLauncher<Intent> registerForActivityResult =
				registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SelfieResultCallback(this));

		Intrinsics.checkNotNullExpressionValue(registerForActivityResult,
				"registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {\n            println(\"resultActivity called\")\n            photoFile?.let {\n                println(\"Selfie: ${it.absolutePath}\")\n                if (it.exists()) {\n                    // compress\n                        println(\"To compress\")\n                    val selfie = File(outputDirectory, SELFIE)\n                    viewModel.compressImage(requireContext(), it, selfie)\n                }\n            }\n        }");
		this.takePictureLauncher = registerForActivityResult;
	}

	public static final ProgressRowBinding bindingOf(SelfieSheetFragment fragment) {
		return (ProgressRowBinding) fragment.getBinding();
	}

	@Override
	public void setupViews() {

		outputDirectory = AppUtils.getCacheDirectory(this);

		// Request code 10 is matched in onRequestPermissionsResult, which opens the camera right
		// after a grant.
		if (!hasCameraPermission()) {
			requestPermissions(CAMERA_PERMISSIONS, 10);
		}

		final StateFlow<Event<RecState>> uiState = getViewModel().getUiState();

		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
		// The collector runs in the view lifecycle scope, so it is cancelled when the view is
		// destroyed and cannot reach a binding that is gone.
		BuildersKt.async(AndroidxHelpers.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				new SelfieStatesCollector(viewLifecycleOwner, uiState, this));

		ProgressRowBinding binding = (ProgressRowBinding) getBinding();

		// The position picks the action in SheetClickListener: 0 finishes, 1 opens the camera, 2
		// closes.
		binding.actionButton.setOnClickListener(new SheetClickListener(this, 0));

		binding.avatarButton.setOnClickListener(new SheetClickListener(this, 1));

		binding.backButton.setOnClickListener(new SheetClickListener(this, 2));
	}

	/**
	 * Returns true only when every entry of CAMERA_PERMISSIONS is granted, checkSelfPermission
	 * returning 0 for a grant; the first missing permission returns false, and an empty list would
	 * give true.
	 */
	public final boolean hasCameraPermission() {
		String[] strArr = CAMERA_PERMISSIONS;

		int i = 0;
		int length = strArr.length;
		while (i < length) {
			String it = strArr[i];
			i++;

			boolean value = ContextCompat.checkSelfPermission(requireContext(), it) == 0;

			if (!value) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Each call makes a new time-stamped .jpg in outputDirectory and sends its content URI as the
	 * capture output, so the camera app writes the full image there.
	 */
	public final void launchCamera() {

		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

		File file = null;

		try {
			// Keeps the IOException handler legal for the compiler; never runs.
			if (false) {
				throw (IOException) null;
			}

			File file2 = outputDirectory;
			if (file2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
				throw null;
			}

			Locale locale = Locale.US;

			// The millisecond time stamp keeps names distinct between calls, and Locale.US keeps
			// the digits ASCII whatever the device locale.
			file = new File(file2,
					Intrinsics.stringPlus(
							new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale).format(System.currentTimeMillis()),
							".jpg"));
		} catch (IOException e) {
			file = null;
		}

		this.photoFile = file;
		if (file != null) {

			// The authority must match a FileProvider declared in the manifest, and
			// outputDirectory must lie under one of its configured paths, or getUriForFile throws
			// IllegalArgumentException.
			Uri uriForFile = FileProvider.getUriForFile(
				requireContext(),
				"com.miverix.cashpally.fileprovider",
				file
			);

			Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(\n" +
							"                        requireContext(),\n" +
							"                        \"com.miverix.cashpally.fileprovider\",\n" +
							"                        it\n" +
							"                    )");

			this.photoUri = uriForFile;
			// "output" is the MediaStore extra that tells the camera app where to save the image.
			intent.putExtra("output", uriForFile);
			try {
				this.takePictureLauncher.launch(intent, null);

			} catch (ActivityNotFoundException e2) {

				// When no activity can handle the capture intent, launch throws
				// ActivityNotFoundException, and an okay dialog explains this instead of the app
				// crashing.
				Context context = requireContext();
				AlertDialog create = new AlertDialog.Builder(context).create();

				OkayDialogBinding inflate = OkayDialogBinding.inflateDialog(LayoutInflater.from(requireContext()));

				((MaterialTextView) inflate.titleText).setText("Error");

				inflate.contentText.setText("Camera app not detected, please enable it.");
				Window configureTextDialog = TextDialogHelper.configureTextDialog(
												(TextView) inflate.okayButton, "Okay", create, true);
				// A transparent window background lets the inflated card's own shape show.
				configureTextDialog.setBackgroundDrawable(new ColorDrawable(0));
				create.setView(inflate.getCard());
				FragmentActivity requireActivity = requireActivity();
				Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
				UiExtensionsKt.attachUserInteractionCallback(create, requireActivity);

				((TextView) inflate.okayButton).setOnClickListener(new DismissClickListener(create));
				create.show();
			}
		} else {
			return;
		}
	}

	public final FaceAndTextRecViewModel getViewModel() {
		return (FaceAndTextRecViewModel) this.viewModelProvider.getValue();
	}

	@Override
	public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {

		Intrinsics.checkNotNullParameter(permissions, "permissions");
		Intrinsics.checkNotNullParameter(grantResults, "grantResults");

		// Only request code 10, used by setupViews and the camera button, is handled; a denial
		// shows a toast and closes the sheet.
		if (i == 10) {
			if (hasCameraPermission()) {
				launchCamera();
				return;
			}

			SelfieSheetFragment selfieSheetFragment = this;
			UiExtensionsKt.showFragmentToast(selfieSheetFragment, "Permissions not granted by the user.");

			dismiss();
		}
	}

	@Override
	public ProgressRowBinding createBinding() {
		int i;

			// Looks up each required child in turn, recording its ID in i2 so the exception can
			// name the first one that is missing.
			View inflate = LayoutInflater.from(getContext()).inflate(R.layout.sheet_selfie, null, false);

			int i2 = R.id.btn_close;
			ImageButton imageButton = (ImageButton) AndroidxHelpers.findChildViewById(inflate, R.id.btn_close);
			if (imageButton != null) {
				i2 = R.id.btn_continue;

				MaterialButton materialButton = (MaterialButton) AndroidxHelpers.findChildViewById(inflate, R.id.btn_continue);
				if (materialButton != null) {
					i2 = R.id.btn_pick_image;
					ImageButton imageButton2 = (ImageButton) AndroidxHelpers.findChildViewById(inflate, R.id.btn_pick_image);
					if (imageButton2 != null) {
						i2 = R.id.image;
						ImageView imageView = (ImageView) AndroidxHelpers.findChildViewById(inflate, R.id.image);
						if (imageView != null) {
							i2 = R.id.label_title;
							MaterialTextView materialTextView = (MaterialTextView) AndroidxHelpers.findChildViewById(inflate, R.id.label_title);
							if (materialTextView != null) {
								i2 = R.id.loading_bar;
								ProgressBar progressBar = (ProgressBar) AndroidxHelpers.findChildViewById(inflate, R.id.loading_bar);
								if (progressBar != null) {
									i2 = R.id.selfie_lay;
									ConstraintLayout constraintLayout = (ConstraintLayout) AndroidxHelpers.findChildViewById(inflate, R.id.selfie_lay);
									if (constraintLayout != null) {
										i2 = R.id.text1;
										TextView textView = (TextView) AndroidxHelpers.findChildViewById(inflate, R.id.text1);
										if (textView != null) {
											i2 = R.id.textView;
											TextView textView2 = (TextView) AndroidxHelpers.findChildViewById(inflate, R.id.textView);
											if (textView2 != null) {
												return new ProgressRowBinding((RelativeLayout) inflate, imageButton, materialButton, imageButton2,
														imageView, materialTextView, progressBar, constraintLayout, textView, textView2);
											}
										}
									}
								}
							}
						}
					}
				}
			}
			i = i2;

		// Reached only when a lookup returned null; the message gives the resource name of that
		// view's ID.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
	}

	@Override
	public void onSheetStateChanged(int i) {}

	@Override
	public int getLayoutId() {
		return 3;
	}
}
