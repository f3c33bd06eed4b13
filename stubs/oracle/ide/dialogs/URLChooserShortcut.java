// Stand-in for the IDE's URLChooserShortcut: a folder pinned in the file chooser.
package oracle.ide.dialogs;

import java.net.URL;

public class URLChooserShortcut {
    private final URL url;

    public URLChooserShortcut(URL url) {
        this.url = url;
    }

    public URL url() {
        return url;
    }
}
