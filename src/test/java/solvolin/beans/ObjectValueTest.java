/*
 * Checks both holders against a predicate. The write-once holder takes one non-null value while it
 * is empty, then refuses any further value, null included. The replaceable holder swaps values
 * freely, keeps its old value when a value is refused and can be cleared with null.
 */
package solvolin.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The two value holders: write-once and replaceable, both gated by their predicate.
 */
class ObjectValueTest
{
    @Test
    void finalOrNullValueAcceptsOnceWhileEmpty()
    {
        ObjectBean<String> bean = new FinalOrNullObjectValue<>();
        bean.setPredicate(s -> !"bad".equals(s));
        // null is accepted but leaves the holder empty and settable
        assertTrue(bean.setValue(null));
        assertFalse(bean.containsValue());
        // Fails the predicate, so the holder stays empty and the next accepted value is still the
        // first.
        assertFalse(bean.setValue("bad"));
        assertTrue(bean.setValue("first"));
        assertFalse(bean.setValue("second"));
        assertFalse(bean.setValue(null));
        assertEquals("first", bean.getValue());
    }

    @Test
    void nullableValueReplacesClearsAndKeepsRefused()
    {
        ObjectBean<String> bean = new NullableObjectValue<>();
        bean.setPredicate(s -> s == null || !s.isEmpty());
        assertTrue(bean.setValue("one"));
        assertTrue(bean.setValue("two"));
        // Refused by the predicate, which leaves "two" in place.
        assertFalse(bean.setValue(""));
        assertEquals("two", bean.getValue());
        assertTrue(bean.setValue(null));
        assertNull(bean.getValue());
        assertFalse(bean.containsValue());
    }
}
