package oracle.sysman.util.jdk;

/**
 * Resolves an ip address or host name to the canonical host name, with a
 * cache. It is the resolver the v4.1 to v9.2 migration tool carries, taken
 * from there.
 */
public class HostNameResolution extends oracle.sysman.migration.v41.v92.util.HostNameResolution
{
  public HostNameResolution()
  {
    super();
  }
}
