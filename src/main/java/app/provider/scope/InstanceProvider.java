/*
 * Wraps one fixed object as an a_2, so every get call returns that same reference.
 */
package app.provider.scope;

import z6.a_2;

public final class InstanceProvider<T> implements a_2<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
