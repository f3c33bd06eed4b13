package oracle.spatial.sdovis3d.db;

import java.sql.SQLException;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.SdoIterator;
import oracle.spatial.util.Logger;

/** 
    Provides an iterator over a theme's geometry data in a database. 
    Queries for all theme objects' SDOs if constructed with just theme. 
    Queries for only SDOs in certain objects if a bounding window is given. 
 */
public class SdoIteratorFromTheme extends SdoIteratorFromResultSet
{
    /** The theme we are bound to, used for access of columns and generalization
        level access etc. 
    */
    protected final DbTheme m_theme;

    /** The query window geometry, or null for no query window. */
    protected final JGeometry m_standardTileGeom;

    /** See the corresponding member of the constructor. */
    protected final Integer m_generalizedFeatureId;

    /** See the corresponding member of the constructor. */
    protected final boolean m_queryImageIdOnly;

    private static final Logger logger = Logger.getLogger("oracle.spatial.sdovis3d.db.SdoIteratorFromTheme");

    /** Alias name denoting the geometry table in the generated query.
     */
    protected static final String GEOM_TABLE_ALIAS = "F";

    /** Alias name denoting a table to query the texture bitmap from.
     */
    protected static final String TEXTURE_BITMAP_TABLE_ALIAS = "TB";

    /** Alias name denoting a table to query the texture coordinates from.
     */
    protected static final String TEXTURE_COORD_TABLE_ALIAS = "TC";

    /** Specify geometry in the query.
        @param queryColumns a vector to be filled to later get passed to createQuery
        @param tableNames a vector to be filled with table names of the query
        @param theme the theme to use for query generation
     */
    protected static void specifyGeometryInQuery(Vector<String> queryColumns, 
                                                 Vector<String> tableNames, DbTheme theme)
    {
	String baseTable = theme.getBaseTable();
	String geomColumn = theme.getGeometryColumn();

        // DbSrid objects are compared by reference; on a mismatch the geometry is transformed in
        // SQL to the target SRID and aliased GEOM.
        if( theme.getTableSRID()==theme.getTargetSRID() )
        {
            queryColumns.add(GEOM_TABLE_ALIAS+"."+geomColumn);
        }
        else
        {
            queryColumns.add("sdo_cs.transform("+
                             GEOM_TABLE_ALIAS+"."+geomColumn+", "+
                             theme.getTargetSRID().m_srid+") \"GEOM\"");
        }
	tableNames.add(baseTable+" "+GEOM_TABLE_ALIAS);
    } 

    /**
       Specify a query window into the query. The window geometry
       is bound as the statement's parameter.
    */
    protected static void specifyQueryWindow(Vector<String> queryConditions, DbTheme theme)
    {
	String geomColumn = theme.getGeometryColumn();
	// This adds one bind parameter; the statement later binds the window geometry at index 1, so
	// no other '?' may come before it.
	queryConditions.add(" sdo_filter( "+GEOM_TABLE_ALIAS+"."+geomColumn+
                                       ", ?) ='TRUE'");
    }

    /** Specify id in the query.
        Return name enclosed in quotes.
     */
    protected static void specifyIdInQuery(Vector<String> queryColumns, DbTheme theme)
    {
	String idColumn = theme.getIdColumn();
        // Without an id column the select list gets the literal text null, yielding a NULL ID
        // column.
        if( idColumn!=null )
            idColumn = GEOM_TABLE_ALIAS+"."+idColumn;
	queryColumns.add(idColumn+" \"ID\"");
    }


    /** Specify color in the query
        Return name enclosed in quotes.
     */
    protected static void specifyColorInQuery(Vector<String> queryColumns, DbTheme theme)
    {
	String colorColumn = theme.getStyle().getColorStyle().getColorColumn();
        if( colorColumn!=null )
            colorColumn = GEOM_TABLE_ALIAS+"."+colorColumn;
	queryColumns.add(colorColumn+" \"COLOR\"");
    }

    /** Specify text id in the query.
        Return name enclosed in quotes.
    */
    protected static void specifyTextureIdInQuery(Vector<String> queryColumns, DbTheme theme)
    {
        // With a texture bitmap foreign key the id column is its source column in the base
        // table; without one the texture id column is NULL.
        ForeignKey texFK = theme.getStyle().getTextureStyle().getTextureBitmapFK();
        if( null==texFK )
        {
            queryColumns.add(null);
            return;
        }
        String textCol = texFK.getSourceColumn();
	queryColumns.add(GEOM_TABLE_ALIAS+"."+textCol+" \"TEXTURE\"");
    }

      /** Specify texture image in the query.
          Return name enclosed in quotes.
      */
      protected static void specifyTextureImgInQuery(Vector<String> queryColumns,
                                                     Vector<String> tableNames,
                                                     Vector<String> queryConditions,
                                                     DbTheme theme)
      {
          ForeignKey texFK = theme.getStyle().getTextureStyle().getTextureBitmapFK();
          String colName = theme.getStyle().getTextureStyle().getTextureBitmapColumnName();
          // With neither a foreign key nor a column name there is no source for the image, so this
          // fails.
          if( null==texFK )
          { 
              if( null==colName )
                  throw new RuntimeException();
              else
                  queryColumns.add(GEOM_TABLE_ALIAS+"."+colName+" \"TEXTURE\"");
          }
          else
          {
              // Join the texture table via the foreign key.

              String sourceColumn = texFK.getSourceColumn();
              String targetTable =  texFK.getTargetTable();
              String targetColumn = texFK.getTargetColumn();
              queryColumns.add(TEXTURE_BITMAP_TABLE_ALIAS+"."+colName+" \"TEXTURE\"");
              tableNames.add(targetTable+" "+TEXTURE_BITMAP_TABLE_ALIAS);
              queryConditions.add(TEXTURE_BITMAP_TABLE_ALIAS+"."+targetColumn+
                                  " = "+GEOM_TABLE_ALIAS+"."+sourceColumn);
          }
      }

      /** Specify texture coordinates in the query.
          Return name enclosed in quotes.
      */
      protected static void specifyTextureCoordsInQuery(Vector<String> queryColumns,
                                                        Vector<String> tableNames,
                                                        Vector<String> queryConditions,
                                                        DbTheme theme)
      {
          ForeignKey texFK = theme.getStyle().getTextureStyle().getTextureCoordsFK();
          String colName = theme.getStyle().getTextureStyle().getTextureCoordsColumnName();
          if( null==texFK )
          { 
              if( null==colName )
              {
                  // If both not set, we assume texture coordinates are not available at all.
                  queryColumns.add(null);
              }
              else
                  queryColumns.add(GEOM_TABLE_ALIAS+"."+colName+" \"TEX_COORDS\"");
          }
          else
          {
              // Join the texture coordinates table via the foreign key.

              String sourceColumn = texFK.getSourceColumn();
              String targetTable =  texFK.getTargetTable();
              String targetColumn = texFK.getTargetColumn();
              queryColumns.add(TEXTURE_COORD_TABLE_ALIAS+"."+colName+" \"TEX_COORDS\"");
              tableNames.add(targetTable+" "+TEXTURE_COORD_TABLE_ALIAS);
              queryConditions.add(TEXTURE_COORD_TABLE_ALIAS+"."+targetColumn+
                                  " = "+GEOM_TABLE_ALIAS+"."+sourceColumn);
          }
      }


    /**
       Assembles the select statement from columns, tables and conditions.
     */
    protected static String createQuery(Vector<String> queryColumns,
                                        Vector<String> tableNames,
                                        Vector<String> queryConditions)
    {
	// The vector's toString joins entries with ", ", and the brackets are replaced by spaces, e.g.
	// [a, b] gives " a, b ". Conditions are joined with AND.
	String query = "select"+queryColumns.toString().replace('[',' ').replace(']',' ');
	query += "from"+tableNames.toString().replace('[',' ').replace(']',' ');
	if( queryConditions.size()>0 )
	    query += "where "+String.join(" and ", queryConditions);
	return query;
    }

    /**
       If a generalized feature id should be used we simply add a foreign key condition
       to the query, using the theme's generalization foreign key.
     */
    protected static void specifyGeneralizedFeatureId(Vector<String> queryConditions, DbTheme theme, Integer generalizedFeatureId)
    {
        String fkColumn = theme.m_generalizationFK.getSourceColumn();
        // The id is concatenated into the SQL as its decimal text rather than bound.
        queryConditions.add(GEOM_TABLE_ALIAS+"."+fkColumn+" = "+generalizedFeatureId);
    }

    /**
       Gets an OracleResultSet containing all the data needed for the
       iterator. It includes the geometry, the color, the id, the texture id,or image.
       @param theme The theme
       @param queryWindow May be null for no query window constraint windowing the resultset
       @param generalizedFeatureId optional foreign key into another geometry table defining a more generalized feature
       (i.e. less accurate) to use as geometry for the result. Set null to not use this.
       @param queryImageIdOnly true to query only texture indices, false to that and also the texture's BLOB images 
       to use (higher memory and bandwidht).
    */
    protected static OracleResultSet getThemeDataResultSet(DbTheme theme, JGeometry queryWindow, Integer generalizedFeatureId, boolean queryImageIdOnly)
    {
        long dtime = System.currentTimeMillis();
	Vector<String> queryColumns = new Vector<String>();
	Vector<String> tableNames = new Vector<String>();
	Vector<String> queryConditions = new Vector<String>();
        specifyIdInQuery(queryColumns, theme);
	specifyGeometryInQuery(queryColumns, tableNames, theme);
        // A query window takes precedence; a generalized feature id is ignored when a window is
        // given.
        if( queryWindow!=null )
        {
            //currently every geometry somewhere inside this window:
            specifyQueryWindow(queryConditions, theme);
        }
        else if( generalizedFeatureId!=null  )
        {
            specifyGeneralizedFeatureId(queryConditions, theme, generalizedFeatureId);
        }
        specifyColorInQuery(queryColumns, theme);
        specifyTextureIdInQuery(queryColumns, theme);
        // Column order must match the positions passed to the superclass: id 1, geometry 2, color
        // 3, texture id 4, coordinates 5; an image column comes 5th and shifts them to 6.
        if( !queryImageIdOnly )
        {
            specifyTextureImgInQuery(queryColumns, tableNames, queryConditions, theme);
        }
        specifyTextureCoordsInQuery(queryColumns, tableNames, queryConditions, theme);
	String query = createQuery(queryColumns, tableNames, queryConditions);

        try
        {
            // The Statement is not closed here; the iterator closes it once the rows are
            // exhausted.
            if( queryWindow==null )
            {
                // Without a query window there is no parameter to bind.

                OracleStatement stmt = (OracleStatement)(theme.m_conn.createStatement());
                OracleResultSet ors;
                try
                {
                    ors = (OracleResultSet)stmt.executeQuery(query);
                }
                catch(SQLException e)
                {
                    stmt.close();
                    throw e;
                }
                logger.info("Geom Query ("+(System.currentTimeMillis()-dtime)+" ms):"+query);
                return ors;
            }
            else
            {
                // If a queryWindow geometry is to get passed with the iteration
                // a prepared statement is needed instead.
                OracleCallableStatement ocs = (OracleCallableStatement)
                    theme.m_conn.prepareCall(query);
                OracleResultSet ors;
                try
                {
                    ocs.setObject(1, JGeometry.store(queryWindow, theme.m_conn));
                    ors = (OracleResultSet)ocs.executeQuery();
                }
                catch(SQLException e)
                {
                    ocs.close();
                    throw e;
                }
                logger.info("Geom Query ("+(System.currentTimeMillis()-dtime)+" ms):"+query);
                return ors;
            }
        }
        catch(SQLException e)
        { 
            e.printStackTrace();
            throw new RuntimeException(e); 
        }
    }

    /** See the class description. */
    public SdoIteratorFromTheme(DbTheme theme, JGeometry standardTileGeom, Integer generalizedFeatureId, boolean queryImageIdOnly)
    {
        super(theme,  getThemeDataResultSet(theme, standardTileGeom, generalizedFeatureId, queryImageIdOnly),
              //pass default positions of columns,
              //i.e. geometry in second column etc. from usual query
              //returned from getThemeDataResultSet:
              1,2,3,4,queryImageIdOnly ? -1 : 5,queryImageIdOnly ? 5 : 6);

	m_theme = theme;
        m_standardTileGeom = standardTileGeom;
        m_generalizedFeatureId = generalizedFeatureId;
        m_queryImageIdOnly = queryImageIdOnly;
    }

    /** @see Iterator.next
     */
    public Object next()
    {
	// Returns the values fetched by the last hasNext() call; next() itself does not advance.
	return new SdoIterator.Sdo3dTuple(m_theme, 
					   m_id, 
					   m_geom, 
					   m_color,
                                           m_textureId, 
                                           m_textureImg,
                                           m_textureCoords,
                                           //for use in iterator chains, send a detail theme iterator generator if details are avaiable:
                                           (m_theme.m_detailTheme!=null) ? new SdoIteratorFromTheme.DetailIteratorGenerator(m_theme.m_detailTheme,m_id, m_queryImageIdOnly) : null);
    } 

    /** Dedicated inner class for creating 
        iterators of detail themes inside the
        tuple, so it can lazily generate detail
        theme iterators when needed.
    */
    public static class DetailIteratorGenerator implements SdoIterator.SdoIteratorGenerator
    {
    
        private final DbTheme m_detailTheme;
        private final Integer m_generalizedFeatureId;
        private final boolean m_queryImageIdOnly;
        
        protected DetailIteratorGenerator(DbTheme detailTheme, Integer generalizedFeatureId, boolean queryImageIdOnly)
        {
            // A null detail theme is rejected here so getIterator() never has to handle it.
            if( detailTheme==null )
                throw new RuntimeException("No NULL theme allowed as DetailTheme.");
            m_detailTheme = detailTheme;
            m_generalizedFeatureId = generalizedFeatureId;
            m_queryImageIdOnly = queryImageIdOnly;
        }
    
        public SdoIterator getIterator()
        {
            return new SdoIteratorFromTheme(m_detailTheme, null, m_generalizedFeatureId, m_queryImageIdOnly);
        }
    }

}
