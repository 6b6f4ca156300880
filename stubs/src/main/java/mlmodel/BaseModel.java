// Stand-in: ML Kit common's BaseModel enum (com.google.mlkit.common.sdkinternal.model, not served
// here), which the tree's copied app.remotemodel.RemoteModel only keys EnumMaps by.
package mlmodel;

/**
 * Unlike ML Kit's enum, it has no constants, so an EnumMap keyed by it stays empty.
 */
public enum BaseModel {
}
