package oracle.sysman.eml.pref;

/**
 * Constants of the preferences pages. The pages that implement it name
 * their own values.
 */
public interface Constants
{
}
