/*
 * Publishes a report page fetched over HTTP and, when a sender and recipients are given, mails it
 * as HTML. executeCommand first calls getOMSCreds, which reads view credentials from the
 * repository into the instance fields, then builds a PublishReportBrowser with them and fetches
 * omsURL plus hitURI. For mail, it buffers and parses the page and hands it to addMimeContent,
 * which attaches each image as a part referenced by a cid: URL and inlines the first linked style
 * sheet. The message is addressed through addressMessage, formatRecipients and parseAddresses and
 * sent over the SMTP server read from the repository. Each return gives a two-element array of
 * step status and return code.
 */
package oracle.sysman.emdrep.jobs.commands;

import HTTPClient.ProtocolNotSuppException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.activation.DataHandler;
import javax.activation.URLDataSource;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.security.auth.login.FailedLoginException;
import javax.servlet.ServletContext;

import oracle.i18n.util.LocaleMapper;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.publishJob.CommonCookieCodec;
import oracle.sysman.eml.ip.publishJob.CookieHandler;
import oracle.sysman.eml.ip.publishJob.DefaultCookieHandler;
import oracle.sysman.eml.ip.publishJob.EmailPageURLStreamHandler;
import oracle.sysman.eml.ip.publishJob.HttpConnectionException;
import oracle.sysman.eml.ip.publishJob.ImageURLDataSource;
import oracle.sysman.eml.ip.publishJob.PageParser;
import oracle.sysman.eml.ip.publishJob.PublishReportBrowser;
import oracle.sysman.eml.ip.render.reg.IPRegistration;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This command publishes a report from a given URL by fetching the page from the OMS and, when a sender and
 * recipients are given, e-mailing it with its images and style sheet embedded.
 */
public class PublishReport implements CommandExecutor, LongRunningCommand {
    /** Default logging category. */
    private static final Category m_log = Category.getInstance("em.jobs");

    /** Return codes. */
    private static final int IP_STEP_CODE_SUCCESS = 0;
    /**
     * Values returned as the second element of executeCommand's result; IP_STEP_CODE_SUCCESS
     * covers both a sent mail and a fetch with no mail requested, while 207 comes with step status
     * 5 when no SMTP server is configured.
     */
    private static final int IP_ERR_PUBLISH_REPORT_ERROR = 107;
    private static final int IP_ERR_OMS_CONN_GET_INPUT_STREAM = 108;
    private static final int IP_ERR_LOGIN_FAILED = 109;
    private static final int IP_ERR_EMAIL_IO_EXCEPTION = 110;
    private static final int IP_ERR_EMAIL_GENERAL_ERROR = 111;
    private static final int IP_ERR_EMAIL_MSG_ADDRESS_ERROR = 112;
    private static final int IP_ERR_OMS_LOGIN_FAILED = 114;
    private static final int IP_WARN_EMAIL_NO_OUTGOING_SMTP_SERVER_SET = 207;
    // Username, password
    private String m_username = null;
    /**
     * Filled together with m_username by getOMSCreds from the two OUT parameters of the repository
     * call; executeCommand passes both to the PublishReportBrowser constructor.
     */
    private String m_password = null;
    /**
     * Reloaded on every executeCommand call and read by all of its warning and error branches, so
     * it is set before any of them can run.
     */
    private ResourceBundle m_bundle = null;

    /**
     * 
     * @param commandName -- name of this command
     * @param commandParameters -- command parameters supplied during submission
     * @param manager -- associated command manager
     * @return int[stepStatusCode, stepReturnCode]
     */
    public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager) {
        // Status 5 is kept on success, on the no-mail path and on the missing-SMTP warning; every
        // catch below switches it to 4.
        int stepStatus = 5;
        int statusCode = IP_STEP_CODE_SUCCESS;
        String[] credentials = null;
        InputStream in = null;
        String outgoingSMTPServer = null;
        ServletContext context = manager.getServletContext();
        m_bundle = NLSUtil.getBundle(IPMsg.class.getName(), null);
        if (m_log.isEnabledFor(Priority.INFO)) m_log.info("PublishReport: in executeCommand()");
        CommandHelper.getStringParam(commandParameters, "username", "");
        String omsURLstr = CommandHelper.getStringParam(commandParameters, "omsURL", "");
        String hitURI = CommandHelper.getStringParam(commandParameters, "hitURI", "");
        String locale = CommandHelper.getStringParam(commandParameters, "locale", "");
        String emailSubject = CommandHelper.getStringParam(commandParameters, "emailSubject", "");
        String sender = CommandHelper.getStringParam(commandParameters, "sender", "");
        String senderName = CommandHelper.getStringParam(commandParameters, "senderName", "");
        String recipients = CommandHelper.getStringParam(commandParameters, "recipients", "");
        String replyTo = CommandHelper.getStringParam(commandParameters, "replyTo", "");
        // Runs before the browser is built because it fills m_username and m_password, which the
        // constructor below reads.
        getOMSCreds(context, manager);
        PublishReportBrowser browser = null;
        try {
            URL omsConnURL = new URL(omsURLstr);
            boolean trustAll = false;
            browser = new PublishReportBrowser(omsConnURL, m_password, m_username, trustAll);
        } catch (MalformedURLException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        }
        // Failures anywhere in this block are caught below and turned into step status 4 with a
        // return code; MalformedURLException has to stay ahead of IOException and AddressException
        // ahead of MessagingException, since a parent handler first would make the subclass
        // handler unreachable and the code would not compile.
        try {
            URL omsurl = browser.getOMSURL();
            // The handler installed here is the one addMimeContent later reads through
            // getCookieHeaderValues to add a Cookie header to every image request.
            DefaultCookieHandler cookieHandler = new DefaultCookieHandler(omsurl);
            browser.setCookieHandler(cookieHandler);
            String fullURL = omsURLstr + hitURI;
            URL reportsURLSegment = new URL(fullURL);
            in = browser.getPage(reportsURLSegment, locale);
            // Mail is attempted only when both sender and recipients are non-empty; otherwise the
            // page is still fetched, and that alone counts as success.
            if (sender != null && sender.length() > 0 && recipients != null && recipients.length() > 0) {
                // The SMTP host is read from the repository on each run; an empty or missing value
                // ends the step with warning 207 before the page stream is read.
                outgoingSMTPServer = IPRegistration.getSmtpServer(manager.getConnection());
                if (outgoingSMTPServer == null || outgoingSMTPServer.length() == 0) {
                    String msg = m_bundle.getString("WARN_NO_OUTGOING_SMTP_SERVER_SET");
                    CommandHelper.writeOutput(manager, msg);
                    stepStatus = 5;
                    statusCode = IP_WARN_EMAIL_NO_OUTGOING_SMTP_SERVER_SET;
                    return new int[] { stepStatus, statusCode };
                }
                // The whole page is copied into memory in 15000-byte chunks because PageParser
                // takes the complete byte array.
                byte[] bTemp = new byte[15000];
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                int iread;
                while ((iread = in.read(bTemp)) != -1) {
                    bout.write(bTemp, 0, iread);
                }
                bout.flush();
                EmailPageURLStreamHandler esh = new EmailPageURLStreamHandler(browser);
                // The handler built from the browser becomes this URL's stream handler, so opening
                // the URL goes through it rather than the default protocol handler; the base keeps
                // only protocol, host and port.
                URL fileUrl = new URL(getURLContext(omsurl), hitURI, esh);
                URLDataSource src = new URLDataSource(fileUrl);
                new DataHandler(src);
                // The parser gets the page's full address along with its bytes, and doParse runs
                // before addMimeContent reads getBody, getImages and getRawImages from it.
                PageParser pp = new PageParser(fileUrl.toExternalForm(), bout.toByteArray());
                pp.doParse();
                // A multipart/related container lets the HTML part refer to the image parts by
                // Content-ID; addMimeContent fills it and puts the HTML first.
                MimeMultipart mmp = new MimeMultipart("related");
                addMimeContent(browser, mmp, pp, locale);
                Properties props = new Properties();
                props.put("mail.smtp.host", outgoingSMTPServer);
                // Only mail.smtp.host is set, so every other SMTP setting takes JavaMail's
                // defaults.
                Session s = Session.getInstance(props);
                MimeMessage message = new MimeMessage(s);
                // No BCC list is built here; bccRecipients stays null, so addressMessage sets no
                // BCC header.
                String[] bccRecipients = null;
                // An empty replyTo gives an empty array, which parseAddresses turns into null, so
                // no Reply-To header is written.
                String[] replyToRecipients = formatRecipients(replyTo);
                String[] recipientArray = formatRecipients(recipients);
                addressMessage(message, sender, senderName, recipientArray, bccRecipients, replyToRecipients);
                Locale loc = null;
                String language = null;
                String country = null;
                String variant = null;
                String charset = null;
                try {
                    // Splits the locale string on underscores: en_US gives Locale(en, US), de
                    // gives Locale(de), and ja_JP_JP uses all three parts; an empty string leaves
                    // loc null.
                    StringTokenizer strTok = new StringTokenizer(locale, "_");
                    if (strTok.hasMoreTokens()) {
                        language = strTok.nextToken();
                        if (strTok.hasMoreTokens()) {
                            country = strTok.nextToken();
                            if (strTok.hasMoreTokens()) {
                                variant = strTok.nextToken();
                                loc = new Locale(language, country, variant);
                            } else {
                                loc = new Locale(language, country);
                            }
                        } else {
                            loc = new Locale(language);
                        }
                    }
                    // Any exception in the parsing or in this charset lookup is logged below and
                    // leaves charset at whatever it held, null if the lookup never completed.
                    charset = LocaleMapper.getIANACharSetFromLocale(4, loc)[0];
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("Locale in   : " + locale);
                        m_log.debug("Language    : " + language);
                        m_log.debug("Country     : " + country);
                        m_log.debug("Variant     : " + variant);
                        m_log.debug("Locale out  : " + loc);
                        m_log.debug("Charset out : " + charset);
                    }
                } catch (Exception e) {
                    m_log.error("Could not load locale and charset info", e);
                }
                try {
                    // If setting the subject with the looked-up charset throws, it is set again
                    // without a charset.
                    message.setSubject(emailSubject, charset);
                } catch (Exception e) {
                    m_log.debug("Could not use charset when setting message subject", e);
                    message.setSubject(emailSubject);
                }
                // Transport.send connects to the host from the session properties and delivers to
                // the addresses set on the message.
                message.setContent(mmp);
                Transport.send(message);
            } else {
                stepStatus = 5;
                statusCode = IP_STEP_CODE_SUCCESS;
            }
        } catch (HttpConnectionException e) {
            StringBuffer msg = new StringBuffer(m_bundle.getString("ERR_PUBLISH_HTTP_GET_INPUT_STREAM"));
            msg.append(e.getMessage());
            CommandHelper.writeOutput(manager, msg.toString());
            stepStatus = 4;
            statusCode = IP_ERR_OMS_CONN_GET_INPUT_STREAM;
        } catch (FailedLoginException e) {
            String msg = m_bundle.getString("ERR_PUBLISH_OMS_LOGIN_FAILURE");
            CommandHelper.writeOutput(manager, msg);
            stepStatus = 4;
            statusCode = IP_ERR_OMS_LOGIN_FAILED;
        } catch (MalformedURLException e) {
            // A malformed report, image or style-sheet URL is reported with the messaging text and
            // general code 111.
            StringBuffer msg = new StringBuffer(m_bundle.getString("ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION"));
            msg.append(e.getMessage());
            CommandHelper.writeOutput(manager, msg.toString());
            stepStatus = 4;
            statusCode = IP_ERR_EMAIL_GENERAL_ERROR;
        } catch (IOException e) {
            StringBuffer msg = new StringBuffer(m_bundle.getString("ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION"));
            msg.append(e.getMessage());
            CommandHelper.writeOutput(manager, msg.toString());
            stepStatus = 4;
            statusCode = IP_ERR_EMAIL_IO_EXCEPTION;
        } catch (AddressException ae) {
            // Raised by InternetAddress for an address that does not parse; it maps to 111, while
            // other messaging errors map to 112.
            StringBuffer msg = new StringBuffer(m_bundle.getString("ERR_PUBLISH_EMAIL_ADDRESSING_EXCEPTION"));
            msg.append(" - ");
            msg.append(ae.getMessage());
            CommandHelper.writeOutput(manager, msg.toString());
            stepStatus = 4;
            statusCode = IP_ERR_EMAIL_GENERAL_ERROR;
        } catch (MessagingException me) {
            StringBuffer msg = new StringBuffer(m_bundle.getString("ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION"));
            msg.append(" - ");
            msg.append(me.getMessage());
            CommandHelper.writeOutput(manager, msg.toString());
            stepStatus = 4;
            statusCode = IP_ERR_EMAIL_MSG_ADDRESS_ERROR;
        } catch (Exception ex) {
            // Catches everything else, including runtime exceptions from the parser or browser,
            // with the general code 111.
            String error = ex.getMessage();
            StringBuffer msg = new StringBuffer(m_bundle.getString("ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION"));
            msg.append(" - ");
            msg.append(error);
            CommandHelper.writeOutput(manager, msg.toString());
            stepStatus = 4;
            statusCode = IP_ERR_EMAIL_GENERAL_ERROR;
        }
        return new int[] { stepStatus, statusCode };
    }

    /**
     * Builds the mail body: each image found by the parser becomes a part whose Content-ID is the
     * hash of its url string, and every raw reference to it in the HTML is rewritten to cid: plus
     * that hash so the client shows the attached copy. The first linked style sheet is then
     * fetched and pasted into a style element, and the finished HTML is inserted at index 0 of the
     * multipart.
     */
    private static void addMimeContent(PublishReportBrowser omsb, MimeMultipart mmp, PageParser pp, String locale)
            throws ProtocolNotSuppException, MessagingException, MalformedURLException, IOException,
            FailedLoginException {
        String body = pp.getBody();
        // Capacity estimate only: a 10000-character body with 3 images starts at 11500 characters.
        StringBuffer bodyBuffer = new StringBuffer(body.length() + pp.getImages().size() * 500);
        CookieHandler cookiehandler = omsb.getCookieHandler();
        // The cookie list is formatted once into a single header value and reused for every image
        // request; when the handler returns no list, images are requested without cookies.
        List cookieHeaderValueList = cookiehandler.getCookieHeaderValues();
        String cookieHeaderValue = null;
        if (cookieHeaderValueList != null) {
            CommonCookieCodec cookieCodec = new CommonCookieCodec();
            cookieHeaderValue = cookieCodec.formatSetCookies(cookieHeaderValueList);
        }
        for (int i = 0; i < pp.getImages().size(); i++) {
            MimeBodyPart mbpi = new MimeBodyPart();
            // getImages and getRawImages are read at the same index, so the two lists have to stay
            // aligned: url is fetched and labels the part, rawUrl is the text searched for in the
            // body.
            String url = (String) pp.getImages().elementAt(i);
            String rawUrl = (String) pp.getRawImages().elementAt(i);
            EmailPageURLStreamHandler esh = new EmailPageURLStreamHandler(omsb);
            // Resolved against protocol, host and port only, so a path such as /em/img/a.gif is
            // taken from the server root.
            URL fileUrl = new URL(getURLContext(omsb.getOMSURL()), url, esh);
            ImageURLDataSource src = new ImageURLDataSource(fileUrl, locale);
            // add the cookie header values from the destination OMS
            if (null != cookieHeaderValue) {
                src.addConnectionRequestProperties("Cookie", cookieHeaderValue);
            }
            mbpi.setDataHandler(new DataHandler(src));
            mbpi.addHeader("Content-Location", url);
            // The ID is the url's hash in angle brackets, for example <-1402835> for a negative
            // hash; the body refers to it as cid:-1402835, without the brackets.
            mbpi.addHeader("Content-ID", "<" + url.hashCode() + ">");
            mmp.addBodyPart(mbpi);
            // Runs on the already rewritten body, so later images search text that already carries
            // the earlier cid: references.
            body = replaceStrings(body, rawUrl, "cid:" + url.hashCode());
        }
        // Styles
        String styleSheet = "<link rel=\"stylesheet\"";
        // Only the first stylesheet link is inlined; any further link tags stay in the body as
        // they are.
        int start = body.indexOf(styleSheet);
        if (start != -1) {
            // end points just past the first > after the tag start, so the whole link element is
            // cut out.
            int end = body.indexOf(">", start) + 1;
            // The body is rebuilt as the text before the link, a style element holding the fetched
            // sheet inside an HTML comment, then the text after the link.
            bodyBuffer = new StringBuffer(19500);
            bodyBuffer.append(body.substring(0, start));
            bodyBuffer.append("<style>");
            bodyBuffer.append("<!--");
            String linkTag = body.substring(start, end);
            String rawUrl = PageParser.parseSourceTagTok(linkTag, "LINK", "HREF");
            EmailPageURLStreamHandler esh = new EmailPageURLStreamHandler(omsb);
            // A relative reference is resolved against the page's directory, as for the images.
            URL fileUrl = new URL(new URL(getURLContext(omsb.getOMSURL()), pp.getUrl(), esh), rawUrl, esh);
            URLDataSource src = new URLDataSource(fileUrl);
            DataHandler dh = new DataHandler(src);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            dh.writeTo(bout);
            // ByteArrayOutputStream.toString() decodes the sheet bytes with the platform default
            // charset.
            bodyBuffer.append(bout.toString());
            bodyBuffer.append("-->");
            bodyBuffer.append("</style>");
            bodyBuffer.append(body.substring(end, body.length()));
            body = bodyBuffer.toString();
        }
        MimeBodyPart mbp = new MimeBodyPart();
        mbp.setContent(body, "text/html");
        // Index 0 puts the HTML ahead of the image parts, and multipart/related treats the first
        // part as the root by default.
        mmp.addBodyPart(mbp, 0);
    }

    private static URL getURLContext(URL omsConnectionURL) throws MalformedURLException {
        URL url = new URL(omsConnectionURL.getProtocol(), omsConnectionURL.getHost(), omsConnectionURL.getPort(), "");
        return url;
    }

    /**
     * Inlines external scripts: each <script tag whose src= comes before the next </script> is
     * replaced by a bare script element holding the fetched source, resolved against the server
     * root.
     */
    private static String replaceScripts(PublishReportBrowser omsb, String body) throws IOException,
            FailedLoginException {
        int prev = 0;
        while (true) {
            int start = body.indexOf("<script", prev);
            if (start == -1) break;
            int end = body.indexOf(">", start) + 1;
            int endTag = body.indexOf("</script>", start);
            int ref = body.indexOf("src=", start);
            // Moving prev past the tag means each tag is examined once, even when it is left in
            // place.
            prev = end;
            if (ref < endTag) {
                StringBuffer bodyBuffer = new StringBuffer();
                bodyBuffer.append(body.substring(0, start));
                bodyBuffer.append("<script>");
                String linkTag = body.substring(start, end);
                String rawUrl = PageParser.parseSourceTagTok(linkTag, "SCRIPT", "SRC");
                // With an empty source attribute the tag is skipped and body stays as it was; the
                // partly filled buffer is dropped.
                if (rawUrl == null || rawUrl.length() <= 0) continue;
                EmailPageURLStreamHandler esh = new EmailPageURLStreamHandler(omsb);
                URL fileUrl = new URL(getURLContext(omsb.getOMSURL()), rawUrl, esh);
                URLDataSource src = new URLDataSource(fileUrl);
                DataHandler dh = new DataHandler(src);
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                dh.writeTo(bout);
                bodyBuffer.append(bout.toString());
                bodyBuffer.append("</script>");
                // prev now marks the end of the inserted script, so its text is not searched for
                // further tags.
                prev = bodyBuffer.length();
                // endTag + 9 skips the nine characters of </script>.
                bodyBuffer.append(body.substring(endTag + 9, body.length()));
                body = bodyBuffer.toString();
            }
        }
        return body;
    }

    /**
     * Sets From with a display name, then To, BCC and Reply-To; parseAddresses returns null for a
     * null or empty list, and that header is then left unset.
     */
    private void addressMessage(MimeMessage message, String senderAddress, String senderName, String[] recipients,
            String[] bccRecipients, String[] replyToRecipients) throws AddressException, MessagingException,
            UnsupportedEncodingException {
        {
            // This two-argument constructor can throw UnsupportedEncodingException while encoding
            // senderName.
            InternetAddress from = new InternetAddress(senderAddress, senderName);
            message.setFrom(from);
        }
        {
            Address[] to = parseAddresses(recipients);
            if (to != null) {
                message.setRecipients(Message.RecipientType.TO, to);
            }
        }
        Address[] bcc = parseAddresses(bccRecipients);
        if (bcc != null) {
            message.setRecipients(Message.RecipientType.BCC, bcc);
        }
        Address[] replyTo = parseAddresses(replyToRecipients);
        if (replyTo != null) {
            message.setReplyTo(replyTo);
        }
    }

    /**
     * Replaces every occurrence: with body a.gif x a.gif, search a.gif and replacement cid:7, the
     * result is cid:7 x cid:7.
     */
    private static String replaceStrings(String body, String searchText, String replacement) {
        // When searchText equals replacement the body is returned without being scanned.
        if (!searchText.equals(replacement)) {
            int prev = 0;
            int start;
            while ((start = body.indexOf(searchText, prev)) != -1) {
                StringBuffer bodyBuffer = new StringBuffer();
                bodyBuffer.append(body.substring(0, start));
                bodyBuffer.append(replacement);
                // The next search starts after the inserted replacement, so text inside it is
                // never matched again.
                prev = start + replacement.length();
                bodyBuffer.append(body.substring(start + searchText.length(), body.length()));
                body = bodyBuffer.toString();
            }
        }
        return body;
    }

    private static Address[] parseAddresses(String[] addresses) throws AddressException {
        if (addresses == null) {
            return null;
        }
        if (addresses.length == 0) {
            return null;
        }
        // Each entry is parsed by InternetAddress; one entry that does not parse aborts the whole
        // list with AddressException.
        Address[] addr = new Address[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            addr[i] = new InternetAddress(addresses[i]);
        }
        return addr;
    }

    private String[] formatRecipients(String recipients) {
        StringTokenizer st = new StringTokenizer(recipients, ",");
        String[] stringArray = new String[st.countTokens()];
        int i = 0;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            stringArray[i++] = token;
        }
        return stringArray;
    }

    private void getOMSCreds(ServletContext context, CommandManager manager) {
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class
                .getName());
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet rset = null;
        try {
            // An anonymous block calls the procedure with two VARCHAR OUT parameters; the first is
            // copied into m_username and the second into m_password.
            String query = "begin MGMT_VIEW_PRIV.get_view_user_creds(?, ?); end; ";
            conn = (OracleConnection) manager.getConnection();
            stmt = (OracleCallableStatement) conn.prepareCall(query);
            stmt.clearParameters();
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.execute();
            m_username = stmt.getString(1);
            m_password = stmt.getString(2);
        } catch (SQLException e) {
            e.getMessage();
            return;
        } catch (Exception e) {
            e.getMessage();
            return;
        } finally {
            // The statement and the connection from manager.getConnection() are released here on
            // every path, including the early returns in the catches.
            JDBCUtil.close(stmt, rset);
            JDBCUtil.close(conn, stmt);
        }
    }
}
