package solvolin.utilstuff.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * A multimap that keeps the values of each key in an ArrayList under a HashMap; the null key is
 * allowed.
 */
public class HashMapArrayList<K, V>
{
    private final HashMap<K, ArrayList<V>> map = new HashMap<>();

    public void add(K key, V value)
    {
        // The list is created on a key's first add and keeps duplicates.
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public void remove(K key, V value)
    {
        // An unknown key is ignored, and a list emptied here stays in the map.
        ArrayList<V> values = map.get(key);
        if (values != null)
        {
            // Takes out one occurrence, so a value added twice must be removed twice.
            values.remove(value);
        }
    }

    public Set<K> keySet()
    {
        // Live view; it can hold keys whose lists are now empty.
        return map.keySet();
    }

    public List<V> get(K key)
    {
        // A key with no values answers an empty list, so callers can iterate or copy it as it is.
        List<V> values = map.get(key);
        // A present key returns the internal list itself, so changes to it reach the map.
        return values != null ? values : Collections.emptyList();
    }

    public boolean isEmpty(K key)
    {
        return get(key).isEmpty();
    }
}
