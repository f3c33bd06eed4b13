// Stand-in for the IDE's environment settings: the encoding files are read with (null: the platform's).
package oracle.ide.config;

public class EnvironOptions {
    /** The ide.encoding system property, or null. */
    public String getEncoding() {
        return System.getProperty("ide.encoding");
    }
}
