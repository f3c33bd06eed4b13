// Stand-in for the vendor UI share library's DateComparator: orders java.util.Date values, nulls first.
package oracle.bali.share.sort;

import java.util.Date;

public class DateComparator implements Comparator {
    private static final DateComparator s_instance = new DateComparator();

    public static Comparator getComparator() {
        return s_instance;
    }

    public int compare(Object o1, Object o2) {
        if (o1 == null || o2 == null)
            return o1 == o2 ? 0 : o1 == null ? -1 : 1;
        return ((Date) o1).compareTo((Date) o2);
    }
}
