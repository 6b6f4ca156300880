/*
 * Groups ApplicationInjector with the listed interfaces so one object can inject the application.
 */
package app.injection;

public abstract class BaseServiceEntryPoint implements ApplicationInjector, dagger.hilt.android.internal.managers.c_2.a_2, cc.a_2 {
}
