/*
 * Callback interface that hands a WorkIdFragment to whoever implements notify.
 */
package app.idverify;

public interface WorkIdCallback {
    void notify(WorkIdFragment fragment);
}
