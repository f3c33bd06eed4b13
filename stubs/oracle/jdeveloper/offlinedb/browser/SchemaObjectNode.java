// Stand-in for the IDE's offline database SchemaObjectNode: the node of one schema object, whose
// file (its URL) save() writes: the object as XML.
package oracle.jdeveloper.offlinedb.browser;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.javatools.db.AbstractDBObject;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SchemaObjectNode extends oracle.ide.model.Node {
    private final OfflineDBObjectProvider provider;
    private final SchemaObject object;
    private final URL url;

    public SchemaObjectNode(OfflineDBObjectProvider provider, SchemaObject object, URL url) {
        this.provider = provider;
        this.object = object;
        this.url = url;
    }

    public OfflineDBObjectProvider getProvider() {
        return provider;
    }

    public SchemaObject getObject() {
        return object;
    }

    public URL getURL() {
        return url;
    }

    public String getShortLabel() {
        return object.getName();
    }

    public void save() throws IOException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("offlineObject");
            doc.appendChild(root);
            ((AbstractDBObject) object).writeXML(root);
            File f = new File(url.getPath());
            f.getParentFile().mkdirs();
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(doc), new StreamResult(f));
        } catch (Exception e) {
            throw new IOException("cannot write " + url + ": " + e.getMessage(), e);
        }
        super.save();
    }
}
