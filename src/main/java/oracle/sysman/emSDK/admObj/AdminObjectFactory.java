package oracle.sysman.emSDK.admObj;

/**
 * A class to provide the means of obtaining
 * AdminObject instances in a variety context
 * scenarios.
 */
public class AdminObjectFactory
{
    /**
     * Get a new AdminObject for creation in a blank state.
     * The factory will construct an AdminObject
     * of the specified class type, using an empty context.
     * The AdminObject's default implementation will
     * initialize the object to a blank state for attribute
     * values.
     *
     * @param admObjClass the AdminObject class to construct.
     *
     * @exception AdminObjectException instantiation error.
     */
    public static AdminObject getObjectForCreate(Class admObjClass) throws AdminObjectException
    {
        // Each overload without a context gets a fresh empty context, so no attributes carry over
        // between calls.
        return getObjectForCreate(admObjClass, new AdminObjectContext());
    }

    /**
     * Get a new AdminObject for creation in a blank state.
     * The factory will construct an AdminObject
     * of the specified class type, using the supplied
     * context.
     * The AdminObject's default implementation will
     * initialize the object to a blank state for attribute
     * values.
     *
     * @param admObjClass the AdminObject class to construct.
     * @param context the context with which the AdminObject is constructed.
     *
     * @exception AdminObjectException instantiation error.
     */
    public static AdminObject getObjectForCreate(Class admObjClass, AdminObjectContext context) throws AdminObjectException
    {
        AdminObject obj = _instantiate(admObjClass);

        // The context must be set before setCreating and any initialize call, because subclasses
        // may read it while initializing.
        obj.setContext(context);
        obj.setCreating(true);

        return obj;
    }

    /**
     * Get a new AdminObject for creation, initialized with another AdminObject.
     * The factory will construct an AdminObject
     * of the specified class type, using an empty context.
     * The AdminObject's default implementation will
     * initialize the attributes of the new object
     * based on the attributes of the supplied object.
     *
     * @param admObjClass the AdminObject class to construct.
     * @param copyObj the object to reference for initialization of the new object.
     *
     * @exception AdminObjectException instantiation error.
     */
    public static AdminObject getObjectForCreateLike(Class admObjClass,
            AdminObject copyObj) throws AdminObjectException
    {
        return getObjectForCreateLike(admObjClass, new AdminObjectContext(), copyObj);
    }

    /**
     * Get a new AdminObject for creation, initialized with another AdminObject.
     * The factory will construct an AdminObject
     * of the specified class type, using the supplied context.
     * The AdminObject's default implementation will
     * initialize the object attributes based on the
     * supplied object.
     *
     * @param admObjClass the AdminObject class to construct.
     * @param context the context with which the AdminObject is constructed.
     * @param copyObj the object to reference for initialization of the new object.
     *
     * @exception AdminObjectException instantiation error.
     */
    public static AdminObject getObjectForCreateLike(Class admObjClass, AdminObjectContext context, AdminObject copyObj)
            throws AdminObjectException
    {
        AdminObject obj = _instantiate(admObjClass);

        obj.setContext(context);
        obj.setCreating(true);
        // Called after setCreating(true), so the subclass sees create mode while copying
        // attributes from copyObj.
        obj.initializeCreating(copyObj);

        return obj;
    }

    /**
     * Get an AdminObject instance for editing an existing object.
     * The factory will construct an AdminObject
     * of the specified class type, using an empty context.
     * The AdminObject's default implementation will
     * initialize the attributes based on the referenced
     * object name (given as a String); this object must
     * be findable by the supplied name.
     *
     * @param admObjClass the AdminObject class to construct.
     * @param objectName the name of the object being edited.
     *
     * @exception AdminObjectException instantiation error
     *      and possibly lookup failure.
     */
    public static AdminObject getExistingObject(Class admObjClass, String objectName) throws AdminObjectException
    {
        return getExistingObject(admObjClass, objectName, new AdminObjectContext());
    }

    /**
     * Get an AdminObject instance for editing an existing object.
     * The factory will construct an AdminObject
     * of the specified class type, using the supplied context.
     * The AdminObject's default implementation will
     * initialize the attributes based on the referenced
     * object name (given as a String); this object must
     * be findable by the supplied name.
     *
     * @param admObjClass the AdminObject class to construct.
     * @param objectName the name of the object being edited.
     * @param context the context with which the AdminObject is constructed.
     *
     * @exception AdminObjectException instantiation error
     *      and possibly lookup failure.
     */
    public static AdminObject getExistingObject(Class admObjClass, String objectName, AdminObjectContext context)
            throws AdminObjectException
    {
        return getExistingObject(admObjClass, objectName, context, true);
    }

    /**
     * Get an AdminObject instance for editing an existing object.
     * The factory will construct an AdminObject
     * of the specified class type, using the supplied context.
     * If the <code>init</code> argument is set to true, the AdminObject's default implementation will
     * initialize the attributes based on the referenced
     * object name (given as a String); this object must
     * be findable by the supplied name.
     *
     * @param admObjClass the AdminObject class to construct.
     * @param objectName the name of the object being edited.
     * @param context the context with which the AdminObject is constructed.
     *
     * @exception AdminObjectException instantiation error
     *      and possibly lookup failure.
     */
    public static AdminObject getExistingObject(Class admObjClass, String objectName, AdminObjectContext context,
            boolean init) throws AdminObjectException
    {
        AdminObject obj = _instantiate(admObjClass);

        // The name is set before initialize so that initialize can look up the existing object by
        // it.
        obj.setName(objectName);
        obj.setContext(context);
        obj.setCreating(false);

        // This MUST be called for editing objects
        if (init) obj.initialize();

        return obj;
    }

    /* ---( Overloaded methods using class names ) --- */

    /**
     * Get a new AdminObject for creation in a blank state.
     * The factory will construct an AdminObject
     * having the specified class name, using an empty context.
     * The AdminObject's default implementation will
     * initialize the object to a blank state for attribute
     * values.
     *
     * @param className the name of the AdminObject class to construct.
     *
     * @exception AdminObjectException instantiation error.
     */
    public static AdminObject getObjectForCreate(String className) throws AdminObjectException
    {
        return getObjectForCreate(className, new AdminObjectContext());
    }

    /**
     * Get a new AdminObject for creation in a blank state.
     * The factory will construct an AdminObject
     * having the specified class name, using the supplied context.
     * The AdminObject's default implementation will
     * initialize the object to a blank state for attribute
     * values.
     *
     * @param className the name of the AdminObject class to construct.
     * @param context the context with which the AdminObject is constructed.
     *
     * @exception AdminObjectException instantiation error.
     */
    public static AdminObject getObjectForCreate(String className, AdminObjectContext context) throws AdminObjectException
    {
        AdminObject obj = _instantiate(className);

        obj.setContext(context);
        obj.setCreating(true);

        return obj;
    }

    /**
     * Get a new AdminObject for creation, initialized with another AdminObject.
     * The factory will construct an AdminObject
     * having the specified class name, using an empty context.
     * The AdminObject's default implementation will
     * initialize the attributes of the new object
     * based on the attributes of the supplied object.
     *
     * @param className the name of the AdminObject class to construct.
     * @param copyObj the object to reference for initialization of the new object.
     *
     * @exception AdminObjectException instantiation error.
     */
    public static AdminObject getObjectForCreateLike(String className,
            AdminObject copyObj) throws AdminObjectException
    {
        return getObjectForCreateLike(className, new AdminObjectContext(), copyObj);
    }

    /**
     * Get a new AdminObject for creation, initialized with another AdminObject.
     * The factory will construct an AdminObject
     * having the specified class name, using the supplied context.
     * The AdminObject's default implementation will
     * initialize the object attributes based on the
     * supplied object.
     *
     * @param className the name of the AdminObject class to construct.
     * @param context the context with which the AdminObject is constructed.
     * @param copyObj the object to reference for initialization of the new object.
     *
     * @exception AdminObjectException instantiation error.
     */
    public static AdminObject getObjectForCreateLike(String className, AdminObjectContext context, AdminObject copyObj)
            throws AdminObjectException
    {
        AdminObject obj = _instantiate(className);

        obj.setContext(context);
        obj.setCreating(true);
        obj.initializeCreating(copyObj);

        return obj;
    }

    /**
     * Get an AdminObject instance for editing an existing object.
     * The factory will construct an AdminObject
     * having the specified class name, using an empty context.
     * The AdminObject's default implementation will
     * initialize the attributes based on the referenced
     * object name (given as a String); this object must
     * be findable by the supplied name.
     *
     * @param className the name of the AdminObject class to construct.
     * @param objectName the name of the object being edited.
     *
     * @exception AdminObjectException instantiation error
     *      and possibly lookup failure.
     */
    public static AdminObject getExistingObject(String className, String objectName) throws AdminObjectException
    {
        return getExistingObject(className, objectName, new AdminObjectContext());
    }

    /**
     * Get an AdminObject instance for editing an existing object.
     * The factory will construct an AdminObject
     * having the specified class name, using the supplied context.
     * The AdminObject's default implementation will
     * initialize the attributes based on the referenced
     * object name (given as a String);  this object must
     * be findable by the supplied name.
     *
     * @param className the name of the AdminObject class to construct.
     * @param objectName the name of the object being edited.
     * @param context the context with which the AdminObject is constructed.
     *
     * @exception AdminObjectException instantiation error
     *      and possibly lookup failure.
     */
    public static AdminObject getExistingObject(String className, String objectName, AdminObjectContext context)
            throws AdminObjectException
    {
        return getExistingObject(className, objectName, context, true);
    }

    /**
     * Get an AdminObject instance for editing an existing object.
     * The factory will construct an AdminObject
     * having the specified class name, using the supplied context.
     * If the <code>init</code> argument is set to true, the AdminObject's default implementation will
     * initialize the attributes based on the referenced
     * object name (given as a String);  this object must
     * be findable by the supplied name.
     *
     * @param className the name of the AdminObject class to construct.
     * @param objectName the name of the object being edited.
     * @param context the context with which the AdminObject is constructed.
     *
     * @exception AdminObjectException instantiation error
     *      and possibly lookup failure.
     */
    public static AdminObject getExistingObject(String className, String objectName, AdminObjectContext context,
            boolean init) throws AdminObjectException
    {
        AdminObject obj = _instantiate(className);

        obj.setName(objectName);
        obj.setContext(context);
        obj.setCreating(false);

        // This MUST be called for editing objects
        if (init) obj.initialize();

        return obj;
    }

    /* ---( PRIVATE HELPERS )--- */

    /**
     * Instantiate a class, given its name.
     * @return AdminObject instance
     */
    private static AdminObject _instantiate(String className) throws AdminObjectException
    {
        AdminObject obj = null;
        try
        {
            // Uses the factory's class loader to resolve the name; a missing class becomes an
            // AdminObjectException carrying the name.
            Class admObjClass = Class.forName(className);
            obj = _instantiate(admObjClass);
        }
        catch (ClassNotFoundException e)
        {
            throw new AdminObjectException("Class not found " + className + ": " + e.getMessage());
        }
        return obj;
    }

    /**
     * Instantiate a class.
     * @return AdminObject instance
     */
    private static final AdminObject _instantiate(Class admObjClass) throws AdminObjectException
    {
        AdminObject obj = null;

        try
        {
            // Needs a public no-argument constructor; a class that is not an AdminObject fails
            // with ClassCastException, which is not wrapped.
            obj = (AdminObject) admObjClass.newInstance();
        }
        catch (InstantiationException e)
        {
            throw new AdminObjectException("Can't instantiate class " + admObjClass.getName() + ": " + e.getMessage());
        }
        catch (IllegalAccessException e)
        {
            throw new AdminObjectException("Illegal access: " + e.getMessage());
        }

        return obj;
    }
}
