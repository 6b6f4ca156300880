/*
 * Models the search screen's states as nested subclasses of one abstract type. Failed carries an
 * error text and Success a list of solbenex results. Each subclass calls the marker constructor.
 * The toString labels start with Search, so Failed("timeout") prints as
 * SearchFailed(cause=timeout).
 */
package app.solbenex.ui;

import app.loan2.ResponseSolbenex;

import app.ui.TypedBase;

import collections.ConstructorMarker;

import d6.Intrinsics;


import java.util.List;

/**
 * Solbenex search states. Idle, Loading and Empty are single shared instances. Failed and Success
 * compare by their payload, so two equal results count as the same state.
 */
public abstract class SearchState extends TypedBase<SearchState> {

    public static final class Empty extends SearchState {
        /**
         * Idle, Loading and Empty do not override equals, so they compare by identity. Their
         * constructors are public, so a separately built new Empty() is not equal to INSTANCE; use
         * the shared instances.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super((ConstructorMarker) null);
        }
    }

    public static final class Failed extends SearchState {
        public final String cause;

        public Failed(String str) {
            super((ConstructorMarker) null);
            Intrinsics.k(str, "cause");
            this.cause = str;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failed)) {
                return false;
            }
            // Equal cause texts make equal states, so two Failed("timeout") values are equal even
            // when built separately.
            if (!Intrinsics.b((Object) this.cause, (Object) ((Failed) obj).cause)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Matches equals: equal causes give equal hashes, so Failed works as a map key or in a
            // set.
            return this.cause.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("SearchFailed(cause=").append(this.cause).append(')').toString();
        }
    }

    public static final class Idle extends SearchState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super((ConstructorMarker) null);
        }
    }

    public static final class Loading extends SearchState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super((ConstructorMarker) null);
        }
    }

    public static final class Success extends SearchState {
        public final List<ResponseSolbenex.Solbenex> pallies;

        public Success(List<ResponseSolbenex.Solbenex> list) {
            super((ConstructorMarker) null);
            // The caller's list is stored as it is. Later changes to that list change this state's
            // equality and hash.
            this.pallies = list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            if (!Intrinsics.b(this.pallies, ((Success) obj).pallies)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.pallies.hashCode();
        }

        @Override
        public String toString() {
            // The label says "solbenex=" even though the field is pallies, e.g.
            // "SearchSuccess(solbenex=[])".
            StringBuilder a = new StringBuilder("SearchSuccess(solbenex=");
            a.append(this.pallies);
            a.append(')');
            return a.toString();
        }
    }

    public SearchState() {
    }

    /**
     * The marker argument is ignored. It only selects this overload, which each nested state calls
     * with null.
     */
    public SearchState(ConstructorMarker constructorMarker) {
        this();
    }
}
