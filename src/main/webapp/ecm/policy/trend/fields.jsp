<%-- The fields of a policy trend page's form (metrics/common/page.jsp's "fields"), as its controller reads them: the
     period, the category and, a group's, its members' target type (timePeriod, category, targetTypeFilter), each a list of
     the trend bean's choices (trendOverviewBean: viewDataDataSrc, categoryDataSrc, targetTypeDataSrc), the one the page
     shows chosen (selectedViewData, selectedCategoryData, selectedTargetTypeData; else the first). --%>
<%@ page import="oracle.cabo.ui.BaseRenderer,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.sysman.eml.ecm.policy.trend.PolicyGroupTrendOverviewJspBean,oracle.sysman.eml.ecm.policy.trend.PolicyTrendOverviewJspBean" %>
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
