package oracle.sysman.eml.gensvc.topo;

import java.util.ArrayList;

import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.Node;

/** 
 * Interface representing a target object (Node) in dependency visualization within
 * the generic service target.
 */
public interface SvcTopoTargetRef
{
  /**
   * Implementors return null from the list getters until something has been added.
   */
  public SvcTopoTargetInfo getTargetInfo();
  public void   addDependentNode(Node node);
  public ArrayList getDependentNodes(); 
  public void   addParentNode(Node node);
  public ArrayList getParentNodes();
  public void   addInLink(Link link);
  public void   addOutLink(Link link);
  public ArrayList getInLinks();
  public ArrayList getOutLinks();
  public void   setAttrForDisplay();
}
