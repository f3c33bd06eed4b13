// Stand-in for the IDE's FastStringBuffer: an unsynchronised string buffer (the JDK's StringBuilder).
package oracle.ide.util;

public class FastStringBuffer {
    private final StringBuilder sb;

    public FastStringBuffer() {
        sb = new StringBuilder();
    }

    public FastStringBuffer(int capacity) {
        sb = new StringBuilder(capacity);
    }

    public FastStringBuffer(String s) {
        sb = new StringBuilder(s);
    }

    public FastStringBuffer append(String s) {
        sb.append(s);
        return this;
    }

    public FastStringBuffer append(char c) {
        sb.append(c);
        return this;
    }

    public int length() {
        return sb.length();
    }

    public String toString() {
        return sb.toString();
    }
}
