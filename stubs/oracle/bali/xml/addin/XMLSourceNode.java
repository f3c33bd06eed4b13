// Stand-in for the XML editor's XMLSourceNode: the node of an XML file. Its XML model (reached
// through getXmlContext) can reformat the file's text; save() writes the node's text back to the
// file when it was changed.
package oracle.bali.xml.addin;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;

public class XMLSourceNode extends Node {
    private final URL url;
    private String text;

    public XMLSourceNode(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }

    public String getShortLabel() {
        String p = url.getPath();
        return p.substring(p.lastIndexOf('/') + 1);
    }

    /** The node's text: the file's, unless changed in the node. */
    public synchronized String getText() throws IOException {
        return text != null ? text : new String(Files.readAllBytes(Paths.get(url.getPath())), StandardCharsets.UTF_8);
    }

    public synchronized void setText(String text) {
        this.text = text;
        markDirty(true);
    }

    public synchronized void save() throws IOException {
        if (text != null)
            Files.write(Paths.get(url.getPath()), text.getBytes(StandardCharsets.UTF_8));
        super.save();
    }

    /** The XML context of the context's node (an XMLSourceNode). */
    public static XmlContext getXmlContext(Context context) {
        return new XmlContext(context);
    }
}
