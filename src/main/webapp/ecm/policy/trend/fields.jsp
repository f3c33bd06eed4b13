<%-- The fields of a policy trend page's form (metrics/common/page.jsp's "fields"), as its controller reads them: the
     period, the category and, a group's, its members' target type (timePeriod, category, targetTypeFilter), each a list of
     the trend bean's choices (trendOverviewBean: viewDataDataSrc, categoryDataSrc, targetTypeDataSrc), the one the page
     shows chosen (selectedViewData, selectedCategoryData, selectedTargetTypeData; else the first). The custom period's
     (policyTrendCustomPeriod): its start and end dates, hours and am or pm as its bean holds them
     (policyCustomPeriodJspBean), the hours and am or pm chosen from lists, and whether the last ok found them invalid
     (isDateInvalid, which its cancel reads). --%>
<%@ page import="oracle.cabo.ui.BaseRenderer,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.sysman.eml.ecm.policy.trend.PolicyGroupTrendOverviewJspBean,oracle.sysman.eml.ecm.policy.trend.PolicyTrendCustomPeriodJspBean,oracle.sysman.eml.ecm.policy.trend.PolicyTrendOverviewJspBean" %>
<%!
  // a choice list of the rows' values, shown by their text, the one of that value chosen
  private static String select(String name, DataObjectList rows, Object chosen)
  {
    StringBuilder b = new StringBuilder("<label>" + name + " <select name=\"" + name + "\">");
    for (int i = 0; rows != null && i < rows.getLength(); i++)
    {
      DataObject row = rows.getItem(i);
      String v = String.valueOf(row.selectValue(null, "value"));
      b.append("<option value=\"" + BaseRenderer.escape(v) + "\"" + (v.equals(chosen) ? " selected" : "") + ">"
               + BaseRenderer.escape(String.valueOf(row.selectValue(null, "text"))) + "</option>");
    }
    return b.append("</select></label>").toString();
  }

  private static final String[] HOURS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" }, AM_PM = { "am", "pm" };

  // a choice list of the values given, shown as themselves, the one given chosen
  private static String select(String name, String[] values, Object chosen)
  {
    StringBuilder b = new StringBuilder("<label>" + name + " <select name=\"" + name + "\">");
    for (String v : values)
      b.append("<option value=\"" + v + "\"" + (v.equals(chosen) ? " selected" : "") + ">" + v + "</option>");
    return b.append("</select></label>").toString();
  }

  // a text field holding a value
  private static String text(String name, String value)
  {
    return "<label>" + name + " <input type=\"text\" name=\"" + name + "\" value=\"" + BaseRenderer.escape(value == null ? "" : value) + "\"></label>";
  }
%>
<% Object bean = request.getAttribute("trendOverviewBean");
   if (bean instanceof PolicyTrendOverviewJspBean) {
     PolicyTrendOverviewJspBean trend = (PolicyTrendOverviewJspBean) bean; %>
<%= select("timePeriod", trend.getViewDataDataSrc(), request.getAttribute("selectedViewData")) %>
<%= select("category", trend.getCategoryDataSrc(), request.getAttribute("selectedCategoryData")) %>
<%   if (bean instanceof PolicyGroupTrendOverviewJspBean) { %>
<%= select("targetTypeFilter", ((PolicyGroupTrendOverviewJspBean) bean).getTargetTypeDataSrc(), request.getAttribute("selectedTargetTypeData")) %>
<%   }
   } %>
<% Object period = request.getAttribute("policyCustomPeriodJspBean");
   if (period instanceof PolicyTrendCustomPeriodJspBean) {
     PolicyTrendCustomPeriodJspBean custom = (PolicyTrendCustomPeriodJspBean) period; %>
<%= text("startDate", custom.getStartDate()) %><%= select("startHour", HOURS, custom.getStartHour()) %><%= select("startTime", AM_PM, custom.getStartTime()) %>
<%= text("endDate", custom.getEndDate()) %><%= select("endHour", HOURS, custom.getEndHour()) %><%= select("endTime", AM_PM, custom.getEndTime()) %>
<input type="hidden" name="isDateInvalid" value="<%= "true".equals(request.getAttribute("dateInvalid")) %>">
<% } %>
