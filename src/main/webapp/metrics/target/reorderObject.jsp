<%-- metrics/target/reorderObject (/console/metrics/target/reorderObject; ReorderObjectController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Cancel,Continue,Error"/>
  <jsp:param name="inputs" value="shuttle:leading:items"/>
</jsp:include>
