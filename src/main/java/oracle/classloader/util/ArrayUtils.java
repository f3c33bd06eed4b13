package oracle.classloader.util;

import java.lang.reflect.Array;
import java.util.List;

/**
 * Helpers for the small, growable arrays the class-loading framework keeps instead of
 * collections. An array is used together with a count of the slots in use; "sparse" arrays
 * may instead have <code>null</code> holes anywhere.
 */
public class ArrayUtils {

    /**
     * Stores <code>element</code> at <code>index</code>, growing the array (to twice its size)
     * when the index is past its end.
     *
     * @param componentType component type of a grown array
     * @param array the array, or <code>null</code>
     * @param index index of the element, usually the count of slots in use
     * @return the array holding the element, possibly a new one
     */
    public static Object[] append(Class componentType, Object[] array, int index, Object element) {
        if (array == null) {
            array = (Object[]) Array.newInstance(componentType, Math.max(4, index + 1));
        }
        else if (index >= array.length) {
            Object[] grown = (Object[]) Array.newInstance(componentType,
                                                          Math.max(array.length * 2, index + 1));
            System.arraycopy(array, 0, grown, 0, array.length);
            array = grown;
        }
        array[index] = element;
        return array;
    }

    /**
     * Returns <code>true</code> if one of the first <code>count</code> elements equals
     * <code>element</code>.
     */
    public static boolean contains(Object[] array, int count, Object element) {
        for (int i = 0; i < count; i++) {
            if (array[i] == element || (array[i] != null && array[i].equals(element))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new array of the same component type holding the first <code>count</code>
     * elements.
     */
    public static Object[] copy(Object[] array, int count) {
        Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        System.arraycopy(array, 0, result, 0, count);
        return result;
    }

    /**
     * Returns a new array of the same component type holding the non-null elements among the
     * first <code>count</code>, in order.
     */
    public static Object[] copyAndCompress(Object[] array, int count) {
        Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(),
                                                       countNonNull(array, count));
        int j = 0;
        for (int i = 0; i < count; i++) {
            if (array[i] != null) {
                result[j++] = array[i];
            }
        }
        return result;
    }

    /**
     * Counts the non-null elements among the first <code>count</code>.
     */
    public static int countNonNull(Object[] array, int count) {
        int result = 0;
        for (int i = 0; i < count; i++) {
            if (array[i] != null) {
                result++;
            }
        }
        return result;
    }

    /**
     * Returns the index of the first non-null element among the first <code>count</code>, or -1.
     */
    public static int indexOfFirstValid(Object[] array, int count) {
        for (int i = 0; i < count; i++) {
            if (array[i] != null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stores <code>element</code> in the first free slot of a sparse array, growing it when full.
     *
     * @return the array holding the element, possibly a new one
     */
    public static Object[] insertSparse(Class componentType, Object[] array, Object element) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                array[i] = element;
                return array;
            }
        }
        return append(componentType, array, array.length, element);
    }

    /**
     * Removes the element at <code>index</code>, shifting the later ones down.
     *
     * @return the new count of slots in use
     */
    public static int remove(Object[] array, int count, int index) {
        System.arraycopy(array, index + 1, array, index, count - index - 1);
        array[--count] = null;
        return count;
    }

    /**
     * Clears the slot holding <code>element</code> (compared by identity) in a sparse array.
     */
    public static void removeSparse(Object[] array, Object element) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == element) {
                array[i] = null;
                return;
            }
        }
    }

    /**
     * Converts a list to an array of the given component type.
     *
     * @param emptyArrayIfEmpty whether an empty list gives an empty array rather than
     * <code>null</code>
     */
    public static Object[] toArray(Class componentType, List list, boolean emptyArrayIfEmpty) {
        if (list.isEmpty() && !emptyArrayIfEmpty) {
            return null;
        }
        return list.toArray((Object[]) Array.newInstance(componentType, list.size()));
    }

    /**
     * Returns an array of exactly <code>count</code> elements, the given one if it already fits.
     */
    public static Object[] trim(Object[] array, int count) {
        return array.length == count ? array : copy(array, count);
    }

    /**
     * Returns "[a, b, ...]" for an array and the string form of anything else.
     */
    public static String toString(Object value) {
        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            StringBuffer buf = new StringBuffer("[");
            for (int i = 0; i < array.length; i++) {
                if (i > 0) {
                    buf.append(", ");
                }
                buf.append(array[i]);
            }
            return buf.append(']').toString();
        }
        return String.valueOf(value);
    }
}
