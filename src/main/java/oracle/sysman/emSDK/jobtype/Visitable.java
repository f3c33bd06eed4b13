/*
 * Package-private contract for objects that hand themselves to a Visitor.
 */
package oracle.sysman.emSDK.jobtype;

interface Visitable
{
	void visit(Visitor visitor);
}
