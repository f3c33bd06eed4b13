// Stand-in for the migration framework's ParserFactory: creates a platform's SQL translator by class name.
package oracle.dbtools.migration.parser;

import oracle.dbtools.migration.translation.api.ITranslator;

public class ParserFactory {
    /** The translator of that class, or null when it is not on the class path. */
    public static ITranslator getParser(String className) {
        try {
            return (ITranslator) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
