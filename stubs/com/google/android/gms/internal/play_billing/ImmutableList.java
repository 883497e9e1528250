package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/**
 * Stand-in for the billing library's immutable list, whose iterator is an
 * ImmutableListIterator.
 */
public abstract class ImmutableList extends AbstractList<Object> {
    @Override
    public ImmutableListIterator iterator() {
        return new ImmutableListIterator(this);
    }
}
