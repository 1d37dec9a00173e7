/*
 * Keeps listeners for one event source grouped by property name, with the null key holding
 * listeners that want every property. The fire methods build or take an event and drop it when old
 * and new values are both non-null and equal. Otherwise they notify the null-key listeners first
 * and then the listeners for the event's name.
 */
package solvolin.beans;

import solvolin.utilstuff.data.HashMapArrayList;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class PropertyChangeSupport<T>
{
    /**
     * The null key stands for listeners added without a property name; a named entry collects
     * listeners for that name only.
     */
    private final HashMapArrayList<String, PropertyChangeListener<T>> listenersByProperty = new HashMapArrayList<>();
    private final Object source;

    public PropertyChangeSupport(Object source)
    {
        this.source = Objects.requireNonNull(source);
    }

    public void addPropertyChangeListener(PropertyChangeListener<T> listener)
    {
        listenersByProperty.add(null, Objects.requireNonNull(listener));
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener<T> listener)
    {
        listenersByProperty.add(propertyName, Objects.requireNonNull(listener));
    }

    public void removePropertyChangeListener(PropertyChangeListener<T> listener)
    {
        listenersByProperty.remove(null, Objects.requireNonNull(listener));
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener<T> listener)
    {
        listenersByProperty.remove(propertyName, Objects.requireNonNull(listener));
    }

    /**
     * Merges the listeners from every key into a set, so a listener registered under several names
     * appears once; each key is also printed to standard output.
     */
    public Set<PropertyChangeListener<T>> getPropertyChangeListeners()
    {
        HashSet<PropertyChangeListener<T>> listeners = new HashSet<>();
        for (String key : listenersByProperty.keySet())
        {
            System.out.println("debug: key: " + key);
            listeners.addAll(listenersByProperty.get(key));
        }
        return listeners;
    }

    public Set<PropertyChangeListener<T>> getPropertyChangeListeners(String propertyName)
    {
        // Copies the listeners under one name into a set; passing null returns the global
        // listeners only.
        return new HashSet<>(listenersByProperty.get(propertyName));
    }

    public void firePropertyChange(String propertyName, T oldValue, T newValue)
    {
        firePropertyChange(new PropertyChangeEvent<>(source, propertyName, oldValue, newValue));
    }

    public void firePropertyChange(PropertyChangeEvent<T> event)
    {
        T oldValue = event.getOldValue();
        T newValue = event.getNewValue();
        // Example: old "a" and new "a" notify no one, while old null and new null still notify,
        // since equals runs only when both are non-null.
        if (oldValue == null || newValue == null || !oldValue.equals(newValue))
        {
            String propName = event.getPropertyName();

            // listeners registered without a property name receive every event
            Collection<PropertyChangeListener<T>> globalListeners = listenersByProperty.get(null);
            // With a null name, looking up the named list would return the global list again and
            // notify those listeners twice.
            Collection<PropertyChangeListener<T>> localListeners = propName != null ? listenersByProperty.get(propName) : null;

            fire(globalListeners, event);
            fire(localListeners, event);
        }
    }

    public void fireIndexedPropertyChange(String propertyName, int index, T oldValue, T newValue)
    {
        fireIndexedPropertyChange(new IndexedPropertyChangeEvent<T>(source, propertyName, index, oldValue, newValue));
    }

    public void fireIndexedPropertyChange(IndexedPropertyChangeEvent<T> event)
    {
        T oldValue = event.getOldValue();
        T newValue = event.getNewValue();
        // Same equality filter and global-then-named order as firePropertyChange.
        if (oldValue == null || newValue == null || !oldValue.equals(newValue))
        {

            String propName = event.getPropertyName();

            Collection<PropertyChangeListener<T>> globalListeners = listenersByProperty.get(null);
            Collection<PropertyChangeListener<T>> localListeners = propName != null ? listenersByProperty.get(propName) : null;

            fire(globalListeners, event);
            fire(localListeners, event);
        }
    }

    private void fire(Collection<PropertyChangeListener<T>> listeners, PropertyChangeEvent<T> event)
    {
        // The named list is null when the event has no property name, and it is skipped.
        if (listeners != null)
        {
            for (PropertyChangeListener<T> listener : listeners)
            {
                listener.propertyChange(event);
            }
        }
    }

    public boolean hasListeners(String propertyName)
    {
        // Checks only the entry for this exact name, so listeners added without a name do not
        // count toward a named property.
        return !listenersByProperty.isEmpty(propertyName);
    }

}
