/*
 * Watches a project's offline database providers and regenerates XDF output when a tracked schema
 * object is added or updated. A factory listener learns when providers are created, removed or
 * deleted. For each offline provider it attaches one shared SchemaObjectHandler as the provider
 * listener and as an object listener on the provider's tables, views, synonyms, sequences,
 * materialized views, materialized view logs and triggers, and it adds a settings listener. Each
 * observed object is mapped to its provider, so later updates can find the provider to pass to the
 * generator. The constructor must run before registerListeners, and removeListeners undoes what it
 * attaches.
 */
package oracle.apps.fnd.applxdf.jdev.dbobjectlistener;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.apps.fnd.applxdf.jdev.xdfgeneration.GenerateXDF;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.ChangeInfo;
import oracle.javatools.data.StructureChangeEvent;
import oracle.javatools.data.StructureChangeListener;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectChange;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBObjectProviderAdapter;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SchemaObjectListener;
import oracle.javatools.db.ora.sxml.SXMLGenerator;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

final class EventCoordinator 
{
    /**
     * Only builds the listeners and the map; nothing is attached until registerListeners is
     * called.
     */
    public EventCoordinator(Project jProject)
    {
        initialize(jProject);
    }

    
    /**
     * The shared handler starts receiving this object's updates, and the map records the owning
     * provider so schemaObjectUpdated can find it without searching.
     */
    private void addListener(SchemaObject sObject,
                             OfflineDBObjectProvider provider)
    {
        sObject.addObjectListener(dbAdapter);
        observedSchemaObjects.put(sObject, provider);
    }

    /**
     * The provider listener is added before the objects are listed, so a DBException wrapped by
     * observableObjects stops the loop with the provider listener already in place.
     */
    private void addListeners(OfflineDBObjectProvider provider)
    {
        provider.addProviderListener(dbAdapter);
        SchemaObject sObj;
        // The loop body only fetches the next object; the update clause calls addListener, so
        // every listed object is attached with this provider.
        for (Iterator<SchemaObject> it = observableObjects(provider).iterator(); it.hasNext(); addListener(sObj,
                                                                                               provider))
            sObj = it.next();

    }

    private Project getJProject()
    {
        return jProject;
    }

    /**
     * jProject is set first because getJProject() is passed to the factory listener's constructor.
     */
    protected void initialize(Project jProject)
    {
        this.jProject = jProject;
        dbObjectProviderFactoryListener =
                new DBObjectProviderFactoryListener(getJProject());
        dbAdapter = new SchemaObjectHandler();
        // Hashtable refuses null keys and values, so only non-null objects and providers may be
        // stored in it.
        observedSchemaObjects = new Hashtable<>();
    }

    /**
     * Any Relation is accepted. Other objects pass only when their type string matches one of four
     * names, ignoring case. For example, type "trigger" passes and "PACKAGE" does not.
     */
    private boolean isValidDatabaseObject(DBObject dbObject)
    {
        return dbObject instanceof Relation ||
               dbObject.getType().equalsIgnoreCase("SEQUENCE") ||
               dbObject.getType().equalsIgnoreCase("MATERIALIZED VIEW LOG") ||
               dbObject.getType().equalsIgnoreCase("SYNONYM") ||
               dbObject.getType().equalsIgnoreCase("TRIGGER");
    }

    /**
     * For every schema of the provider, collects objects of seven type names. A DBException is
     * rethrown unchecked, so a partial list is never returned.
     */
    private List<SchemaObject> observableObjects(OfflineDBObjectProvider provider)
    {
        List<SchemaObject> objects = new ArrayList<>();
        try
        {
            Schema[] schemas = provider.listSchemas();
            for (int i = 0; i < schemas.length; i++)
            {
                Schema schema = schemas[i];
                SchemaObject[] schemaObjects =
                    provider.listObjects(new String[] { "TABLE", "VIEW",
                                                        "SYNONYM", "SEQUENCE",
                                                        "MATERIALIZED VIEW LOG",
                                                        "MATERIALIZED VIEW",
                                                        "TRIGGER" }, schema);
                // Null entries are skipped so the map never gets a null key.
                for (int j = 0; j < schemaObjects.length; j++)
                    if (schemaObjects[j] != null)
                        objects.add(schemaObjects[j]);

            }

        }
        catch (DBException e)
        {
            throw new RuntimeException(e);
        }
        return objects;
    }

    /**
     * The factory listener is registered first so that providers created from now on are caught.
     * The following call then covers providers that already exist.
     */
    public void registerListeners(Context context)
    {
        DBObjectProviderFactory.registerListener(dbObjectProviderFactoryListener);
        dbObjectProviderFactoryListener.registerListeners();
    }

    /**
     * Only this object's listener is detached; the provider listener stays attached.
     */
    private void removeListener(SchemaObject sObj)
    {
        observedSchemaObjects.remove(sObj);
        sObj.removeObjectListener(dbAdapter);
    }

    /**
     * Stops factory notifications and drops the settings listeners, then detaches the handler from
     * every project provider and from its observed objects.
     */
    public void removeListeners()
    {
        DBObjectProviderFactory.unregisterListener(dbObjectProviderFactoryListener);
        dbObjectProviderFactoryListener.unregisterListeners();
        for (Iterator<OfflineDBObjectProvider> it = OfflineDBObjectProvider.getProviderIterator(getJProject());
             it.hasNext(); )
        {
            OfflineDBObjectProvider provider =
                (OfflineDBObjectProvider)it.next();
            removeListeners(provider);
        }

    }

    private void removeListeners(OfflineDBObjectProvider provider)
    {
        // The provider listener is removed, and so are the listeners on its schema objects.
        provider.removeProviderListener(dbAdapter);
        // Removing through the iterator lets entries be dropped while the loop runs. Providers are
        // compared by identity.
        for (Iterator<Map.Entry<SchemaObject, OfflineDBObjectProvider>> it = observedSchemaObjects.entrySet().iterator();
             it.hasNext(); )
        {
            Map.Entry<SchemaObject, OfflineDBObjectProvider> entry = it.next();
            if (entry.getValue() == provider)
            {
                entry.getKey().removeObjectListener(dbAdapter);
                it.remove();
            }
        }
    }

    /**
     * The object is observed first so its later updates reach the handler, then XDF is generated
     * for it at once.
     */
    private void schemaObjectAdded(OfflineDBObjectProvider provider,
                                   SchemaObject addedSchemaObject)
    {

        addListener(addedSchemaObject, provider);
        generateXDF(provider, addedSchemaObject);

    }

    private void schemaObjectModified(OfflineDBObjectProvider provider,
                                      SchemaObject modifiedSchemaObject)
    {
        generateXDF(provider, modifiedSchemaObject);

    }
    
    // to generate xdfs for the changed dbobject
    /*
     * This section contains a method to generate xdfs for a dbobject.
     * A ideContext is created and passed to the XDF generator.
     *  
     */
    
    public void generateXDF(OfflineDBObjectProvider provider, SchemaObject schObj)   
    {
        
        
        // A new SXML generator and a new IDE context are created for each generation.
        SXMLGenerator gen = new SXMLGenerator();
        // The output folder is the parent of the URL of the node the provider's cache holds for
        // the object, so generated files go beside that node's file.
        URL url = provider.getNodeCache().findNode(schObj).getURL();
        GenerateXDF.generate(gen, schObj, URLFileSystem.getParent(url),Context.newIdeContext(), 
                             provider, false);
        

    }    

    private void schemaObjectRemoved(OfflineDBObjectProvider provider,
                                     SchemaObject removedSchemaObject)
    {
        // Any exception from detaching is swallowed, so one failing object does not stop the rest
        // of the loop in schemaObjectsRemoved.
        try
        {
            removeListener(removedSchemaObject);
        }
        catch (Exception Ex)
        {
          // failures while removing the listener are ignored
        }

    }

    /**
     * One instance serves as both provider listener (add and remove events) and object listener
     * (update events), so it must be removed in both places.
     */
    private class SchemaObjectHandler extends DBObjectProviderAdapter implements SchemaObjectListener
    {

        private SchemaObjectHandler()
        {
        }
        


        /**
         * Objects of other types are skipped. The cast to OfflineDBObjectProvider relies on this
         * handler being attached only to offline providers.
         */
        public void schemaObjectsAdded(DBObjectProvider provider,
                                       Schema schema,
                                       SchemaObject[] schemaObjects)
        {
            
            
            SchemaObject[] objects = schemaObjects;
            int i = 0;
            for (int j = schemaObjects.length; i < j; i++)
            {
                SchemaObject schemaObject = objects[i];
                if (isValidDatabaseObject(schemaObject))
                    schemaObjectAdded((OfflineDBObjectProvider)provider,
                                      schemaObject);
            }

        }

        /**
         * Removal only stops observing the object; no XDF is generated or deleted.
         */
        public void schemaObjectsRemoved(DBObjectProvider provider,
                                         Schema schema,
                                         SchemaObject[] schemaObjects)
        {

            SchemaObject[] objects = schemaObjects;
            int i = 0;
            for (int j = schemaObjects.length; i < j; i++)
            {
                SchemaObject schemaObject = objects[i];
              
                  if (isValidDatabaseObject(schemaObject))
                    schemaObjectRemoved((OfflineDBObjectProvider)provider,
                                        schemaObject);
            }

        }

        /**
         * Update events carry a plain DBObject. It is cast to SchemaObject only after the type
         * check.
         */
        public void schemaObjectUpdated(DBObjectChange change)
        {
   
           DBObject databaseObject =change.getDBObject();
            if (isValidDatabaseObject(databaseObject))
            {    
                 SchemaObject schemaObject=  (SchemaObject)databaseObject;
                 // The provider is the one that owns the changed object.
                 OfflineDBObjectProvider dbProvider = observedSchemaObjects.get(schemaObject);
                 // When the object is not in the map, the provider is found by searching on its
                 // schema. If neither step finds one, no XDF is generated.
                 if (dbProvider == null)
                     dbProvider = whoIsMyProvider(schemaObject);
                 if (dbProvider != null)
                     schemaObjectModified(dbProvider, schemaObject);

            }

            
        }

      
        /**
         * Walks the project's offline providers and returns the first one whose same-named schema
         * is the very same Schema instance, compared by identity. A DBException from any provider
         * ends the search with null without trying the rest, and running out of providers also
         * gives null.
         */
        private OfflineDBObjectProvider whoIsMyProvider(SchemaObject schemaObject)
        {
            Schema schema = schemaObject.getSchema();
            Iterator<OfflineDBObjectProvider> iProviderEnum =
                OfflineDBObjectProvider.getProviderIterator(getJProject());
            do
            {
                if (!iProviderEnum.hasNext())
                    break;
                OfflineDBObjectProvider provider =
                    iProviderEnum.next();
                try
                {
                    if (schema == provider.getSchema(schema.getName()))
                        return provider;
                }
                catch (DBException e)
                {
                    return null;
                }
            }
            while (true);
            return null;
        }

    }

    /**
     * For offline providers only, attaches or detaches the shared handler and a settings listener.
     * Removed and deleted providers are treated the same way.
     */
    private class DBObjectProviderFactoryListener implements DBObjectProviderFactory.Listener
    {

        /**
         * The listener is stored per provider so that the same instance can be detached later.
         * Adding again for one provider replaces the stored entry.
         */
        private void addProviderPropertyChangeListener(OfflineDBObjectProvider provider)
        {
            StructureChangeListener listener =
                buildPropertyChangeListener(provider);
            provider.getSettings().addStructureChangeListener(listener);
            propertyChangeListeners.put(provider, listener);
        }

        private StructureChangeListener buildPropertyChangeListener(OfflineDBObjectProvider provider)
        {
            return new PropertyChangeListener(provider);
        }

        public final void providerCreated(Object identifier ,oracle.javatools.db.DBObjectProvider pro)
        {
            if (!(pro instanceof OfflineDBObjectProvider))
                return;
            OfflineDBObjectProvider provider = (OfflineDBObjectProvider)pro;
            offlineDBObjectProviderAdded(provider);
        }

        public final void providerRemoved(Object identifier ,oracle.javatools.db.DBObjectProvider pro)
        {
            if (!(pro instanceof OfflineDBObjectProvider))
                return;
            OfflineDBObjectProvider provider = (OfflineDBObjectProvider)pro;
            offlineDBObjectProviderRemoved(provider);
        }

        public final void providerDeleted(Object identifier ,oracle.javatools.db.DBObjectProvider pro)
        {
            if (!(pro instanceof OfflineDBObjectProvider))
                return;
            OfflineDBObjectProvider provider = (OfflineDBObjectProvider)pro;
            offlineDBObjectProviderRemoved(provider);
        }

        protected void offlineDBObjectProviderAdded(OfflineDBObjectProvider provider)
        {
            addListeners(provider);
            addProviderPropertyChangeListener(provider);
        }

        protected void offlineDBObjectProviderRemoved(OfflineDBObjectProvider provider)
        {
            removeListeners(provider);
            removeProviderPropertyChangeListener(provider);
        }

        /**
         * Does nothing when there is no project. An exception while attaching is swallowed and
         * ends the loop, so the remaining existing providers are left unattached.
         */
        void registerListeners()
        {
            if (getJProject() != null)
                try
                {
                    // The work is done in the update clause: each provider is added as the
                    // iterator advances.
                    for (Iterator<OfflineDBObjectProvider> it = OfflineDBObjectProvider.getProviderIterator(getJProject());
                         it.hasNext(); offlineDBObjectProviderAdded(it.next()))
                        ;

                }
                catch (Exception e) { }
        }

        /**
         * The map entry is taken out, and the same listener instance is removed from the
         * provider's settings.
         */
        private void removeProviderPropertyChangeListener(OfflineDBObjectProvider provider)
        {
            StructureChangeListener listener =
                (StructureChangeListener)propertyChangeListeners.remove(provider);
            provider.getSettings().removeStructureChangeListener(listener);
        }

        /**
         * Drops only the settings listeners. The handler on providers and objects is removed by
         * the outer removeListeners.
         */
        void unregisterListeners()
        {
            for (Iterator<OfflineDBObjectProvider> it = OfflineDBObjectProvider.getProviderIterator(getJProject());
                 it.hasNext(); removeProviderPropertyChangeListener(it.next()))
                ;
        }

        private Map<OfflineDBObjectProvider, StructureChangeListener> propertyChangeListeners;

        private class PropertyChangeListener extends StructureChangeListener
        {

            /**
             * Scans the change details for a "name" property change and reads its old and new
             * values as strings.
             */
            public void structureValuesChanged(StructureChangeEvent e)
            {
                ChangeInfo[] aInfo = e.getChangeDetails();
                int i = 0;
                for (int index = aInfo.length; i < index; i++)
                {
                    ChangeInfo info = aInfo[i];
                    if ("name".equals(info.getPropertyName()))
                    {
                        String oldName = info.getOldValueAsString();
                        String newName = info.getNewValueAsString();
                    }
                }

            }

            private final OfflineDBObjectProvider provider;

            private PropertyChangeListener(OfflineDBObjectProvider provider)
            {
                this.provider = provider;
                
            }

        }

        /**
         * The project argument is not stored; only the per-provider listener map is created.
         */
        public DBObjectProviderFactoryListener(Project project)
        {
            propertyChangeListeners = new HashMap<>();
        }

    }

    /**
     * A single handler is shared by all providers and observed objects, so removal by identity
     * matches what was added.
     */
    private SchemaObjectHandler dbAdapter;
    private DBObjectProviderFactoryListener dbObjectProviderFactoryListener;
    private Project jProject;
    /**
     * Maps each observed schema object to the provider it was listed from. It is read by
     * schemaObjectUpdated and pruned per provider on removal.
     */
    private Map<SchemaObject, OfflineDBObjectProvider> observedSchemaObjects;
}
