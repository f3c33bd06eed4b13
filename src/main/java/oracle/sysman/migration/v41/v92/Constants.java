package oracle.sysman.migration.v41.v92;

/**
 * Names shared by the migration classes.
 */
interface Constants
{
}
