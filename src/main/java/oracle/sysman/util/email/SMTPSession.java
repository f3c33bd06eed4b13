/*
 * Sends one plain-text email over a raw SMTP socket connection. sendMessage drives the whole
 * exchange under a lock shared by all instances: it connects, checks the greeting, sends HELO,
 * MAIL FROM, RCPT TO and DATA, then the headers, the message lines, optional text from an input
 * stream, and finally the terminating dot. Body output goes through sendLine, which adds the line
 * separator, escapes leading dots and cuts text at maxLength characters. System properties set the
 * read chunk size, whether body lines end in CRLF or LF, and an optional append-mode debug log
 * that close turns off.
 */
package oracle.sysman.util.email;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.Locale;

import org.apache.log4j.Category;

public class SMTPSession
{
  /**
   * Names of system properties read by the static initializer, initializeMessages and
   * initDebugFile.
   */
  private static final String EMAIL_LOGFILE = "email_logfile";
  private static final String EMAIL_CHUNK_SIZE = "email_chunk_size";
  private static final String EMAIL_BODY_LINESEP = "email_body_linesep";
  private static final int SMTP_PORT = 25;
  private static final Category s_log=Category.getInstance("util.smtp");

  String host;
  int port = SMTP_PORT;
  String recipient;
  String sender;
  String userName;
  String [] message;
  String subject = "";
  Locale locale = Locale.getDefault();

  Socket sessionSock;
  BufferedReader inStream;
  DataOutputStream outStream;
  String encoding = null;

  /**
   * Shared by every instance, so only one message is sent at a time across all sessions.
   */
  private static Object s_emailServiceMonitor = new Object();
  private BufferedWriter m_debugFile = null;
  private boolean m_debug = false;
  private InputStream istream = null;
  /**
   * A negative value means no limit on body characters; 0 makes shouldSendMore false from the
   * start, so no body text is sent.
   */
  private int maxLength = -1;
  private boolean m_use_crlf_lineSep = false;

  private static final String newline =  "\n";
  private static final String crlf	  =   "\r\n";
  /**
   * These stay null until sendMessage gets a reply to DATA, so sendLine works only after that
   * point.
   */
  private byte []  newlineBytes   = null;
  private byte []  crlfBytes      = null;
  private static final String padMsgTerminator =  ".";
  private byte [] padMsgTerminatorBytes = null;
  private static int chunkSize = 8192; // base size of read buffer

  static {
    // A missing, empty or non-numeric property leaves the default of 8192.
    try {
      String s = System.getProperty(EMAIL_CHUNK_SIZE);
      if (s != null && s.length() > 0) {
        chunkSize = Integer.parseInt(s);
      }
    } catch (Exception e) {
    }
  }

  public static void main(String[] args)
  {
    try {

      if (args.length < 3) {
        System.out.println("Usage: java oracle.sysman.vdm.SMTPSession <gateway> <sender email address> <recipient email address> [<username>]");
        System.exit(1);
      }

      // The arguments are gateway, sender and recipient, with an optional display name; no input
      // stream and a maxLength of -1 mean no stream content and no length limit.
      String[] msg = new String[]{"Hello, how are you doing?", "This is a test message from " + args[1] + " to " + args[2]};
      String userName = args.length > 3? args[3]: null;
      SMTPSession smtp = new SMTPSession(Locale.getDefault(), args[0], args[2], args[1], userName, "Test email from " + args[1], msg, null, -1);
      smtp.sendMessage();
      System.out.println("Email sent successfully");

    } catch (Exception e) {
      System.out.println(e.toString());
      e.printStackTrace();
      return;
    }
  }

  public SMTPSession(Locale locale, String host, String recipient, String sender, String userName, String subject, String message[], InputStream stream, int maxLength)
  {
    setHost(host);
    setRecipient(recipient);
    setSender(sender);
    setUserName(userName);
    setSubject(subject);
    setMessage(message);
    setInputStream(stream);
    setMaxLength(maxLength);
    // Must run after the setters, since it picks the charset from the locale it stores.
    initializeMessages(locale);
    initDebugFile();
  }


private void initializeMessages(Locale locale)
    {
        if (locale != null)
        {
          this.locale = locale;
        }
        String lineSepVal = null;
        lineSepVal = System.getProperty(EMAIL_BODY_LINESEP);
        // Only "CRLF", in any letter case, selects CRLF; a missing or different value selects a
        // bare "\n".
        if (lineSepVal !=null && "CRLF".equalsIgnoreCase(lineSepVal))
        {
          m_use_crlf_lineSep=true;
        }
        else
        {
          m_use_crlf_lineSep=false;
        }
        encoding = getEncodingForSMTP();
    }

	public void connect() throws IOException {
		if (this.sessionSock != null) {
			close();
		}
		// close clears the debug writer, so a reconnect has to reopen it.
		if (m_debugFile == null) {
			initDebugFile();
		}

		this.sessionSock = new Socket(this.host, this.port);
		if (s_log.isDebugEnabled()) {
			s_log.debug("SMTPSession - Openned socket to the SMTP server " + this.host + ", port = " + this.port);
		}
		// Server replies are decoded with the platform default charset, whatever the body encoding
		// is.
		this.inStream = new BufferedReader(new InputStreamReader(this.sessionSock.getInputStream()));
		this.outStream = new DataOutputStream(this.sessionSock.getOutputStream());
		if (s_log.isDebugEnabled()) {
			s_log.debug("SMTPSession - Streams established for communication");
		}
	}

	public void close() throws IOException {
			try {
				// Even if closing the socket throws, the catch closes the debug file and then
				// rethrows.
				if (this.sessionSock != null) {
					if (s_log.isDebugEnabled()) {
		        			s_log.debug("SMTPSession - closing socket connection to SMTP server");
					}
					this.sessionSock.close();
					this.sessionSock = null;
				}
			} catch (Throwable e) {
				// The debug file is flushed, closed and cleared on both paths, so once a session
				// closes, debug output stays off until the next connect reopens the file.
				if(m_debug)
				{ try {
				    m_debugFile.flush();
				    m_debugFile.close();
				  } catch(IOException e1) {
				     if (s_log.isDebugEnabled())
				         s_log.debug("SMTPSession:Cannot close debugfile");
				  } finally {
				     m_debugFile = null;
				     m_debug = false;
				  }
				}
				throw e;
			}

			if(m_debug)
			{ try {
				m_debugFile.flush();
				m_debugFile.close();
			  } catch(IOException e) {
			     if (s_log.isDebugEnabled())
			         s_log.debug("SMTPSession:Cannot close debugfile");
			  } finally {
			     m_debugFile = null;
			     m_debug = false;
			  }
			}
	}

	public String getHost() {
		return this.host;
	}

	public int getPort() {
		return this.port;
	}

	public String getRecipient() {
		return this.recipient;
	}

	public String getSender() {
		return this.sender;
	}

	public String[] getMessage() {
		return this.message;
	}

	public String getSubject() {
		return this.subject;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setMessage(String[] message) {
		this.message = message;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setInputStream(InputStream stream) {
		this.istream = stream;
	}

	public void setMaxLength(int len) {
		this.maxLength = len;
	}

	protected void finalize() {
		try {
			if (this.sessionSock != null) {
				if (s_log.isDebugEnabled())
			                s_log.debug("######SMTPSession: leaked connection####");
				close();
			}
		} catch (IOException ignore) {
		}
    }

    private byte[] getEncodedBytes(String inStr)
    {
      byte[] outArray = null;
      // With no locale-based charset, or one the JVM does not support, the platform default
      // charset is used.
      if (encoding != null)
      {
        try
        {
          outArray = inStr.getBytes(encoding);
        }
        catch (UnsupportedEncodingException use)
        {
          if (s_log.isDebugEnabled())
            s_log.debug(use);

          outArray = inStr.getBytes();
        }
      }
      else
      {
        outArray = inStr.getBytes();
      }
      return outArray;
    }

	String doCommand(String commandString) throws IOException {
		// Every command ends in CRLF and is followed by a blocking read of the server's whole
		// reply.
		byte []  commandBytes = getEncodedBytes(commandString+crlf);

		this.outStream.write(commandBytes, 0, commandBytes.length);
		if (s_log.isDebugEnabled()) {
			s_log.debug("SMTPSession - Send to SMTP server: " + commandString);
		}


		String response = getResponse();
		return response;
	}

	String getResponse() throws IOException {
		String line;
		String response = "";

		// Collects a multi-line reply: a line with '-' as its fourth character continues it, so
		// "250-hi" followed by "250 ok" returns "250-hi\n250 ok\n". Stream end or a line shorter
		// than three characters throws.
		do {
			line = this.inStream.readLine();
			if (line == null)
			{
				throw new IOException("The SMTP server returned an invalid response");
			}
			if (line.length() < 3)
			{
				if(s_log.isDebugEnabled())
					s_log.debug("SMTPSession - FTP response line invalid. Received: " + line);
				throw new IOException("The SMTP server returned an invalid response");
			}
			response = response + line + "\n";
			} while ((line.length() != 3) && (line.charAt(3) == '-'));
			if (s_log.isDebugEnabled()) {
				s_log.debug("SMTPSession - Recieved a response of: " + response);
			}
			return response;
	}

  /*Send a string split into lines to the output stream
    If the line is empty send a new line.
    If the line begins with the SMTP message terminator, send a padding character before the message terminator
    Send all the lines to the output stream
  */
    private String sendLine(String line, int msgLength)
    throws IOException
    {
    	   return sendLine(line, msgLength, true);
    }

	private String sendLine(String line, int msgLength, boolean checkLength)
		throws IOException
	{

		// An empty line writes only the separator; this is also how the blank line after the
		// headers ends the header block.
		if (line.length() == 0)
		{


			if (this.m_use_crlf_lineSep)
			{
				outStream.write(crlfBytes, 0, crlfBytes.length);
			}
			else
			{
				outStream.write(newlineBytes, 0, newlineBytes.length);
			}
			writeDebugData(line);
			return line;
		}
		// A leading dot is doubled so the server never reads a body line as the end-of-data
		// marker.
		if ( line.charAt(0) == padMsgTerminator.charAt(0))
		{
			outStream.write(padMsgTerminatorBytes, 0, padMsgTerminatorBytes.length);
		}
		if (checkLength)
		{
			int lineLength = line.length();



			// Only body text counts toward the limit; the added dot and the separators do not.
			// With maxLength 100, msgLength 90 and a 25-character line, just the first 10
			// characters are sent.
			if (maxLength > 0 && msgLength + lineLength > maxLength) {

				line = line.substring(0, maxLength - msgLength);



			}
		}
		byte []   msgBytes = getEncodedBytes(line);
		outStream.write(msgBytes, 0, msgBytes.length);

		if (this.m_use_crlf_lineSep)
		{
			outStream.write(crlfBytes, 0, crlfBytes.length);
		}
		else
		{
			outStream.write(newlineBytes, 0, newlineBytes.length);
		}
		writeDebugData(line);
		// Returns the text actually sent, possibly shortened, so callers add its length to their
		// running total.
		return line;
	}

  private void sendHeaders()
  throws IOException
  {
    // Without a display name this gives To:"addr"; with one it gives To:"name" <addr>.
    String toStr = ((userName==null)||(userName.length()==0))?"To:\"" + singleLine(this.recipient) + "\"":"To:\"" + singleLine(this.userName) + "\" <" + singleLine(this.recipient) + ">";
    String fromStr= "From: " + singleLine(this.sender);
    String subjectLine = "Subject:" + singleLine(this.subject);
    // Sent only when a charset was found; otherwise no Content-Type header goes out.
    String charSet = "Content-Type:text/plain; charset=\"" + this.encoding + "\"";
    String endHdr = "";

    // Headers skip the length check and do not count toward maxLength.
    sendLine(fromStr, 0, false);
    sendLine(toStr, 0, false);
    sendLine(subjectLine, 0, false);
    if (this.encoding != null)
    {
      sendLine(charSet, 0, false);
    }
    sendLine(endHdr, 0, false);
  }

  private static String singleLine(String value)
  {
    if (value == null)
    {
      return null;
    }
    // Turns CR and LF into spaces so a value cannot begin another header line or command; null is
    // returned unchanged.
    return value.replace('\r', ' ').replace('\n', ' ');
  }

/**
 * Splits a buffer into lines with readLine, joins the complete lines with "\n" and puts the
 * trailing partial line into residueOut[0]. Example: "ab\ncd\ne" returns "ab\ncd" with residue
 * "e"; "ab\ncd\n" returns "ab\ncd" with no residue. A buffer with no separator is returned whole,
 * and an empty one returns "".
 */
private String getLine(char [] charsIn, int length, String[] residueOut) throws IOException
{
   CharArrayReader cr = new CharArrayReader(charsIn, 0, length);
   BufferedReader br = new BufferedReader(cr);
   StringBuffer sb = new StringBuffer();
   try {
     String s = br.readLine();
     String next = br.readLine();
     String residue = null;
     // Only a final '\n' counts as ending on a separator.
     boolean endsOnSep = length > 0 && charsIn[length - 1] == '\n';

     // With two or more lines, every line but the last is joined with "\n" and the last one is
     // returned as residue, unless the buffer ends exactly on a separator.
     if (s != null && next != null) {
       sb.append(s);
       do {

         s = next;
         next = br.readLine();

         // s is the last incomplete line
         if (next == null && !endsOnSep) {
           residue = s;
         } else {
           sb.append("\n");
           // Dots are doubled here for inner lines; sendLine handles the first character of the
           // joined text.
           if (s.length() > 0 && s.charAt(0) == padMsgTerminator.charAt(0))
             sb.append(padMsgTerminator);
           sb.append(s);
         }
       } while (next != null);
     } // else, no separator in what was read
     else if (s != null)
        sb.append(s);
     // Set to null whenever no partial line is carried over.
     residueOut[0] = residue;
     return sb.toString();
   } finally {
     cr.close();
     br.close();
   }
  }

  // quick check to see if we send more in the body
  private boolean shouldSendMore(int currentLength)
  {
    // A negative maxLength means there is no limit.
    return (maxLength < 0 || currentLength < maxLength);
  }


/**
 * Keeps reading until length characters have been stored from initialPos or the stream ends. It
 * returns -1 only when nothing was read, so a final partial chunk is returned first and -1 comes
 * on the next call.
 */
private int readStream(BufferedReader reader, char[] buf, int initialPos, int length)
 throws IOException
{

   int n = 0;
   int nread = 0;
   while (length > 0 && (n = reader.read(buf, initialPos, length)) >= 0) {
     nread += n;
     length -= n;
     initialPos += n;
   }
   return nread > 0 ? nread : -1;
}

private int processInputStream(int msgLength)
 throws IOException
{

   // Without a stream the running length is returned unchanged.
   if (istream == null) {
     return msgLength;
   }
   InputStreamReader inputStrReader = null;
   BufferedReader bufReader = null;

   try {
   	   inputStrReader = new InputStreamReader(istream);
   	   bufReader = new BufferedReader(inputStrReader, chunkSize);

       char[] lineBuf = new char[chunkSize];

       int n = 0;
       int initialPos = 0;
       String[] residue = new String[1];

	   // n counts only newly read characters, so getLine gets n + initialPos to include the
	   // residue kept at the front of the buffer.
	   while ((n = readStream(bufReader, lineBuf, initialPos, chunkSize-initialPos)) >= 0) {
     	 if (s_log.isDebugEnabled())
       		 s_log.debug("SMTPSession: Read "+n+" chars ");

     	residue[0] = null;
     	String line = getLine(lineBuf, n+initialPos, residue);
     	// Each chunk's complete lines go out as one sendLine call, so its inner lines stay
     	// separated by "\n" whatever the CRLF setting.
     	String lineSent = sendLine(line, msgLength);
     	msgLength += lineSent.length();

     	// The limit is checked after each chunk, so reading stops once maxLength characters have
     	// been sent.
     	if (!shouldSendMore(msgLength)) {
       		return msgLength;
     	}

     	if (residue[0] != null) {
       		int residueLength = residue[0].length();

       		if (s_log.isDebugEnabled())
         		s_log.debug("VDM: Residue length is "+residueLength);

       		if (residueLength > 0) {
         		// The partial line moves to the start of the buffer, and the next read appends
         		// after it.
         		residue[0].getChars(0, residueLength, lineBuf, 0);
       		}
       		initialPos = residueLength;
     	} else {
       		initialPos = 0;
     	}
   	  }
   	  // At end of stream a partial line without a final separator is still sent.
   	  if (initialPos > 0) {
   	  	msgLength += sendLine(new String(lineBuf, 0, initialPos), msgLength).length();
   	  }
   } // end try
   finally {
   	// Closing the readers also closes the caller's input stream.
   	inputStrReader.close();
   	bufReader.close();
   }
 return msgLength;

}

public void sendMessage()
throws IOException
{
  // synchronize on the monitor to ensure that only
  // one instance of SMTP session would be used at a time
    synchronized (s_emailServiceMonitor)
    {
      try
      {
        // The close in the finally block below runs on success and on any failure, releasing the
        // socket and the debug file.
        connect();
        String response = getResponse();
        // Every reply is judged only by its first digit: 2xx counts as success, and DATA has to
        // get a 3xx reply.
        if (response.charAt(0) != '2')
        {
          throw new IOException(response);
        }
        response = doCommand("HELO SMTPSession");
        if (response.charAt(0) != '2')
        {
            throw new IOException(response);
        }
        String senderStr = new String("MAIL FROM: ").concat(singleLine(this.sender));
        response = doCommand(senderStr);
        if (response.charAt(0) != '2')
        {
            throw new IOException(response);
        }
        writeDebugData(senderStr);

        String recipientStr = new String("RCPT TO: ").concat(singleLine(this.recipient));
        response = doCommand(recipientStr);

        if (response.charAt(0) != '2')
        {
            throw new IOException(response);
        }
        writeDebugData(recipientStr);
        response = doCommand("DATA");

        if (response.charAt(0) != '3')
        {
            throw new IOException(response);
        }

        // Separators are encoded with the session charset just before the first body write that
        // needs them.
        newlineBytes = getEncodedBytes(newline);
        crlfBytes = getEncodedBytes(crlf);
        padMsgTerminatorBytes = getEncodedBytes(padMsgTerminator);

        sendHeaders();

        int msgLength = 0;
        for(int i = 0; (i < message.length) && shouldSendMore(msgLength); i++)
        {
        	// Entries in the caller's array are replaced by the text actually sent, which may be
        	// shortened.
        	message[i] = sendLine(message[i], msgLength);
        	msgLength += message[i].length();
        } //end for
        if (istream != null && shouldSendMore(msgLength) ) {
          msgLength = processInputStream(msgLength);
        }
        // Sends CRLF, a lone dot and CRLF, which ends the data no matter how the last body line
        // ended.
        response = doCommand(crlf + padMsgTerminator);
        if (response.charAt(0) != '2')
        {
            throw new IOException(response);
        }
     } //end try
     finally
     {
       close();
     }
   }
  }

  /**  Return an IANA name that matches the given locale.
   */
  private String getEncodingForSMTP()
  {
    String ianaCode = null;
    String localeStr = locale.toString();
	try {
		// Only the language letters of the locale string are used. A string shorter than two
		// characters throws here and leaves the charset null.
		String lang = localeStr.substring(0,2);

		if (lang.equals("ja"))
			ianaCode = "ISO2022JP";
		else if (lang.equals("ko"))
			ianaCode = "EUCKR";
		else if (lang.equals("th"))
			ianaCode = "TIS620";
		else if (lang.equals("zh")) {
			// For Chinese the country picks the charset: "zh_CN" gives GB2312, "zh_TW" gives BIG5;
			// any other country, or a bare "zh", gives null.
			String ctryCode = localeStr.substring(3,5);
			if (ctryCode.equals("CN"))
            	ianaCode = "GB2312";
			else	if (ctryCode.equals("TW"))
            	ianaCode = "BIG5";
		}
	} catch (StringIndexOutOfBoundsException sibe) {
		if (s_log.isDebugEnabled())
			s_log.debug("SMTPSession:getEncodingForSMTP : Error getting  IANA Code set for locale "+localeStr);
	}
    return ianaCode;
  }

	private void writeDebugData(String debugInfo) {
		if (m_debug) {
			try
			{
				// Each entry becomes one line of the debug file; write errors are only logged.
				m_debugFile.write(debugInfo, 0, debugInfo.length());
				m_debugFile.newLine();
			}
			catch(IOException e) {
      				if (s_log.isDebugEnabled())
         				s_log.debug("SMTPSession:Cannot write email data to debugfile");
      				}
    		}
  	}

	private void initDebugFile() {
		String fileName = System.getProperty(EMAIL_LOGFILE);
		if(fileName == null)  {
			m_debug = false;
			return;
		}
		boolean append = true;
		try {
			// Opened in append mode, so runs add to one file.
			m_debugFile = new BufferedWriter(new FileWriter(fileName, append));
			return;
		}
		catch(IOException e) {
      			if (s_log.isDebugEnabled())
        			s_log.debug("SMTPSession:Cannot write email msgs to debug file : " + fileName);
      			}
		finally {
			// Debug output is turned on only when the file actually opened.
			if(m_debugFile != null)
				m_debug = true;
			else
				m_debug = false;
		}
	}
  }
