/*
 * Writes a standalone HTML 4.01 report of a multi-target execution to a PrintWriter, reading
 * results from the MultiTargetBean that MultiTargetUtil finds for the request and from that bean's
 * MultiTargetTable. createHTMLFile checks its inputs, loads message bundles, and writes the head
 * with inline styles. It then writes a summary of counts, execution date and the command or SQL
 * text, hands the per-target sections to doTargetsHTML and closes the document. All methods write
 * in sequence to the same writer, so the call order sets the order of the page. Command text,
 * target names and types, and per-target output pass through escapeHTML; bundle labels, status
 * values and numbers are written as they are.
 */
package oracle.sysman.eml.target;

import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.target.MultiTargetMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;

/**
 * Holds only static methods and no fields, so each call builds its report entirely from the
 * request, context and writer passed in.
 */
public class MultiTargetResultsFile
{

   /**
    * Writes the HTML file describing the results of job executions.
    *
    * @param    servletRequest - HttpServletRequest object
    * @param    servletContext - ServletContext object
    * @param    out            - PrintWriter object
    */
   public static void    createHTMLFile(HttpServletRequest servletRequest,
                                        ServletContext    servletContext,
                                        PrintWriter       out)
                                        {

      // Exit (thereby preventing any preparatory work) if required objects do not exist.
      if ( servletRequest == null ||
           servletContext == null ||
           out            == null)
      {
         // Returning here writes nothing at all, so the caller's output stays empty rather than
         // holding a partial page.
         return;
      }

      // Get multiTargetBean; exit if not found
      MultiTargetBean multiTargetBean = MultiTargetUtil.getMultiTargetBean(servletRequest, servletContext);
      // A missing bean also ends the call before any output is written.
      if (multiTargetBean == null)
      {
         return;
      }

      // Get multiTargetTable from the bean; exit if not found
      MultiTargetTable multiTargetTable = multiTargetBean.getMultiTargetTable();
      // Without the results table there are no target sections to write, so the whole report is
      // skipped.
      if (multiTargetTable == null)
      {
         return;
      }

      // This flag picks the SQL or command label and text below, and doTargetsHTML uses it to
      // choose the target name column.
      boolean executeAppSQL = MultiTargetUtil.EXECUTE_APP_SQL.equals(multiTargetBean.getExecuteApp());

      // ResourceBundle.getString throws MissingResourceException for an absent key, and the
      // lookups in this class have no fallback, so a missing key stops the report part-way
      // through.
      ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), servletRequest);
      ResourceBundle jrb = NLSUtil.getBundle(JobsResource.class.getName(), servletRequest);

      // Computed once and used twice: in the head's title element and in the first heading of the
      // body.
      String browserTitle = getBrowserTitle(multiTargetBean.getMainPageTitle(),
                                            multiTargetBean.getLoginUser(),
                                            multiTargetBean.getLocale()
                                            );

      // Insert standard document declarations and style tags
      out.println("<!-- Copyright (c) 2005, Oracle. All rights reserved. -->");
      out.println("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">");
      out.println("<html>");
      out.println("<head>");
      out.println("<title>"+browserTitle+"</title>");
      out.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
      // The styles are inline so the saved file renders without any external stylesheet; the span,
      // table and hr class names below refer to these rules.
      out.println("<style>");
      out.println("<!--");
      out.println("span.header1   {font-size:13pt; font-family:Arial,Helvetica,Geneva,sans-serif; font-weight:bold; color:rgb(51,102,153);}");
      out.println("span.header2   {font-size:11pt; font-family:Arial,Helvetica,Geneva,sans-serif; font-weight:bold; color:rgb(51,102,153);}");
      out.println("span.label     {font-size:10pt; font-family:Arial,Helvetica,Geneva,sans-serif; padding-right:6pt;}");
      out.println("span.value     {font-size:10pt; font-family:Arial,Helvetica,Geneva,sans-serif; font-weight:bold;}");
      out.println("span.succeeded {font-size:10pt; font-family:Arial,Helvetica,Geneva,sans-serif; font-weight:bold; color:rgb(0,204,0);}");
      out.println("span.failed    {font-size:10pt; font-family:Arial,Helvetica,Geneva,sans-serif; font-weight:bold; color:rgb(204,0,0);}");
      out.println("span.copyright {font-size:8pt; font-family:Arial,Helvetica,Geneva,sans-serif;}");
      out.println("table.basic    {width:100%;}");
      out.println("table.bglight  {width:100%; background-color:rgb(255,255,204);}");
      out.println("table.bgmedium {width:100%; background-color:rgb(204,204,153);}");
      out.println("table.bgdark   {width:100%; background-color:rgb(153,153,102);}");
      out.println("table.indent   {margin-left:20pt;}");
      out.println("hr.separator1  {color:rgb(204,204,153); border-bottom-width:0; border-left-width:0; border-right-width:0;}");
      out.println("hr.separator2  {color:rgb(204,204,204); border-bottom-width:0; border-left-width:0; border-right-width:0;}");
      out.println("-->");
      out.println("</style>");
      out.println("</head>");

      // Get required label and value strings
      String executionResults  = mtrb.getString("EXECUTION_RESULTS");
      String executionSummary  = mtrb.getString("EXECUTION_SUMMARY");
      String succeeded = mtrb.getString("SUCCEEDED");
      String executed  = mtrb.getString("EXECUTED");
      String failedLabel = mtrb.getString("FAILED");
      String failedClass;
      // The failure count is styled by whether any target failed. With 0 failures it uses the
      // plain value style; with 3 it uses the failed class, which the stylesheet colours red.
      if (multiTargetBean.getNumFailed() == 0)
         failedClass = "<span class=value>";
      else
         failedClass = "<span class=failed>";

      String commandLabel;
      String commandValue;
      // SQL runs show the SQL text and command runs show the host command text, each under its own
      // label.
      if (executeAppSQL)
      {
         commandLabel = mtrb.getString("SQL");
         commandValue = multiTargetBean.getSqlText();
      }
      else
      {
         commandLabel = mtrb.getString("COMMAND");
         commandValue = multiTargetBean.getHostCommandText();
      }

      // Insert body
      out.println("<body>");
      // The heading joins the browser title and the results label with " - ".
      out.println("<span class=header1>"+browserTitle+" - "+executionResults+"</span>");

      // Insert execution summary section
      out.println("<hr class=separator1>");
      out.println("<!-- ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ -->");
      out.println("<!-- Execution Summary Section                          -->");
      out.println("<!--                                                    -->");
      out.println("<table class=basic>");
      out.println("  <tr>");
      out.println("    <td><span class=value>"+executionSummary+"</span></td>");
      out.println("  </tr>");
      out.println("</table>");
      out.println("<table class=basic>");
      out.println("  <tr><td>");
      out.println("    <table class=indent>");
      out.println("      <tr>");
      out.println("        <td align=right><span class=label>"+succeeded+"</span></td>");
      // The counts and the execution date are concatenated straight into the markup, so whatever
      // the bean's getters return is printed as is.
      out.println("        <td align=left><span class=value>"+multiTargetBean.getNumSucceeded()+"</span></td>");
      out.println("      </tr>");
      out.println("      <tr>");
      out.println("        <td align=right><span class=label>"+failedLabel+"</span></td>");
      out.println("        <td align=left>"+failedClass+multiTargetBean.getNumFailed()+"</span></td>");
      out.println("      </tr>");
      out.println("      <tr>");
      out.println("        <td align=right><span class=label>"+executed+"</span></td>");
      out.println("        <td align=left><span class=value>"+multiTargetBean.getFormattedExecuteDate()+"</span></td>");
      out.println("      </tr>");
      out.println("      <tr>");
      out.println("        <td align=right><span class=label>"+commandLabel+"</span></td>");
      // Escaping keeps command text from being read as markup; for example "ls > out.txt" is
      // written as "ls &gt; out.txt". A null command comes back null from escapeHTML and prints as
      // "null".
      out.println("        <td align=left><span class=value>"+escapeHTML(commandValue)+"</span></td>");
      out.println("      </tr>");
      out.println("    </table>");
      out.println("  </td></tr>");
      out.println("</table>");
      out.println("<br>");

      // Insert targets section
      doTargetsHTML(servletRequest, servletContext, out, multiTargetBean, multiTargetTable, executeAppSQL, mtrb, jrb);

      // Insert HTML footer
      out.println("<!-- ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ -->");
      out.println("<!-- Footer                                             -->");
      out.println("<!--                                                    -->");
      out.println("<hr class=separator1>");
      out.println("<span class=copyright>Copyright &copy; 2005, Oracle. All rights reserved.</span>");
      out.println("</body>");
      out.println("</html>");

   }

   /**
    * Returns the browser title as a single string as per passed parameters
    *
    * @param    user  - current logged-in user
    * @param    title - base title
    * @param    locale- Locale
    *
    * @return   Properly format string.
    */
   private static String getBrowserTitle(String user, String title, Locale locale)
   {
      // The bundle is loaded for the locale passed in, not from the request, and
      // ResourceBundle.getBundle throws MissingResourceException if it cannot be found.
      ResourceBundle sdkrb = ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale);
      MessageFormat messageFormat = new MessageFormat(sdkrb.getString("TITLE_WITH_USER"));

      // MessageFormat fills placeholder {0} from the first array element and {1} from the second,
      // so the pattern receives the title parameter as {0} and the user parameter as {1}.
      Object[] args = { title, user };
      return messageFormat.format(args);

   }  // getBrowserTitle()

   /**
    * Escapes characters with special meaning in HTML; null is returned unchanged.
    */
   private static String escapeHTML(String text)
   {
      // Passing null through lets callers concatenate the result, and Java string concatenation
      // prints it as "null".
      if (text == null)
      {
         return null;
      }
      // The capacity is only an initial size. Each replacement entity is longer than the character
      // it replaces, so the builder grows as needed. For example, "a<b" becomes "a&lt;b", which is
      // 6 characters.
      StringBuilder escaped = new StringBuilder(text.length());
      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);
         // Only these four characters are replaced; every other character, including the single
         // quote, is copied unchanged.
         switch (c)
         {
            case '&':  escaped.append("&amp;");  break;
            case '<':  escaped.append("&lt;");   break;
            case '>':  escaped.append("&gt;");   break;
            case '"':  escaped.append("&quot;"); break;
            default:   escaped.append(c);
         }
      }
      return escaped.toString();
   }

   /**
    * Inserts elements describing the results of execution against targets to the HTML file.
    *
    * @param    servletRequest    - HttpServletRequest object
    * @param    servletContext    - ServletContext object
    * @param    out               - PrintWriter object.
    * @param    multiTargetBean   - MultiTargetBean object.
    * @param    multiTargetTable  - MultiTargetTable object.
    * @param    executeAppSQL     - true if SQL was executed
    * @param    mtrb              - ResourceBundle for multi-target messages
    * @param    jrb               - ResourceBundle for job messages
    */
   private static void doTargetsHTML(HttpServletRequest servletRequest, ServletContext servletContext,
                                 PrintWriter out, MultiTargetBean multiTargetBean, MultiTargetTable multiTargetTable,
                                     boolean executeAppSQL, ResourceBundle mtrb, ResourceBundle jrb)
   {
      int i;

      // Get required label and value strings
      String targetLabel      = mtrb.getString("TARGET");
      String typeLabel        = mtrb.getString("TYPE");
      String statusLabel      = mtrb.getString("EXECUTION_STATUS");
      String startedLabel     = jrb.getString("SUMMARY_STARTED");
      String endedLabel       = jrb.getString("JOBS_TABLE_HEADER_ENDED");
      String elapsedLabel     = jrb.getString("EXEC_TABLE_RUNNING_TIME_COLUMN");

      // A row's status is shown in the failed style only when its text matches this bundle string
      // exactly.
      String statusFailed = mtrb.getString("EXECUTION_STATUS_BAD");
      String statusClass;
      String targetName;

      // Comparing against the literal means a null selected target type simply counts as a
      // non-database target.
      boolean executeAppCMDWithDBTarget = "oracle_database".equals(multiTargetBean.getTargetTypeSelectedValue());

      // Each table row produces one target section, in row order.
      for (i = 0; i < multiTargetTable.getLength(); i++)
      {

         // SQL runs and command runs against a database target read the name from column 1;
         // command runs against other target types read it from column 2.
         if (executeAppSQL)
         {
            targetName  = (String)multiTargetTable.getDataAt(i,1);  // the target name
         }
         else if (executeAppCMDWithDBTarget)
         {
            targetName  = (String)multiTargetTable.getDataAt(i,1);  // the target name
         }
         else
         {
            targetName  = (String)multiTargetTable.getDataAt(i,2);  // the target name
         }
         // The value in column 24 is printed in parentheses after the name as the target's type.
         String  targetType  = (String)multiTargetTable.getDataAt(i,24);

         // The status is compared by calling equals on the row's own value, so every row needs a
         // non-null status string or the loop stops with a NullPointerException.
         String statusValue  = (String)multiTargetTable.getDataAt(i,4);
            if (statusValue.equals(statusFailed))
               statusClass = "<span class=failed>";
            else
               statusClass = "<span class=value>";

         // Insert a separate table for each target showing summary data and execution results
         out.println("<!-- ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ -->");
         out.println("<!-- Target Section                                     -->");
         out.println("<!--                                                    -->");
         out.println("<span class=header2>"+targetLabel+" ("+typeLabel+"): "+escapeHTML(targetName)+" ("+escapeHTML(targetType)+")"+"</span>");
         out.println("<hr class=separator2>");
         out.println("<table class=bglight>");
         out.println("  <tr><td>");
         out.println("    <table border=0>");
         out.println("      <tr>");
         out.println("        <td align=right><span class=label>"+statusLabel+"</span></td>");
         out.println("        <td align=left>"+statusClass+statusValue+"</span></td>");
         out.println("      </tr>");
         out.println("      <tr>");
         out.println("        <td align=right><span class=label>"+startedLabel+"</span></td>");
         // Columns 22 and 23 are formatted by the table itself and shown under the started and
         // ended labels.
         out.println("        <td align=left><span class=value>"+multiTargetTable.getFormattedDate(i,22)+"</span></td>");
         out.println("      </tr>");
         out.println("      <tr>");
         out.println("        <td align=right><span class=label>"+endedLabel+"</span></td>");
         out.println("        <td align=left><span class=value>"+multiTargetTable.getFormattedDate(i,23)+"</span></td>");
         out.println("      </tr>");
         out.println("      <tr>");
         out.println("        <td align=right><span class=label>"+elapsedLabel+"</span></td>");
         // The cast requires column 28 to hold a Long, or null, which prints as "null"; any other
         // type throws ClassCastException.
         out.println("        <td align=left><span class=value>"+(Long)multiTargetTable.getDataAt(i,28)+"</span></td>");
         out.println("      </tr>");
         out.println("    </table>");
         out.println("  </td></tr>");
         out.println("</table>");
         out.println("<pre>");
         // String.valueOf turns a null result into "null" before escaping, and the pre element
         // keeps the result's line breaks and spacing as they are.
         out.print(escapeHTML(String.valueOf(MultiTargetTable.getRowResults(i, multiTargetBean, servletContext, servletRequest))));
         out.println("</pre>");

      }


   }  // doTargetsHTML()

}
