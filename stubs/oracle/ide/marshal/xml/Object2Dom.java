// Stand-in for the IDE's Object2Dom: writes a bean graph to an XML file and reads it back (the
// JDK's XMLEncoder and XMLDecoder).
package oracle.ide.marshal.xml;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

public class Object2Dom {
    public static Object2Dom newInstance() {
        return new Object2Dom();
    }

    /**
     * rootTag is ignored in this stub, since XMLEncoder always writes its own java root element,
     * unlike the IDE's Object2Dom, which names the root after it.
     */
    public void toDocument(Object o, String rootTag, URL url) throws IOException {
        File f;
        try {
            f = new File(url.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e.getMessage());
        }
        if (f.getParentFile() != null)
            f.getParentFile().mkdirs();
        try (XMLEncoder enc = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(f)))) {
            enc.writeObject(o);
        }
    }

    public Object toObject(URL url) throws IOException {
        try (InputStream in = new BufferedInputStream(url.openStream());
             XMLDecoder dec = new XMLDecoder(in)) {
            return dec.readObject();
        } catch (RuntimeException e) {
            throw new IOException("cannot read " + url + ": " + e.getMessage());
        }
    }
}
