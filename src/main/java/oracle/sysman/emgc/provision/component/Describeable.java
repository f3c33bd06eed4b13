package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.URN;

/**
 * An entry of the component library that has a name and a place in the
 * category tree: a category or a component.
 */
public interface Describeable
{
  public URN getUrn();

  public String getDisplayName();

  public String getDescription();
}
