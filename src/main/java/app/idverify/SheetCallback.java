/*
 * Declares a single callback method that receives a SelfieSheetFragment.
 */
package app.idverify;

public interface SheetCallback {
		void onSheetReady(SelfieSheetFragment selfieSheetFragment);
	}
