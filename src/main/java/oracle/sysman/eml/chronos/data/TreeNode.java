/*
 * Holds one attribute's metadata: its name, class, setter Method, location and type strings, a
 * child count, and a Constructor stored later through setConstructor. The fields are
 * package-private, so code in this package can read and change them directly as well as through
 * the accessors.
 */
package oracle.sysman.eml.chronos.data;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Internal representation of a single attribute in the tree
 *
 */

public class TreeNode {
	String name;
	Class attrClass;
	Method setMethod;
	String treeLocation;
	int numberOfChildren;
	String type;
	/**
	 * The constructor does not set this field, so getConstructor returns null until setConstructor
	 * stores one.
	 */
	Constructor constructor;		

	public TreeNode(String name, Class attrClass, Method setMethod, String treeLocation, String type) {
		this.name = name;
		this.attrClass = attrClass;
		this.setMethod = setMethod;
		this.treeLocation = treeLocation;
		this.type = type;
		// Every new node starts with zero children, and only setNumberOfChildren changes the
		// count.
		this.numberOfChildren = 0;			
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setAttrClass(Class attrClass) {
		this.attrClass = attrClass;
	}

	public Class getAttrClass() {
		return this.attrClass;
	}

	public void setSetMethod(Method setMethod) {
		this.setMethod = setMethod;
	}

	public Method getSetMethod() {
		return this.setMethod;
	}

	public void setTreeLocation(String treeLocation) {
		this.treeLocation = treeLocation;
	}

	public String getTreeLocation() {
		return this.treeLocation;
	}

	public void setNumberOfChildren(int numberOfChildren) {
		this.numberOfChildren = numberOfChildren;
	}

	public int getNumberOfChildren() {
		return this.numberOfChildren;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}

	/**
	 * returns the constructor for this treenode's class
	 * @return Constructor the constructor for the treenodes class
	 */
	public Constructor getConstructor() {
		return this.constructor;
	}

	/**
	 * caches the created constructor
	 *
	 */
	public void setConstructor(Constructor constr) {
		this.constructor = constr;
	}		
}
