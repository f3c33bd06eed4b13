<%-- storage/host/hostsSharingResource (/console/storage/host/hostsSharingResource; HostsSharingResourceController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="hostsSharingResourceViewBean,hostsSharingResourceTable,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value=""/>
  <jsp:param name="inputs" value="global_unique_id"/>
  <jsp:param name="links" value="monitoring/hostOverview"/>
  <jsp:param name="labels" value="homePageURL:target_name"/>
</jsp:include>
