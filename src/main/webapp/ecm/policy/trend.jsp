<%-- ecm/policy/trend (/console/ecm/policy/trend; PolicyTrendOverviewController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read (the period, category and target type as the bean's choices). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="GROUP_TREND_BEAN,TARGET_TREND_BEAN,selectedCategoryData,selectedTargetTypeData,selectedViewData,trendOverviewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="goto,sort,timePeriodChg"/>
  <jsp:param name="inputs" value="showAllViol,source,value"/>
  <jsp:param name="fields" value="/ecm/policy/trend/fields.jsp"/>
</jsp:include>
