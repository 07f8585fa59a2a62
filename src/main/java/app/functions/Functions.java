/*
 * Holds shared Kotlin function objects of fixed arity. They are an identity function, one
 * returning null, one returning Boolean.TRUE for any input, and three that return Unit while
 * ignoring their one, two or three arguments. Only the true-returning function and the
 * three-argument Unit function are kept as static fields. The others are touched through their
 * MARKER fields, whose class initializers build a throwaway instance.
 */
package app.functions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class Functions {
    public static final ReturnTrueFunction returnTrue;
    public static final UnitFunction3 unitThree;

    static {
        // Reading each marker makes sure the matching function class is initialized.
        int identityMarker = IdentityFunction.MARKER;
        // Unlike the marker classes, these two expose a reusable INSTANCE, which is stored here.
        returnTrue = ReturnTrueFunction.INSTANCE;
        int nullMarker = NullFunction.MARKER;
        int unitMarker = UnitFunction1.MARKER;
        int unitTwoMarker = UnitFunction2.MARKER;
        unitThree = UnitFunction3.INSTANCE;
    }

    public static final class IdentityFunction extends Lambda<Object> implements Function1<Object, Object> {
        public static final int MARKER;

        static {
            MARKER = 0;
            // The instance created here is not stored; building it is the only effect of class
            // initialization besides setting MARKER.
            new IdentityFunction();
        }

        public IdentityFunction() {
            // The Lambda superclass records the arity, 1 here, matching Function1.
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            // The argument comes back unchanged, null included.
            return value;
        }
    }

    public static final class NullFunction extends Lambda implements Function1 {
        public static final int MARKER;

        static {
            MARKER = 0;
            new NullFunction();
        }

        public NullFunction() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            return null;
        }
    }

    public static final class ReturnTrueFunction extends Lambda implements Function1 {
        public static final ReturnTrueFunction INSTANCE = new ReturnTrueFunction();

        public ReturnTrueFunction() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            // Every input, null included, yields the same Boolean.TRUE.
            return Boolean.TRUE;
        }
    }

    public static final class UnitFunction1 extends Lambda implements Function1 {
        public static final int MARKER;

        static {
            MARKER = 0;
            new UnitFunction1();
        }

        public UnitFunction1() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            return Unit.INSTANCE;
        }
    }

    public static final class UnitFunction2 extends Lambda implements Function2 {
        public static final int MARKER;

        static {
            MARKER = 0;
            new UnitFunction2();
        }

        public UnitFunction2() {
            super(2);
        }

        @Override
        public final Object invoke(Object first, Object second) {
            return Unit.INSTANCE;
        }
    }

    public static final class UnitFunction3 extends Lambda implements Function3 {
        public static final UnitFunction3 INSTANCE = new UnitFunction3();

        public UnitFunction3() {
            super(3);
        }

        @Override
        public final Object invoke(Object first, Object second, Object third) {
            // All three arguments are ignored, and Unit.INSTANCE stands for Kotlin's "no value"
            // result.
            return Unit.INSTANCE;
        }
    }
}
