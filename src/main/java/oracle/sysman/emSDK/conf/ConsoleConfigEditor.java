package oracle.sysman.emSDK.conf;

/**
 * Adds nothing; it exposes the targetIntg editor under this package name.
 */
public class ConsoleConfigEditor extends oracle.sysman.emSDK.targetIntg.ConsoleConfigEditor
{
} // end public class ConsoleConfigEditor
