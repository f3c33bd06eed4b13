package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.io.IOException;

/**
 * An XML node could not be written out as a string.
 */
public class XMLNodeToStringConversionException extends Exception
{
  public XMLNodeToStringConversionException(String message, IOException cause)
  {
    super(message, cause);
  }
}
