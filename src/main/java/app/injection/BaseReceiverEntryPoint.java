/*
 * Abstract type with no body that groups the two listed interfaces.
 */
package app.injection;

public abstract class BaseReceiverEntryPoint implements ac.b_2.b_3, cc.a_2 {
}
