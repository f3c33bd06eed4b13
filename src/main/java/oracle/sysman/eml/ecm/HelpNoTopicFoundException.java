package oracle.sysman.eml.ecm;

/**
 * No help topic is mapped for a page.
 */
public class HelpNoTopicFoundException extends Exception
{
  public HelpNoTopicFoundException(String message)
  {
    super(message);
  }
}
