/*
 * Holds a value that setValue may replace any number of times, including with null, as long as the
 * predicate accepts it; a rejected value keeps the old one and returns false.
 */
package solvolin.beans;

import java.util.function.Predicate;

public class NullableObjectValue<T> implements ObjectBean<T>
{
    private T value;

    private Predicate<T> predicate = (obj) -> true;

    @Override
    public T getValue()
    {
        return value;
    }

    @Override
    public boolean setValue(T newValue)
    {
        if (predicate.test(newValue))
        {
            value = newValue;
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
