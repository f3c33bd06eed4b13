package oracle.sysman.eml.sec.util;

/**
 * Constants of the security pages. The pages that implement it name their
 * own values.
 */
public interface SecConstants
{
}
