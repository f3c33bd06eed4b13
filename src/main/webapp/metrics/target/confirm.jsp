<%-- metrics/target/confirm (/console/metrics/target/confirm?target=..&type=..; ConfirmController), where a target's settings lead
     once saved (the metric thresholds page's OK, and the root cause analysis and target access pages'): the message that the
     update succeeded, for that target (the page's target and type), and Confirm, which leads to the target's home page. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,oracle.sysman.emSDK.svlt.PageInfo,oracle.sysman.emSDK.util.jdk.NLSUtil,oracle.sysman.resources.MntrResourceBundle" %>
<% PageInfo info = (PageInfo) request.getAttribute(PageInfo.class.getName());
   Map<String, Object> saved = new TreeMap<String, Object>();
   saved.put("target", info.getProperties().get("target"));
   saved.put("type", info.getProperties().get("type"));
   request.setAttribute("saved", saved);
   request.setAttribute("message", NLSUtil.getBundle(MntrResourceBundle.class.getName(), request).getString("UPDATE_SUCCEEDED_MESSAGE")); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="message,saved,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Confirm"/>
  <jsp:param name="inputs" value=""/>
</jsp:include>
