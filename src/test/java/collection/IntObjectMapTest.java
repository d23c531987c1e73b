/*
 * Drives IntObjectMap through inserts out of order, a replaced value, growth, a clone and a
 * self-reference, reading the key order back from toString.
 */
package collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** L3: IntObjectMap (SparseArrayCompat) keeps its keys sorted as it grows; a clone has its own slots. */
public class IntObjectMapTest {
    @Test
    public void putKeepsKeysInOrderCloneIsIndependentAndToStringListsTheEntries() throws Exception {
        IntObjectMap map = new IntObjectMap();
        assertEquals("{}", map.toString());

        map.put(5, "five");
        map.put(1, "one");
        map.put(3, "three");
        map.put(3, "THREE");
        assertEquals("{1=one, 3=THREE, 5=five}", map.toString());

        // Past the 13 first slots, twice.
        for (int key = 40; key > 10; key--) {
            map.put(key, key);
        }
        // Keys 1, 3 and 5 plus the thirty keys from 40 down to 11 give 33; putting 3 a second time
        // only replaced its value.
        assertEquals(33, map.size);

        IntObjectMap copy = (IntObjectMap) map.clone();
        copy.put(2, "two");
        // The map stored inside itself prints as (this Map) instead of recursing, and the earlier
        // copy never sees key 0.
        map.put(0, map);

        assertTrue(map.toString(), map.toString().startsWith("{0=(this Map), 1=one, 3=THREE, 5=five, 11=11, 12=12, "));
        assertTrue(map.toString().endsWith(", 39=39, 40=40}"));
        assertTrue(copy.toString(), copy.toString().startsWith("{1=one, 2=two, 3=THREE, 5=five, 11=11, "));
        assertEquals(34, copy.size);
    }
}
