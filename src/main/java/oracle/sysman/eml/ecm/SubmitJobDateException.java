package oracle.sysman.eml.ecm;

/**
 * The start date given for a job to submit is not valid.
 */
public class SubmitJobDateException extends Exception
{
  public SubmitJobDateException()
  {
    super();
  }
}
