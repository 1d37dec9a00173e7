package solvolin.beans;

/**
 * A change event for one element of an indexed property, carrying the element's index.
 */
public class IndexedPropertyChangeEvent<T> extends PropertyChangeEvent<T>
{
    private final int index;

    /**
     * The index is stored as given, with no range check.
     */
    public IndexedPropertyChangeEvent(Object source, String propertyName, int index, T oldValue, T newValue)
    {
        super(source, propertyName, oldValue, newValue);
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }
}
