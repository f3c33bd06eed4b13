<%-- The access tab of a report definition (IPRepDefAccessController for reports/edit/accessPage): the roles and users that may view it
     (its access segment, ACCESS_PAGE_SEGMENT, included as the target access page includes it: ct_add chooses more, ct_remove takes
     the ticked ones out); the tab events change tab, doOK saves, doPreview previews, doCancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="repDefEditBean"><h3>repDefEditBean</h3><% show(rc, out, request.getAttribute("repDefEditBean"), 0); %></div>
<div id="repDefUIBean"><h3>repDefUIBean</h3><% show(rc, out, request.getAttribute("repDefUIBean"), 0); %></div>
<div id="pageSegmentBean"><h3>pageSegmentBean</h3><% show(rc, out, request.getAttribute("pageSegmentBean"), 0); %></div>
<jsp:include page="/admin/rep/accessPageSegment.jsp"/>
<form method="post" action="<%= pageUrl(request) %>">
<button type="submit" name="event" value="generalTab">generalTab</button>
<button type="submit" name="event" value="elementsTab">elementsTab</button>
<button type="submit" name="event" value="publishTab">publishTab</button>
<button type="submit" name="event" value="accessTab">accessTab</button>
<button type="submit" name="event" value="doOK">doOK</button>
<button type="submit" name="event" value="doPreview">doPreview</button>
<button type="submit" name="event" value="doCancel">doCancel</button>
</form>
</body></html>
