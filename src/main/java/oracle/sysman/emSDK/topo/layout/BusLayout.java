/*
 * Declares an empty public class with no fields or methods.
 */
package oracle.sysman.emSDK.topo.layout;

public class BusLayout
{
}
