/*
 * Sends notification email through SMTP gateways read from a repository table, trying them in turn
 * until one accepts the message. getInstance builds one shared Email, and its init loads one
 * Gateway per table row in precedence order. gatewaysUpdated closes those gateways and drops the
 * shared instance, so the next getInstance rereads the table. The content-based sendEmail turns
 * EmailContent items into an HTML body or a length-limited short message. It then hands subject
 * and body lines to the core sendEmail, which picks a charset with getCharset and rotates through
 * gateways on failure. Results come back as int codes, and the error text is kept for getError.
 */
package oracle.sysman.emdrep.notification;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;
import javax.servlet.http.HttpServletRequest;

import oracle.i18n.util.LocaleMapper;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class provides an interface for sending MIME format email
 * to the users.  It is implemented using a singleton pattern
 * ensuring there is only one instance.
 */
public class Email
{
  /**
   * Holds one gateway's sender and SMTP settings plus a lazily built mail Session and connected
   * Transport. Both are dropped after a set number of sends or on close, so the next use
   * reconnects.
   */
  class Gateway
  {
    private String m_sender = null;
    private String m_sender_address = null;
    private String m_gateway = null;
    private String m_smtp_user = null;
    private String m_smtp_pwd = null;
    /**
     * init passes 25 when the table value is missing or not a number.
     */
    private int m_smtp_port = 25;
    /**
     * Counts messages sent on the current connection and goes back to 0 when it reaches
     * m_max_per_connection.
     */
    private int m_numSent = 0;
    private int m_max_per_connection = 0;
    private Session m_session = null;
    private Transport m_transport = null;
    /**
     * Text of the last failed connect; sendEmail reads it when getTransport returns null.
     */
    private String m_error = null;

    public Gateway(String s, String sa, String gw, String smtp_user, String smtp_pwd, int smtp_port, int max_per_conn)
    {
      m_sender = s;
      m_sender_address = sa;
      m_gateway = gw;
      m_smtp_user = smtp_user;
      m_smtp_pwd = smtp_pwd;
      m_smtp_port = smtp_port;
      m_max_per_connection = max_per_conn;
    }

    public String getSender()
    {
      return m_sender;
    }

    public String getSenderAddress()
    {
      return m_sender_address;
    }

    public String getGateway()
    {
      return m_gateway;
    }

    /**
     * With a limit of 3, the third call closes the transport, clears the session, resets the count
     * and returns true, so both are rebuilt on next use.
     */
    public synchronized boolean emailSent()
    {
      // return true if the connection needs to be closed
      m_numSent++;
      if (m_numSent == m_max_per_connection) {
        m_numSent = 0;
        try {
          // A close error is ignored; the transport is dropped either way.
          m_transport.close();
        } catch (MessagingException ex) { }
        m_transport = null;
        m_session = null;
        return true;
      }
      return false;
    }

    /**
     * Builds the Session from host, port and debug flag on first use and returns the cached one
     * after that. It must run before getTransport, which reads m_session.
     */
    public synchronized Session getSession()
    {
      if (m_session == null) {
        Properties props = new Properties();
        props.put("mail.smtp.host", m_gateway);
        props.put("mail.smtp.port", Integer.toString(m_smtp_port));

        if (NotificationMgr.getSmtpDebug()) {
          props.put("mail.debug", "true");
        }

        Authenticator signon = null;
        // Authentication is turned on only when a user name is set; the Authenticator then answers
        // with this gateway's user and password.
        if (m_smtp_user != null) {
          // next 2 lines needed for SMTP authentication
          props.put("mail.smtp.user", m_smtp_user);
          props.put("mail.smtp.auth", "true");

          signon = new Authenticator()
            {
              public PasswordAuthentication getPasswordAuthentication()
              { return new PasswordAuthentication(m_smtp_user, m_smtp_pwd); }
            };
        }
        m_session = Session.getInstance(props, signon);
        return m_session;
      } else
      return m_session;
    }

    public synchronized Transport getTransport()
    {
      // Connects a new SMTP transport only when none is cached. On failure it stores the exception
      // text in m_error and returns null. If that text is null, it stores a localized message
      // naming the gateway host instead.
      if (m_transport == null) {
        try {
          m_transport = m_session.getTransport("smtp");
          m_transport.connect();
        } catch (MessagingException ex) {
          String errMsg = ex.getMessage();

          if (errMsg == null) {          
	    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), null);
            Object[] args = {this.getGateway()};
            String fmsg = nrb.getString("GATEWAY_ERROR");
            errMsg = MessageFormat.format(fmsg, args);
          }

          m_error = errMsg;
          return null;
        }
        return m_transport;
      } else
      return m_transport;
    }

    /**
     * Clears the transport and session only when a transport exists, so the next getSession and
     * getTransport start fresh. A second call finds no transport and does nothing.
     */
    public synchronized void close()
    {
      if (m_transport != null) {
        try {
          m_transport.close();
        } catch (MessagingException ex) { }
        m_transport = null;
        m_session = null;
      }
    }

    public String getError()
    {
      return m_error;
    }
  }

  //*******************************************************************************
  //********** Begin class data section **********
  //*******************************************************************************

  static final Category s_log = Category.getInstance("em.notification");
  /**
   * Shared instance returned by getInstance. It stays null until the first successful build and
   * becomes null again after gatewaysUpdated.
   */
  private static Email m_instance = null;

  //
  // Member data
  //
  private Connection m_conn = null;
  /**
   * Text of the most recent failure. sendEmail sets it, and getError and testEmailAddress read it.
   */
  private String m_error = null;
  /**
   * Gateway objects in ascending precedence order, as read by init.
   */
  private Vector m_gateways = new Vector();
  /**
   * Index into m_gateways of the gateway the next send tries first. It moves forward modulo the
   * gateway count on every failure and when a connection reaches its send limit.
   */
  private int m_nextGateway = 0;

  //*******************************************************************************
  //********** End class data section **********
  //*******************************************************************************

  //
  // Error codes
  //
  public static final int NO_ERROR = 0;
  /**
   * Return codes of the sendEmail methods; the matching text is left in m_error.
   */
  public static final int INVALID_EMAIL_ADDRESS = 1;
  public static final int NO_GATEWAY_SETUP = 2;
  public static final int ERR_CONNECTING_TO_GATEWAY  = 4;
  public static final int UNKNOWN_ERROR = 5;

  //
  // Constructor
  //
  private Email(Connection c)
  {
    // init reads the gateway table through this connection; no other method uses it.
    m_conn = c;
  }

  //
  // Factory Method
  //
  public static synchronized Email getInstance(Connection c, HttpServletRequest request) throws InstantiationException
  {
    // The connection and request are used only when no instance exists; later calls ignore both
    // and return the cached instance. The instance is published only after init succeeds, so a
    // failed init leaves m_instance null and the next call retries.
    try {
      if (m_instance == null) {
        Email instance = new Email(c);
        instance.init(request);
        m_instance = instance;
	return m_instance;
      } else
        return m_instance;
    } catch (InstantiationException ex) {
      m_instance = null;
      throw ex;
    }
  }

  /**
   * Closes every gateway connection, empties the list and drops the shared instance, so the next
   * getInstance rereads the table. An Email a caller still holds now has no gateways, and its
   * sends return NO_GATEWAY_SETUP.
   */
  public synchronized void gatewaysUpdated()
  {
    // Will force the connection to be set up on the next call
    if (m_instance == null) 
      //Instance already released
      return;

    // Close all the open connections
    int num_gateways = m_gateways.size();
    for (int i = 0; i < num_gateways; i++) {
      Gateway gw = (Gateway)m_gateways.get(i);
      gw.close();
    }
    m_gateways.clear();

    //Release instance
    m_instance = null;
  }

  /**
   * Loads one Gateway per table row in ascending precedence, and every gateway gets the same
   * per-connection limit from NotificationMgr. The password column is read through the DECRYPT
   * function in the query.
   */
  private void init(HttpServletRequest request) throws InstantiationException
  {
    // Read the gateways from the repository
    int max_emails_per_conn = NotificationMgr.getMaxEmailsPerConnection();

    Statement stmt = null;
    ResultSet rs = null;
    String sql =  "SELECT email_name, email_address, mail_host, " +
                  "smtp_user, DECRYPT(smtp_pwd), smtp_port, precedence " +
                  "FROM MGMT_NOTIFY_EMAIL_GATEWAY ORDER BY PRECEDENCE ASC";
    try {
      stmt = m_conn.createStatement();
      rs = stmt.executeQuery(sql);
      while (rs.next()) {
          // The port stays 25 when the column is null. It falls back to 25 when parsing fails, so
          // a value of abc gives 25 plus a debug log line.
          int    portNumberInt = 25;
          String portNumberStr = rs.getString(6);


          if (portNumberStr != null) {
              try {
                  portNumberInt = Integer.parseInt(portNumberStr);
              } catch (Exception e) {
                  portNumberInt = 25;
                  if (s_log.isDebugEnabled()) {
                      s_log.debug("Error reading SMTP_PORT from table, defaulting to 25: " + e);
                  }
              }
          }

          Gateway gw = new Gateway(rs.getString(1),   // sender
				   rs.getString(2),   // sender_address
				   rs.getString(3),   // gateway
                                   rs.getString(4),   // smtp user
                                   rs.getString(5),   // smtp password
                                   portNumberInt,
                                   max_emails_per_conn);

	  m_gateways.add(gw);
      }
    } catch (SQLException sqle) {
      // An SQL failure surfaces as InstantiationException, so getInstance never publishes a
      // half-built instance.
      throw new InstantiationException(sqle.getMessage());
    } finally {
      // The result set and statement are closed whether the query worked or not.
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    // An empty table is also an error, reported with the localized setup message. A published
    // instance therefore has at least one gateway until gatewaysUpdated clears it.
    if (m_gateways.size() == 0) {
      ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
      throw new InstantiationException(nrb.getString("GATEWAY_SETUP_MSG"));
    }
  }

  public int sendEmail(String email_address, int formatType, EmailContent content)
  {
    return sendEmail(email_address, formatType, content, null);
  }

  /**
   * Turns content items into a subject and body lines, then calls the core sendEmail. Format type
   * 1 builds an HTML body. Any other value builds a short text message sized by NotificationMgr's
   * short-format length and layout, and sends it as type 5.
   */
  public int sendEmail(String email_address, int formatType, EmailContent content, HttpServletRequest request)
  {
    ContentItem[] items = content.getItems();
    String[] body = null;
    StringBuffer shortbody = new StringBuffer("");

    if (formatType == 1) {
      body = new String[items.length];

      // j counts only the kept items, so skipped items leave trailing null slots in body. The core
      // sendEmail passes over those slots.
      for (int i=0, j=0; i < items.length; i++) {
        if ((items[i] == null) || (items[i].getName() == null))
          continue;

	body[j] = items[i].getName();
	String link = items[i].getLink();
	String value = items[i].getValue();

	// The value and link are HTML-escaped, and the value is bold and wrapped in a link when one is
	// given. A null value yields name=<br>.
	if (value != null) {
	  if (link != null)
	    body[j] += "=<a href=\"" + escapeHtml(link) + "\"><b>" + escapeHtml(value) + "</b></a><br>";
	  else
	    body[j] += "=<b>" + escapeHtml(value) + "</b><br>";
        } else
          body[j] += "=<br>";

	// next item
        j++;
      }

      return sendEmail(email_address,
                       1,
                       content.getEmailSubject(),
                       body,
		       request);
    } else {
      // maxLen caps subject plus body together. format picks the layout used below.
      int maxLen = NotificationMgr.getShortFormatLen();
      int format = NotificationMgr.getShortFormat();
      String subject = content.getEmailSubject();

      if (subject == null)
        subject = "";

      // The room left after the subject loses one character for a separator, or two on Windows,
      // and one more for formats 1 and 2. With maxLen 80, a 30-character subject, a non-Windows
      // host and format 2, len is 50-1-1 = 48.
      if (subject.length() < maxLen) {
        int len = maxLen - subject.length();

	// let's allow for space and continuation char on NT; space
	// for pagers
	if (System.getProperty("os.name", "").toUpperCase().startsWith("WINDOWS"))
	  len -= 2;
	else
	  len -= 1;

	// account for second of two items
	if (format == 2 ||
	    format == 1) {
	  len -= 1;
	}

	// With len of 2 or less, no body is built. Otherwise items are appended as name=value, joined
	// by ':', while the text is shorter than len, and items with empty values add just the name.
	if (len > 2) {
	  for (int i=0; i<items.length; i++) {
	    if (items[i].getName() == null)
	      continue;
	    if (shortbody.length() < len) {
	      if (i > 0)
		shortbody.append(":");
	      shortbody.append(items[i].getName());
	      String value = items[i].getValue();
	      if (value != null && value.length() > 0) {
	        shortbody.append("=");
	        shortbody.append(value);
	      }
	    } else
	      break;
	  }
          body = new String[1]; 
          // The last item can push the text past len, so it is cut to len-2 characters plus '..'.
          // With len 48 and 60 characters built, the result is 46 characters plus '..', which is
          // 48.
          if (shortbody.length() > len)
	    body[0] = shortbody.toString().substring(0, len-2) + "..";
	  else
	    body[0] = shortbody.toString();
	}
      } else {
	// A subject longer than maxLen is cut to maxLen-2 characters plus '..', so with maxLen 80 a
	// 100-character subject becomes 80 characters. A subject of exactly maxLen is kept, and no
	// body is built.
	if (subject.length() > maxLen)
	  subject = subject.substring(0, maxLen-2) + "..";
      }

      // Formats 2 and 1 read body[0], so an empty body is supplied whenever no body was built
      // above.
      if (body == null && (format == 2 || format == 1))
        body = new String[] {""};
      // Format 2 sends subject:body as the subject with no body. Format 1 sends an empty subject
      // and puts subject:body on the single body line. Any other format keeps the subject and body
      // apart, and body may be null.
      if (format == 2)
        return sendEmail(email_address, 
			 5, 
			 subject + ":" + body[0], 
			 null,
			 request);
      else if (format == 1) {
	body[0] = subject + ":" + body[0];
        return sendEmail(email_address, 
			 5, 
			 "", 
			 body, 
			 request);
      } else
        return sendEmail(email_address,
			 5,
			 subject,
			 body,
			 request);
    }
  }

  public int sendEmail(String email_address, int formatType, String subject, String[] body)
  {
    return sendEmail(email_address, formatType, subject, body, null);
  }

  /**
   * Returns NO_ERROR once one gateway accepts the message. Otherwise it tries each gateway once
   * and returns the code of the last failure, with its text in m_error. Any exception not handled
   * inside the loop is logged and reported as UNKNOWN_ERROR.
   */
  public int sendEmail(String email_address, int formatType, String subject, String[] body, HttpServletRequest request)
  {
    try {
      // Do any gateways exist
      int num_gateways = m_gateways.size();
      int errCode = NO_ERROR;
      Exception ex = null;
      ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

      // Reached when gatewaysUpdated has emptied this instance's list.
      if (num_gateways == 0)
      {
        m_error = nrb.getString("GATEWAY_SETUP_MSG");
        return NO_GATEWAY_SETUP;
      }

      // Build the message body

      StringBuffer b = new StringBuffer("");
      // Each non-null line gets a trailing CRLF. Null lines, such as unused slots from the HTML
      // builder, are dropped, and a null body gives empty text.
      if (body != null) {
        for (int line = 0; line < body.length; line++) {
          if (body[line] != null) {
            b.append(body[line]);
            b.append("\r\n");
          }
        }
      }

      String sbody = b.toString();

      // get charset
      String charset = getCharset(subject, sbody, NLSUtil.getClientLocale(request));
      String contentType = null;
      if (formatType == 1)
	contentType = "text/html; charset=" + charset;
      else
	contentType = "text/plain; charset=" + charset;
    
      // Now try to send the message, attempting all gateways before failing
      for (int g = 0; g < num_gateways; g++) {
        Gateway gw = (Gateway)m_gateways.elementAt(m_nextGateway);
	// getSession runs before getTransport because getTransport connects with the session that
	// getSession stores.
	Session gwSession = gw.getSession();
        Transport gwTransport = gw.getTransport();
	if (gwSession != null && gwTransport != null) {
	  // Now try to send the message
	  try {
	    MimeMessage msg = new MimeMessage(gwSession);
            msg.setFrom(new InternetAddress(gw.getSenderAddress(), gw.getSender(), charset));
            InternetAddress[] to = new InternetAddress[]{new InternetAddress(email_address)};
	    msg.setRecipients(Message.RecipientType.TO, to);
	    msg.setSubject(MimeUtility.encodeText(subject, charset, "Q"));
	    msg.setSentDate(new Date());
	    msg.setContent(sbody, contentType);
	    msg.setHeader("Content-Type", contentType);
	    msg.setHeader("Content-Transfer-Encoding", "8bit");
	    Transport.send(msg);
	    // A successful send advances the rotation only when this gateway's connection has hit its
	    // per-connection limit. One gateway therefore serves that many messages before the next
	    // one takes over.
	    if (gw.emailSent()) {
	      // Need to get a new transport object on next call to getGatewayTransport()
	      m_nextGateway = (m_nextGateway + 1) % num_gateways;
	    }
	    return NO_ERROR;
	  } 
	  catch (SendFailedException ex2)
	  {
	    Address[] invalid = ex2.getInvalidAddresses();
	    Address[] valid = ex2.getValidUnsentAddresses();
	        
	    // A failure with no invalid and no valid-but-unsent addresses counts as the gateway
	    // refusing the message. Exactly one invalid address means the single recipient was
	    // rejected. Anything else is reported with the raw exception text.
	    if (invalid == null && valid == null) {
	      errCode = ERR_CONNECTING_TO_GATEWAY;
              Object[] args = {gw.getGateway()};
              String fmsg = nrb.getString("GATEWAY_ERROR");
              m_error = MessageFormat.format(fmsg, args) + ex2.getMessage();
            } else if (invalid != null && invalid.length == 1) {
              errCode = INVALID_EMAIL_ADDRESS;
	      m_error = nrb.getString("EMAIL_ADDRESS_ERR") + ex2.getMessage();
            } else {
              errCode = UNKNOWN_ERROR;
              m_error = ex2.getMessage();
            }
	    ex = ex2;
	    // The failing gateway's connection is closed, and the next gateway is tried within the
	    // same call.
	    m_nextGateway = (m_nextGateway + 1) % num_gateways;
	        
	    // Must close transport and start clean on next call
	    if (gw != null)
	      gw.close();
	  } catch (MessagingException ex2) {
	    ex = ex2;
	    errCode = UNKNOWN_ERROR;
	    m_error = ex2.getMessage();
	    m_nextGateway = (m_nextGateway + 1) % num_gateways;
	        
	    // Must close transport and start clean on next call
	    if (gw != null)
	      gw.close();
	  }
	} else {
	  // Need to try the next gateway
	  errCode = ERR_CONNECTING_TO_GATEWAY;
	  // getTransport returned null, so the gateway's stored connect error becomes this call's
	  // error text before the loop moves on.
	  m_error = gw.getError();
	  m_nextGateway = (m_nextGateway + 1) % num_gateways;
	}
      }
      // Reached only when every gateway failed; the code and text belong to the last gateway
      // tried.
      return errCode;
    } catch (Exception ex) {
      s_log.error("Email: " + ex);
      m_error = ex.getMessage();
      return UNKNOWN_ERROR;
    }
  }

  /**
   * Returns the text of the last failure. A later successful send does not clear it.
   */
  public String getError()
  {
    return m_error;
  }

  /**
   * Replaces the five HTML-special characters with entities, so a<b&"c" becomes
   * a&lt;b&amp;&quot;c&quot;. All other characters pass through unchanged.
   */
  private static String escapeHtml(String s)
  {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Sends a test message to the address and returns null on success, or the stored error text on
   * failure. A formatType of false, in any letter case, sends the short-format test through the
   * content path. Any other string sends an HTML message through the core sendEmail without the
   * request.
   */
  public String testEmailAddress(String email_address, String formatType, HttpServletRequest request)
  {
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    if (formatType.equalsIgnoreCase("false")) {
      EmailContent c = new EmailContent();
      c.setEmailSubject(nrb.getString("EMAIL_TEST_SUBJECT"));
      // The test text becomes an item name with no value, so the short body is just that text.
      ContentItem item = new ContentItem(nrb.getString("EMAIL_SHORT_TEST_MESSAGE"), null, null);
      ArrayList items = new ArrayList();
      items.add(item);
      c.setItems(items);

      int errCode = sendEmail(email_address, 5, c, request);
      if (errCode == NO_ERROR)
	return null;
    } else {
      String[] body = {nrb.getString("EMAIL_SHORT_TEST_MESSAGE")};

      int errCode = sendEmail(email_address, 1, nrb.getString("EMAIL_TEST_SUBJECT"), body);
      if (errCode == NO_ERROR)
	return null;
    }
    return m_error;
  }

  public static String testEmailGateway(String gateway, String from, String fromAddress, HttpServletRequest request)
  {
    // Tests a gateway with no authentication on port 25.
    return testEmailGateway(gateway,
	                    from,
                            fromAddress,
			    null,
			    null,
			    25,
			    request);
  }

  /**
   * Checks a gateway apart from the shared instance and the table. It builds its own session,
   * connects, and mails a short test message from fromAddress to that same address. It returns
   * null on success or the error text on failure.
   */
  public static String testEmailGateway(String gateway,
                                        String from,
                                        String fromAddress,
					final String smtpUser,
                                        final String smtpPassword,
					int smtpPort,
			                HttpServletRequest request)
  {
    Properties props = new Properties();
    javax.mail.Authenticator signon = null;

    props.put("mail.smtp.host", gateway);
    props.put("mail.smtp.port", Integer.toString(smtpPort));
    props.put("mail.from", fromAddress);

    if (NotificationMgr.getSmtpDebug())
      props.put("mail.debug", "true");

    if (smtpUser != null) {
      // next 2 lines needed for SMTP authentication
      props.put("mail.smtp.user", smtpUser);
      props.put("mail.smtp.auth", "true");

      final String u = smtpUser;
      final String p = smtpPassword;
      signon = new Authenticator()
        {
          public PasswordAuthentication getPasswordAuthentication()
          { return new PasswordAuthentication(u, p); }
        };

    }
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    // Sending a short test message
    String subject = nrb.getString("EMAIL_TEST_SUBJECT");
    String body = nrb.getString("EMAIL_SHORT_TEST_MESSAGE") + "\r\n";

    // get char set
    String charset = getCharset(subject, body, NLSUtil.getClientLocale(request));
    String contentType = "text/plain; charset=" + charset;

    Transport t = null;
    try {
      Session sess = Session.getInstance(props, signon);
      t = sess.getTransport("smtp");
      // Connecting first reports host and login errors before any message is built.
      t.connect();

      MimeMessage msg = new MimeMessage(sess);
      msg.setFrom(new InternetAddress(fromAddress, from, charset));
      InternetAddress[] to = new InternetAddress[]{new InternetAddress(fromAddress)};
      msg.setRecipients(Message.RecipientType.TO, to);
      msg.setSubject(MimeUtility.encodeText(subject, charset, "Q"));
      msg.setSentDate(new Date());
      msg.setContent(body, contentType);
      msg.setHeader("Content-Type", contentType);
      msg.setHeader("Content-Transfer-Encoding", "8bit");

      Transport.send(msg);
      t.close();
      return null;
    } catch (MessagingException ex) {
      String errMsg = ex.getMessage();

      // A MessagingException without text is reported with the localized authentication message.
      if (errMsg != null)
        return ex.getMessage();
      else
        return (nrb.getString("MAIL_SERVER_AUTHENTICATION_ERR"));
    } catch (Exception ex) {
      return ex.getMessage();
    } finally {
      // Closes the transport only when an error left it connected; after the normal close it is no
      // longer connected.
      if (t != null && t.isConnected()) {
        try {
          t.close();
        } catch (MessagingException ex) { }
      }
    }
  }

  //
  // Routine to return charset 
  //
  private static String getCharset(String subject, String body, Locale locale)
  {
    // Takes the first IANA charset LocaleMapper gives for the locale, using a different mapping
    // argument on Windows. That charset is kept only if Java knows it and it can encode both
    // subject and body. In every other case, including no mapping, the method returns UTF-8.
    String [] charsets = null;
    String charset = null;
    String os = System.getProperty("os.name");
    String upper_os = os.toUpperCase();

    // Get charset from locale
    if (upper_os.startsWith("WINDOWS"))
       charsets = LocaleMapper.getIANACharSetFromLocale(4, locale);
    else
       charsets = LocaleMapper.getIANACharSetFromLocale(5, locale);

    CharsetEncoder encoder = null;
    // check if charset exists
    if (charsets != null && charsets.length > 0 && charsets[0] != null && charsets[0].length() > 0) {
      charset = charsets[0];
      try {
        encoder = Charset.forName(charset).newEncoder();
      } catch (IllegalCharsetNameException exchar) {
          s_log.error(charset + " is not a legal character set. " + exchar.getMessage());
          if (s_log.isDebugEnabled())
            s_log.debug("Defaulting to UTF-8");
          return "UTF-8";
      } catch (UnsupportedCharsetException exchar) {
          s_log.error(charset + " is not an unsupported character set. " + exchar.getMessage());
          if (s_log.isDebugEnabled())
            s_log.debug("Defaulting to UTF-8");
          return "UTF-8";
      }

      // check if charset can encode subject and body
      CharSequence sseq = null;
      CharSequence bseq = null;
      //remove newline at the end of the body
      if (subject.length() > 0)
         sseq = subject;
      // Callers' bodies end in a line break, so the last character is left out of the check, and
      // hi\r\n is checked as hi\r. An empty subject or body is not checked.
      if (body.length() > 0)
         bseq = body.subSequence(0,(body.length()-1));

      if ((sseq != null && encoder.canEncode(sseq) == false) ||
	  (bseq != null && encoder.canEncode(bseq) == false)) {
       if (s_log.isDebugEnabled())
         s_log.debug("Cannot encode using charset=" + charset + " so using UTF-8");
	charset = "UTF-8";
      } else
	if (s_log.isDebugEnabled())
          s_log.debug("charset=" + charset);
    } else {
	charset = "UTF-8";
	if (s_log.isDebugEnabled())
          s_log.debug("Defaulting charset to UTF-8");
    }
    return charset;
  }
}
