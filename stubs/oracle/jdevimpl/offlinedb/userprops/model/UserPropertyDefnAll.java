// Stand-in for the IDE's offline database UserPropertyDefnAll: the user property definitions of a
// library file, by object type. The file is XML: <userPropertyLibrary><type name="TABLE">
// <property name="objectOwner" defaultValue=""/>...</type>...</userPropertyLibrary>.
package oracle.jdevimpl.offlinedb.userprops.model;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.javatools.data.HashStructure;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Parses the library with the JDK's DOM parser into per-type lists of name/default HashStructures;
 * type names are upper-cased, so "table" and "TABLE" share one entry, and a failed open or parse
 * only prints to standard error and returns an empty set.
 */
public class UserPropertyDefnAll {
    private final Map<String, UserPropertyType> types = new LinkedHashMap<String, UserPropertyType>();

    /** The definitions in the library file; an unreadable file gives none. */
    public static UserPropertyDefnAll load(URL library) {
        UserPropertyDefnAll all = new UserPropertyDefnAll();
        try (InputStream in = library.openStream()) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            NodeList ts = root.getElementsByTagName("type");
            for (int i = 0; i < ts.getLength(); i++) {
                Element t = (Element) ts.item(i);
                UserPropertyType type = all.findOrCreateType(t.getAttribute("name"));
                NodeList ps = t.getElementsByTagName("property");
                for (int j = 0; j < ps.getLength(); j++) {
                    Element p = (Element) ps.item(j);
                    HashStructure h = HashStructure.newInstance();
                    h.putString("name", p.getAttribute("name"));
                    h.putString("defaultValue", p.hasAttribute("defaultValue") ? p.getAttribute("defaultValue") : null);
                    type.getUserPropertyList().add(h);
                }
            }
        } catch (Exception e) {
            System.err.println("User property library " + library + ": " + e.getMessage());
        }
        return all;
    }

    public synchronized UserPropertyType findOrCreateType(String typeName) {
        String key = typeName.toUpperCase();
        UserPropertyType t = types.get(key);
        if (t == null) {
            t = new UserPropertyType(key);
            types.put(key, t);
        }
        return t;
    }
}
