// Stand-in for the migration framework's ValidatingComposer: a composer that writes the migrated
// documents to the target and can check a document against its XML Schema first.
package oracle.jmig.target;

import java.io.IOException;

import javax.xml.transform.dom.DOMSource;

import oracle.jmig.MigrationState;
import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.SAXException;

public abstract class ValidatingComposer {
    public abstract XMLSchema getSchema();

    public abstract String getTargetNamespace();

    public abstract void compose(MigrationState state) throws ComposerException;

    /** Checks the document against getSchema(); a document that does not fit throws. */
    public void validateXML(XMLDocument doc) throws XMLParseException, SAXException, IOException {
        getSchema().getValidationSchema().newValidator().validate(new DOMSource(doc));
    }
}
