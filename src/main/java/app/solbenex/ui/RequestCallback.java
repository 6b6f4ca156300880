package app.solbenex.ui;

/**
 * Result of one solbenex request. SolbenexViewHolder implements it so the result updates that row.
 */
public interface RequestCallback {
    void onSuccess();

    void showError(String str);
}
