package oracle.sysman.emSDK.job;

/**
 * Marks a command whose execution may take long (e.g. a transfer or a wait for data), so it is
 * not held to the time limits of ordinary steps.
 */
public interface LongRunningCommand
{
}
