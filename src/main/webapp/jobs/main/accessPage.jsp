<%-- A page segment of the job creation pages: who else may see or run a job (AccessPageController: the administrators
     and roles, accessTable, each row's access level a list, "accessTable:accessChoice:<i>", View or Full, with its
     own chosen, fixed where it may not change; "accessTable:length"), removeRow the one chosen by its radio button
     (source: its name), addAccess adds others on jobs/addAccess, sort orders them (value: the name or type column,
     state). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   oracle.sysman.eml.jobs.create.AccessViewBean _access = (oracle.sysman.eml.jobs.create.AccessViewBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("accessViewBean");
   DataObjectList _rows = _access == null ? null : (DataObjectList)_access.getAccessTableData().selectValue(null, "row");
   if (_rows != null) {
     ResourceBundle _rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request);
     out.write("<table border=\"1\" id=\"accessTable\"><tr><th></th><th>name</th><th>type</th><th>access</th></tr>");
     for (int _i = 0; _i < _rows.getLength(); _i++) {
       DataObject _row = _rows.getItem(_i);
       out.write("<tr><td>" + ("true".equals(_row.selectValue(null, "removeEnabled")) ? "<input type=\"radio\" name=\"source\" value=\""
                 + esc(_row.selectValue(null, "name")) + "\">" : "") + "</td><td>" + esc(_row.selectValue(null, "name")) + "</td><td>"
                 + esc(_row.selectValue(null, "type")) + "</td><td>");
       if ("false".equals(_row.selectValue(null, "accessReadOnly")))
         choice(pageContext, "accessTable:accessChoice:" + _i, pairs("VIEW_JOB", _rb.getString("VIEW"), "FULL_JOB", _rb.getString("FULL")),
                _row.selectValue(null, "access"), false);
       else
         out.write(esc(_row.selectValue(null, "access")));
       out.write("</td></tr>");
     }
     out.write("</table><input type=\"hidden\" name=\"accessTable:length\" value=\"" + _rows.getLength() + "\">\n");
     if (Boolean.TRUE.equals(_access.getAccessTableData().selectValue(null, "showRemoveColumn")))
       button(pageContext, "removeRow");
     if (Boolean.TRUE.equals(_access.getAccessTableData().selectValue(null, "showAddButton")))
       button(pageContext, "addAccess");
     choice(pageContext, "value", pairs("0", "name", "1", "type"), null, false);
     choice(pageContext, "state", pairs("ascending", "descending", "descending", "ascending"), null, false);
     button(pageContext, "sort");
   } %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
