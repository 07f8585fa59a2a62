/*
 * Memoizing wrapper that calls its delegate at most once and then keeps returning the same
 * instance, usable both as a Provider and as a Lazy. get() uses double-checked locking on the
 * volatile instance field. The private UNINITIALIZED object marks "not yet created", so even a
 * null result gets cached.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;
import dagger.Lazy;
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * A delegate that is already a Lazy is returned as is, avoiding a second cache and
     * lock; a null delegate throws NullPointerException.
     */
    public static <P extends Provider<T>, T> Lazy<T> lazy(P delegate) {
        return delegate instanceof Lazy ? (Lazy<T>) delegate : new DoubleCheck<T>(Objects.requireNonNull(delegate));
    }

    @Override
    public T get() {
        T result;
        T current = (T) this.instance;
        Object uninitialized = UNINITIALIZED;
        // The fast path reads the volatile field without locking; only a thread that still sees
        // the sentinel takes the monitor and checks again.
        if (current == uninitialized) {
            synchronized (this) {
                result = (T) this.instance;
                if (result == uninitialized) {
                    result = this.provider.get();
                    // The monitor is reentrant, so a delegate that calls back into this get() on
                    // the same thread may store a value first. If that value is the same object it
                    // is accepted; if it differs, the exception below reports the cycle.
                    Object existing = this.instance;
                    boolean alreadySet = true;
                    if (existing == uninitialized) {
                        alreadySet = false;
                    }
                    if (alreadySet && existing != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Clearing the delegate after the first value releases its reference, and the
                    // sentinel check keeps the delegate from being called again.
                    this.provider = null;
                }
            }
            return result;
        }
        return current;
    }
}
