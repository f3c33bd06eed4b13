package oracle.sysman.eml.rsc.topo;

//-----------------------------------------------------------------------

/**
 * The English resource bundle for the Topology tier
 */
public class TopoResourceBundle_en extends TopoResourceBundle
{
}
