// Stand-in for the migration framework's Extractor: reads the source documents of a run.
package oracle.jmig.source;

import oracle.jmig.MigrationState;
import oracle.xml.parser.v2.XMLDocument;

public interface Extractor {
    XMLDocument[] extract(MigrationState state) throws ExtractorException;
}
