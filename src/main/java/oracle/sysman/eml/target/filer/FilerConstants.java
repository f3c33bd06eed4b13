package oracle.sysman.eml.target.filer;

/**
 * Names shared by the filer target pages.
 */
public interface FilerConstants
{
}
