/*
 * Lets one object serve as MainActivityInjector and as Hilt's fragment-component builder entry
 * point.
 */
package app.injection;

public abstract class BaseActivityEntryPoint implements MainActivityInjector, ac.a_2.a_3, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, cc.a_2 {
}
