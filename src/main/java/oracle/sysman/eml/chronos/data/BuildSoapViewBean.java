package oracle.sysman.eml.chronos.data;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.MessageTextInputBean;

import org.apache.axis.types.Duration;
import org.apache.log4j.Category;

/**
 * This class is used to keep information about the service, 
 * its operations and parameters, prepare parameters and parameter values
 */

public class BuildSoapViewBean
{
    /**
     * Logger object for logging
     */
    private static final Category m_log = Category.getInstance(BuildSoapViewBean.class);
    // Internal data members for each method and their parameters
    private ArrayList paramNames;
    
    /**
     * One map per port type, with keys text and val both holding the port type name, ready for a
     * combobox; rebuilt by every prepareData call.
     */
    private ArrayList m_portTypes;
    /**
     * Survives between prepareData calls: prepareData fills it from the first key its iterator
     * yields only while it is still null, so the default follows the iteration order of the
     * caller's map.
     */
    private String selectedPortType;

    /**
     * Selected operation, and the key into paramMap, paramNameMap and complexObjectsMap;
     * setMethodList sets it to the first operation of the selected port type, setOperationName to
     * any other.
     */
    private String operationName;
    
    private String soapParameters;

    /**
     * Copy of the operation list for selectedPortType, one map per Method with text holding the
     * display signature and value holding the bare method name.
     */
    private ArrayList m_serverRadio;

    /**
     * Row maps of the selected operation, taken from paramMap by setParamList; null when the
     * operation has no entry.
     */
    private ArrayList paramsDataSet;

    private String username;

    private String password;

    private String realm;

    /**
     * True when the selected operation has no row maps, so it tracks whether there are inputs to
     * show rather than the return type; isNonVoidMethod is its negation.
     */
    private boolean voidMethod;

    /**
     * Reflected Method chosen by setMethod from the selected port type's list and called by both
     * invoke methods.
     */
    private Method operationToInvoke;

    /**
     * Per-operation counter behind the input ids param1, param2 and so on: setMethods resets it to
     * 0 for each Method, and addParam bumps it once for every input row but never for header-only
     * rows.
     */
    int index;

    private String soapEndpoint;

    private String soapActionURI;

    private String soapPayload;

    // URL of the user specified WSDL file
    private String wsdlUrl;
    /**
     * Row maps of the Method being processed in setMethods; addParam appends to it and setMethods
     * files it in paramMap under the method name.
     */
    private List paramList;
    /**
     * Post-order list of TreeNode objects for the complex parameter being expanded or built;
     * setMethods replaces it per complex parameter and createInstance reassigns it from
     * complexObjectDetailsMap, so both flows share this field.
     */
    private List stack;
    /**
     * Port type name to its list of operation maps (text and value) built by setMethods.
     */
    private Map methodMap;
    /**
     * Method name to its list of row maps; these are the same map objects that updateParamValues
     * edits in place.
     */
    private Map paramMap;
    /**
     * Port type name to the caller's list of Method objects, searched by name in setMethod.
     */
    private Map methodObjectMap;
    /**
     * Method name to the list of input ids in creation order, as returned by getParamNames.
     */
    private Map paramNameMap;
    /**
     * Unstripped tree location plus # and position to the text a user entered; filled by
     * setParamValues, read by createInstance for leaf values, and emptied by prepareData.
     */
    private Map paramValuesMap;
    /**
     * Method name to the complexParamNames map built for it.
     */
    private Map complexParamIdMap;
    /**
     * Input id to the parameter stem or field name, for the Method being processed; filled by
     * addParam.
     */
    private Map complexParamNames;
    private Map complexObjArrayIds;
    /**
     * Key class name#position to the post-order TreeNode list of that complex parameter; built per
     * Method in setMethods, and reloaded from complexObjectsMap by invoke for the selected
     * operation.
     */
    private Map complexObjectDetailsMap;
    /**
     * Method name to the complexObjectDetailsMap built for it.
     */
    private Map complexObjectsMap;
    /**
     * Caller's map from a parameter's class name (the element class name for object arrays) to a
     * prefix that findParams strips from tree locations before they become input labels.
     */
    private Map packageNames;
    /**
     * Prefix for the complex parameter being expanded, looked up in packageNames and set back to
     * null after each parameter so it does not carry over to the next one.
     */
    private String packageName = null;
    /**
     * Context class loader of the thread that constructs this bean, used to load element classes
     * named inside [L...; array type names.
     */
    ClassLoader classLoader =  Thread.currentThread().getContextClassLoader();

    /**
     * This method is used to prepare the data structures required 
     * for preparing the webservice details, list of parameters to be displayed for this service
     * @param portOperationsMap
     * @param packageNamesMap
     */
    public void prepareData(Map portOperationsMap, Map packageNamesMap)
    {
        // Internal data members for every operation and their parameter types and values
        count =0;
        // Every table is recreated here, including the entered values in paramValuesMap;
        // selectedPortType and operationName are not reset, so a port type chosen earlier keeps
        // priority.
        paramValuesMap = new HashMap();
        complexObjArrayIds = new HashMap();
        methodMap = new HashMap();
        paramMap = new HashMap();
        methodObjectMap = new HashMap();
        paramNameMap = new HashMap();
        m_portTypes = new ArrayList();
        m_serverRadio = new ArrayList();
        complexParamIdMap = new HashMap();
        complexObjectsMap = new HashMap();
        // Kept by reference; setMethods reads prefixes from it while expanding complex parameters.
        packageNames = packageNamesMap;
        Iterator it = portOperationsMap.keySet().iterator();
        while(it.hasNext())
        {
            String portType = (String) it.next();
            HashMap hm = new HashMap();
            hm.put("text", portType);
            hm.put("val", portType);
            m_portTypes.add(hm);
            // A port type whose list is null still gets a combobox entry but no operations in
            // methodMap.
            List methods = (ArrayList) portOperationsMap.get(portType);
            if (methods != null)
            {
                methodObjectMap.put(portType,methods);
                // setMethods works on a copy, while methodObjectMap keeps the caller's list itself
                // for setMethod.
                setMethods(portType, new ArrayList(methods));
            }
            if (selectedPortType == null)
            {
                selectedPortType = portType;
            }
        }        
        // Loads the operations of the selected port type and the row maps of its first operation.
        setMethodList();        
    }

    /**
     * This method is used to set the list of operations and their parameters
     * @param portType
     * @param serviceMethods
     */
    public void setMethods(String portType, List serviceMethods)
    {
        // Header label stem; addParam appends the parameter's 1-based position, giving Parameter
        // 1, Parameter 2 and so on.
        String PNAME = "Parameter ";
        ArrayList methodList = new ArrayList();
        for (int i = 0; i < serviceMethods.size(); i++)
        {
            int paramSequence = 1;
            Method method = (Method) serviceMethods.get(i);
            String methodName = method.getName();
            // Display text such as add [int add(int, int[])], built by getMethodSignature.
            String signature = getMethodSignature(method);
            Map radio = new HashMap();
            radio.put("text", signature);
            radio.put("value", methodName);
            // Input numbering, the id list and the per-method maps restart for each Method, so ids
            // are unique only within one operation.
            index = 0;
            paramNames = new ArrayList();
            paramList = new ArrayList();
            complexParamNames = new HashMap();
            complexObjectDetailsMap = new HashMap();
            Class[] pTypes = method.getParameterTypes();
            for (int j = 0; j < pTypes.length; j++)
            {
                voidMethod = false;
                String paramClassName = pTypes[j].getName();
                if (isPrimitive(pTypes[j]))
                {                    
                    // its a primitive type
                    String name = getParamTypeForArrays(paramClassName);
                    addParam(PNAME, name, paramSequence, true, null, 0, null );
                }
                else
                {    
                    // For an object array such as [Lpkg.Order; the element class name pkg.Order is
                    // used for the header's class name and for the prefix lookup.
                    String pkgName =    paramClassName;                           
                    if(paramClassName.startsWith("[L") && paramClassName.endsWith(";"))
                    {
                            pkgName = paramClassName.substring(2, paramClassName.length()-1);		            
                    }
    		        // Header-only row (type null) that opens a section for this complex parameter;
    		        // its leaf rows follow in post-order.
    		        addParam(PNAME, null, paramSequence, true, pkgName, 0, null);
                    packageName = (String)packageNames.get(pkgName);                      
                    stack = new ArrayList();  
                    findParams(pTypes[j], paramSequence);   
                    // Key is the raw type name plus # and position, e.g. pkg.Order#2 or, for an
                    // array, [Lpkg.Order;#2; invoke and createInstance rebuild the same key from
                    // pType.getName().
                    String paramClassId = paramClassName+"#"+paramSequence;
                    complexObjectDetailsMap.put(paramClassId, stack);
                    m_log.debug("else part packageName"+packageName);
                } 
                // Position counts every parameter, simple or complex, so it lines up with
                // paramSequence in invoke.
                paramSequence++;
                packageName =null;
            }
            // Entries are keyed by method name, so a later Method with the same name replaces the
            // entries of an earlier one.
            paramMap.put(methodName, paramList);
            complexObjectsMap.put(methodName, (Object)complexObjectDetailsMap);
            paramNameMap.put( methodName, paramNames);
            complexParamIdMap.put( methodName, complexParamNames);              
            methodList.add(radio);           
        }
        methodMap.put(portType, methodList);
    }    
    
    /**
     * Expands one complex parameter type into stack and adds one input row per leaf node; interior
     * nodes get no row, and their fields appear under headers built later from the tree location.
     */
    public void findParams(Class cls, int paramSequence)
    {
        String location = cls.getName();
        // The root's location starts as the full class name, so every descendant's location is a
        // dotted path from it, e.g. pkg.Order.Customer.Name.
        TreeNode root = new TreeNode(cls.getName(), cls, null, location, null);                     
	    constructPostorderStack( root,  paramSequence);  
	    
	    for( int k = 0; k < stack.size() ; ++ k )
	    {
	        TreeNode node  = (TreeNode) stack.get(k);	            
	       // Only leaves become inputs; the child count was set by constructPostorderStack.
	       if(node.getNumberOfChildren() <=0)
	       {
	            String name = node.getTreeLocation();
	            // Strips the prefix and its dot: with packageName pkg, location pkg.Order.Id
	            // becomes Order.Id; a location not longer than the prefix plus its dot is kept
	            // whole.
	            if(packageName != null && name.startsWith(packageName))
	            {
	                int startIndex = packageName.length()+1;
	                if(startIndex<name.length())
	                {
	                    name = name.substring(startIndex);
	                }                          
	            }                           
		        // The stripped path becomes the row's fullName and paramId, while the unstripped
		        // location goes into seqId, the key for the entered value.
		        addParam(node.getName(), node.getType(), paramSequence, false,  name , node.getNumberOfChildren(), node.getTreeLocation() );
		   }
		}
	}

    /**
     * Lists the subtree of root children first and root last: if findNodes yields Id (int) and
     * then Customer (with Name) for Order, the stack gains Id, Name, Customer, Order;
     * createInstance depends on this order.
     */
    void constructPostorderStack(TreeNode root, int paramSequence)
	{
	 
		int  length; 
	    try
	    {
		    ArrayList list;
		    String className = root.getAttrClass().getName();
		    // An object-array root is replaced by a node for its element class, with the element
		    // class name as location, so an array is expanded like a single element.
		    if(className.startsWith("[L") && className.endsWith(";"))
		    {
		            className = className.substring(2, className.length()-1);
		            Class pType = classLoader.loadClass(className);  	 
			        root = new TreeNode(pType.getName(), pType, null, className, null);    
                    list = findNodes(root, paramSequence);	               
		    }
		    else			    
		    {
			    list = findNodes(root, paramSequence);
			}
			// The child count drives both the leaf test in findParams and how many earlier stack
			// entries createInstance consumes for this node.
			length = list.size();	    
	    	root.setNumberOfChildren(length);
	    
	        if( length == 0)		    
		    {
	            root.setType(getParamTypeForArrays(root.getType()));
		    }
		 
	        for(int i = 0; i < length; ++i)  
	        {
		        TreeNode node = (TreeNode) list.get(i);
		        String retType = node.getType();	
		           	
		        // Children whose getter returns an object array are re-pointed at the element
		        // class before recursion, so the element's fields are expanded.
		        if(retType.startsWith("[L") && retType.endsWith(";"))
		        {
		            String name = retType.substring(2, retType.length()-1);
		            Class tempClass = classLoader.loadClass(name); 	 
		            node.setAttrClass(tempClass);
	            }  
		        constructPostorderStack(node,  paramSequence);
		    }
	        // Pushed after all children, which gives the post-order.
	        stack.add(root);
	    }
	    catch(Exception e)
	    {
	        // Any failure, such as an element class the loader cannot find, is printed and this
	        // node is left out of the stack, while children already pushed stay in it.
	        e.printStackTrace();
	    }
	}

	/**
	 * Returns the child nodes of a type: one per readable property that has a usable one-argument
	 * setter, or, when there are none, one per parameter of the constructor with the most
	 * parameters; simple types have no children.
	 */
	public ArrayList findNodes( TreeNode node, int paramSequence)
	{
	    if(isPrimitive(node.getAttrClass()))
	    {
	        return new  ArrayList();
	    }
	    // Property names judged ambiguous: those with a setter taking more than one argument or
	    // with a second one-argument setter; getters for these names are skipped.
	    ArrayList setterNames = new ArrayList();
		Method[] methods = node.getAttrClass().getDeclaredMethods();
		String getName = null;
		ArrayList nodes = new ArrayList();


	    for(int i = 0; i < methods.length; i++)
	    {
	 
			String methodName = methods[i].getName();		
            // get and is prefixes both count as getters, and the property name is what follows,
            // e.g. getTotal and isTotal both give Total.
            if(methodName.startsWith("get") || methodName.startsWith("is"))
			{
			    if(methodName.startsWith("get") )
			    {
				    getName = methodName.substring(3);	
				}	
				else if (methodName.startsWith("is"))
				{
				    getName = methodName.substring(2);
				}						
				boolean multipleGetMethod = false;
				if(!setterNames.isEmpty())
				{
					for( int k =0; k<setterNames.size(); ++k)
					{
						String name = (String)setterNames.get(k);
						if(name.equals(getName))
						{							
							multipleGetMethod = true;
						}
					}
				}
				if(!multipleGetMethod) //Method is not of type String getString(int i) and String getString
				{
					//look for setMethod
					int count = 0;
					Method setMethod =null;
					// Scans all declared methods for set plus the property name. A setter with
					// more than one parameter only marks the name; the first one-argument setter
					// is kept, and a second one marks the name and ends the scan while keeping the
					// first, so the property is still added now but later getters of that name are
					// skipped.
					for(int j = 0; j < methods.length; j++)
		    		{
		    		    methodName = methods[j].getName();
					 	String setName = methodName.length() < 3 ? "" : methodName.substring(3);
					 	if(methodName.startsWith("set") &&  setName.equals(getName))
			 			{
			 			    Class[] ptypes = methods[j].getParameterTypes();
                            if(ptypes.length> 1)
                            {
                                setterNames.add(setName);
                            }			 			    			     			    
      					    else 
      					    {
      					    	if(count==1)
								{
								 	setterNames.add(setName);
									break;
								}	
								else
								{ 							
				 					setMethod = methods[j];
				 					count++;
		 						} 
					  	    }                              
				 		}    	         
					}    	     
					if(setMethod!=null)
					{			    					    
						// Child location extends the parent's, e.g. pkg.Order plus getId gives
						// pkg.Order.Id; the getter's return type becomes the child's class.
						String location =  node.getTreeLocation()+ "."+ getName;				    
				     	Class retType = methods[i].getReturnType();
						TreeNode attr = new TreeNode(getName,methods[i].getReturnType(), setMethod, location, retType.getName() );	       
						nodes.add(attr);	
					} 	 
				}	 		    
			}    
	    }	  
	    // Without bean properties the type is built through a constructor instead of setters.
	    if(nodes.size()==0)
		{
		    Constructor[] constr = node.getAttrClass().getDeclaredConstructors(); 
		    Constructor constructor = null;
		    int len = 0;
		    int lenVar =0;
		    for(int i = 0; i< constr.length; ++i)
		    {
		        m_log.debug("constr "+i+"i" + constr[i]);
		        Class[] cls = constr[i].getParameterTypes(); 
		        lenVar = cls.length;
		        // Ties go to the later constructor in the array because the test is >=, and
		        // reflection does not specify the order getDeclaredConstructors returns.
		        if( lenVar >= len)
                {  
        	        len = lenVar;
        	        constructor = constr[i];
                }	        
		    }    
		   
		 	    
		    // Private and protected constructors are made accessible so createInstance can call
		    // newInstance on them.
		    if( Modifier.isPrivate(constructor.getModifiers()) || (
				Modifier.isProtected(constructor.getModifiers())))
	    	{
	    	    m_log.debug("constr true"+constructor);
	    	    constructor.setAccessible(true);
	    	}
	    	Class[] cls = constructor.getParameterTypes();  
	    	// create a tree node for each constructor parameter
	        	    	
	    	node.setConstructor(constructor);
		    String pName = null;
		    int id = 1;
		    // Children are made from the last constructor parameter to the first, so param1 is the
		    // last argument; createInstance, scanning backwards, then collects them first argument
		    // first: for Item(String a, int b) the children are param1 int and param2 String, and
		    // the argument array comes out as the String, then the int.
		    for(int j = cls.length -1; j>=0; --j)
		    {
		        int index = id++;
		    	pName = "param"+index;		    	
		    	String location =  node.getTreeLocation()+ "."+ pName;				    	
		     	TreeNode attr = new TreeNode(pName,cls[j], null, location, cls[j].getName());	       
			    nodes.add(attr);			 
		    }
		}
		return nodes;
	}



    /**
     * This method is used to add each of the parameter details to param hashmap object
     * @param name
     * @param type
     * @param header
     */
    private void addParam(String name, String type, int paramSequence, boolean header, String fullName, int noOfChildren, String location)
    {    
        HashMap paramInput = new HashMap();
        // Two kinds of row: a header-only row for a complex parameter (header true, type null) and
        // an input row for a simple parameter or a leaf field.
        if(header && type==null)
        {
            if(fullName!=null)
            {
                // CLASSNAME is the simple name after the last dot; a name without a dot gets no
                // CLASSNAME, and createInputParametersSection then builds no sub header for it.
                int startIndex = fullName.lastIndexOf(".");
                if(startIndex!=-1)
                {
                    String className = fullName.substring(startIndex+1);
                    paramInput.put(CLASSNAME, className );
                }
            }   
            // Header text is the stem plus position, e.g. Parameter 2.
            name  = name+paramSequence;
            paramInput.put(HEADER_TEXT, name);
            paramInput.put(RENDER_HEADER, TRUE);
            paramInput.put(RENDER_PARAM, FALSE); 
            paramList.add(paramInput);            
        }
        else
        {
            
            // Input row; fullName and seqId exist only for leaf fields, since top-level simple
            // parameters pass null for both.
            paramInput.put(RENDER_PARAM, TRUE);
            if(fullName!=null)
            {
                paramInput.put(FULL_NAME, fullName);
            }
            if(location!=null)
            {
                // seqId is the unstripped tree location plus # and position, e.g. pkg.Order.Id#2,
                // the key under which the entered value is stored.
                String seqId = location+"#"+ paramSequence;
                paramInput.put(SEQ_ID, seqId);
                
            }
     		// Ids run param1, param2 and so on across the whole operation, shared by simple
     		// parameters and leaf fields in the order rows are added.
     		String id = PARAM + (index + 1);
     		paramInput.put(NAME, id);
     		paramNames.add(id);
            index++;  
     		paramInput.put(TYPE, type);
     		// Date inputs show the date pattern as a tip, Calendar and Duration the date-time
     		// pattern; these are the patterns createObjectForPrimitives parses with.
     		if(type.equals("java.util.Date"))
     		{ 
     		    paramInput.put(TIP, DATE_FORMAT );
     		}
     		if(type.equals("java.util.Calendar") || type.equals("org.apache.axis.types.Duration"))
     		{ 
     		    paramInput.put(TIP, DATE_TIME_FORMAT );
     		}
     		// Prompt uses the simple type name, e.g. java.math.BigDecimal becomes BigDecimal.
     		String promptType = type;
            int lastIndex = promptType.lastIndexOf(".");
            if(lastIndex!=-1)
            {
                promptType = promptType.substring(lastIndex+1);    
            }
            // Stored before the position is appended below, so for a top-level parameter this map
            // holds the bare stem without the number.
            complexParamNames.put(id, name);   
            // Top-level parameters get paramId Parameter N; leaf fields use their stripped path,
            // and getInvalidParameters reports validity under this id.
            if(fullName == null)
            {
                name = name+paramSequence;
                paramInput.put(PARAMID, name);
            }
            else
            {
                paramInput.put(PARAMID, fullName);
            }
                		
     		// Default text depends on the type name; types that getDefaultValue does not list get
     		// null.
     		String defaultValue = getDefaultValue(type);
     		paramInput.put(TEXT, defaultValue);
     		// A top-level simple parameter renders as its own header with the type as prompt; a
     		// leaf field renders inside its parent's section with a prompt such as Id {int}.
     		if (header)
     		{
         		paramInput.put(RENDER_HEADER, TRUE);
         		paramInput.put(HEADER_TEXT, name);
         		paramInput.put(PROMPT, promptType);
         	}
         	else
     		{
     		    paramInput.put(PROMPT, name + " {" + promptType + "}");
         		paramInput.put(RENDER_HEADER, FALSE);
         	}	
     		 paramList.add(paramInput);	
        }
    }

    /**
     * This method sets the default value of the parameter based on its type
     * @param type
     * @return defaultValue - The default value of the parameter
     */
    private String getDefaultValue(String type)
    {
        // Returns null for any type not listed, including object arrays and complex classes.
        String value = null;
        if (type.equals(INT) || type.equals(JAVA_LANG_INTEGER))
        {
            value = "0";
        }
        else if (type.equals(FLOAT) || type.equals(JAVA_LANG_FLOAT))
        {
            value = "0.0";
        }
        else if (type.equals(DOUBLE) || type.equals(JAVA_LANG_DOUBLE))
        {
            value = "0.0";
        }
        else if (type.equals(BYTE) || type.equals(JAVA_LANG_BYTE))
        {
            value = "0";
        }
        else if (type.equals(SHORT) || type.equals(JAVA_LANG_SHORT))
        {
            value = "0";
        }
        else if (type.equals(LONG) || type.equals(JAVA_LANG_LONG))
        {
            value = "0";
        }
        else if (type.equals(CHAR) || type.equals(JAVA_LANG_CHARACTER))
        {
            // The NUL character, matching the default createObjectForPrimitives uses for an empty
            // char.
            value = String.valueOf('\0');
        }
        else if (type.equals(BOOL) || type.equals(JAVA_LANG_BOOLEAN))
        {
            value = "false";
        }
        else if (type.equals(JAVA_LANG_STRING))
        {
            value = "";
        }
        else if (type.equals(JAVA_LANG_OBJECT))
        {
            value = "";
        }
        else if (type.equals(JAVA_UTIL_DATE))
        {
            // Date defaults to the current day in DATE_FORMAT; Calendar and Duration below default
            // to the current time in DATE_TIME_FORMAT, the same patterns used to parse them back.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
            Date date = new Date();
            value = simpleDateFormat.format(date);   
        }
        else if (type.equals(JAVA_UTIL_CALENDAR))
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
            Date date = new Date();
            value = simpleDateFormat.format(date);   
        }
        else if (type.equals(ORG_APACHE_AXIS_TYPES_DURATION))
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
            Date date = new Date();
            value = simpleDateFormat.format(date);   
        }
        else if (type.equals(JAVA_MATH_BIGDECIMAL))
        {
            value = "0";
        }
        else if (type.equals(JAVA_MATH_BIGINTEGER))
        {
            value = "0";
        }
        return value;
    }

    /**
     * This is used to set the list of operations based on the webservice selected
     * from the dropdown list
     */
    public void setMethodList()
    {
        // Copies the operation list for the selected port type; the first entry becomes the
        // selected operation, and with an empty list operationName keeps its earlier value.
        m_serverRadio = new ArrayList((ArrayList) methodMap.get(selectedPortType));
        if(m_serverRadio.size() >= 1)
        {
            HashMap radio = (HashMap) m_serverRadio.get(0);
            operationName = (String) radio.get("value");
        }
        // Refreshes paramsDataSet and voidMethod for that operation.
        setParamList();
    }

    
    /**
     * This method is used to set the parameter list for the selected operation
     */
    public void setParamList()
    {
        // An operation with no entry or no rows counts as void, meaning it has no inputs to show.
        paramsDataSet = (ArrayList) paramMap.get(operationName);
        if ((paramsDataSet == null) || (paramsDataSet.size() == 0))
        {
            voidMethod = true;
        }
        else
        {
            voidMethod = false;
        }
    }

    /**
     * This method is used to set the operation to be invoked based on the method selected form 
     * the list of operations.
     */
    public void setMethod()
    {
        List serviceMethods = (List) methodObjectMap.get(selectedPortType);
        // Matches on name only, so among overloaded methods the first in the port type's list is
        // chosen; when no name matches, operationToInvoke keeps its previous value.
        for (int i = 0; i < serviceMethods.size(); i++)
        {
            String methodName = (((Method) serviceMethods.get(i)).getName());
            if (methodName.equals(operationName))
            {
                operationToInvoke = (Method) (serviceMethods.get(i));
                break;
            }
        }    
    }

    /**
     * This method is used to update the text/value of the parameter to be set
     * to the pre filled values in the hashmap passed as parameter.
     * 
     * @param paramValueMap
     */
    public void updateParamValues(HashMap paramValueMap)
    {
        // Writes submitted text back into the row maps of the selected operation so the form shows
        // the entered values again; keys are input ids such as param3, and keys matching no row
        // are ignored.
        ArrayList paramDataList   = (ArrayList) paramMap.get(operationName);        
        Iterator it = paramValueMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();           
            for ( int j =0; j< paramDataList.size(); ++j)
            {
                HashMap param = (HashMap)paramDataList.get(j);
                String name = (String)param.get(NAME);
                // Header-only rows have no id and are passed over; the first matching row wins.
                if(name!=null && name.equals(key))
                {
                    param.put(TEXT, value);
                    break;
                }
            }    
        }
    }
    
    /**
     * This method is used to set the parameter values to be send to the operation 
     * based on the user entered values.
     * 
     * @param paramValueMap
     */
    public void setParamValues(HashMap paramValueMap)
    {
        // Stores each submitted value under the matching row's seqId for createInstance to read;
        // top-level simple parameters have no seqId, so their values go under a null key, and
        // invoke takes those from its args array instead.
        ArrayList paramDataList   = (ArrayList) paramMap.get(operationName);
        Iterator it = paramValueMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();           
            for ( int j =0; j< paramDataList.size(); ++j)
            {
                HashMap param = (HashMap)paramDataList.get(j);
                String id     = (String)param.get(NAME);
                String seqId  = (String)param.get(SEQ_ID);
                if(id!=null && id.equals(key))
                {
                   paramValuesMap.put(seqId, value);                     
                    break;
                }
            }    
        }
    }
    
    /**
     * This method is used to derive the signature of the operation 
     * 
     * @param method
     * @return the signature string of the operation
     */
    private String getMethodSignature(Method method)
    {
        // Builds name [Ret name(P1, P2)] from simple names, e.g. a method add taking int and int[]
        // and returning int gives add [int add(int, int[])]; with no parameters it gives add [int
        // add()].
        if (method == null)
            return null;
        StringBuffer signature = new StringBuffer();
        String type = method.getReturnType().getName();       
        signature.append(method.getName() + " [");       
        signature.append(type.substring(type.lastIndexOf(".")+1));   
        signature.append(" ").append(method.getName()).append("(");          
	    Class[] params = method.getParameterTypes();
	    for (int i = 0; i < params.length; i++)
	    {	        
	        // getTypeDisplayName turns array codes into readable names first, so [Lpkg.Order;
	        // becomes pkg.Order[] and then Order[].
	        type = getTypeDisplayName(params[i].getName());
	        signature.append(type.substring(type.lastIndexOf(".")+1));
	        if ((i + 1) == params.length)
	        {
	            signature.append(")]");
	        }
	        else
	        {
	            signature.append(", ");
	        }
	    }
	    if (params.length == 0)
	    {
	        signature.append(")]");
	    }	    
	    return signature.toString();
    }
    
    /**
     * This method is used to verify the type of the parameter. whether it is a primitive or
     * non primitive type.
     * 
     * @param cls
     * @return true, if the parameter is a primitive type
     *         false, otherwise
     */
    public boolean isPrimitive(Class cls)
    {
        String clsName;
        if (cls instanceof Class)
        {
            clsName = cls.getName();
        }
        else
        {
            clsName = cls.toString();
        }
        // Simple here means any type entered as one text value: primitives, their wrappers,
        // String, Void, Date, Calendar, Duration, BigDecimal, BigInteger and the primitive arrays
        // listed; object arrays, String[] included, and all other classes count as complex.
        if (!clsName.equals(INT) && !clsName.equals(LONG) && !clsName.equals(FLOAT) &&
                !clsName.equals(DOUBLE) && !clsName.equals(SHORT) &&
                !clsName.equals(BYTE) && !clsName.equals(CHAR) && !clsName.equals(BOOL) &&
                !clsName.equals(INT_ARRAY) && !clsName.equals(LONG_ARRAY) && 
                !clsName.equals(FLOAT_ARRAY) && !clsName.equals(CHAR_ARRAY) &&
                !clsName.equals(DOUBLE_ARRAY) && !clsName.equals(SHORT_ARRAY) && 
                !clsName.equals(BYTE_ARRAY) && 
                !clsName.equals(JAVA_LANG_INTEGER) && !clsName.equals(JAVA_LANG_STRING) &&
                !clsName.equals(JAVA_LANG_LONG) && !clsName.equals(JAVA_LANG_FLOAT) && 
                !clsName.equals(JAVA_LANG_DOUBLE) && !clsName.equals(JAVA_LANG_SHORT) &&
                !clsName.equals(JAVA_LANG_BYTE) && !clsName.equals(JAVA_LANG_CHARACTER) &&
                !clsName.equals(JAVA_LANG_BOOLEAN) && !clsName.equals(JAVA_LANG_VOID) && 
                !clsName.equals(JAVA_UTIL_DATE) && !clsName.equals(JAVA_UTIL_CALENDAR) && 
                !clsName.equals(ORG_APACHE_AXIS_TYPES_DURATION) && !clsName.equals(JAVA_MATH_BIGDECIMAL)
                && !clsName.equals(JAVA_MATH_BIGINTEGER))
        {
            return false;
        }
        return true;
    }
    
    
    /**
     * This method is used to verify and create appropriate object for the parameter values
     * entered by the user. This verification is required so that in case like date,
     * it needs to be converted to date object.
     * 
     * @param paramValueMap hashmap containing the values for every parameter of the operation
     * @return invalidParams HashMap with boolean values, true for invalid parameters, 
     *                       false, for valid parameters.
     */
    public Map getInvalidParameters(Map paramValueMap)
    {
        // Result maps paramId to the string true or false; a value is invalid when
        // createObjectForPrimitives returns null for it, so for an int row abc gives true, an
        // empty value gets the default 0 and gives false, and a boolean row accepts only true or
        // false.
        Map invalidParams = new HashMap();
        ArrayList paramDataList   = (ArrayList) paramMap.get(operationName);
        Iterator it = paramValueMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();           
            for ( int j =0; j< paramDataList.size(); ++j)
            {
                HashMap param = (HashMap)paramDataList.get(j);
                String id = (String)param.get(NAME);
                if(id!=null && id.equals(key))
                {
                    String paramId  = (String)param.get(PARAMID);
		            String className = (String)param.get(TYPE);
		            m_log.debug("getInvalidParameters className"+className);
		            m_log.debug("getInvalidParameters paramid"+paramId+"value"+value);
		            if(createObjectForPrimitives(className, value)==null)
		            {
                        invalidParams.put(paramId, "true");
                        m_log.debug("getInvalidParameters id value not valid paramid"+paramId);
                        break;
                    }
                    else
                    {
                        m_log.debug("getInvalidParameters id value valid paramid"+paramId);
                        invalidParams.put(paramId, "false");         
                        break;
                    }    
                }
            }
        }
    
        return invalidParams;
    }
    
    /**
     * This method is used to invoke the webservice operation. It creates the
     * parameter values of the operation and invokes the operation.
     * 
     * @param args
     * @param stub
     */
    public void invoke(String [] args, Object stub)
    {
        try
        {
            // count indexes args and advances once per top-level simple parameter here and once
            // per leaf value read in createInstance, so a simple parameter after a complex one
            // reads past that one's leaf slots.
            count = 0;
            // Reloads the tree lists of the selected operation, since setMethods left the field
            // pointing at the last Method it processed.
            complexObjectDetailsMap = (HashMap) complexObjectsMap.get(operationName);
	        Class[] pTypes       = operationToInvoke.getParameterTypes();
	        Object[] paramValues = new Object[pTypes.length];
	        int      paramSequence = 1;  
	        if (pTypes != null)
	        {	        	   
	            if ( pTypes.length > 0 )
	            {
	                for ( int i = 0; i < pTypes.length; i ++ )
	                {
	                    Class pType = pTypes[i];
	                    if( pType == null || isPrimitive(pType) )
		               {		                   
		                  // Simple parameters are converted from the next args entry; primitive
		                  // arrays come back as one-element arrays.
		                  paramValues[i] = createObjectForPrimitives(pType.getName(), args[count]);	  
		        		  count++;    
	                   }
		              else
		              {
		                   //Complex object
		                   if(pType.isArray())
		                   {	             			                   
		                            // An object-array parameter gets a one-element array of its
		                            // element type holding a single built instance; createInstance
		                            // is given the array class so its lookup key matches the one
		                            // setMethods stored.
		                            String className = pType.getName();
		                            className = className.substring(2, className.length()-1);		            
		                            Class cls = classLoader.loadClass(className);  	
		                            Object  [] complexTypeArray = (Object  [])java.lang.reflect.Array.newInstance(cls, 1);                        
		                  	        complexTypeArray[0] = createInstance(pType, paramSequence);		       
		                  	        paramValues[i] = complexTypeArray;	                        
		                   }
		                   else
		                   {
		                       paramValues[i] = createInstance(pType, paramSequence); 
		                   }                
	                   	}
	                   paramSequence++;		              
	                }
	            }
	            // The return value of the call is discarded; any failure, reflective errors
	            // included, is only logged at debug level and the method returns normally.
	            operationToInvoke.invoke(stub, paramValues);
	        }
        }
        catch(Exception e)
        {
            m_log.debug("###exception in invoke method");
            m_log.debug(e.getMessage());   
        }
    }
    
    /**
     * This method is used to invoke the operation for void methods
     * 
     * @param stub
     */
    public void invoke(Object stub)
    {
        try
        {
         
	        // Passes an array of nulls sized to the parameter count, which for an operation
	        // without parameters is empty; the result is discarded and failures are only logged at
	        // debug level.
	        Class[] pTypes       = operationToInvoke.getParameterTypes();
	        Object[] paramValues = new Object[pTypes.length];
            m_log.debug("###invoke(Object stub"+paramValues);
	
	        operationToInvoke.invoke(stub, paramValues);
        }
        catch(Exception e)
        {
            m_log.debug("###invoke exception");
            m_log.debug(e.getMessage());
       
        }    
    }

    /**
     * This method is used to get the displayable string for the parameters where the actual 
     * parameter names are used internally for maintaining the details. 
     * @param pType
     * @return displayable string for the parameter
     */
    private String getTypeDisplayName(String pType)
    {
        // Maps JVM array codes to source-style names, e.g. [D to double[] and [Lpkg.Order; to
        // pkg.Order[]; any other name is returned unchanged.
        if(pType.equals(INT_ARRAY))
        {
            pType = INT_ARRAY_DISPLAY_NAME;
        }
        else if (pType.equals(SHORT_ARRAY))
        {
            pType = SHORT_ARRAY_DISPLAY_NAME;            
        }
        else if (pType.equals(CHAR_ARRAY))
        {
            pType = CHAR_ARRAY_DISPLAY_NAME;            
        }
        else if (pType.equals(LONG_ARRAY))
        {
            pType = LONG_ARRAY_DISPLAY_NAME;            
        }
        else if (pType.equals(FLOAT_ARRAY))
        {
            pType = FLOAT_ARRAY_DISPLAY_NAME;            
        }
        else if (pType.equals(DOUBLE_ARRAY))
        {
            pType = DOUBLE_ARRAY_DISPLAY_NAME;            
        }    
        else if (pType.equals(BYTE_ARRAY))
        {
            pType = BYTE_ARRAY_DISPLAY_NAME;            
        }
        else if(pType.startsWith(ARRAY_PREFIX) && pType.endsWith(";"))
        {               	            	
           pType = pType.substring(2, pType.length()-1);
           pType=pType+"[]";          
        }        
		return pType;
    }
    
    /**
     * This is used to get the parameter type for array
     * @param pType
     * @return the array type based ont he actual parameter type
     */
    private String getParamTypeForArrays(String pType)
    {
        // Maps an array code to its element type, e.g. [J to long and [Lpkg.Order; to pkg.Order;
        // names that are not array codes pass through unchanged.
        if(pType.equals(INT_ARRAY))
        {
            pType=INT;
        }    
        else if (pType.equals(SHORT_ARRAY))
        {
            pType=SHORT;
        }    
        else if (pType.equals(CHAR_ARRAY))
        {
            pType=CHAR;
        }    
        else if (pType.equals(LONG_ARRAY))
        {
            pType=LONG;
        }    
        else if (pType.equals(FLOAT_ARRAY))
        {
            pType=FLOAT;
        }    
        else if (pType.equals(DOUBLE_ARRAY))
        {
            pType=DOUBLE;
        }    
        else if (pType.equals(BYTE_ARRAY))
        {
            pType=BYTE;
        }                
        else if(pType.startsWith(ARRAY_PREFIX) && pType.endsWith(";"))
        {               	            	
           pType = pType.substring(2, pType.length()-1);
        }        
        
        return pType;        
    }

    /**
     * Running index into invoke's args. prepareData and invoke reset it.
     */
    int count;

    /**
     * Builds a complex parameter bottom-up from the post-order list stored under class
     * name#position and returns the last entry, the root; leaves take their values from
     * paramValuesMap, interior nodes take the instances built just before them.
     */
    public Object createInstance(Class cls, int paramSequence)
    {
     
        String location =cls.getName();
        String paramClassId = location + "#"+paramSequence;
        // Uses the same class name#position key that setMethods stored, and reassigns the shared
        // stack field.
        stack =(ArrayList) complexObjectDetailsMap.get(paramClassId);
        for( int i =0; i< stack.size(); ++i)
        {
           m_log.debug("createInstance stack "+i+" = "+((TreeNode)stack.get(i)).getTreeLocation() );
        }
        int lengthofStack = stack.size();    
        Object[] instances = new Object[lengthofStack];
        // flag[i] stays true until a parent consumes instance i; because the list is post-order
        // and each parent clears its own children, scanning back from a node and taking the first
        // unconsumed entries yields its direct children, nearest first.
        boolean[] flag = new boolean[lengthofStack]; 
        for (int i = 0 ; i< lengthofStack; ++i)
        	flag[i] = true;
        for (int i = 0 ; i < lengthofStack; ++i )
        {
            TreeNode tempatt = (TreeNode)stack.get(i);
            try
            {
                // Leaf: a value converted from entered text, or, for an array-typed class, the
                // array branch that loads the element class from the [L...; name and recurses on
                // it.
                if (tempatt.getNumberOfChildren() == 0)
 	            {
                    String input = null;
		            String className = tempatt.getAttrClass().getName();
		            if(tempatt.getAttrClass().isArray())
		            {  
		               m_log.debug("create instance array testing");		               
			           className = className.substring(2, className.length()-1);		            
		               Class tempClass = classLoader.loadClass(className);  	 
  	                   Object  [] complexTypeArray = (Object[]) java.lang.reflect.Array.newInstance(tempClass, 1);                        
 	                   complexTypeArray[0] = createInstance(tempClass, paramSequence);  
 	                   instances[i] = complexTypeArray; 
                                           
                    }
		            else
		            {
		                  // Entered text is looked up by the unstripped tree location plus # and
		                  // position, the seqId setParamValues stored; no entry means null input,
		                  // which createObjectForPrimitives turns into the type's default for most
		                  // types.
		                  String seqId = tempatt.getTreeLocation() + "#"+paramSequence;
		                  input=(String)paramValuesMap.get(seqId);		                  
		                  m_log.debug("<--> seqId"+seqId);		                  		       
		                  m_log.debug("<--> seqId input"+input);
		                  count++;
                          instances[i] = createObjectForPrimitives(className, input);
		            }	              
	             }
                
                else
                {
                    Object tempobj;
 	                Constructor constr = tempatt.getConstructor();
                    // Constructor path: the first unconsumed entry found goes into arr[0], so the
                    // argument order relies on findNodes creating constructor children from the
                    // last parameter to the first.
                    if( constr!=null)
                    {
                        m_log.debug("constr ! = null");
                    	int numberOfChildren = tempatt.getNumberOfChildren();
                    	int child_counter = 1;
                    	Object[] arr = new Object [numberOfChildren];
                    	int k = 0;
                    	for( int j = 1; (j <= lengthofStack) && (child_counter <= numberOfChildren) ; ++j )
                    	{	      	    
	    	        	    if ( flag[i-j] == true )
	    	            	{
		                        child_counter++;
		    	        		flag[i-j] = false;
		        	    		arr[k] = instances[i-j];
		        	    		m_log.debug("arr[k] "+ arr[k] );
                                k++;		    	    	
	    	            	}	    			        		
                    	}               	
                    	tempobj = constr.newInstance(arr);                    
                        m_log.debug("tempobj.getTreeLocation()"+tempatt.getTreeLocation());
                        m_log.debug("tempobj.getTreeLocation()"+tempobj);
                    }
					else
					{
					    // Bean path: an instance from the no-argument constructor, then one setter
					    // call per child, using the setter findNodes recorded on each child node.
					    tempobj = (tempatt.getAttrClass().newInstance());  
	    				m_log.debug("object location"+ tempatt.getTreeLocation());
    	
	    				int numberOfChildren = tempatt.getNumberOfChildren();
	    				int child_counter = 1;
	
	    				for( int j = 1; (j <= lengthofStack) && (child_counter <= numberOfChildren) ; ++j )
	    				{	      	    
		        			if ( flag[i-j] == true )
		        			{
						    	child_counter++;
						    	flag[i-j] = false;
						    	Method m = ((TreeNode)stack.get(i-j)).getSetMethod();
								Object [] arr = new Object [1];
						    		arr[0] = instances[i-j];

                                // If the set method expects an array, wrap the stored object
                                // in a one-element array.
						    		Class[] ptype = m.getParameterTypes();						    
					    			m_log.debug("createInstance Method "+m.getName());	
					    			m_log.debug("tempobj.getTreeLocation()"+tempatt.getTreeLocation());
						    		m_log.debug("tempobj.getTreeLocation()"+tempatt.getType());
						    		m_log.debug("arr[0] "+ arr[0] );						    							    		
						    		// A setter taking an array receives the single built value
						    		// wrapped in a one-element array of the element type.
						    		if(ptype[0].isArray())
						    		{
						    		    String className = ptype[0].getName();
										className = className.substring(2, className.length()-1);		            
										Class tempClass = classLoader.loadClass(className);  	 
  	                                    Object  [] complexTypeArray = (Object []) java.lang.reflect.Array.newInstance(tempClass, 1);                        
 	                                    complexTypeArray[0] = arr[0];
 	                                    arr[0] = complexTypeArray; 
 	                                    m_log.debug("createinstance creating array"+ arr[0]);	                                       					
					    		    }
						    		m.invoke(tempobj, arr); 	
					    	}	    		    		    	
	    				}   
	    		    }
                    // A node whose build threw is printed and its slot stays null, so its parent
                    // receives null for it.
                    instances[i] = tempobj; 
                }  
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return instances[lengthofStack-1];
    } 
    
    /**
     * Converts entered text into the object for a simple type name; empty or null text yields
     * zero, false, the empty string or the current time, while unparsable text, a boolean other
     * than true or false, or an unlisted type name yields null, which getInvalidParameters reads
     * as invalid.
     */
    public Object createObjectForPrimitives(String className, String value)
    {
        Object obj = null;    
        try
        {
            if (className.equals(INT) || className.equals(JAVA_LANG_INTEGER))
 	            {
					if(value!=null && value.length() > 0)
					{		      
					    obj = Integer.valueOf( value );
				    }
			        else
			        {				    
				        obj = Integer.valueOf("0");
                    }
			    }
			    else if(className.equals(FLOAT) || className.equals(JAVA_LANG_FLOAT) )
			    {
		            if(value!=null && value.length() > 0 )
				    {		      
					    obj = Float.valueOf( value );
				    }
				    else
				    {				    
				        obj = Float.valueOf("0");
					}
			    }
			    else if(className.equals(DOUBLE) || className.equals(JAVA_LANG_DOUBLE))
			    {
				    if(value!=null && value.length() > 0 )
				    {		      
					    obj = Double.valueOf( value );
				    }
				    else
				    {				    
				 	    obj = Double.valueOf("0");
					}
			    }    
			    else if(className.equals(BYTE) || className.equals(JAVA_LANG_BYTE))
			    {
				    if(value!=null && value.length() > 0 )
				    {		      
					    obj = Byte.valueOf( value );
				    }
				    else
				    {				    
					    obj = Byte.valueOf("0");
					}
			    }
			    else if(className.equals(SHORT) || className.equals(JAVA_LANG_SHORT))
			    {
				    if(value!=null && value.length() > 0 )
				    {		      
					    obj = Short.valueOf( value );
				    }
				    else
				    {				    
					    obj = Short.valueOf("0");
					}
			    }
			    else if(className.equals(LONG) || className.equals(JAVA_LANG_LONG) )
			    { 
				    if(value!=null && value.length() > 0 )
				    {		      
					    obj = Long.valueOf( value );
				    }
				    else
				    {				    
					    obj = Long.valueOf("0");
					}
		     	}
			    else if(className.equals(CHAR) || className.equals(JAVA_LANG_CHARACTER) )
			    {
			        if(value!=null && value.length() > 0 )
				    {		      
					    obj = new Character(value.charAt(0));
				    }
				    else
				    {				    
					    obj = new Character('\0');
					}
			    }
			    else if(className.equals(BOOL) || className.equals(JAVA_LANG_BOOLEAN) )
			    {
				    if(value!=null && value.length() > 0 )
				    {
                        // Only the exact lowercase strings true and false are accepted; anything
                        // else leaves obj null.
                        if (TRUE.equals(value))
                            obj = Boolean.TRUE;
                        else if (FALSE.equals(value))
                            obj = Boolean.FALSE;                    
				    }	
				    else
				    {				    
					   obj = Boolean.FALSE;
					}
			    }
			    else if(className.equals(JAVA_LANG_STRING))
			    {		   
				    if(value!=null && value.length() > 0 )
				    {		      
					    obj = value;
				    }
				    else
				    {				    
                        obj = "";
					}
			    }
			    else if(className.equals(JAVA_LANG_OBJECT))
			    {    
				    if(value!=null && value.length() > 0 )
				    {		      
					    obj = value;
				    }		
				    else
				    {	 			    
					    obj = "";
				    }
			    }
                else if (className.equals(JAVA_UTIL_DATE))
                {
                    // Parsed with DATE_FORMAT; a SimpleDateFormat built from a pattern alone reads
                    // month names in the default locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
                    if (value != null && value.length() > 0)
                    {                        
                        obj = simpleDateFormat.parse(value);
                    }
                    else
                    {
                        m_log.debug("date == null");
                        Date date = new Date();
                        obj = date;
                    }
                }
                else if (className.equals(JAVA_UTIL_CALENDAR))
                {
                    // Calendar starts at the current time and is overwritten only when text is
                    // given, parsed with DATE_TIME_FORMAT.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
                    Calendar cal = Calendar.getInstance();
                    if(value!=null && value.length() > 0 )
                    {                  
                        cal.setTime(simpleDateFormat.parse(value));                        
                    }      
                    obj = cal;                    
                }
                else if (className.equals(ORG_APACHE_AXIS_TYPES_DURATION))
                {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
                    Calendar cal = Calendar.getInstance();
                    if(value!=null && value.length() > 0 )
                    {                  
                        cal.setTime(simpleDateFormat.parse(value));                        
                    }    
                    // The Duration is built from that Calendar with the negative flag false.
                    Duration duration = new Duration(false, cal);                                      
                    obj = duration; 
                }
                else if (className.equals(JAVA_MATH_BIGDECIMAL))
                {
                    if(value!=null && value.length() > 0 )
                    {                  
                        obj = new BigDecimal(value);                        
                    }
                    else
                    {
                        obj = new BigDecimal("0");
                    }    
                }
                else if (className.equals(JAVA_MATH_BIGINTEGER))
                {
                    if(value!=null && value.length() > 0 )
                    {                  
                        obj = new BigInteger(value);                        
                    }
                    else
                    {
                        obj = new BigInteger("0");
                    }    
                }
			    //Arrays	
			    else if(className.equals(BYTE_ARRAY))
			    {				  
				    // Each primitive array type yields a one-element array holding the single
				    // entered value.
				    byte[] byteArray = new byte[1];
		            if(value!=null && value.length() > 0 )
				    {		      
					    byteArray[0] = (byte) Byte.parseByte(value);
				    }
				    else
				    {				    
					    byteArray[0] = (byte) Byte.parseByte("0");
					}
					obj = byteArray;
			    }
			    else if(className.equals(SHORT_ARRAY))
			    {
				    short[] shortArray = new short[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    shortArray[0] = (short) Short.parseShort(value);
				    }
				    else
				    {				    
					    shortArray[0] = (short) Short.parseShort("0");
					}
					obj = shortArray;
			    }
			    else if(className.equals(CHAR_ARRAY))
			    {
				    char[] charArray = new char[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    charArray[0] = (char) value.charAt(0);
				    }
				    else
				    {				    
					    charArray[0] = (char) '\0';
					}
					obj = charArray;
			    }
			    else if(className.equals(INT_ARRAY))
			    {
				    int[] intArray = new int[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    intArray[0] = (int) Integer.parseInt(value);
				    }
				    else
				    {				    
					    intArray[0] = (int) Integer.parseInt("0");
					}
					obj = intArray;
			    }
			    else if(className.equals(LONG_ARRAY))
			    {
				    long[] longArray = new long[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    longArray[0] = (long) Long.parseLong(value);
				    }
				    else
				    {				    
					    longArray[0] = (long) Long.parseLong("0");
					}
					obj = longArray;
			    }
			    else if(className.equals(FLOAT_ARRAY))
			    {
				    float[] floatArray = new float[1];
					if(value!=null && value.length() > 0 )
				    {		      
					    floatArray[0] = (float) Float.parseFloat(value);
				    }
				    else
				    {				    
					    floatArray[0] = (float) Float.parseFloat("0");
					}
				    obj = floatArray;
			    }
			    else if(className.equals(DOUBLE_ARRAY))
			    {
				    double[] doubleArray = new double[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    doubleArray[0] = (double) Double.parseDouble(value);
				    }
				    else
				    {				    
					    doubleArray[0] = (double) Double.parseDouble("0");
					}
				    obj = doubleArray;	
			    }
                else if(className.startsWith(JAVA_LANG_STRING_ARRAY))
			    {
				    String[] stringArray = new String[1];
				    stringArray[0] = value;
				    obj = stringArray; 
			    }
			    else if(className.startsWith(JAVA_MATH_BIGDECIMAL_ARRAY))
			    {
                    BigDecimal[] bdArray = new BigDecimal[1];
                    if(value!=null && value.length() > 0 )
                    {                  
                        bdArray[0] = new BigDecimal(value);                        
                    } 
                    else
                    { 
                        bdArray[0] = new BigDecimal("0");
                    }   
				    obj = bdArray; 
			    }   
			    else  if(className.startsWith(JAVA_MATH_BIGINTEGER_ARRAY))
			    {
                    BigInteger[] biArray = new BigInteger[1];
                    if(value!=null && value.length() > 0 )
                    {                  
                        biArray[0] = new BigInteger(value);                        
                    } 
                    else
                    { 
                        biArray[0] = new BigInteger("0");
                    }   
				    obj = biArray; 
			    }
                else if(className.startsWith(JAVA_LANG_BYTE_ARRAY))
			    {
				    Byte[] byteArray = new Byte[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    byteArray[0] = new Byte(value);
				    }
				    else
				    {				    
					    byteArray[0] = new Byte("0");
					}
					obj =  byteArray;
				}
			    else if(className.startsWith(JAVA_LANG_SHORT_ARRAY))
			    {
				    Short[] shortArray = new Short[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    shortArray[0] = new Short(value);
				    }
				    else
				    {				    
					    shortArray[0] = new Short("0");
					}
					obj =  shortArray;
			    }
			    else if(className.startsWith(JAVA_LANG_CHARACTER_ARRAY))
			    {
			        Character[] charArray = new Character[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    charArray[0] = new Character(value.charAt(0));
				    }
				    else
				    {				    
					    charArray[0] = new Character('\0');
					}
					obj = charArray;
			    }
			    else if( className.startsWith(JAVA_LANG_LONG_ARRAY))
			    {
				    Long [] longArray = new Long[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    longArray[0] = new Long(value);
				    }
				    else
				    {				    
					    longArray[0] = new Long("0");
                    }
                    obj = longArray;
			    }
			    else if( className.startsWith(JAVA_LANG_FLOAT_ARRAY))
				{
				    Float [] floatArray = new Float[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    floatArray[0] = new Float(value);
				    }
				    else
				    {				    
					    floatArray[0] = new Float("0");
                    }
                    obj = floatArray;
			    }		
			    else if( className.startsWith(JAVA_LANG_DOUBLE_ARRAY))
			    {
				    Double [] doubleArray = new Double[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    doubleArray[0] = new Double(value);
				    }
				    else
				    {				    
					    doubleArray[0] = new Double("0");
		            }
		            obj = doubleArray;
			    }
			    else if( className.startsWith(JAVA_LANG_INTEGER_ARRAY))
			    {
				    Integer [] intArray = new Integer[1];
				    if(value!=null && value.length() > 0 )
				    {		      
					    intArray[0] = new Integer(value);
				    }
				    else
				    {				    
					    intArray[0] = new Integer(0);
					}
				    obj = intArray;
			    }
			}
			catch(Exception e)
			{
               e.printStackTrace();   
            } 
            return obj;                     
    }

    /**
     * This method is used to create the dynamic header bean section, parameter layout for the 
     * selected operation
     * @param paramDataList 
     * @return the layout bean for the parameter showing, its header, prompt and text
     */
    public static StackLayoutBean createInputParametersSection(List paramDataList)
    {
        // Builds the form from an operation's row maps in list order: each complex-parameter
        // header row opens a new section, the leaf rows after it go under nested headers taken
        // from their fullName, and each top-level simple row becomes a header holding one text
        // input.
        StackLayoutBean stackLayoutBean = new StackLayoutBean();
        LabeledFieldLayoutBean labeledFieldLayoutBean = null;
        HashMap headerBeanMap = null;
        HashMap labeledFieldlLayoutBeanMap = null;
        for(int j = 0; j<paramDataList.size();++j)
        {
            HashMap param = (HashMap)paramDataList.get(j);
            String name = (String)param.get(NAME);
            String prompt = (String)param.get(PROMPT);
            String text = (String)param.get(TEXT);
            String tip = (String)param.get(TIP);
            String renderHeader = (String)param.get(RENDER_HEADER);
            String renderParam = (String)param.get(RENDER_PARAM);
            String headerText = (String)param.get(HEADER_TEXT);
            String fullName = (String)param.get(FULL_NAME);
            // Header-only row: the lookup maps start fresh here, so nested headers are shared only
            // within one complex parameter.
            if(renderHeader!=null && renderParam!=null && 
                    renderHeader.equals(TRUE) && !renderParam.equals(TRUE))
            {
               // create a new header bean object and add main header to the stack layout bean
                headerBeanMap = new HashMap();
                labeledFieldlLayoutBeanMap = new HashMap();
                HeaderBean headerBean = new HeaderBean(headerText);
                stackLayoutBean.addIndexedChild(headerBean);
                String className = (String)param.get(CLASSNAME);                     
                m_log.debug("createInputParametersSection className"+className);
		        if(className!=null )
		    	{	    
		        	// The sub header titled with the class's simple name is registered under that
		        	// name, which is the first segment of its leaves' stripped paths, so those
		        	// leaves attach below it.
		        	HeaderBean subHeaderBean = new HeaderBean(className);
		        	headerBeanMap.put(className, subHeaderBean);
		        	headerBean.addIndexedChild(subHeaderBean);	
		        	labeledFieldLayoutBean = new LabeledFieldLayoutBean(); 
            		subHeaderBean.addIndexedChild(labeledFieldLayoutBean);
                    labeledFieldlLayoutBeanMap.put(className, labeledFieldLayoutBean);               		  		
		        }
            }
            else if(renderHeader!=null && renderParam!=null && 
                    !renderHeader.equals(TRUE) && renderParam.equals(TRUE) )
            {  
                // Leaf row: the part of fullName before the last dot names the containing headers,
                // e.g. Order.Customer.Name gives Order.Customer.
                if(fullName!=null)
                {
                    int startIndex = fullName.lastIndexOf(".");
            		if(startIndex!=-1)
            		{   
                        String packageName =  fullName.substring(0,startIndex);    		    	                  
                        m_log.debug("startIndex != -1 package name"+packageName);
                        //parse packageName string to get the different strings seperated by '.'
                        String[] names = packageName.split("\\.");
                        HeaderBean prevHeader = null;
                        String prefix = null;                        
                        if(names != null && names.length>1)
                        {    
    		                // Walks cumulative prefixes Order, then Order.Customer, reusing
    		                // headers already made and creating and nesting missing ones; the
    		                // layout of the deepest prefix receives the input.
    		                for( int k =0; k< names.length; ++k)
    		                {  
    		                    if(prefix == null)
    		                    {
    			                    prefix = names[k];
    			                }
    			                else
    			                {
    			                    prefix = prefix +"."+names[k] ;   		                    
    			                }
    			                HeaderBean headerBean = (HeaderBean) headerBeanMap.get(prefix);
    			                if(headerBean!=null)
    			                {
    			                    prevHeader = headerBean;
    			                    labeledFieldLayoutBean = (LabeledFieldLayoutBean)labeledFieldlLayoutBeanMap.get(prefix);	
    			               	}	
    			               	else
    			                {	    			                    
                    	            headerBean = new HeaderBean(names[k]);	   
            	                    labeledFieldLayoutBean = new LabeledFieldLayoutBean(); 
                        		    headerBean.addIndexedChild(labeledFieldLayoutBean);    
                        		    labeledFieldlLayoutBeanMap.put(prefix, labeledFieldLayoutBean);                   		                    		    
    			                    headerBeanMap.put(prefix, headerBean);	    			                      	                    		    
                        		    if(prevHeader!=null)
                        		    {				            
    				                    prevHeader.addIndexedChild(headerBean);
    				                }	
    				                prevHeader = headerBean;   				                			                               		     
                               	}   				                			                   
                            }    		                
                        }
                        else 
                        {		                               
                            // A single-segment path such as Order.Id uses the layout registered
                            // for Order by the header row.
                            labeledFieldLayoutBean = (LabeledFieldLayoutBean) labeledFieldlLayoutBeanMap.get(packageName);	
                            m_log.debug("names[] array empty packageName"+packageName);		     
                        }
                       
                        m_log.debug("text); "+text);
                        // The input is named by the row's id, e.g. param3, which is the key
                        // updateParamValues and setParamValues match on.
                        MessageTextInputBean messageTextInputBean = new MessageTextInputBean(name, text);
    	                messageTextInputBean.setPrompt(prompt);
        	            messageTextInputBean.setColumns(15);	    
        	            if(tip!=null)
        	            {
        	                messageTextInputBean.setTip(tip);
        	            }	               		            
        	            if(labeledFieldLayoutBean!=null)
        	            {
        	                labeledFieldLayoutBean.addIndexedChild(messageTextInputBean);
        	            }	    			                	         			     				               		     
    
    			    }                              
                }		    
            }
            else if(renderHeader!=null && renderParam!=null && 
                    renderHeader.equals(TRUE) && renderParam.equals(TRUE))
  	        {
  	         //method parameter of a simple type
                HeaderBean headerBean = new HeaderBean(headerText);
                // Top-level simple parameter: its own header, titled Parameter N, holding one
                // input with the type name as prompt.
                MessageTextInputBean messageTextInputBean = new MessageTextInputBean(name, text);
                messageTextInputBean.setPrompt(prompt);
                messageTextInputBean.setColumns(15);	
                if(tip!=null)
                {
        	        messageTextInputBean.setTip(tip);
                }
                headerBean.addIndexedChild(messageTextInputBean);
                stackLayoutBean.addIndexedChild(headerBean); 
            }    
        }
        return stackLayoutBean;
    } 
    
    /**
     * Returns a list of maps, each with the keys text and val
     * that correspond to the attributes of the combobox and each
     * attribute represents the name of a port type for the Web Service.
     * 
     * @return a list of maps
     */
    public List getPortTypes()
    {
        // Returns the live list, which each prepareData call replaces.
        return m_portTypes;
    }

    /**
     * Sets the selected port type
     * 
     * @param portType The port type to set.
     */
    public void setPortType(String portType)
    {
        // Only records the choice; the operations and rows for it follow once setMethodList runs.
        selectedPortType = portType;
    }

    /**
     * Returns the selected port type
     * 
     * @return portType
     */
    public String getPortType()
    {
        return selectedPortType;
    }

    public List getOperationsDataSet()
    {
        // Operation entries for the selected port type, as copied by setMethodList.
        return m_serverRadio;
    }

    public List getParamsDataSet()
    {
        return paramsDataSet;
    }

    public ArrayList getParamNames()
    {    
        // Ids of the selected operation's inputs in the order addParam made them; null before
        // prepareData has run.
        if(paramNameMap!=null)  
            return (ArrayList) paramNameMap.get(operationName);
        return null;    
    }

    public void setOperationName(String name)
    {
        // Only records the name; setParamList and setMethod read it afterwards to refresh the rows
        // and the Method to call.
        operationName = name;
    }

    public String getOperationName()
    {
        return operationName;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getUsername()
    {
        return username;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getPassword()
    {
        return password;
    }

    public void setRealm(String realm)
    {
        this.realm = realm;
    }

    public String getRealm()
    {
        return realm;
    }

    /**
     * @param soapEndpoint The soapEndpoint to set.
     */
    public void setSoapEndpoint(String soapEndpoint)
    {
        this.soapEndpoint = soapEndpoint;
    }

    /**
     * @return Returns the soapEndpoint.
     */
    public String getSoapEndpoint()
    {
        return soapEndpoint;
    }

    public String getSoapParameters()
    {
        return soapParameters;
    }

    /**
     * @return Returns the soapActionURI.
     */
    public String getSoapActionURI()
    {
        return soapActionURI;
    }

    /**
     * @param soapActionURI The soapActionURI to set.
     */
    public void setSoapActionURI(String soapActionURI)
    {
        this.soapActionURI = soapActionURI;
    }

    /**
     * @param soapPayload The soapPayload to set.
     */
    public void setSoapPayload(String soapPayload)
    {
        this.soapPayload = soapPayload;
    }

    /**
     * @return Returns the soapPayload.
     */
    public String getSoapPayload()
    {
        return soapPayload;
    }

    public boolean isVoidMethod()
    {
        return voidMethod;
    }

    public boolean isNonVoidMethod()
    {
        return !voidMethod;
    }

    public String getWsdlURL()
    {
        return wsdlUrl;
    }

    public void setWsdlURL(String url)
    {
        wsdlUrl = url;
    }

    public void setHtmlFormStyleInput(boolean value)
    {
        htmlFormStyleInput = value;
    }

    public boolean isHtmlFormStyleInput()
    {
        return htmlFormStyleInput;
    }

    public void setXmlStyleInput(boolean value)
    {
        // Stored as the inverse of the HTML-form flag, so the two input styles are one switch and
        // setting one clears the other.
        htmlFormStyleInput = (!value);
    }

    public boolean isXmlStyleInput()
    {
        return !htmlFormStyleInput;
    }

	
	private String payloadString;
	
	public String getPayloadString()
	{
		return payloadString;
	}
	
	public void setPayloadString(String value)
	{
	    m_log.debug("setPayloadString"+value);
		payloadString = value;
	}
	public void setParamLayoutBean(StackLayoutBean _stackLayoutBean) {

	}
	public StackLayoutBean getParamLayoutBean() {
		return null;
	}
	
	/**
	 * Input defaults to the HTML form style.
	 */
	private boolean htmlFormStyleInput = true;
	
	/**
	 * Keys of the row maps that addParam fills and createInputParametersSection, updateParamValues
	 * and setParamValues read.
	 */
	private static final String HEADER_TEXT   = "headerText";
	private static final String RENDER_HEADER = "renderHeader";
	private static final String RENDER_PARAM = "renderParam";    	
	private static final String FULL_NAME = "fullName";
	private static final String CLASSNAME = "className";
	private static final String SEQ_ID = "seqId";
	private static final String TRUE = "true";
    private static final String FALSE = "false";
    private static final String PARAM = "param";
	private static final String NAME = "name";
    private static final String PROMPT = "prompt";
	private static final String TEXT = "text";
	private static final String TIP = "tip";
	private static final String TYPE = "type";
	private static final String PARAMID = "paramId";
	/**
	 * Pattern for Date tips, defaults and parsing.
	 */
	private static final String DATE_FORMAT = "dd-MMM-yyyy";
    /**
     * Pattern for Calendar and Duration tips, defaults and parsing.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd-HH:mm:ss.SSS";
    private static final String SHORT = "short";
    private static final String BYTE = "byte";
    private static final String INT = "int";
    private static final String FLOAT = "float";
    private static final String DOUBLE = "double";
    private static final String LONG = "long";
    private static final String CHAR = "char";
    private static final String BOOL = "boolean";
    /**
     * Class names in the form Class.getName returns, compared against parameter and node type
     * names.
     */
    private static final String JAVA_LANG_INTEGER = "java.lang.Integer";
    private static final String JAVA_LANG_FLOAT = "java.lang.Float";
    private static final String JAVA_LANG_DOUBLE = "java.lang.Double";
    private static final String JAVA_LANG_BYTE = "java.lang.Byte";
    private static final String JAVA_LANG_SHORT = "java.lang.Short";
    private static final String JAVA_LANG_LONG = "java.lang.Long";
    private static final String JAVA_LANG_CHARACTER = "java.lang.Character";
    private static final String JAVA_LANG_BOOLEAN = "java.lang.Boolean";
    private static final String JAVA_LANG_STRING = "java.lang.String";
    private static final String JAVA_LANG_OBJECT = "java.lang.Object";    
    private static final String JAVA_UTIL_DATE = "java.util.Date";
    private static final String JAVA_MATH_BIGDECIMAL = "java.math.BigDecimal";
    private static final String JAVA_MATH_BIGINTEGER = "java.math.BigInteger";        
    private static final String ORG_APACHE_AXIS_TYPES_DURATION = "org.apache.axis.types.Duration";
    private static final String JAVA_UTIL_CALENDAR = "java.util.Calendar";
    private static final String JAVA_LANG_VOID = "java.lang.Void";
    /**
     * Prefixes of object-array class names without the closing semicolon, matched with startsWith.
     */
    private static final String JAVA_LANG_STRING_ARRAY = "[Ljava.lang.String";
    private static final String JAVA_MATH_BIGDECIMAL_ARRAY = "[Ljava.math.BigDecimal";
    private static final String JAVA_MATH_BIGINTEGER_ARRAY = "[Ljava.math.BigInteger"; 
    private static final String JAVA_LANG_BYTE_ARRAY = "[Ljava.lang.Byte";
    private static final String JAVA_LANG_SHORT_ARRAY = "[Ljava.lang.Short";
    private static final String JAVA_LANG_CHARACTER_ARRAY = "[Ljava.lang.Character";
    private static final String JAVA_LANG_LONG_ARRAY = "[Ljava.lang.Long";
    private static final String JAVA_LANG_FLOAT_ARRAY = "[Ljava.lang.Float";
    private static final String JAVA_LANG_DOUBLE_ARRAY = "[Ljava.lang.Double";
    private static final String JAVA_LANG_INTEGER_ARRAY = "[Ljava.lang.Integer";
    /**
     * JVM names of the primitive array classes, used in isPrimitive and the array conversions.
     */
    private static final String INT_ARRAY = "[I";
    private static final String SHORT_ARRAY = "[S";
    private static final String CHAR_ARRAY = "[C";
    private static final String LONG_ARRAY = "[J";
    private static final String FLOAT_ARRAY = "[F";
    private static final String DOUBLE_ARRAY = "[D";
    private static final String BYTE_ARRAY = "[B";
    private static final String ARRAY_PREFIX = "[L";
    private static final String SEMI_COLON = ";"; 
    /**
     * Display names used in operation signatures.
     */
    private static final String INT_ARRAY_DISPLAY_NAME = "int[]";
    private static final String SHORT_ARRAY_DISPLAY_NAME = "short[]";
    private static final String CHAR_ARRAY_DISPLAY_NAME = "char[]";
    private static final String LONG_ARRAY_DISPLAY_NAME = "long[]";
    private static final String FLOAT_ARRAY_DISPLAY_NAME = "float[]";
    private static final String DOUBLE_ARRAY_DISPLAY_NAME = "double[]";   
    private static final String BYTE_ARRAY_DISPLAY_NAME = "byte[]";

}
