/*
 * Contract for a single value whose setValue is gated by a replaceable predicate.
 */
package solvolin.beans;

import java.util.function.Predicate;

public interface ObjectBean<T>
{
    T getValue();

    boolean setValue(T obj);

    void setPredicate(Predicate<T> newPredicate);

    Predicate<T> getPredicate();

    boolean containsValue();
}
