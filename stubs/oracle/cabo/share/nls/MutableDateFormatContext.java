// Stand-in for the web UI framework's MutableDateFormatContext: whether dates are parsed leniently.
package oracle.cabo.share.nls;

public class MutableDateFormatContext
{
  /** A copy of the given context (or the defaults when it is null). */
  public MutableDateFormatContext(MutableDateFormatContext context)
  {
    _lenient = (context != null) && context.isLenient();
  }

  public boolean isLenient() { return _lenient; }
  public void setLenient(boolean lenient) { _lenient = lenient; }

  private boolean _lenient;
}
