/*
 * Factory for constant predicates: True returns a new AlwaysTruePredicate and False returns a new
 * FalsePredicate on each call.
 */
package com.facebook.common.internal;

import com.android.internal.util.Predicate;

public class Predicates {
    private Predicates() {
    }
    public static <T> Predicate<T> True() {
        return new AlwaysTruePredicate();
    }
    public static <T> Predicate<T> False() {
        return new FalsePredicate();
    }
}
