package solvolin.beans;

import java.util.EventObject;

/**
 * Tells a listener that a property of the source changed, with its old and new value.
 */
public class PropertyChangeEvent<T> extends EventObject
{
    private final String propertyName;
    private final T oldValue;
    private final T newValue;

    /**
     * Old and new values may be null and are kept as passed; EventObject rejects a null source.
     */
    public PropertyChangeEvent(Object source, String propertyName, T oldValue, T newValue)
    {
        super(source);
        this.propertyName = propertyName;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    public T getOldValue()
    {
        return oldValue;
    }

    public T getNewValue()
    {
        return newValue;
    }
}
