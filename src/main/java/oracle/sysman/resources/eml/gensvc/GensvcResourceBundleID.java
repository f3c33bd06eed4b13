package oracle.sysman.resources.eml.gensvc;

/**
 * Marks the generic service message access; the keys of GensvcResourceBundle
 * are written as literals by their users.
 */
public interface GensvcResourceBundleID
{
}
