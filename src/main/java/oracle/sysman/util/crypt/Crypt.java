package oracle.sysman.util.crypt;

/**
 * The DES credential cipher of the console and the loader. It is the same
 * cipher the v4.1 to v9.2 migration tool carries, and is taken from there
 * so that both read and write the same values.
 */
public class Crypt extends oracle.sysman.migration.v41.v92.util.Crypt
{
  public Crypt()
  {
    super();
  }
}
