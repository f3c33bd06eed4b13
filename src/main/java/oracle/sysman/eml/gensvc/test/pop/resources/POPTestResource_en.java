package oracle.sysman.eml.gensvc.test.pop.resources;

/**
 * Adds no entries, so every English lookup returns the base table's text.
 */
public class POPTestResource_en extends POPTestResource
{
  // This is the standard resource to be used in an English environment
}
