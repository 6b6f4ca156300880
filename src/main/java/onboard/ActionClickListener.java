/*
 * One listener class serves several actions of OnBoardSheet and picks the action from the index
 * given at construction. Index 0 reports TRUE to the result callback and dismisses, 1 dismisses, 2
 * opens bank verification, 3 opens the ID sheet, and any other value, negatives included, opens
 * the selfie sheet.
 */
package onboard;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener{
	public final int index;
	public final OnBoardSheet owner;
	
	public ActionClickListener(OnBoardSheet owner, int index){
		this.index = index;this.owner=owner;
	}
	
	@Override
	public final void onClick(View it){
		switch(index){
			case 0:
				OnBoardSheet sheet=owner;
				int sentinel=OnBoardSheet.SENTINEL;
				Function1<Boolean, Unit> function1=sheet.resultCallback;
				// With no callback set, nothing is reported and the sheet stays open.
				if(function1!=null){
					function1.invoke(Boolean.TRUE);
					sheet.dismiss();
				}
			break;
			case 1:
				sheet=owner;
				sentinel=OnBoardSheet.SENTINEL;
				sheet.dismiss();
			break;
			case 2:
				sheet=owner;
				sentinel=OnBoardSheet.SENTINEL;
				sheet.showBankVerificationDialog();
			break;
			case 3:
				sheet=owner;
				sentinel=OnBoardSheet.SENTINEL;
				sheet.showIdSheet();
			break;
			default:
				sheet=owner;
				sentinel=OnBoardSheet.SENTINEL;
				sheet.showSelfieSheet();
			break;
		}
	}
}
