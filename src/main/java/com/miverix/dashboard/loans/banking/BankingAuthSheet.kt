/*
 * Shows the bank-link widget page in a JavaScript-enabled WebView. JsBridge, made with this sheet,
 * calls onLinked with the widget's code or calls onClosed, and both are posted to the main thread.
 * The code goes to the view model's sendCode. Its confirmed effect calls linked and dismisses the
 * sheet, while an error effect only shows a toast.
 */
package com.miverix.dashboard.loans.banking

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.addbank.checkaccount.ConfirmBankEffect
import app.ext.showFragmentToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import biometrics.IdSheetFragment
import com.miverix.cashpally.R
import org.orbitmvi.orbit.viewmodel.observe
import web.bridge.JsBridge

/**
 * The bank link: Mono Connect's widget page in a WebView, whose messages reach JsBridge. The code of
 * a linked account goes to the backend; the sheet closes once the bank is linked or the widget closed.
 */
class BankingAuthSheet : IdSheetFragment() {

    /** Told once the bank is linked and the stored user holds it. */
    var linked: (() -> Unit)? = null

    /**
     * Scoped to this sheet by viewModels(), which uses the base class's view-model factory.
     */
    private val viewModel: BankingAuthViewModel by viewModels()

    /**
     * The main-looper handler that onLinked and onClosed post through.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun createBinding(): ViewBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.sheet_banking_auth, null, false)
        return ViewBinding { root }
    }

    override fun sheetState() = BottomSheetBehavior.STATE_EXPANDED

    override fun onDismissed(code: Int) = Unit

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated() {
        viewModel.observe(viewLifecycleOwner, sideEffect = { effect ->
            when (effect) {
                is ConfirmBankEffect.AccountConfirmedEffect -> {
                    // linked runs before dismiss, while the sheet is still attached.
                    linked?.invoke()
                    dismiss()
                }
                is ConfirmBankEffect.ToastEffect -> showFragmentToast(effect.message)
            }
        })
        val webView = requireBinding().root.findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // addJavascriptInterface takes effect only on the next page load, so the shared bridge is
        // set and added before loadUrl.
        JsBridge.instance = JsBridge(this)
        webView.addJavascriptInterface(JsBridge.instance, BRIDGE_NAME)
        webView.loadUrl(MONO_WIDGET_URL)
    }

    /** From JsBridge, on the WebView's bridge thread. */
    fun onLinked(code: String) = main.post { viewModel.sendCode(code) }

    fun onClosed() = main.post { dismiss() }

    companion object {
        /** The name the widget page posts its messages to. */
        const val BRIDGE_NAME = "MonoClientInterface"
        const val MONO_WIDGET_URL = "https://connect.withmono.com/?key=YOUR_MONO_PUBLIC_KEY"
    }
}
