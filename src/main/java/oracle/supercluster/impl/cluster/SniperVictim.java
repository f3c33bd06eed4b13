package oracle.supercluster.impl.cluster;

/**
 * A server that a Sniper ends.
 */
interface SniperVictim
{
  /** Releases the server and ends the JVM. */
  public void shoot();
}
