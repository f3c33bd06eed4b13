<%-- monitoring/targetSelection (/console/monitoring/targetSelection; MetricThresholdsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the copy mode and option it was asked with, the search (searchTargets), the available targets (availableTargetsTable)
     chosen by tick boxes (copy to) or a radio button (copy from), sorted (value: the column, state) and paged (value). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="commonResourceBundle,defaultBean,mntrResourceBundle,pageHeader,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Add,cancel,doLoad,goto,search,sort"/>
  <jsp:param name="inputs" value="copyMode=@,selectCopyOption=@,selectedTargetName=@,value=0|1,state=ascending:descending|descending:ascending"/>
  <jsp:param name="fields" value="/monitoring/targetSelectionFields.jsp"/>
</jsp:include>
