<%-- monitoring/customPeriod (/console/monitoring/customPeriod; CustomPeriodController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read: the period's start and end and what goes with them
     (customPeriodFields.jsp); a period whose start is not before its end is refused with errorMsg. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="customPeriodData,dateInvalid,endTimestampLong,errorMsg,header,startTimestampLong,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="ct_cancel,ct_ok"/>
  <jsp:param name="inputs" value=""/>
  <jsp:param name="fields" value="/monitoring/customPeriodFields.jsp"/>
</jsp:include>
