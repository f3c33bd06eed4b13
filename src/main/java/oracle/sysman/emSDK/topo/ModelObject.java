package oracle.sysman.emSDK.topo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Represents a base object in the topology model.  ModelObject is the 
 * super class for all nodes, links and data elements represented in the 
 * topology model.  The type is used to uniquely identify the kind of object 
 * that the ModelObject instance represents.  The unique name is used to 
 * uniquely identify the object within the model.
 *
 */
public class ModelObject {
	
   //--------------------------------------------------------------
   // instance data
   //--------------------------------------------------------------
   private boolean visible = true;
   private String  type;
   /**
    * Attributes are kept in insertion order with at most one entry per name; addAttribute replaces
    * in place, so a re-set attribute keeps its original position.
    */
   private ArrayList attributes = new ArrayList();
   
   //--------------------------------------------------------------
   // Methods used for creating and processing model objects
   //--------------------------------------------------------------
   /**
    * Gets the type of the object.  The type is used to uniquely identify 
    * the kind of object that the ModelObject instance represents.
    *
    * @return Object type
    * @see ModelObject#setType
    */
   public String getType()
   {
	  return type;
   }
   
   /**
    * Sets the type of the object.  The type is used to uniquely identify 
    * the kind of object that the ModelObject instance represents.
    *
    * @param type Object type.
    * @see ModelObject#getType
    */
   public void setType (String type)
   {
	  this.type = type;
   }
   
   /**
    * Gets the unique ID of the object.  The 
    * unique ID is intended to uniquely identify the instance 
    * of the object that the ModelObject instance represents.  Object IDs 
    * must be non-null.
    * This is a convenience method that will in fact call getAttribute("id").
    *
    * @return Unique ID of the object
    * @see ModelObject#setID
    */
   public String getID()
   {
	  Attribute attr = getAttribute("id");
	  if (attr != null) {
		 return attr.getValue();
	  }
	  return null;
   }
   
   /**
    * Sets the unique ID of the object.  The 
    * unique ID is intended to uniquely identify the instance 
    * of the object that the ModelObject instance represents.  ID can be 
    * numeric or string, but it must be unique
    * within the model. Object IDs must be non-null.
    * This is a convenience method that will in fact call addAttribute("id").
    *
    * @param id the ID of the object
    * @see ModelObject#getID
    */
   public void setID (String id)
   {
	  Attribute idAttr = new Attribute("id", id);
	  idAttr.setVisibleLevel(1);
      addAttribute(idAttr);
   }
   
   /**
    * Gets the label of the object. Labels are
    * displayed as the description of
    * the object inside the model view.
    * This is a convenience method that will in fact call getAttribute("modelLabel")
    *
    * @return Label object
    * @see ModelObject#setLabel
    */
   public String getLabel()
   {
	  Attribute attr = getAttribute("modelLabel");
	  if (attr != null) {
		 return attr.getValue();
	  }
	  return null;
   }
   
   /**
    * Sets the label of the object. Labels are
    * displayed as the description of
    * the object inside the model view.
    * This is a convenience method that will in fact call addAttribute("modelLabel")
    *
    * @param label the label of the model object
    * @see ModelObject#getLabel
    */
   public void setLabel (String label)
   {
	  Attribute attr = new Attribute("modelLabel", label);
	  attr.setVisibleLevel(1);
	  addAttribute(attr);
   }
   
   /**
    * Gets an indication if this model object is highlighted
    * @return true if highlighted, false otherwise.
    */
   public boolean isHighlighted()
   {
	  Attribute attr = getAttribute("highlighted");
	  if (attr != null) {
		 String highlighted = attr.getValue();
		 // Boolean parsing is case-insensitive and treats any value other than "true", including
		 // null, as false.
		 return (new Boolean(highlighted)).booleanValue();
	  }
	  return false;
   }

   /**
    * Sets an indication if this model object is highlighted
    * @param highlighted true if highlighted, false if not highlighted.
    */
   public void setHighlighted(boolean highlighted)
   {
	  // Only true is stored; false removes the attribute, so "not highlighted" and "never set"
	  // look the same to getAttributeNames.
	  if (highlighted) {
		 Attribute attr = new Attribute("highlighted", (new Boolean(highlighted)).toString());
		 attr.setVisibleLevel(1);
		 addAttribute(attr);
	  }
	  else {
		 removeAttribute("highlighted");
	  }
   } 
   
   /**
    * Gets an indication if this model object is selected.
    * @return true if selected, false if not selected.
    */
   public boolean isSelected()
   {
	  Attribute attr = getAttribute("selected");
	  if (attr != null) {
		 String selected = attr.getValue();
		 return (new Boolean(selected)).booleanValue();
	  }
	  return false;
   }

   /**
    * Sets an indication if this model object is selected
    * @param selected true if selected, false if not selected.
    */
   public void setSelected(boolean selected)
   {
	  // Same convention as setHighlighted: false is represented by the absence of the "selected"
	  // attribute.
	  if (selected) {
		 Attribute attr = new Attribute("selected", (new Boolean(selected)).toString());
		 attr.setVisibleLevel(1);
		 addAttribute(attr);
	  }
	  else {
		 removeAttribute("selected");
	  }
   } 
   
   
   /**
    * Gets an indication if this model object is visible.
    * @return true if visible, false if not visible.
    */
   public boolean isVisible()
   {
	  return visible;
   }

   /**
    * Sets an indication if this model object is visible.  This is an indication
    * is used only when rendering the model to indicate whether or not this
    * model object should be visible in the rendered image.  It does not 
    * affect how the model itself is stored.
    * @param visible true if visible, false if not visible.
    */
   public void setVisible(boolean visible)
   {
	  this.visible = visible;
   }
   
   /**
    * Refreshes the display data for the decorated version of the model
    * object. The display names, values, images, etc. will be refreshed.
    *  
    * @param request the servlet request
    */
   public void updateDisplayStrings(javax.servlet.ServletRequest request)
   {
	   // find the bundle for the current locale
	   java.util.ResourceBundle rb = oracle.sysman.emSDK.util.jdk.NLSUtil
			   .getBundle(oracle.sysman.eml.rsc.topo.TopoResourceBundle.class
					   .getName(), (javax.servlet.http.HttpServletRequest) request);

	   Attribute labelAttr = getAttribute("modelLabel");
	   // Objects without a label get no display strings; the resource bundle is still looked up
	   // first.
	   if (labelAttr == null) 
	   {
		   return;
	   }
	   
	   labelAttr.setDisplayName(rb.getString("LABEL"));
	   labelAttr.setDisplayValue(getLabel());
   }    

   /**
    * Add an attribute to the model object.  Attributes are key value 
    * pairs which can represent additional information about the model 
    * object.
    * @param attr the attribute to be added
    */
   public void addAttribute(Attribute attr)
   {
      int oldAttrIndex = -1;
      for (int i = 0; i < attributes.size(); i++) {
         Attribute oldAttr = (Attribute) attributes.get(i);
         // Names are compared with equals, so the incoming attribute must have a non-null name,
         // and so must every stored attribute, or this throws.
         if (oldAttr.getName().equals(attr.getName())) {
                 oldAttrIndex = i;
            break;
         }
      }
      if (oldAttrIndex == -1) {
         attributes.add(attr);
      }
      else {
         // Replacing rather than appending keeps getAttribute, which returns the first match, in
         // agreement with the latest value.
         attributes.set(oldAttrIndex, attr);
      }      
   }

   /**
    * Removes an attribute from the model object.
    * @param attrName the name of the attribute to be removed
    */
   public void removeAttribute(String attrName)
   {
      ArrayList newAttributes = new ArrayList();
      for (int i = 0; i < attributes.size(); i++) {
         Attribute oldAttr = (Attribute) attributes.get(i);
         if (!oldAttr.getName().equals(attrName)) {
            newAttributes.add(oldAttr);
         }
      }
      // A fresh list is built instead of removing in place, so any removal of a name that appears
      // more than once takes every copy; removing an absent name is a no-op.
      attributes = newAttributes;
   }

   /**
    * Gets an attribute for the model object.
    * @param name the name of the attribute
    */
   public Attribute getAttribute(String name)
   {
      for (int i = 0; i < attributes.size(); i++) {
         Attribute attr = (Attribute) attributes.get(i);
         if (attr.getName().equals(name)) {
            return attr;
         }
      }
      return null;
   }
   
   /**
    * Gets all the names attributes for the model object.
    * @return the array of attribute names.
    */
   public String[] getAttributeNames()
   {
      ArrayList list = new ArrayList();
      for (int i = 0; i < attributes.size(); i++) {
         Attribute attr = (Attribute) attributes.get(i);
         list.add(attr.getName());
      }
      return (String[]) list.toArray(new String[0]);
   }
   
   /**
    * Gets the attributes of the given category for the model object.
    * @param category the category of attributes to get
    */
   public Attribute[] getAttributesOfCategory(int category)
   {
      ArrayList list = new ArrayList();
      for (int i = 0; i < attributes.size(); i++) {
         Attribute attr = (Attribute) attributes.get(i);
         if (category == attr.getCategory()) {
             list.add(attr);
         }
      }
      return (Attribute[]) list.toArray(new Attribute[0]);
   }

   /**
    * Function to determine if this object is 'equal' to another
    * object. Equality is defined as both objects having the
    * same ID
    * @param obj The ModelObject to compare to this
    * @returns true if the objects are the same business object,
    * false otherwise.
    */
   public boolean equalsTo(Object obj)
   {
      boolean result = false;
      if (obj instanceof ModelObject) {
         // Throws NullPointerException when this object has no "id" attribute; unlike equals,
         // there is no identity fallback here.
         result = getID().equals(((ModelObject) obj).getID());
      }
      return result;
   }

   /**
    * Function to determine if this object represents the same
    * business object as another ModelObject.
    * @param obj The ModelObject to compare to this.
    * @returns true if the objects are the same business object,
    * false otherwise.
    */
   public boolean isSameBusinessObject(ModelObject obj)
   {
   	  if (obj == null)
   	  {
		  return false;
   	  }
   	  // Also throws NullPointerException when this object has no ID, even though a null argument
   	  // is handled above.
   	  return (this.getID().equals(obj.getID()));
   }
   
	   /**
		* <b>Important</b> : If this method is overridden, hashCode 
		* method should also be overridden to ensure general contract 
		* of hashcode method. Otherwise it will cause problems while
		* adding object of this class in HashMAp or HashSet
		* @param o
		* @return
		*/
   	public boolean equals(Object o)
   	{
		if (this == o)
		{
			return true;
		}
		if ((o instanceof ModelObject) == false)
		{
			return false;
		}
		ModelObject mObj = (ModelObject)o;  
		String id = getID();
		// Without an ID, equality falls back to identity, which matches the identity hash returned
		// by hashCode for the same case.
		if (id == null)
		{
			return (super.equals(mObj));
		}
		return id.equals(mObj.getID());
   	}
	   /**
		* <b>Important</b> : If the {@link #equals(Object)} method
		* is overridden, this method should be overridden to 
		* ensure the key generated for a Model Object is based
		* on the fields used in generating hashcode 
		* in {@link #equals(Object)} method
		* @return int representing the hash code of the object
		*/
   	public int hashCode()
   	{
		// Must stay in step with equals: both key on the "id" attribute, so changing the ID after
		// insertion into a HashMap or HashSet strands the entry.
		String id = getID();
		if (id == null)
		{
			return super.hashCode();
		}
		return id.hashCode();
   	}
   

	public static class ModelObjectComparator implements Comparator
	{
		/**
		 * The default Collator uses the JVM default locale; call setCollator to sort by a
		 * request's locale.
		 */
		private Collator collator = Collator.getInstance();
		
		public void setCollator(Collator collator)
		{
			this.collator = collator;
		}
		
		public Collator getCollator()
		{
                        return collator;
                }
		
		public int compare(Object o1, Object o2)
		{
			ModelObject mo1 = (ModelObject)o1;
			ModelObject mo2 = (ModelObject)o2;
			// Null types sort first, and two null types compare equal; labels break ties only
			// after non-null types compare equal.
			if (mo1.getType() == null)
			{
				return (mo2.getType() == null) ? 0 : -1;
			}
			if (mo2.getType() == null)
			{
				return 1;
			}
			int c = collator.compare(mo1.getType(), mo2.getType());
			if (c != 0)
			{
				return c;
			}
			// Null labels sort first, and two null labels compare equal.
			if (mo1.getLabel() == null)
			{
				return (mo2.getLabel() == null) ? 0 : -1;
			}
			if (mo2.getLabel() == null)
			{
				return 1;
			}
			c = collator.compare(mo1.getLabel(), mo2.getLabel());
			return c;
		}
	}

    /**
     * Convert the string ID to int ID
     */
    public static int toIntID(String stringID) {
        final int hexadecimalRaidx = 16;
        // IDs are hexadecimal text, e.g. "1f" gives 31; a null or non-hex string throws
        // NumberFormatException.
        return Integer.parseInt(stringID, hexadecimalRaidx);
    }

    /**
     * Convert the int ID to String ID
     */
    public static String toStringID(int intID) {
        // Inverse of toIntID for non-negative values, e.g. 31 gives "1f"; negative ints come out
        // as their unsigned 32-bit form, such as "ffffffff" for -1.
        return Integer.toHexString(intID);
    }

    //--------------------------------------------------------------
    // Methods to support debugging
    //--------------------------------------------------------------
	/**
	 * Return a string representing the current value of this model object.  
	 * All attribute values are tracked.  This method is intended to support
	 * debugging and logging.
	 */
    public String toString()
    {
       StringBuffer sb = new StringBuffer();
       sb.append("Label: "+getLabel());
       String[] attributeNames = getAttributeNames();
       for (int i=0; i<attributeNames.length; i++) {
          // getAttribute cannot return null here because every name came from the same list just
          // above.
          sb.append(" "+attributeNames[i]+": "+getAttribute(attributeNames[i]).getValue());
       }
       return sb.toString();
    }
	
}
