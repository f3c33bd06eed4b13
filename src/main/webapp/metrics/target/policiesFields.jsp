<%-- The Policies tab's fields: the page's own privilege as hasPriv (hasPrivFields.jsp), which its OK reads (false: back to
     the target, nothing saved); where the bean renders its Add and
     Remove (RENDER_ADDBUTTON), each row of the block shown a tick box by its rule (policiesList:selected:<row>, ticked as its
     selection holds it, and policiesList:length), which Remove (doConfirmRemove) reads. --%>
<%@ page import="java.util.List,java.util.Map,oracle.cabo.ui.BaseRenderer,oracle.sysman.eml.metrics.target.PoliciesSegmentViewBean" %>
<% out.flush(); pageContext.include("/metrics/target/hasPrivFields.jsp"); %>
<% PoliciesSegmentViewBean ps = (PoliciesSegmentViewBean) request.getAttribute("policiesSegmentViewBean");
   List rows = ps != null && "true".equals(ps.selectValue(null, "RENDER_ADDBUTTON")) ? (List) ps.selectValue(null, "selection") : null;
   if (rows != null) { %>
<input type="hidden" name="policiesList:length" value="<%= rows.size() %>">
<% for (int i = 0; i < rows.size(); i++) { %>
<label><input type="checkbox" name="policiesList:selected:<%= i %>" value="true"<%= Boolean.TRUE.equals(((Map) rows.get(i)).get("selected")) ? " checked" : "" %>> <%= BaseRenderer.escape(String.valueOf(ps.getDataAt(ps.getStartIndex() - 1 + i, PoliciesSegmentViewBean.S_COLIDX_POLICYRULE))) %></label>
<% } } %>
