/*
 * Caching provider over a SwitchingProvider. The first get() asks the delegate, stores the result
 * and drops the delegate, and later calls return the stored value.
 */
package app.di;

import app.hilt.SingletonComponent;

import javax.inject.Provider;
public final class LazyProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public LazyProvider(SingletonComponent.SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }

    @Override
    public T get() {
        T current = (T) this.instance;
        Object uninitialized = UNINITIALIZED;
        if (current != uninitialized) {
            return current;
        }
        Provider<T> delegate = this.provider;
        // A null delegate means a value has already been stored, so the field is read again
        // instead of creating a second instance.
        if (delegate == null) {
            return (T) this.instance;
        }
        T created = delegate.get();
        this.instance = created;
        this.provider = null;
        return created;
    }
}
