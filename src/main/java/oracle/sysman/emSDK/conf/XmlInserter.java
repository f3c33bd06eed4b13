package oracle.sysman.emSDK.conf;

/**
 * Adds nothing; it exposes the targetIntg inserter under this package name.
 */
public class XmlInserter extends oracle.sysman.emSDK.targetIntg.XmlInserter
{

} // end public class XmlInserter
