/*
 * Groups Hilt's activity-component builder entry point with the other listed interfaces.
 */
package app.injection;

public abstract class BaseFragmentEntryPoint implements yb.a_2, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.c_2.c_3, cc.a_2 {
}
