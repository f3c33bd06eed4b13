// Stand-in for the vendor XML parser's XSLStylesheet: a compiled stylesheet (the JDK's Templates).
package oracle.xml.parser.v2;

import javax.xml.transform.Templates;

public class XSLStylesheet {
    private final Templates templates;

    XSLStylesheet(Templates templates) {
        this.templates = templates;
    }

    Templates getTemplates() {
        return templates;
    }
}
