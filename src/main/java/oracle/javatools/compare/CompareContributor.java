package oracle.javatools.compare;

/**
 * One side of a compare.
 */
public interface CompareContributor {
  public String getShortLabel();

  public String getLongLabel();
}
