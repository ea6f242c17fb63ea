// Stands in for Guava's Predicates.InPredicate (package-private there), as the caller names it: "is in the collection".
package com.google.common.base;

import java.io.Serializable;
import java.util.Collection;

import unnamed.CommonUtils;
import unnamed.Predicate;

public final class Predicates$InPredicate<T> implements Predicate<T>, Serializable {
    private final Collection<?> target;

    /**
     * The second argument is ignored; Guava's constructor takes only the collection.
     */
    public Predicates$InPredicate(Collection<?> target, Object unused) {
        this.target = CommonUtils.checkNotNullWithMessage(target, "target");
    }

    @Override
    public boolean apply(T t) {
        try {
            return target.contains(t);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Predicates$InPredicate && target.equals(((Predicates$InPredicate<?>) obj).target);
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    @Override
    public String toString() {
        return "Predicates.in(" + target + ")";
    }
}
