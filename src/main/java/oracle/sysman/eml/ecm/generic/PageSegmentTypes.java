package oracle.sysman.eml.ecm.generic;

/**
 * This interface provides a list of handler keys for integration
 * of this utility to the sevlet framework.  Additional keys for segments
 * will be added here.
 */
public interface PageSegmentTypes
{
  /**
   * The page segment handler key for compare multi page segment.
   */
  public static final String COMP_MULTI_ROW_SEGMENT =
    "ecm/generic/compMultiRow";

  /**
   * The page segment handler key  for compare single page segment.
   */
  public static final String COMP_SINGLE_ROW_SEGMENT =
    "ecm/generic/compSingleRow";

  /**
   * The page fragment handler key  for view single page segment.
   */
  public static final String VIEW_SINGLE_ROW_SEGMENT =
    "ecm/generic/viewSingleRow";

  /**
   * The page fragment handler key  for view multi page segment.
   */
  public static final String VIEW_MULTI_ROW_SEGMENT =
    "ecm/generic/viewMultiRow";

}
