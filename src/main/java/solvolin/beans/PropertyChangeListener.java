/*
 * Callback that receives each property change event fired to it.
 */
package solvolin.beans;

public interface PropertyChangeListener<T>
{
    void propertyChange(PropertyChangeEvent<T> evt);
}
