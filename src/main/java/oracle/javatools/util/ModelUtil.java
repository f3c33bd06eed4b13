/*
 * Compares values so that null equals only null, and tests whether a string is both non-null and
 * non-empty.
 */
package oracle.javatools.util;

/**
 * Null-safe comparisons of model values.
 */
public final class ModelUtil
{
  private ModelUtil()
  {
  }

  public static boolean areEqual(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  public static boolean areDifferent(Object a, Object b)
  {
    return !areEqual(a, b);
  }

  public static boolean hasLength(String s)
  {
    return s != null && s.length() > 0;
  }
}
