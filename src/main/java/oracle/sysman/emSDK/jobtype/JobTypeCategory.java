/*
 * Fixed set of four job type categories, each pairing the integer from getValue (for example 3 for
 * HIDDEN) with a lowercase name from toString; the private constructor makes these constants the
 * only instances, so they can be compared by reference.
 */
package oracle.sysman.emSDK.jobtype;

public class JobTypeCategory {
  public static final JobTypeCategory INTERNAL 
                                      = new JobTypeCategory(0, "internal");
  public static final JobTypeCategory DRAFT    
                                      = new JobTypeCategory(1, "draft");
  public static final JobTypeCategory SHARED   
                                      = new JobTypeCategory(2, "shared");
  public static final JobTypeCategory HIDDEN   
                                      = new JobTypeCategory(3, "hidden");

  // private constructor; use instances listed above
  private JobTypeCategory(int value, String name) {
    m_value = value;
    m_name = name;
  }

  public String toString() {
    return m_name;
  }

  public int getValue() {
    return m_value;
  }

  private final int m_value;
  private final String m_name;
}
