package oracle.sysman.eml.adm.sec;

/**
 * Shared constants of the security administration pages. SecAdminPassword keeps its outcome
 * codes to itself, so nothing is declared here yet.
 */
public interface SecAdminConstants
{
}
