/*
 * Predicate whose apply rejects every input by returning false.
 */
package com.facebook.common.internal;

import com.android.internal.util.Predicate;

final class FalsePredicate implements Predicate {
    @Override
    public boolean apply(Object input) {
        return false;
    }
}
