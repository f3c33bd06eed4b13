// Stand-in for the vendor XML parser's XMLSchema: a compiled XML Schema, held as a JDK
// javax.xml.validation.Schema.
package oracle.xml.parser.schema;

import javax.xml.validation.Schema;

public class XMLSchema {
    private final Schema schema;

    XMLSchema(Schema schema) {
        this.schema = schema;
    }

    /** The JDK schema that parsers validate against. */
    public Schema getValidationSchema() {
        return schema;
    }
}
