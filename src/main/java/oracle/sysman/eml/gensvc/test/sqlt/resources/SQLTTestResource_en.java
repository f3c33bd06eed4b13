package oracle.sysman.eml.gensvc.test.sqlt.resources;

/**
 * Resource bundle for SQLT metric hierarchy for tests.
 * 
 */
public class SQLTTestResource_en extends SQLTTestResource {

}
