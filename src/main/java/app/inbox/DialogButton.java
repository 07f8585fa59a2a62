/*
 * Models dialog buttons as a closed set of subclasses: a shared NeutralButton instance, plus
 * Negative and Positive variants whose equality, hashing and text are fixed and read no state of
 * the instance.
 */
package app.inbox;

import kotlin.jvm.internal.Intrinsics;

public abstract class DialogButton {

    public static final class NegativeButton extends DialogButton {
        /**
         * Equality depends only on the type check and on areEqual(null, null), so every pair of
         * NegativeButtons gets the same result.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NegativeButton)) {
                return false;
            }
            NegativeButton negativeButton = (NegativeButton) obj;
            negativeButton.getClass();
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        // Always throws a NullPointerException.
        public final int hashCode() {
            throw null;
        }

        public final String toString() {
            // The text is a constant, so every NegativeButton prints the same string.
            return "Negative(text=null, color=0)";
        }
    }

    public static final class NeutralButton extends DialogButton {
        /**
         * NeutralButton defines no equals, so two values match only when they are the same object;
         * callers compare against this shared instance.
         */
        public static final NeutralButton instance = new NeutralButton();
    }

    public static final class PositiveButton extends DialogButton {
        /**
         * Takes the same steps as NegativeButton.equals, so any two PositiveButtons are equal and
         * a PositiveButton never equals a NegativeButton.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PositiveButton)) {
                return false;
            }
            PositiveButton positiveButton = (PositiveButton) obj;
            positiveButton.getClass();
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        // Always throws a NullPointerException.
        public final int hashCode() {
            throw null;
        }

        public final String toString() {
            return "Positive(text=null, color=0)";
        }
    }
}
