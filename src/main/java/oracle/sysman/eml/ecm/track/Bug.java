/*
 * Builds a BaseBug from a patch, bug number and InventoryComponent, and returns its base component
 * cast back to InventoryComponent.
 */
package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseBug;

public class Bug extends BaseBug
{ 
  public Bug( OneOffPatch patch, String bugNumber, InventoryComponent components)
  {
    super(patch,bugNumber,components);  
  }
  public InventoryComponent getComponent() { 
    return (InventoryComponent) super.getBaseComponent(); 
  } 
}
