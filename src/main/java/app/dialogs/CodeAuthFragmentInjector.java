/*
 * Hilt component hook that injects dependencies into the code-entry fragment; HiltBaseFragment
 * calls it once.
 */
package app.dialogs;

import com.miverix.auth.code.CodeAuthFragment;

public interface CodeAuthFragmentInjector {
   void inject(CodeAuthFragment fragment);
}
