<%-- Page segment: pushing a service's changed tests to its beacons (GenSvcBeaconSync) (the segment's values, written where the page
     includes it), and the beacon to push them to among the service's (TESTS_CHOICE_BOX, the field the page's beaconSync reads) where
     the segment offers the choice. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object b = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("GenSvcBeaconSyncViewBean");
   if (b instanceof oracle.sysman.eml.gensvc.admin.data.ui.GenSvcBeaconSyncViewBean
       && ((oracle.sysman.eml.gensvc.admin.data.ui.GenSvcBeaconSyncViewBean)b).getDisplayChoice()) { %>
<%= choice("TESTS_CHOICE_BOX", ((oracle.sysman.eml.gensvc.admin.data.ui.GenSvcBeaconSyncViewBean)b).getDisplayedBeacons(), "value", "text", null) %>
<% } %>
