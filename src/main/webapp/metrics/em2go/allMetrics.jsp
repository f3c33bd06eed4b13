<%-- A target's metrics on the mobile pages (metrics/em2go/allMetrics$target=..$type=.., MetricController): the
     controller prepares its all-metrics tree for metrics/allMetrics only, so this page has the title and the mobile
     metrics page of the target (monitoring/em2go/allMetrics) as a link. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% String _target = request.getParameter("target"), _type = request.getParameter("type");
   Object _pi = request.getAttribute(oracle.sysman.emSDK.svlt.PageInfo.class.getName());
   if (_pi != null) {
     _target = (String)((oracle.sysman.emSDK.svlt.PageInfo)_pi).getProperties().get("target");
     _type = (String)((oracle.sysman.emSDK.svlt.PageInfo)_pi).getProperties().get("type");
   }
   oracle.cabo.servlet.Page _page = new oracle.cabo.servlet.Page("monitoring/em2go/allMetrics");
   _page.setProperty("target", _target);
   _page.setProperty("type", _type);
   link(pageContext, request.getContextPath() + "/console/" + new oracle.cabo.servlet.url.DefaultPageEncoder(null, null).encodePage(_page), "allMetrics"); %>
</body></html>
