/*
 * A tree folder for a workarea. When built from an XML Folder element, its contents load on the
 * first getChildren call: a ModuleQuery fills that element, and processNode turns its Folder,
 * TableDefinition and SequenceDefinition children into subnodes. Grouping folders built from a
 * plain name ("Tables", "Views", "Sequences") start already loaded. A SQL error shows a dialog and
 * leaves the folder unloaded, so the next call retries. A cancelled query fires a close event
 * instead.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import java.sql.SQLException;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.ModuleQuery;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.QueryCancelledException;
import oracle.ide.Context;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.model.UpdateMessage;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NodeList;

public class DesignerFolderNode extends DesignerSubjectFolder {

  private boolean mLoaded;
  private boolean mLoadCancelled;
  private DesignerWorkareaModel mModel;
  private XMLElement mFolder;
  private static final boolean DEBUG = false;

  private void initialize() {
    mLoadCancelled = false;
  }

  /**
   * Takes its display name from the element's Name attribute and leaves mLoaded false, so its
   * contents are queried later.
   */
  public DesignerFolderNode(DesignerWorkareaModel model, 
                            XMLElement folder) {
    super(folder.getAttribute("Name"));
    initialize();
    mModel = model;
    mFolder = folder;
  }

  /**
   * Has no XML element and is marked loaded, so getChildren never queries for it; its children are
   * only those added directly.
   */
  public DesignerFolderNode(DesignerWorkareaModel model, 
                            String name) {
    super(name);
    initialize();
    mLoaded = true;
    mModel = model;
  }

  @Override
  public Iterator getChildren() {
    if (!mLoaded) {
      try {
        ModuleQuery mq = new ModuleQuery(mModel);
        mq.getWorkareaContents(mFolder);
        processNode(mFolder, this);
        // Set only after both the query and the node building succeed, so an error leaves the
        // folder to be reloaded on the next expansion.
        mLoaded = true;
      } catch (SQLException e) {
        ExceptionDialog.showExceptionDialog(Context.newIdeContext(this),  
                                            e, 
                                            Res.getString(48));
      } catch (QueryCancelledException e) {
        mLoadCancelled = true;
      }
      // A cancelled load fires a close event so views collapse the node.
      if (mLoadCancelled) {
        mLoadCancelled = false;
        UpdateMessage.fireObjectClosed(this);
      }
    }
    return super.getChildren();
  }

  /**
   * Recursive: each Folder child becomes an unloaded DesignerFolderNode sharing this model and is
   * filled from the same element at once. Relation and sequence nodes take this node, not the
   * target node, as their parent argument.
   */
  private void processNode(XMLElement elem, 
                           DesignerSubjectFolder node) {
    //process folders
    NodeList folders = elem.getChildrenByTagName("Folder");
    for (int i = 0;
         ((folders != null) && (i < folders.getLength())); i++) {
      XMLElement folder = (XMLElement)folders.item(i);
      DesignerFolderNode f = 
        new DesignerFolderNode(mModel, folder);
      node.add(f);
      processNode(folder, f);
    }
    //process tables and views
    NodeList relations = 
      elem.getChildrenByTagName("TableDefinition");
    // Both "Tables" and "Views" are added as soon as any TableDefinition exists, even if one stays
    // empty. A TableType other than TABLE or VIEW gets a node that is placed in neither folder.
    if (relations.getLength() > 0) {
      DesignerFolderNode relationFolder = 
        new DesignerFolderNode(mModel, "Tables");
      node.add(relationFolder);
      DesignerFolderNode relationFolderView = 
        new DesignerFolderNode(mModel, "Views");
      node.add(relationFolderView);
      DesignerRelationNode relationNode = null;
      for (int i = 0; 
           ((relations != null) && (i < relations.getLength())); 
           i++) {
        XMLElement relation = 
          (XMLElement)relations.item(i);
        DesignerRelationModel rel = 
          new DesignerRelationModel(relation);
        // The owner is the name of the folder node being filled, e.g. a relation read under folder
        // "HR" gets owner "HR".
        rel.setOwner(node.getName());
        relationNode = new DesignerRelationNode(rel, this);
        String szType = relation.getAttribute("TableType");
        if (szType.equals("TABLE")) {
          relationFolder.add(relationNode);
        } else if (szType.equals("VIEW")) {
          relationFolderView.add(relationNode);
        }
      }
    }
    //process sequences
    NodeList seqs = 
      elem.getChildrenByTagName("SequenceDefinition");
    // A "Sequences" grouping folder is created only when at least one SequenceDefinition is
    // present, and every sequence node goes into it.
    if (seqs.getLength() > 0) {
      DesignerFolderNode seqFolder = 
        new DesignerFolderNode(mModel, "Sequences");
      node.add(seqFolder);
      DesignerSequenceNode seqNode = null;
      for (int i = 0; 
           ((seqs != null) && (i < seqs.getLength())); i++) {
        XMLElement seq = (XMLElement)seqs.item(i);
        DesignerSequenceModel rel = 
          new DesignerSequenceModel(seq);
        rel.setOwner(node.getName());
        seqNode = new DesignerSequenceNode(rel, this);
        seq.getAttribute("SequenceType");
        seqFolder.add(seqNode);
      }
    }
  }

  public DesignerWorkareaModel getModel() {
    return mModel;
  }

}
