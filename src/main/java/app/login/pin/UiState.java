/*
 * Screen state type with two stateless variants, Idle and Done, each also exposed as a shared
 * INSTANCE.
 */
package app.login.pin;

import app.ui.TypedBase;

public abstract class UiState extends TypedBase<UiState> {

    public static final class Idle extends UiState {

        public static final Idle INSTANCE = new Idle();

        public Idle() {}

    }
    public static final class Done extends UiState {

        public static final Done INSTANCE = new Done();

        public Done() {}

    }
}
