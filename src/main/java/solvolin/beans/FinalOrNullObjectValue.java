/*
 * Holds one value that can be stored only while the current value is null and the predicate
 * accepts it, so the first accepted non-null value becomes permanent.
 */
package solvolin.beans;

import java.util.function.Predicate;

public class FinalOrNullObjectValue<T> implements ObjectBean<T>
{
    private T value;

    private Predicate<T> predicate = (obj) -> true;

    @Override
    public T getValue()
    {
        return value;
    }

    @Override
    public boolean setValue(T obj)
    {
        // Storing null returns true but leaves the slot empty, so a later non-null value can still
        // be set.
        if (value == null && predicate.test(obj))
        {
            value = obj;
            return true;
        }
        return false;
    }

    @Override
    public void setPredicate(Predicate<T> predicate)
    {
        this.predicate = predicate;
    }

    @Override
    public Predicate<T> getPredicate()
    {
        return predicate;
    }

    @Override
    public boolean containsValue()
    {
        return value != null;
    }

}
