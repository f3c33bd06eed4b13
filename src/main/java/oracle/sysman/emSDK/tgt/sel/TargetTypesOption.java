/*
 * Holds a target type selection: a list of types to include, a list to exclude and a show-all
 * flag. Setters and getters store and return the lists as given, with no copy or check, so a
 * caller's later change to a list shows through here.
 */
package oracle.sysman.emSDK.tgt.sel;

import java.util.ArrayList;

public class TargetTypesOption {

  private ArrayList targetTypes;
  private ArrayList excludeTypes;

  private boolean showAllTargetTypes;

  public TargetTypesOption()
  {
     // Default is both lists null with show-all on, so readers of the getters must handle null
     // lists.
     this.targetTypes = null;
     this.excludeTypes = null;
     this.showAllTargetTypes = true;
  }

  public TargetTypesOption(ArrayList targetTypes, ArrayList excludeTypes,
    boolean showAllTargetTypes)
  {
    this.targetTypes = targetTypes;
    this.excludeTypes = excludeTypes;
    this.showAllTargetTypes = showAllTargetTypes;
  }

  public void setTargetTypes(ArrayList targetTypes)
  {
    this.targetTypes = targetTypes;
  }

  public ArrayList getTargetTypes()
  {
    return this.targetTypes;
  }

  public void setExcludeTargetTypes(ArrayList excludeTypes)
  {
    this.excludeTypes = excludeTypes;
  }

  public ArrayList getExcludeTypes()
  {
    return this.excludeTypes;
  }

  public void setShowAllTargetTypes(boolean showAllTargetTypes)
  {
    this.showAllTargetTypes = showAllTargetTypes;
  }

  public boolean showAllTargetTypes()
  {
    return this.showAllTargetTypes;
  }

}
