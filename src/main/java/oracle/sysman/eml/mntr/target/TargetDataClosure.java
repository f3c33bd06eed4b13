/*
 * Declares an empty package-private class whose only member is a no-argument constructor.
 */
package oracle.sysman.eml.mntr.target;

class TargetDataClosure
{
    TargetDataClosure()
    {
    }
}
