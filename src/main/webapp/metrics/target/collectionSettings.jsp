<%-- metrics/target/collectionSettings (/console/metrics/target/collectionSettings; CollectionSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="SCHEDULE_SEGMENT_UINODE,convertSegmentErr,emptyErr,errors,formatErr,numberErr,source,state,value,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Cancel,Collect,Continue,Error,goto,sort"/>
  <jsp:param name="inputs" value="source,state,value"/>
  <jsp:param name="fields" value="/metrics/target/collectionSettingsFields.jsp"/>
</jsp:include>
