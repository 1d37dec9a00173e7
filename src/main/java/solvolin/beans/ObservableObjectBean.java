/*
 * Adds listener registration to the value contract, for every change or for one named property;
 * the two constants name the value and predicate properties.
 */
package solvolin.beans;

public interface ObservableObjectBean<T> extends ObjectBean<T>
{
    String BeanValueProperty = "BEAN_VALUE";
    String BeanPredicateProperty = "BEAN_PREDICATE";

    void addPropertyChangeListener(PropertyChangeListener<T> listener);

    void addPropertyChangeListener(String propertyName, PropertyChangeListener<T> listener);

    void removePropertyChangeListener(PropertyChangeListener<T> listener);

    void removePropertyChangeListener(String propertyName, PropertyChangeListener<T> listener);
}
