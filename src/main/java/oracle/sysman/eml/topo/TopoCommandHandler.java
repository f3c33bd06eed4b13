/*
 * Declares an empty public class with no members.
 */
package oracle.sysman.eml.topo;

public class TopoCommandHandler
{
}
