<%-- The custom trend period page's own fields, in its form (complianceTrendCustomPeriod.jsp): the period's start and end as
     the page's bean holds them (its date as text, its hour a list of 1 to 12, am or pm chosen), and whether the period given
     was refused (isDateInvalid, for the cancel). --%>
<%@ page import="oracle.cabo.ui.*,oracle.sysman.eml.ecm.compliance.ComplianceTrendCustomPeriodJspBean" %>
<%! static void time(JspWriter out, String name, String date, String hour, String amPm) throws java.io.IOException
    {
      out.write("<label>" + name + "Date <input type=\"text\" name=\"" + name + "Date\" value=\"" + BaseRenderer.escape(date) + "\"></label> ");
      out.write("<label>" + name + "Hour <select name=\"" + name + "Hour\">");
      for (int h = 1; h <= 12; h++)
        out.write("<option value=\"" + h + "\"" + (String.valueOf(h).equals(hour) ? " selected" : "") + ">" + h + "</option>");
      out.write("</select></label> " + name + "Time");
      for (String t : new String[] { "am", "pm" })
        out.write(" <label><input type=\"radio\" name=\"" + name + "Time\" value=\"" + t + "\"" + (t.equalsIgnoreCase(amPm) ? " checked" : "") + ">" + t + "</label>");
      out.write("\n");
    } %>
<% ComplianceTrendCustomPeriodJspBean b = (ComplianceTrendCustomPeriodJspBean) request.getAttribute("complianceCustomPeriodJspBean");
   if (b != null) {
     time(out, "start", b.getStartDate(), b.getStartHour(), b.getStartTime());
     time(out, "end", b.getEndDate(), b.getEndHour(), b.getEndTime()); %>
<input type="hidden" name="isDateInvalid" value="<%= b.getDateInvalid() %>">
<% } %>
