/*
 * Collects strings into a hash set, so duplicates are dropped and the iterator returns them in no
 * fixed order.
 */
package app.h5.bridge;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import api.StringCollection;

/**
 * 字符串集合收集器，集合中的字符串不能重复
 *
 */
public class StringSetCollector implements StringCollection {

    private Set<String> items = new HashSet<>();

    @Override
    public Iterator<String> iterator() {
        return items.iterator();
    }

    @Override
    public void add(String s) {
        items.add(s);
    }
}
