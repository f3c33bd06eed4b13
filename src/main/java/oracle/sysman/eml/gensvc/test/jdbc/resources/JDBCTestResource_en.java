/*
 * Serves the default table for English locales by inheriting getContents unchanged.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

public class JDBCTestResource_en extends JDBCTestResource {
}
