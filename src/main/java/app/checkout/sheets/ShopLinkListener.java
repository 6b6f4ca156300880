/*
 * Handles the shop sheet's buttons: modes 0 to 3 each pass one fixed shop link and its display
 * label to the sheet's openShopLink, and any other mode dismisses the sheet.
 */
package app.checkout.sheets;

import android.view.View;

public final class ShopLinkListener implements View.OnClickListener {
    public final int mode;
    public final ShopSheet sheet;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                sheet.openShopLink("http://www.jumia.com.ng", "Jumia");
                return;
            case 1:
                sheet.openShopLink("http://www.konga.com", "Konga");
                return;
            case 2:
                sheet.openShopLink("http://www.slot.ng", "Slot");
                return;
            case 3:
                sheet.openShopLink("http://www.payporte.com", "PayPorte");
                return;
            // Any unlisted mode, negative ones included, falls here.
            default:
                sheet.dismiss();
                return;
        }
    }

    public ShopLinkListener(ShopSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }
}
