/*
 * Contract for objects that attach themselves to a given PayCardFragment.
 */
package app.payback;

public interface PayCardListener {
    public void attachTo(PayCardFragment fragment);
}
