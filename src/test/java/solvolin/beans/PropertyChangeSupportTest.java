/*
 * Exercises PropertyChangeSupport over one source object, with listeners registered for all
 * properties or for one name. A fire reaches the all-properties listeners before those of the
 * matching name, and each gets the same event. JUnit creates a new instance for each test method,
 * so the source, support and log fields start fresh in every test. The recorder turns each event
 * into a tag:name:old->new line, so the order and contents of deliveries can be compared as
 * strings.
 */
package solvolin.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Registering listeners and firing plain and indexed changes through PropertyChangeSupport.
 */
class PropertyChangeSupportTest
{
    private final Object source = new Object();
    private final PropertyChangeSupport<String> support = new PropertyChangeSupport<>(source);
    private final List<String> log = new ArrayList<>();

    private PropertyChangeListener<String> recorder(String tag)
    {
        return evt -> log.add(tag + ":" + evt.getPropertyName() + ":" + evt.getOldValue() + "->" + evt.getNewValue());
    }

    @Test
    void registersListsAndRemovesListeners()
    {
        PropertyChangeListener<String> global = recorder("g");
        PropertyChangeListener<String> named = recorder("n");
        support.addPropertyChangeListener(global);
        support.addPropertyChangeListener("a", named);
        // The same listener added twice for one name counts as two registrations, as the removes
        // below show, yet the listings are sets and show it once.
        support.addPropertyChangeListener("a", named);
        // Because global is also kept under "b", it is still listed after its all-properties
        // registration is removed.
        support.addPropertyChangeListener("b", global);

        // The no-argument listing gathers every registration, named ones included, which is why
        // named appears here.
        assertEquals(Set.of(global, named), support.getPropertyChangeListeners());
        assertEquals(Set.of(named), support.getPropertyChangeListeners("a"));
        assertTrue(support.getPropertyChangeListeners("none").isEmpty());
        assertFalse(support.hasListeners("none"));
        // the returned set is a copy
        support.getPropertyChangeListeners("a").clear();
        assertTrue(support.hasListeners("a"));

        // one remove takes out one of the two registrations
        support.removePropertyChangeListener("a", named);
        assertTrue(support.hasListeners("a"));
        support.removePropertyChangeListener("a", named);
        assertFalse(support.hasListeners("a"));
        support.removePropertyChangeListener(global);
        // Once the all-properties registration is gone, the copy of global under "b" does not
        // count for a null name.
        assertFalse(support.hasListeners(null));
        assertEquals(Set.of(global), support.getPropertyChangeListeners());

        assertThrows(NullPointerException.class, () -> support.addPropertyChangeListener(null));
        assertThrows(NullPointerException.class, () -> new PropertyChangeSupport<String>(null));
    }

    @Test
    void firesGlobalThenNamedListenersWithTheEvent()
    {
        List<PropertyChangeEvent<String>> events = new ArrayList<>();
        support.addPropertyChangeListener("a", recorder("n"));
        support.addPropertyChangeListener("b", recorder("other"));
        support.addPropertyChangeListener(recorder("g"));
        support.addPropertyChangeListener(events::add);

        support.firePropertyChange("a", "x", "y");
        // All-properties listeners come before named ones, and the "b" listener is not reached for
        // "a".
        assertEquals(List.of("g:a:x->y", "n:a:x->y"), log);
        PropertyChangeEvent<String> event = events.get(0);
        assertSame(source, event.getSource());
        assertEquals("a", event.getPropertyName());
        assertEquals("x", event.getOldValue());
        assertEquals("y", event.getNewValue());

        log.clear();
        // Equal old and new values fire nothing.
        support.firePropertyChange("a", "same", "same");
        assertTrue(log.isEmpty());
        // A prebuilt event is delivered even though both of its values are null, so the equality
        // skip applies only to the value form.
        support.firePropertyChange(new PropertyChangeEvent<>(source, "a", null, null));
        // A null name reaches only the all-properties listeners.
        support.firePropertyChange(null, "x", "y");
        assertEquals(List.of("g:a:null->null", "n:a:null->null", "g:null:x->y"), log);
    }

    @Test
    void firesIndexedChangesWithTheirIndex()
    {
        List<Integer> indexes = new ArrayList<>();
        support.addPropertyChangeListener(recorder("g"));
        support.addPropertyChangeListener("list", evt -> indexes.add(((IndexedPropertyChangeEvent<String>) evt).getIndex()));

        support.fireIndexedPropertyChange("list", 2, "x", "y");
        // Equal values are skipped for indexed changes too, so index 3 never arrives.
        support.fireIndexedPropertyChange("list", 3, "same", "same");
        support.fireIndexedPropertyChange(new IndexedPropertyChangeEvent<>(source, "list", 5, null, "z"));
        // Having no name, this event misses the "list" listener, which leaves only indexes 2 and 5
        // recorded.
        support.fireIndexedPropertyChange(new IndexedPropertyChangeEvent<>(source, null, 7, "x", "y"));
        assertEquals(List.of(2, 5), indexes);
        assertEquals(List.of("g:list:x->y", "g:list:null->z", "g:null:x->y"), log);
    }
}
