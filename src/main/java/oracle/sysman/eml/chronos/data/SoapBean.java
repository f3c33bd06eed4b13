/*
 * Turns a WSDL address into a callable, reflective client. The constructor asks the web service
 * proxy factory for the port's operation names, generates Java proxy source for the same WSDL into
 * the temp directory, compiles it with javac, then loads and instantiates the first generated
 * class. The proxy's operation methods are then split into supported ones (String, wrapper or Void
 * types only), which feed an option list and a signature map, and complex ones. setOperationName
 * must run before getInvalidParameters or invoke, because it picks operationToInvoke and builds
 * the parameter input rows; the constructor does this for the first supported operation.
 */
package oracle.sysman.eml.chronos.data;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.j2ee.ws.client.WebServiceMethod;
import oracle.j2ee.ws.client.WebServiceProxy;
import oracle.j2ee.ws.client.WebServiceProxyFactory;
import oracle.j2ee.ws.client.wsdl.Operation;
import oracle.wsdl.toolkit.ProxyGenerator;

public class SoapBean
{
    /**
     * Parameter signature of URLClassLoader.addURL(URL), used by addURL to look that protected
     * method up by reflection.
     */
    private static final Class[] parameters = new Class[] {URL.class};

    private static String tmpDir;

    private static String fileSeparator;

    private static String javaHome;

    /**
     * Names of the proxy's endpoint accessors; the constructor tells them apart from service
     * operations by name alone.
     */
    private static String SET_SOAP_URL_METHOD = "_setSoapURL";

    private static String GET_SOAP_URL_METHOD = "_getSoapURL";

    /**
     * Runs once when the class is loaded; a failure to register tools.jar is rethrown as a
     * RuntimeException, so the class cannot be initialised and no SoapBean can be built.
     */
    static
    {
        tmpDir = System.getProperty("java.io.tmpdir");
        fileSeparator = System.getProperty("file.separator");
        javaHome = System.getProperty("java.home");
        // Strips a trailing jre so the path points at the JDK root, e.g. java.home /opt/jdk/jre
        // becomes /opt/jdk/ and tools.jar is then looked for at /opt/jdk/lib/tools.jar; the second
        // branch handles the same path with a trailing separator by removing 4 characters.
        if (javaHome.endsWith("jre"))
            javaHome = javaHome.substring(0, javaHome.length() - 3);
	else if (javaHome.endsWith("jre" + fileSeparator))
		    javaHome = javaHome.substring(0, javaHome.length() - 4);

        // Load Tools.Jar into class path
        File toolsJarFile = new File(javaHome + "lib" + fileSeparator +
            "tools.jar");
        try {
            addURL(toolsJarFile.toURL());
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
    }

    /**
     * Operation names in port-type order as reported by the proxy factory; setOperations can
     * replace the list.
     */
    private ArrayList operations;

    private ArrayList opList;

    private String wsdlURL;

    private Map opParamMap;

    private Map paramTypeMap;

    private Map methodsAvailability;

    private Map methodsSignature;

    private String operationName;

    private String portName;

    private String serviceName;

    private String srcPath;

    private String destPath;

    private String javaClass;

    private Map paramMap;

    private Map paramValuesMap;

    private ArrayList inNames = new ArrayList();

    private ArrayList inTypes = new ArrayList();

    private ArrayList paramNames;

    private ArrayList outNames;

    private ArrayList complexOperations;

    private WebServiceProxy proxy;

    private WebServiceMethod method;

    private String soapEndpoint;

    private String soapActionURI;

    private String soapParameters;

    private String populatedOperation;

    private String soapPayload;

    /**
     * Proxy methods whose names match an operation, stored from index 0 in the order getMethods
     * returns them; sized to the operation count, so trailing slots stay null when fewer methods
     * match.
     */
    private Method serviceMethods[];

    /**
     * Instance of the compiled proxy class that every reflective call goes through.
     */
    private Object serviceProxyInstance;

    private Constructor proxyConstructor;

    /**
     * Method chosen by the last setOperationName call; getInvalidParameters and invoke read its
     * parameter types.
     */
    private Method operationToInvoke;

    /**
     * Paths of the generated .class and .java files, index-aligned, which cleanup deletes.
     */
    private String[] proxyClasses, proxyClassesSrc;

    private String username;

    private String password;

    private String realm;

    /**
     * True once at least one operation has only supported parameter and return types.
     */
    private boolean usableService;


    
    /**
     * True when the selected operation takes no parameters, whatever its return type.
     */
    private boolean voidMethod;

    /**
     * Set when any operation is rejected as complex; the rejected names are in complexOperations.
     */
    private boolean containsComplexOperation;

    /**
     * One DictionaryData entry per supported operation, with text (the signature), value (the
     * name) and, on the first entry only, selectedValue.
     */
    private ListDataObjectList m_serverRadio;

    /**
     * Input rows for the selected operation's parameters, rebuilt by each setOperationName call.
     */
    private ListDataObjectList paramsDataSet;

    private String[] operationNames;

    /**
     * If the proxy factory, generation or compilation throws, the exception is printed and the
     * constructor returns, leaving every field set so far as it is and the rest null.
     */
    public SoapBean(String wsdlURL, String sessionID, String urlPrefix)
    {
        this.wsdlURL = wsdlURL;

        try
        {
            
            WebServiceProxyFactory factory = new WebServiceProxyFactory();
            // An unreadable or invalid WSDL throws here, which sends control to the catch block
            // before any files are written.
            proxy = factory.createWebServiceProxy(new URL(wsdlURL));

            opList = (ArrayList)proxy.getPortType().getOperations();
            operationNames = new String[opList.size()];
            Iterator list = opList.iterator();
            int i = 0;

            operations = new ArrayList();
            while (list.hasNext())
            {
                Operation o = (Operation)list.next();
                operationNames[i] = o.getName();
                operations.add(operationNames[i]);
                i++;
            }

            // Generates proxy source for the same WSDL into the temp directory; the generated
            // class names drive both the file paths below and the javac arguments.
            ProxyGenerator proxyGen = new ProxyGenerator(new URL(wsdlURL));
            proxyGen.generateJavaProxy(tmpDir, null);

            proxyClasses = new String[proxyGen.getGeneratedClassNames().size()];
            proxyClassesSrc = new String[proxyGen.getGeneratedClassNames().size()];

            // Each path is tmpDir + separator + generated name, e.g. /tmp and Foo give
            // /tmp/Foo.class and /tmp/Foo.java.
            for (int count = 0; count < proxyClasses.length; count++)
            {
                StringBuffer filePath = new StringBuffer();
                filePath.append(tmpDir);
                filePath.append(fileSeparator);
                filePath.append((String)proxyGen.getGeneratedClassNames()
                    .get(count));

                proxyClasses[count] = filePath.toString() + ".class";
                proxyClassesSrc[count] = filePath.toString() + ".java";
            }

            // get the java class that we have to cast to
            javaClass = (String)proxyGen.getGeneratedClassNames().iterator()
                .next();

            // compile the class that we got.
            com.sun.tools.javac.Main com = new com.sun.tools.javac.Main();

            // The javac arguments are -d tmpDir followed by every generated source, so the
            // compiled classes land under the directory that the class loader below reads.
            String[] args = new String[proxyClasses.length + 2];

            args[0] = "-d";
            args[1] = tmpDir;

            for (int count = 0; count < proxyClasses.length; count++)
            {
                args[count + 2] = proxyClassesSrc[count];
            }

            // gives 0 as success
            int ret = com.compile(args);

            // A nonzero compiler result skips loading entirely, so usableService stays false and
            // the option list stays null.
            if (ret == 0)
            {
                /*
                 * assuming that the proxy class generated will present in temp
                 * directory
                 */
                Class c = new URLClassLoader(
                    new URL[] {new File(tmpDir).toURL()},
                    SoapBean.class.getClassLoader()).loadClass(javaClass);

                // get the proxy's constructor
                proxyConstructor = c.getConstructor(null);

                // get the proxy instance
                serviceProxyInstance = proxyConstructor.newInstance(null);

                // getMethods returns only public methods, inherited ones included.
                Method[] methods = c.getMethods(); // methods of the proxy class
                serviceMethods = new Method[operationNames.length];

                boolean flag = false;
                i = 0;
                methodsAvailability = new HashMap();
                methodsSignature = new HashMap();
                m_serverRadio = new ListDataObjectList();
                complexOperations = new ArrayList();
                usableService = false;
                // opSelected makes only the first supported operation preselected and loaded
                // through setOperationName.
                boolean opSelected = false;
                containsComplexOperation = false;
                for (int j = 0; j < methods.length; j++)
                {
                    // The _getSoapURL accessor is invoked rather than matched, and this whole loop
                    // finishes before _setSoapURL is called below, so soapEndpoint holds the
                    // proxy's value from before that call.
                    if (!methods[j].getName().equals(GET_SOAP_URL_METHOD))
                    {
                        for (int k = 0; k < operationNames.length; k++)
                        {
                            // On the first operation whose name matches, the method is classified
                            // and the inner loop stops; a method that matches no operation is not
                            // stored.
                            if (operationNames[k].equals(methods[j].getName()))
                            {
                                // Supported means the return type and every parameter type pass
                                // isPrimitive, e.g. Integer add(Integer, Integer) is supported,
                                // while a method taking or returning a generated bean class is
                                // recorded as complex.
                                String enabled = "true";
                                serviceMethods[i] = methods[j];
                                // if the return type of the method is not
                                // primitive type enable is false
                                if (isPrimitive(serviceMethods[i].getReturnType()))
                                {
                                    Class[] pTypes = methods[j]
                                        .getParameterTypes();
                                    for (int count = 0; count < pTypes.length; count++)
                                    {
                                        if (!isPrimitive(pTypes[count]))
                                        {
                                            enabled = "false";
                                            break;
                                        }
                                    }
                                }
                                else
                                {
                                    enabled = "false";
                                }

                                if (enabled.equals("false"))
                                {
                                    containsComplexOperation = true;
                                    complexOperations.add(methods[j].getName());
                                }
                                //operation is suported for soap monitoring
                                else
                                {
                                    // A supported operation is recorded in the availability and
                                    // signature maps (both keyed by Method) and added to the
                                    // option list.
                                    usableService = true;

                                    DictionaryData radio = new DictionaryData();
                                    methodsAvailability.put(methods[j], "true");
                                    String signature = getMethodSignature(methods[j]); 
                                    methodsSignature.put(methods[j], signature);	 
                                    radio.put("text", signature);
                                    radio.put("value", methods[j].getName());
                                    if (!opSelected)
                                    {
                                        radio.put("selectedValue", methods[j]
                                            .getName());
                                        opSelected = true;
                                        setOperationName(methods[j].getName(),
                                            true);
                                    }

                                    m_serverRadio.addItem(radio);

                                }
                                // i advances only on a match, which keeps serviceMethods packed
                                // from the start.
                                i++;
                                break;
                            }
                        }

                    }
                    else
                    {
                        Method getSoapUrl = methods[j];
                        soapEndpoint = (String)getSoapUrl.invoke(
                            serviceProxyInstance, null);
                    }
                }

                // look for setSoapUrl
                for (i = 0; i < methods.length; i++)
                {
                    // Passes the proxy a URL built from urlPrefix plus
                    // gensvc/admin/soapPayload.jsp with the session as a jsessionid path
                    // parameter, e.g. prefix P and session S give
                    // Pgensvc/admin/soapPayload.jsp;jsessionid=S.
                    if (methods[i].getName().equals(SET_SOAP_URL_METHOD))
                    {

                        Method setSoapUrl = (Method)methods[i];
                        StringBuffer sb1 = new StringBuffer(urlPrefix);
                        sb1.append("gensvc/admin/soapPayload");
                        sb1.append(".jsp;jsessionid=").append(sessionID);
                        Object[] soapUrl = {sb1.toString()};
                        setSoapUrl.invoke(serviceProxyInstance, soapUrl);
                    }
                }

            }
            else
            {
                cleanup();
            }

        }
        catch (Exception e)
        {
            // Compile, class-loading and reflection errors all land here and leave the bean partly
            // built.
            cleanup();
            e.printStackTrace();
            return;
        }finally
        {
            // Runs on every path, success included, so the generated sources and classes are
            // deleted once the proxy class has been loaded.
            cleanup();    
        }
    }

    public String getSoapParameters()
    {
        return soapParameters;
    }

    public boolean isContainsComplexOperation()
    {
        return containsComplexOperation;
    }

    public boolean isVoidMethod()
    {
        return voidMethod;
    }

    public boolean isNonVoidMethod()
    {
        return !voidMethod;
    }

    public boolean getVoidMethod()
    {
        return voidMethod;
    }

    public boolean getNonVoidMethod()
    {
        return !voidMethod;
    }

    public DataObjectList getOperationsDataSet()
    {
        return m_serverRadio;
    }

    public ArrayList getComplexOperations()
    {
        return complexOperations;
    }

    public boolean isUsableService()
    {
        return usableService;
    }

    public DataObjectList getParamsDataSet()
    {
        return paramsDataSet;
    }

    public Map getMethodsSignature()
    {
        return methodsSignature;
    }
    
    /**
     * Builds name [ReturnType name(Param1, Param2)] from simple class names (the text after the
     * last dot), e.g. add [Integer add(Integer, Integer)]; when there are no parameters the loop
     * adds nothing and the check after it closes the text as ping [String ping()].
     */
    private String getMethodSignature(Method method) {   	
    	if (method == null) return null;
    	StringBuffer signature = new StringBuffer();
    	String type = method.getReturnType().getName();
    	signature.append(method.getName()+" [");
    	signature.append(type.substring(
                type.lastIndexOf(".") + 1));
    	signature.append(" ").append(method.getName())
    	.append("(");
    	Class[] params = method.getParameterTypes();
    	for (int i = 0; i < params.length; i++) {
    		type = params[i].getName();
	    	signature.append(type.substring(
	                type.lastIndexOf(".") + 1));
	    	if((i+1)==params.length){            				
				signature.append(")]");
			}
			else{
				signature.append(", ");
			}
    	}
    	if(params.length==0)
    		signature.append(")]");
    	return signature.toString();
    }    
     

    /**
     * Returns true only if the proxy factory builds a proxy from the address; any exception,
     * including a malformed URL, gives false.
     */
    public static boolean testWSDL(String wsdl)
    {
        boolean valid = false;
        try
        {
            WebServiceProxyFactory factory = new WebServiceProxyFactory();
            factory.createWebServiceProxy(new URL(wsdl));
            valid = true;
        }
        catch (Exception e)
        {
        	
        }
        
        
        return valid;
    }

    public Map getMethodsAvailability()
    {
        return methodsAvailability;
    }

    public String getWsdlURL()
    {
        return wsdlURL;
    }

    public void setSoapPayload(String soapPayload)
    {
        this.soapPayload = soapPayload;
    }

    public String getSoapPayload()
    {
        return soapPayload;
    }

    public void cleanup()
    {
        // There is nothing to delete when the constructor failed before the proxy generator ran.
        if (proxyClassesSrc == null) return;
        for (int i = 0; i < proxyClassesSrc.length; i++)
        {
            // Covers proxyClasses being null or shorter than the source array; the constructor
            // builds both with the same length.
            if(proxyClasses !=null && i+1<=proxyClasses.length){
                File f = new File(proxyClasses[i]);
                try{
                    // File.delete reports an undeletable file by returning false rather than
                    // throwing, so such a file stays without any message.
                    f.delete();    
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            File f = new File(proxyClassesSrc[i]);
            try{
                f.delete();    
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        // delete all the created files in temp dir
    }

    public String getOperationName()
    {
        return operationName;
    }

    /**
     * Selects the operation with this name and rebuilds the parameter state: paramTypeMap maps
     * param1..paramN to type names, paramNames lists them, and paramsDataSet holds one row per
     * parameter with a prompt such as param1 {String}. When change is false, each row's text is
     * refilled from the map given to setParamValues, so values survive a redisplay of the same
     * operation. If no method matches, the lists stay empty, voidMethod stays true and
     * operationToInvoke keeps its old value.
     */
    public void setOperationName(String operationName, boolean change)
    {
        this.operationName = operationName;
        paramTypeMap = new HashMap();
        paramNames = new ArrayList();
        String pName = "param";
        DictionaryData[] paramGroup = null;
        paramsDataSet = new ListDataObjectList();
        voidMethod = true;    

        for (int i = 0; i < serviceMethods.length; i++)
        {
            if (serviceMethods[i].getName().equals(operationName))
            {
                operationToInvoke = serviceMethods[i];
                Class[] pTypes = serviceMethods[i].getParameterTypes();
                paramGroup = new DictionaryData[pTypes.length];

                for (int j = 0; j < pTypes.length; j++)
                {
                    // Any parameter at all makes the operation non-void in this bean's sense.
                    voidMethod = false;
                    DictionaryData paramInput = new DictionaryData();
                    paramTypeMap.put(pName + (j + 1), pTypes[j].getName());
                    paramInput.put("name", pName + (j + 1));

                    String promptType = pTypes[j].getName();
                    promptType = promptType
                        .substring((promptType.lastIndexOf(".") + 1));


                    paramInput.put("prompt", pName + (j + 1) + " {"
                        + promptType + "}");
                    if (paramValuesMap != null && !change)
                        paramInput.put("text", paramValuesMap.get(pName
                            + (j + 1)));

                    paramsDataSet.addItem(paramInput);
                    paramNames.add(pName + (j + 1));
                }
                break;
            }
        }
    }

    public void setOperations(ArrayList operations)
    {
        this.operations = operations;
    }

    public ArrayList getOperations()
    {
        return operations;
    }

    public Map getParamTypeMap()
    {
        return paramTypeMap;
    }

    public void setParamTypeMap(Map paramTypeMap)
    {
        this.paramTypeMap = paramTypeMap;
    }

    public void setSoapEndpoint(String soapEndpoint)
    {
        this.soapEndpoint = soapEndpoint;
    }

    public String getSoapEndpoint()
    {
        return soapEndpoint;
    }

    public ArrayList getParamNames()
    {
        return paramNames;
    }

    public String getSoapActionURI()
    {
        return soapActionURI;
    }

    public void setSoapActionURI(String soapActionURI)
    {
        this.soapActionURI = soapActionURI;
    }

    public void setParamValues(Map paramValuesMap)
    {
        this.paramValuesMap = paramValuesMap;
    }

    /**
     * Converts each argument the way invoke does and maps paramN to true when the conversion
     * throws, otherwise to false. For an Integer, abc fails and 12 passes. A two-letter Character
     * falls through to the String constructor, which Character lacks, so it is invalid. Boolean
     * accepts any text, so it never fails. setOperationName must have set operationToInvoke first.
     */
    public Map getInvalidParameters(String[] args)
    {

        Map invalidParams = new HashMap();
        Object paramValues[] = new Object[args.length];
        Class pTypes[] = operationToInvoke.getParameterTypes();

        Class[] cnstrs = new Class[1];
        try
        {
            cnstrs[0] = Class.forName("java.lang.String");

            for (int i = 0; i < paramValues.length; i++)
            {
                // The try is per argument, so one bad value still lets the rest be checked; args
                // beyond the parameter list are marked invalid.
                try
                {
                    Object[] val = {args[i]};
                    if (pTypes[i].getName().equals("java.lang.String"))
                        paramValues[i] = pTypes[i].getConstructor(cnstrs)
                            .newInstance(val);
                    else if (pTypes[i].getName().equals("java.lang.Character")
                        && args[i].length() == 1)
                        paramValues[i] = new Character(args[i].charAt(0));
                    else
                    {
                        Class javaClass = Class.forName(pTypes[i].getName());
                        paramValues[i] = javaClass.getConstructor(cnstrs)
                            .newInstance(val);
                    }
                    invalidParams.put("param" + (i + 1), "false");
                }
                // set invalid parameters again to with current parameter values
                // to get errors.
                catch (Exception ie)
                {
                    invalidParams.put("param" + (i + 1), "true");
                }
            }
        }
        catch (Exception e)
        {

        }
        return invalidParams;
    }

    /**
     * Converts the text arguments to the selected operation's parameter types, records them and
     * calls the operation on the proxy; the return value is not kept and exceptions are only
     * printed. soapParameters becomes type:value/~/ for each argument and populatedOperation a
     * call-like string, e.g. echo with hi gives java.lang.String:hi/~/ and echo(hi), and with no
     * arguments echo().
     */
    public void invoke(String endpoint, String[] args)
    {

        Object paramValues[] = new Object[args.length];
        Class pTypes[] = operationToInvoke.getParameterTypes();
        Class[] cnstrs = new Class[1];
        // clear off populated operation and sopaparamters
        StringBuffer strBuffer1 = new StringBuffer();
        StringBuffer strBuffer2 = new StringBuffer(operationName);
        try
        {
            strBuffer2.append("(");
            cnstrs[0] = Class.forName("java.lang.String");

            for (int i = 0; i < paramValues.length; i++)
            {
                strBuffer2.append(args[i]);
                if (i < (paramValues.length - 1))
                {
                    strBuffer2.append(", ");
                }
                else if (i == (paramValues.length - 1))
                {
                    strBuffer2.append(")");
                }
                strBuffer1.append(pTypes[i].getName());
                strBuffer1.append(":").append(args[i]);
                strBuffer1.append("/~/");
                // create object of parameter value
                Object[] val = {args[i]};
                if (pTypes[i].getName().equals("java.lang.String"))
                    paramValues[i] = pTypes[i].getConstructor(cnstrs)
                        .newInstance(val);
                else if (pTypes[i].getName().equals("java.lang.Character")
                    && args[i].length() == 1)
                    paramValues[i] = new Character(args[i].charAt(0));
                else
                {
                    Class javaClass = Class.forName(pTypes[i].getName());
                    paramValues[i] = javaClass.getConstructor(cnstrs)
                        .newInstance(val);
                }
            }
            if (paramValues.length == 0)
                strBuffer2.append(")");
            // Both fields are assigned only after every argument has converted, so a failed
            // conversion leaves their previous values.
            soapParameters = strBuffer1.toString();
            populatedOperation = strBuffer2.toString();
            operationToInvoke.invoke(serviceProxyInstance, paramValues);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public String getPopulatedOperation()
    {
        return populatedOperation;
    }

    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    /**
     * Matches by fully qualified name against String, Void and the eight wrapper classes;
     * primitive types such as int have names like int and so are not in the set.
     */
    public boolean isPrimitive(Class cls)
    {
        String clsName = cls.getName();
        if (clsName.equals("java.lang.Integer")
                || clsName.equals("java.lang.String")
                || clsName.equals("java.lang.Long")
                || clsName.equals("java.lang.Float")
                || clsName.equals("java.lang.Double")
                || clsName.equals("java.lang.Short")
                || clsName.equals("java.lang.Byte")
                || clsName.equals("java.lang.Character")
                || clsName.equals("java.lang.Boolean")
                || clsName.equals("java.lang.Void"))
            return true;
        return false;
    }

    /**
     * Appends the URL to the system class loader's search path by making the protected
     * URLClassLoader.addURL accessible and invoking it. The system loader must be a
     * URLClassLoader; the cast sits outside the try, so otherwise a ClassCastException is thrown
     * instead of an IOException.
     */
    public static void addURL(URL u) throws IOException
    {
        URLClassLoader sysloader = (URLClassLoader)ClassLoader
            .getSystemClassLoader();
        Class sysclass = URLClassLoader.class;
        try
        {
            Method method = sysclass.getDeclaredMethod("addURL", parameters);
            method.setAccessible(true);
            // Any reflective failure is printed and then rethrown as an IOException.
            method.invoke(sysloader, u);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new IOException("Error, could not add URL to system classloader");
        }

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

}
