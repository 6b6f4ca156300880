/*
 * Callback handed to the pay-card sheet: when invoked, it runs this sheet's onDone first, then
 * dismisses this sheet and returns hc.i_2.a.
 */
package app.jallerix;

public final class DismissCallback extends tc.l_2 implements sc.a_2 {

  public final JalleRixFragment sheet;

  public DismissCallback(final JalleRixFragment sheet) {
    super(0);
    this.sheet = sheet;
  }

  @Override
  public Object b() {
    sc.a_2<hc.i_2> onDone = sheet.onDone;
    if (onDone == null) d6.e_2.s("done");
    onDone.b();

    sheet.dismiss();
    return hc.i_2.a;
  }
}
