package oracle.sysman.emdrep.jobs.commands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import oracle.sysman.emdrep.jobs.CommandManager;

/**
 * The ParamReplaceReader class performs the parameter substitutions on the
 * data read from the Input Reader as it is read out.
 */

public class ParamReplaceReader extends BufferedReader
{
  StringBuffer m_stringBuffer        =  null;
  CommandManager m_manager           =  null;
  String  m_postInput                =  null;
  boolean m_substitute               =  false;

  /**
   * Constructs a new buffered character stream using the given core reader,
   * the pre input string and post input string.
   */
  public ParamReplaceReader(Reader reader, String preInput, 
                            String postInput,
                            CommandManager manager, boolean substitute)
  {
    super(reader);

    m_manager =  manager;
    m_stringBuffer  =  new StringBuffer();
    if (preInput != null)
      m_stringBuffer.append(preInput);
    m_postInput     =  postInput;
    m_substitute    =  substitute;
  }


  /**
   * Reads the next line from the input stream. A line is terminated by a
   * line terminator, or the end of stream.
   * @return The next line from the inputStream
   * @throws IOException 
   */
  @Override
  public String readLine()
          throws IOException
  {
    if (m_stringBuffer.length() > 0)
    {
      if (m_stringBuffer.indexOf("\n") < 0)
        bufferData(m_stringBuffer.length() + 1);
      int end = m_stringBuffer.indexOf("\n") + 1;
      if (end == 0)
        end = m_stringBuffer.length();
      String buffered = m_stringBuffer.substring(0, end);
      m_stringBuffer.delete(0, end);
      return buffered;
    }
    return nextLine();
  }

  private String nextLine()
          throws IOException
  {
    String line = super.readLine();

    if (line == null)
    {
      if (m_postInput == null)
      {
        return null;
      }
      else
      {
        line           = m_postInput;
        m_postInput = null;
      }
    }
    else line += "\n";

    if (m_substitute)  line = m_manager.substituteJobParam(line);

    return line;
  }

  /**
   * Continue to buffer data until we have at least 'len'
   * characters in the StringBuffer.
   */
  private void bufferData(int len)
          throws IOException
  {
    while (m_stringBuffer.length() < len)
    {
      String line = nextLine();
      if (line == null)
        break;

      m_stringBuffer.append(line);
    }
  }

  @Override
  public int read(char[] cbuf, int off, int len)
          throws IOException
  {
    if (m_stringBuffer.length() < len)
    {
      bufferData(len);
    }

    if (m_stringBuffer.length() == 0)
      return -1;

    if (len > m_stringBuffer.length())
      len = m_stringBuffer.length();

    m_stringBuffer.getChars(0, len, cbuf, off);
    m_stringBuffer.delete(0, len);

    return len;
  }


  @Override
  public int read (char[] cbuf)  throws IOException
  {
    return read(cbuf, 0, cbuf.length);
  }

  /**
   * Returns the next character in the stream.
   * @return the next character in the stream, or -1 at end of stream.
   * @throws IOException
   */
  @Override
  public int read()
          throws IOException
  {
    char[] cbuf = new char[1];
    int ret = read(cbuf);

    if (ret == -1)
      return -1;

    return cbuf[0];
  }
}
