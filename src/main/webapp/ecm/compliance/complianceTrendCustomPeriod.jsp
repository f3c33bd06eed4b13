<%-- ecm/compliance/complianceTrendCustomPeriod (/console/ecm/compliance/complianceTrendCustomPeriod; ComplianceTrendCustomPeriodController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read (the period's start and end drawn by
     complianceTrendCustomPeriodFields.jsp; the data's available times as the page was asked with them). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="complianceCustomPeriodJspBean,dateInvalid,endDate,errorMsg,fwdRqd,startDate,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="cancel,ok"/>
  <jsp:param name="inputs" value="dataAvailableMaxTime=@,dataAvailableMinTime=@,dateInvalid,dateInvalidValue,id,nodeType,prevTimePeriod,timePeriod"/>
  <jsp:param name="fields" value="/ecm/compliance/complianceTrendCustomPeriodFields.jsp"/>
</jsp:include>
