package oracle.sysman.eml;

/**
 * Names of the console's pages. The help topic tables that implement it
 * name their pages themselves.
 */
public interface PageNames
{
}
