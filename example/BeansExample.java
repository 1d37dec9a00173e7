/*
 * Wires a predicate-gated value holder to a PropertyChangeSupport and fires the bean-value
 * property by hand after each accepted setValue, so listeners hear only changes the holder took.
 * It then shows that a write-once holder keeps its first value.
 */
import solvolin.beans.FinalOrNullObjectValue;
import solvolin.beans.NullableObjectValue;
import solvolin.beans.ObservableObjectBean;
import solvolin.beans.PropertyChangeSupport;

/**
 * A caller of the library: a value holder that refuses empty strings, whose accepted changes are
 * fired to listeners, and a write-once holder refusing its second value.
 */
public class BeansExample
{
    public static void main(String[] args)
    {
        NullableObjectValue<String> name = new NullableObjectValue<>();
        // Null passes the predicate so the holder can still be cleared; only the empty string is
        // refused.
        name.setPredicate(s -> s == null || !s.isEmpty());
        PropertyChangeSupport<String> support = new PropertyChangeSupport<>(name);
        support.addPropertyChangeListener(evt -> System.out.println("all properties: " + evt.getPropertyName()
                + " " + evt.getOldValue() + " -> " + evt.getNewValue()));
        support.addPropertyChangeListener(ObservableObjectBean.BeanValueProperty,
                evt -> System.out.println("value listener: " + evt.getOldValue() + " -> " + evt.getNewValue()));

        for (String value : new String[] {"Ada", "Grace", ""})
        {
            // Read before setValue, because afterwards the holder already has the new value and
            // the event would lose the old one.
            String old = name.getValue();
            if (name.setValue(value))
            {
                support.firePropertyChange(ObservableObjectBean.BeanValueProperty, old, value);
            }
            else
            {
                // The empty string lands here, and no event is fired.
                System.out.println("refused: '" + value + "'");
            }
        }

        FinalOrNullObjectValue<String> id = new FinalOrNullObjectValue<>();
        System.out.println("first id accepted: " + id.setValue("A-1"));
        // The second set returns false, so getValue still reports A-1.
        System.out.println("second id accepted: " + id.setValue("B-2") + ", id is " + id.getValue());
    }
}
