package oracle.j2ee.jmx.remote.soapadapter.shared;

/**
 * Every call carries the user name and password itself, so an implementation checks credentials
 * per call rather than per session; each method may throw any Exception.
 */
public interface MBeanServerAdapter {

    /**
     * Invokes a specific operation for a given MBean/container.
     *
     * @param objectName        MBean's object name to invoke operation on
     * @param operationName     operation name
     * @param parameters        operation parameters
     * @param signature         signature of the operation parameters
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  object returned by the operation
     */
    public ComplexObjectBean invoke( String objectName,
                                     String operationName,
                                     ComplexObjectBean parameters[],
                                     String signature[],
                                     String userName,
                                     String passwd ) throws Exception;


    /**
     * Sets the value of a specific attribute of a given MBean/container
     *
     * @param objectName        MBean's name for which the operation is invoked
     * @param attributeName     attribute name
     * @param attribute         attribute value
     * @param userName          user name credential
     * @param passwd            password credential
     */
    public void setAttribute( String objectName,
                              String attributeName,
                              ComplexObjectBean attribute,
                              String userName,
                              String passwd ) throws Exception;


    /**
     * Sets the values of several attributes of a given MBean/container
     *
     * @param objectName        MBean's name for which the operation is invoked
     * @param attributeNames    attribute names
     * @param attributes        attribute values
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  array of attributes that were set
     */
    public ComplexObjectBean[] setAttributes( String objectName,
                                              String attributeNames[],
                                              ComplexObjectBean attributes[],
                                              String userName,
                                              String passwd ) throws Exception;



    /**
     * Returns attribute value for a given attribute of an MBean/container
     *
     * @param objectName        MBean's name for which the operation is invoked
     * @param attributeName     attribute name to get value of
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  attribute value wrapped in ComplexObjectBean
     */
    public ComplexObjectBean getAttribute( String objectName,
                                     String attributeName,
                                     String userName,
                                     String passwd ) throws Exception;


    /**
     * Returns attribute values for a given list of attributes of an MBean/container
     *
     * @param objectName        MBean's name for which the operation is invoked
     * @param attributeNames    attribute names to get values of
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  array of ComplexObjectBean objects which represent MBean attributes
     */
    public ComplexObjectBean[] getAttributes( String objectName,
                                    String attributeNames[],
                                    String userName,
                                    String passwd ) throws Exception;


    /**
     * Returns list of DMS table names matching the query arguments
     *
     * @param queryArgs         set of criteria
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  DMS table names wrapped in ComplexObjectBean
     */
    public ComplexObjectBean getDMSTableNames( ObjectBeanProperties queryArgs[],
                                               String userName,
                                               String passwd ) throws Exception;


    /**
     * Returns Aggre MBean table represented by an array of ObjectBeanRow objects
     *
     * @param tableName         table name
     * @param queryArgs         set of parameters which define query to the object
     * @param sortArgs          set of parameters to define sorting of the table
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  array of ObjectBeanRow objects representing table rows
     */
    public ObjectBeanRow[] getDMSTable ( String tableName,
                                            ObjectBeanProperties queryArgs[],
                                            ObjectBeanProperties sortArgs[],
                                            String userName,
                                            String passwd ) throws Exception;


    /**
     * Returns Aggre MBean stored query represented by an array of ObjectBeanRow objects
     *
     * @param tableName         table name
     * @param queryName         stored query name
     * @param queryArgs         set of parameters which define query to the object
     * @param sortArgs          set of parameters to define sorting of the table
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  array of ObjectBeanRow objects representing table rows
     */
    public ObjectBeanRow[] queryDMSTable ( String tableName,
                                String queryName,
                                ObjectBeanProperties queryArgs[],
                                ObjectBeanProperties sortArgs[],
                                String userName,
                                String passwd ) throws Exception;


    /**
     * Returns particular statistic value of an MBean/container
     *
     * @param objectName        MBean's name for which the operation is invoked
     * @param statisticName     statistic name
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  value of the statistic wrapped in ComplexObjectBean
     */
    public ComplexObjectBean getStatistic( String objectName,
                                     String statisticName,
                                     String userName,
                                     String passwd ) throws Exception ;


    /**
     * Returns list of statistics of an MBean/container
     *
     * @param objectName        MBean's name for which the operation is invoked
     * @param statisticNames    statistic names
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  array of ComplexObjectBean objects representing name/value pairs of the statistics
     */
    public ComplexObjectBean[] getStatistics( String objectName,
                                    String statisticNames[],
                                    String userName,
                                    String passwd ) throws Exception ;



    /**
     * Returns list of statistics of multiple MBeans/container
     *
     * @param objectName        MBean's name for which the operation is invoked
     * @param statisticNames    statistic names
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  array of ObjectBeanRow objects representing rows of the statistics table
     */
    public ObjectBeanRow[] getStatisticsTable( String objectName,
                                              String statisticNames[],
                                              String userName,
                                              String passwd ) throws Exception ;



    /**
     * Returns list of attributes of multiple MBeans/container
     *
     * @param objectName        MBean's name for which the operation is invoked
     * @param attributeNames    attribute names
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  array of ObjectBeanRow objects representing rows of the attributes table
     */
    public ObjectBeanRow[] getAttributesTable( String objectName,
                                              String attributeNames[],
                                              String userName,
                                              String passwd ) throws Exception ;


    /**
     * Invokes an operation on multiple MBeans/containers
     *
     * @param objectName        MBean's name for which the operation is invoked
     * @param operationName     operation name
     * @param parameters        operation parameters
     * @param signature         signature of the operation parameters
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  array of ObjectBeanRow objects representing the invocation results
     */
    public ObjectBeanRow[] bulkInvoke( String objectName,
                                   String operationName,
                                   ComplexObjectBean parameters[],
                                   String signature[],
                                   String userName,
                                   String passwd ) throws Exception;


    /**
     * Wrapper for the queryNames() method of MBeanServer.
     *
     * @param objectName        object name
     * @param queryExpression   query expression (filter)
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  object names filter by the query expression wrapped in ComplexObjectBean objects
     */
    public ComplexObjectBean queryNames( String objectName,
                                        String queryExpression,
                                        String userName,
                                        String passwd ) throws Exception;


    /**
     * Wrapper for the isRegistered() method of MBeanServer.
     *
     * @param objectName        name of the object
     * @param userName          user name credential
     * @param passwd            password credential
     * @return                  registration state wrapped in ComplexObjectBean
     */
    public ComplexObjectBean isRegistered( String objectName,
                                              String userName,
                                              String passwd ) throws Exception;



} //endinterface
