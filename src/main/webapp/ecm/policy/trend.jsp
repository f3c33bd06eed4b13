<%-- ecm/policy/trend (/console/ecm/policy/trend; PolicyTrendOverviewController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read (the period, category and target type as the bean's choices). Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.policy.trend.PolicyTrendOverviewJspBean" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% PolicyTrendOverviewJspBean trend = (PolicyTrendOverviewJspBean) request.getAttribute("trendOverviewBean");
   String tables = tableInputs(table("policyHeadlines", trend == null ? null : trend.getHeadlinesDataSrc(), false, messages(request, oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.class, "LBL_TIMESTAMP", "LBL_SEVERITY", "LBL_MESSAGE"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="GROUP_TREND_BEAN,TARGET_TREND_BEAN,selectedCategoryData,selectedTargetTypeData,selectedViewData,trendOverviewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"timePeriodChg\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"showAllViol,\" + tables %>"/>
  <jsp:param name="fields" value="/ecm/policy/trend/fields.jsp"/>
</jsp:include>
