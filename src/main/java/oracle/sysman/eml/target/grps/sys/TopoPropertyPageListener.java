/*
 * Keeps group topology data consistent around a property-page commit. Both methods read the group
 * admin object that GroupAdminUtil takes from the request. Before the commit, doPreCommit copies
 * each node position from the view bean's cached Graph onto the matching group member. It then
 * drops associations whose source or associated target is no longer a member. After the commit,
 * doPostCommit discards the cached graph for the target and type named in the request parameters.
 */
package oracle.sysman.eml.target.grps.sys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.Association;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.TargetNode;
import oracle.sysman.emSDK.topo.TopoController;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.eml.target.grps.adm.GroupAdminObject;
import oracle.sysman.eml.target.grps.adm.GroupAdminUtil;
import oracle.sysman.eml.target.grps.adm.GroupViewBean;

import org.apache.log4j.Category;

public class TopoPropertyPageListener
{
  private static final Category log = Category.getInstance(TopoPropertyPageListener.class);

  public static boolean doPreCommit(ServletRequest request)
  {
    // first save any changes to node positions while page refreshing etc.
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
        
    GroupViewBean grpViewBean = GroupAdminUtil.getViewBean(request);
    // The graph may be absent from the view bean; when it is null, the position copy is skipped
    // and only the association cleanup runs.
    Graph  graph = (Graph)grpViewBean.getAttribute("eml_target_grps_sys_graph_key");

    if(graph != null) {
      Node[] allNodes = graph.getAllNodes();
      for(int i = 0; i< allNodes.length; i++) {
        // Every node in the graph is assumed to be a TargetNode; a node of any other type would
        // throw ClassCastException here.
        TargetNode tgtNode = (TargetNode)allNodes[i];
        Target tgt = grpAdmObj.getMember(tgtNode.getGUID());
        // Nodes whose GUID no longer matches a group member are skipped, so removed members get no
        // position saved.
        if(tgt != null) {
          grpAdmObj.setNodePosition(tgt, tgtNode.getPosition());
        }
      }
    }
    // check if there are any orphan associations
    List assocs = grpAdmObj.getAssociations();
    // Removals are collected and applied after the loop, because removing from assocs while
    // indexing up to a fixed size would skip elements or run past the end. Example: with A->B and
    // B->C, where C is no longer a member, only B->C is collected.
    List assocsToRemove = new ArrayList();
    if (assocs != null) {
      int size = assocs.size();
      for (int i = 0; i < size; i++) {
        Association assoc = (Association)assocs.get(i);
        String srcGuid = assoc.getSourceTargetGuid();
        String assocGuid = assoc.getAssociatedTargetGuid();
        Target srcTgt =  grpAdmObj.getMember(srcGuid);
        Target assocTgt = grpAdmObj.getMember(assocGuid);
        if (srcTgt == null || assocTgt == null) {
          assocsToRemove.add(assoc);
        }
      }
      assocs.removeAll(assocsToRemove);
    }
    // Always returns true, whatever was saved or removed.
    return true;
  }

  public static void doPostCommit(ServletRequest request)
  {
   String targetName = request.getParameter("target");
   String targetType = request.getParameter("type");
   GroupAdminUtil.getGrpAdmObj(request);
   TopoManager tm = TopoManager.getInstance(((HttpServletRequest)request).getSession().getServletContext());
   // Both parameters must be non-blank after trimming; otherwise no graph is removed.
   if(targetType != null && targetName != null &&  targetType.trim().length() > 0 && targetName.trim().length() > 0) {
     HashMap keyParams = new HashMap();
     keyParams.put("type",targetType);
     keyParams.put("target",targetName);
     keyParams.put("topoPageType", "grpsTopoPageType");
     // The graph ID is derived from the request's type and target together with the fixed
     // topoPageType value grpsTopoPageType.
     String graphID = tm.getGraphIDFromKeyParam(request, keyParams);
     TopoController.removeGraph(request, graphID);
     
   }
   
  }

}
