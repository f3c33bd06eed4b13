// Stand-in for the IDE's URLFilter: accepts or refuses a URL.
package oracle.ide.net;

import java.net.URL;

public interface URLFilter {
    boolean accept(URL url);
}
