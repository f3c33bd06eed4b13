// Stand-in for the installer inventory's OiiiVersion: a dotted version number (e.g. 10.2.0.1.0),
// compared part by part as numbers.
package oracle.sysman.oii.oiii;

public class OiiiVersion {
    private final String text;
    private final long[] parts;

    public OiiiVersion(String version) {
        this(version, false);
    }

    /** With lenient, parts that are not numbers count as 0 instead of being refused. */
    public OiiiVersion(String version, boolean lenient) {
        text = version.trim();
        String[] s = text.split("\\.");
        parts = new long[s.length];
        for (int i = 0; i < s.length; i++) {
            try {
                parts[i] = Long.parseLong(s[i].trim());
            } catch (NumberFormatException e) {
                if (!lenient)
                    throw new IllegalArgumentException("Not a version: " + version);
            }
        }
    }

    public String getVerString() {
        return text;
    }

    /** Whether this version is later than the other one (missing parts count as 0). */
    public boolean laterThan(OiiiVersion other) {
        return compare(other) > 0;
    }

    /** With orEqual, also when the two are the same version. */
    public boolean laterThan(OiiiVersion other, boolean orEqual) {
        int c = compare(other);
        return c > 0 || (orEqual && c == 0);
    }

    /** Whether the two are the same version (missing parts count as 0); with orLater, or this one is later. */
    public boolean equals(OiiiVersion other, boolean orLater) {
        int c = compare(other);
        return c == 0 || (orLater && c > 0);
    }

    private int compare(OiiiVersion o) {
        for (int i = 0; i < Math.max(parts.length, o.parts.length); i++) {
            long a = i < parts.length ? parts[i] : 0, b = i < o.parts.length ? o.parts[i] : 0;
            if (a != b)
                return a < b ? -1 : 1;
        }
        return 0;
    }

    public boolean equals(Object o) {
        return o instanceof OiiiVersion && compare((OiiiVersion) o) == 0;
    }

    public int hashCode() {
        int h = 0;
        int last = parts.length;
        while (last > 0 && parts[last - 1] == 0)
            last--;
        for (int i = 0; i < last; i++)
            h = 31 * h + (int) parts[i];
        return h;
    }

    public String toString() {
        return text;
    }
}
