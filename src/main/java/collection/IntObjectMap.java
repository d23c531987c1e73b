package collection;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

/**
 * Maps int keys to objects through two parallel arrays, with keys sorted ascending in the first
 * size slots so lookups can use binary search. put either overwrites an existing key, reuses a
 * slot whose value is Sentinels.DELETED, or shifts later entries right to insert. When the arrays
 * are full, both grow together.
 */
public final class IntObjectMap implements Cloneable {
   public int[] keys;
   public int size;
   public Object[] values;

   public IntObjectMap() {
      // initial capacity: smallest (2^n - 12) bytes of at least 40, counted in 4-byte slots
      int n = 4;

      while(true) {
         if (n >= 32) {
            n = 40;
            break;
         }

         int candidate;
         candidate = (1 << n) - 12;
         if (40 <= candidate) {
            // At n = 6, 2^6 - 12 = 52 is the first candidate of at least 40, and 52 / 4 gives 13
            // slots.
            n = candidate;
            break;
         }

         ++n;
      }

      n /= 4;
      this.keys = new int[n];
      this.values = new Object[n];
   }

   public final void put(int key, Object value) {
      int[] keys = this.keys;
      // Only the first size entries are searched, which depends on them staying sorted ascending.
      int position = Arrays.binarySearch(keys, 0, this.size, key);
      if (position >= 0) {
         this.values[position] = value;
      } else {
         int index = ~position;
         // a slot marked as deleted at the insertion point is reused in place
         if (index >= this.size || this.values[index] != Sentinels.DELETED) {
            if (this.size >= this.keys.length) {
               // For a full 13-slot array: (13 + 1) * 4 = 56, the first 2^shift - 12 of at least
               // 56 is 116, and 116 / 4 gives 29 slots.
               int newCapacity = (this.size + 1) * 4;
               int shift = 4;

               while(true) {
                  if (shift >= 32) {
                     break;
                  }

                  int candidate = (1 << shift) - 12;
                  if (newCapacity <= candidate) {
                     newCapacity = candidate;
                     break;
                  }

                  ++shift;
               }

               newCapacity /= 4;
               this.keys = Arrays.copyOf(this.keys, newCapacity);
               this.values = Arrays.copyOf(this.values, newCapacity);
            }

            // For keys [3, 7, 9] and put(5), binarySearch returns -2, so index is 1, and 7 and 9
            // move right to give [3, 5, 7, 9].
            if (this.size - index != 0) {
               ArraysKt.copyInto(this.keys, this.keys, index + 1, index, this.size);
               ArraysKt.copyInto(this.values, this.values, index + 1, index, this.size);
            }

            this.keys[index] = key;
            this.values[index] = value;
            ++this.size;
         } else {
            this.keys[index] = key;
            this.values[index] = value;
         }
      }
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      IntObjectMap copy = (IntObjectMap) super.clone();
      // Copying the arrays means inserts into the copy leave this map's arrays unchanged; the
      // value objects themselves are still shared.
      copy.keys = keys.clone();
      copy.values = values.clone();
      return copy;
   }

   @Override
   public final String toString() {
      if (size <= 0) {
         return "{}";
      } else {
         StringBuilder builder = new StringBuilder(size * 28);
         builder.append('{');

         for(int i = 0; i < size; ++i) {
            if (i > 0) {
               builder.append(", ");
            }

            builder.append(keys[i]);
            builder.append('=');
            Object value = values[i];
            // A map stored as its own value prints as "(this Map)" instead of recursing.
            if (value != this) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }
}
