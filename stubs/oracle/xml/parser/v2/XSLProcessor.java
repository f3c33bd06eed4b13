// Stand-in for the vendor XML parser's XSLProcessor: compiles stylesheets and runs them (the JDK's
// javax.xml.transform, reading the documents as text), with top-level parameters given as XPath
// string literals ('value'); the result is a document fragment.
package oracle.xml.parser.v2;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import java.io.StringReader;
import java.io.StringWriter;

import org.w3c.dom.Node;

/**
 * Keeps the parameters set so far and applies them, in the order first set, to a fresh Transformer
 * on each run; the stylesheet and the input are printed to text with the base URL as system id,
 * and a failed compile or run becomes an XSLException. An unquoted value goes in as a plain string
 * here, while the vendor's processor evaluates it as XPath.
 */
public class XSLProcessor {
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private URL baseURL;
    private boolean warnings;
    private PrintStream err = System.err;

    public void setBaseURL(URL url) {
        baseURL = url;
    }

    public void showWarnings(boolean b) {
        warnings = b;
    }

    public void setErrorStream(OutputStream out) {
        err = out instanceof PrintStream ? (PrintStream) out : new PrintStream(out, true);
    }

    /** A top-level parameter; a quoted value ('text') is that text. */
    public void setParam(String namespace, String name, String value) throws XSLException {
        params.put(namespace == null || namespace.length() == 0 ? name : "{" + namespace + "}" + name, value);
    }

    public XSLStylesheet newXSLStylesheet(XMLDocument xsl) throws XSLException {
        try {
            return new XSLStylesheet(TransformerFactory.newInstance().newTemplates(text(xsl)));
        } catch (TransformerException e) {
            throw error(e);
        }
    }

    public XMLDocumentFragment processXSL(XSLStylesheet xsl, XMLDocument in) throws XSLException {
        return run(xsl, in);
    }

    public XMLDocumentFragment processXSL(XSLStylesheet xsl, XMLElement in) throws XSLException {
        return run(xsl, in);
    }

    public XMLDocumentFragment processXSL(XSLStylesheet xsl, XMLDocumentFragment in) throws XSLException {
        return run(xsl, in);
    }

    private XMLDocumentFragment run(XSLStylesheet xsl, Node in) throws XSLException {
        try {
            Transformer t = xsl.getTemplates().newTransformer();
            for (Map.Entry<String, String> p : params.entrySet()) {
                String v = p.getValue();
                if (v != null && v.length() >= 2 && v.startsWith("'") && v.endsWith("'"))
                    v = v.substring(1, v.length() - 1);
                t.setParameter(p.getKey(), v);
            }
            XMLDocument owner = new XMLDocument();
            XMLDocumentFragment out = new XMLDocumentFragment(owner);
            t.transform(text(in), new DOMResult(out));
            return out;
        } catch (TransformerException e) {
            throw error(e);
        }
    }

    /** The node as XML text (the compiler reads text, not this DOM), with the base URL as its id. */
    private Source text(Node n) throws TransformerException {
        StringWriter w = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(n), new StreamResult(w));
        return new StreamSource(new StringReader(w.toString()), baseURL == null ? null : baseURL.toString());
    }

    private XSLException error(TransformerException e) {
        if (warnings)
            err.println(e.getMessageAndLocation());
        XSLException x = new XSLException(e.getMessageAndLocation());
        x.initCause(e);
        return x;
    }
}
