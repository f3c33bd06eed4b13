<%-- ecm/policy/trend/policyTrendCustomPeriod (/console/ecm/policy/trend/policyTrendCustomPeriod; PolicyTrendCustomPeriodController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read (the period as its bean holds it: trend/fields.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="dateInvalid,endDate,errorMsg,fwdRqd,policyCustomPeriodJspBean,startDate,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="cancel,ok"/>
  <jsp:param name="inputs" value="category,dataAvailableMaxTime,dataAvailableMinTime,dateInvalid,dateInvalidValue,prevTimePeriod,showAllViol,targetTypeFilter,timePeriod"/>
  <jsp:param name="fields" value="/ecm/policy/trend/fields.jsp"/>
</jsp:include>
