package oracle.sysman.emx;

/**
 * A class that represents an Error or Warning when processing a ManagementPlugin.
 * An EMX deployment operation for a particular ManagementPlugin and some particular
 * destination can return zero or more StatusError objects as part
 * of the StatusInfo object that describes the result of the deployment
 * operation for that ManagementPlugin and destination combination.
 * @see StatusInfo
 */
public class StatusError extends Exception
{
  /**
   * An error severity used to indicate that there was an error.
   */
  public static final int SEVERITY_ERROR = 0;

  /**
   * An error severity used to indicated there was a warning,
   * but the deployment operation may be assumed to have been successful.
   */
  public static final int SEVERITY_WARNING = 1;

  private int m_severity;
  private String m_msgBundle = null;
  private String m_msgId = null;
  /**
   * Defaults to an empty array so getSubstitutions, equals and hashCode never see a null array.
   */
  private String[] m_subs = new String[0];


  /**
   * Construct a new StatusError.
   * When reporting an Error or a Warning with some additional text,
   * the substitution text should be passed in via the C{sub} parameter.
   * @param sev The severity of the error, one of {@link #SEVERITY_ERROR}
   *  or {@link #SEVERITY_WARNING}.
   * @param bundle The message bundle containing the messages and associated substitution keys.
   * @param id The message ID in C{bundle}.
   * @param sub A possibly {@code null} array containing the substitution text to apply to the message associated
   *  with C{id} in C{bundle}.
   */
  public StatusError(int sev, String bundle, String id, String[] sub)
  {
    m_severity = sev;
    m_msgBundle = bundle;
    m_msgId = id;

    // A null sub keeps the empty default; a non-null array is stored as given, not copied.
    if (sub != null)
    {
      m_subs = sub;
    }
  }


  /**
   * This is the same as calling {@link #StatusError(int, String, String, String[])} with C{sev} set to
   * {@link #SEVERITY_ERROR}.
   * @param bundle The message bundle containing the messages and associated substitution keys.
   * @param id The message ID in C{bundle}.
   * @param sub A possibly {@code null} array containing the substitution text to apply to the message associated
   *  with C{id} in C{bundle}.
   */
  public StatusError(String bundle, String id, String[] sub)
  {
    this(SEVERITY_ERROR, bundle, id, sub);
  }


  /**
   * Get the severity of this StatusError.
   * @return The severity of this StatusError, one of {@link #SEVERITY_ERROR} or {@link #SEVERITY_WARNING}.
   */
  public int getSeverity()
  {
    return m_severity;
  }


  /**
   * Get the name of the message bundle to use for i18n'izing the message associated with this StatusError.
   * @return The name of the message bundle to use for i18n'izing the message associated with this StatusError.
   */
  public String getMessageBundle()
  {
    return m_msgBundle;
  }


  /**
   * Get the ID of the message associated with this StatusError.
   * The returned message ID is to be found in the message bundle that is returned via {@link #getMessageBundle()}.
   * @return The ID of the message associated with this StatusError.
   */
  public String getMessageId()
  {
    return m_msgId;
  }


  /**
   * Get the substitution text associated with the message this StatusError contains.
   * @return an array containing the substitution text; empty if none was given.
   */
  public String[] getSubstitutions()
  {
    // The stored array itself is returned, so changes by the caller alter this error's equality
    // and hash.
    return m_subs;
  }


  /**
   * Compare two StatusError objects for equality.
   * @param o An Object to compare against this StatusError.
   * @return true, if this StatusError is considered equal to o, false otherwise.
   */
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }

    if (!(o instanceof StatusError))
    {
      return false;
    }

    StatusError that = (StatusError) o;

    if (this.m_severity != that.m_severity)
    {
      return false;
    }

    // Bundle and message ID must be non-null here, otherwise equals throws NullPointerException.
    if (!this.m_msgBundle.equals(that.m_msgBundle))
    {
      return false;
    }

    if (!this.m_msgId.equals(that.m_msgId))
    {
      return false;
    }

    if (this.m_subs.length != that.m_subs.length)
    {
      return false;
    }

    for (int i = 0; i < this.m_subs.length; i++)
    {
      // Substitutions are compared element by element in order; a null element throws
      // NullPointerException.
      if (!this.m_subs[i].equals(that.m_subs[i]))
      {
        return false;
      }
    }

    return true;
  }


  /**
   * Get a hashCode() value for this StatusError.
   * @return A hashCode() value for this StatusError.
   */
  public int hashCode()
  {
    // The int argument only sets the buffer's initial capacity, so severity does not contribute to
    // the hash; that stays consistent with equals, which checks more fields.
    StringBuffer sb = new StringBuffer(m_severity);
    sb.append(m_msgBundle).append(m_msgId);

    for (int i = 0; i < m_subs.length; i++)
    {
      // Plain concatenation, so different splits of the same text, such as "ab"+"c" and "a"+"bc",
      // hash alike.
      sb.append(m_subs[i]);
    }

    return sb.toString().hashCode();
  }


  /**
   * Get a combination of the values contained in this Error as a newline-delimited String.
   * @return The String representation of this error.
   */
  public String getMessage()
  {
    String newl = System.getProperty("line.separator");

    StringBuffer sb = new StringBuffer();
    sb.append("Severity: ").append(m_severity).append(newl);
    sb.append("Message bundle: ").append(m_msgBundle).append(newl);
    sb.append("Message ID: ").append(m_msgId).append(newl);

    // Substitutions follow on the same line as the label, each ending in a line separator; with
    // none, the text ends in "Substitutions: " with no separator.
    sb.append("Substitutions: ");
    for (int i = 0; i < m_subs.length; i++)
    {
      sb.append(m_subs[i]).append(newl);
    }

    return sb.toString();
  }
}
