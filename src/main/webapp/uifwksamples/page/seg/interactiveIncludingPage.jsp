<%-- A page with the interactive page segment (uifwksamples/page/seg/interactiveIncludingPage,
     InteractiveIncludingPageHandler): the page's form with the segment's field and the page's own (myname) firing
     the segment's event or the page's submit, and the values the page was given. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% show(pageContext, "formBean"); %>
<p id="mainFormValues"><%= esc(request.getAttribute("mainFormValues")) %></p>
<% open(pageContext, "page"); segments(pageContext); fields(pageContext, "myname");
   buttons(pageContext, "INTERACTIVE_PAGESEGMENT_locationSelected", "submit"); %></form>
</body></html>
