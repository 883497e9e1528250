/*
 * Wraps an a_2 so that its value is computed at most once, even across threads, and every later
 * get returns the cached result. value holds UNSET until the first get stores the result.
 */
package app.provider.scope;

import z6.a_2;

public final class ScopedProvider<T> implements a_2<T> {

    /**
     * Marks an empty cache, and it is distinct from any real result, so even a null result counts
     * as cached.
     */
    public static final Object UNSET = new Object();

    public volatile a_2<T> delegate;

    public volatile Object value;

    public ScopedProvider(a_2<T> delegate) {
        value = UNSET;

        this.delegate = delegate;
    }

    // Creates the value once via double-checked locking and then drops the delegate
    @Override public T get() {
        Object localValue = value;

        if (localValue == UNSET) {
            synchronized (this) {
                localValue = value;

                if (localValue == UNSET) {
                    localValue = delegate.get();
                    // Because synchronized is reentrant, a recursive get on this thread may
                    // already have stored a value here. A different result then throws.
                    checkConsistent(value, localValue);
                    value = localValue;
                    delegate = null;
                }
            }
        }

        return (T) localValue;
    }

    public static Object checkConsistent(Object oldValue, Object newValue) {
        if (oldValue != UNSET && oldValue != newValue) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: " + oldValue + " & " + newValue + ". This is likely "
                            + "due to a circular dependency.");
        }

        return newValue;
    }
}
