// Stand-in for the vendor WSDL toolkit's ProxyGenerator: writes the Java source of a client proxy for
// a web service. The generator is not part of this build; generateJavaProxy says so.
package oracle.wsdl.toolkit;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ProxyGenerator {
    private final URL wsdl;
    private final List<String> generated = new ArrayList<String>();

    public ProxyGenerator(URL wsdl) {
        this.wsdl = wsdl;
    }

    /** Writes the proxy's sources into dir, in the package given (null: one from the WSDL). */
    public void generateJavaProxy(String dir, String packageName) throws IOException {
        throw new IOException("No web service proxy generator in this build for " + wsdl);
    }

    /** The names of the classes generateJavaProxy wrote. */
    public List<String> getGeneratedClassNames() {
        return generated;
    }
}
