/*
 * Defines the compliance results search: a type key and version, plus a descriptor naming the
 * form, message bundle, inner query, returned columns and filters. The inner query returns one row
 * per compliance standard that has evaluation results. Each row carries the count of evaluated
 * targets that still exist and their rounded average compliance score, highest score first. Names,
 * descriptions and keywords are looked up in CONFIG_STD messages for the bound language and
 * country, then in 'en' messages with a blank country, and otherwise shown as stored. Keywords are
 * combined by ecm_util.concat_col with a ';' argument.
 */
package oracle.sysman.eml.ecm.compliance;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

public class ComplianceResultsSearch extends AbstractSearchIntegratorAdvanced {

	/**
	 * Constructor
	 */
	public ComplianceResultsSearch(	)
	{
		// Type key and version go into inherited fields. createSearchDescriptor uses the values
		// passed to it, not these fields.
		m_searchType = "eml.ecm.compliance.ComplianceResults";
		m_searchVersion = "2.0";
	}	

	/**
	 * Create the SearchDescriptor to put in Session
	 */
	@Override
	public SearchDescriptor createSearchDescriptor( String searchType,
													String searchVersion, 
													Connection connection )
	{

		// Create the SearchDescriptor
		SearchDescriptor sd = null;
		// A new descriptor is built on every call from the type and version passed in.
		sd = new SearchDescriptor( searchType, searchVersion );

		// Set form name if we have one
		sd.setFormName("eml_ecm_ComplianceLibrary_form");
		// Names the same ComplianceMsg bundle that the results bean loads for its own messages.
		sd.setResourceBundleName( "oracle.sysman.eml.ecm.compliance.ComplianceMsg");

		// Set the query
		sd.setInnerQuery(m_innerQuery);
		
		// Add return columns
		sd.addReturnColumnIds( new String[] {"LBL_STANDARDGUID"} );        
		// Each id here, like the guid above, is a column alias of the inner query. Ten are
		// requested in all, and LBL_STANDARDNAME and LBL_TARGETTYPE are not among them.
		sd.addReturnColumnIds( new String[] {"LBL_VERSION"} );
		sd.addReturnColumnIds( new String[] {"LBL_KEYWORDS"} );
		sd.addReturnColumnIds( new String[] {"LBL_SCORE"} );
		sd.addReturnColumnIds( new String[] {"LBL_DESCRIPTION"} );
		sd.addReturnColumnIds( new String[] {"LBL_DETAIL_LINK"} );
		sd.addReturnColumnIds( new String[] {"LBL_TARGETCOUNT"} );
		sd.addReturnColumnIds( new String[] {"LBL_OWNER"} );
		sd.addReturnColumnIds( new String[] {"LBL_AUTHOR"} );
		sd.addReturnColumnIds( new String[] {"LBL_STANDARDINAME"} );
        
		// Create filters to put in SearchDescriptor
		ArrayList filters = new ArrayList();

		// Add filter to search Standard Name
		Filter f = new LabelOperatorValueFilter( "LBL_STANDARDNAME" );
		// The standard name filter shows in both the simple and advanced layouts and gets its own
		// Go button.
		f.addGoButtonToFilter();
		f.setAddFilterToAdvancedLayout(); 
		f.setAddFilterToSimpleLayout();
		f.setOnNvarchar2(true);
		filters.add(f);

		// Add filter to choose the Type
		String choiceQuery = "SELECT DISTINCT t.target_type, " + 
							 "tt.type_display_nlsid, " +
							 "tt.type_resource_bundle || '.' || t.target_type || 'Msg', " +
							 "tt.type_display_name, " + 
		                     "tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' " +
		                     "FROM mgmt_targets t, " +
		                     "mgmt_target_types tt " +
		                     "WHERE t.target_type = tt.target_type"; 
		// The choice list offers each target type that has at least one target, joined to
		// mgmt_target_types for its display name and message columns. DISTINCT keeps one row per
		// combination.
		f = new LabelChoiceQueryFilter( "LBL_TARGETTYPE", choiceQuery, 1, true );
		f.setAddFilterToAdvancedLayout();
		f.setTopOperator("SCPSI");
		// The type filter appears only in the advanced layout and starts a new column there.
		f.startNewColumn();
		filters.add(f);
	
		// Put them in the SearchDescriptor
		sd.setFilters( filters );

		// The descriptor returns with its filters in the order added: name first, then type.
		return sd;
	}
	

  	// The query of the search
    private static String m_innerQuery =
    "SELECT  NVL(nm.message, NVL(nem.message, cs.cs_dname)) as LBL_STANDARDNAME, " +
    "cs.cs_guid as LBL_STANDARDGUID, " +
    "cs.version as LBL_VERSION, " +
    "ecm_util.concat_col( 'NVL(km.message, NVL(kem.message, k.keyword))', " +
    "'mgmt_cs_keyword k, " +
    "(select message, message_id from mgmt_messages where subsystem = ''CONFIG_STD'' " + 
    "and language_code ='''|| ? ||''' " + 
    "and country_code = '''|| ? ||''') km, " +
    "(select message, message_id from mgmt_messages where subsystem = ''CONFIG_STD'' " + 
    "and language_code = ''en'' " + 
    "and country_code = '' '') kem', " +
    "'k.cs_guid = HEXTORAW( ''' || cs.cs_guid || ''' ) " +
    "and k.keyword = km.message_id(+) " +
    "and k.keyword = kem.message_id(+)', " +
    "';') " +
    "as LBL_KEYWORDS, " +
    "e.cs_score as LBL_SCORE, " +
    "NVL(dm.message, NVL(dem.message, cs.description)) as LBL_DESCRIPTION, " +
    "cs.reference_url as LBL_DETAIL_LINK, " +
    "e.target_count as LBL_TARGETCOUNT, " +
    "cs.target_type as LBL_TARGETTYPE, " +
    "cs.owner as LBL_OWNER, " +
    "cs.author as LBL_AUTHOR, " +
    "cs.cs_iname as LBL_STANDARDINAME " +
    "FROM mgmt_cs_config_standard cs, " +
	"(select e.rqs_guid, count(e.target_guid) as target_count, round(avg(e.compliance_score)) as cs_score " + 
	" from mgmt_cs_eval_summ_rqs e, mgmt_targets t " + 
	" where t.target_guid = e.target_guid " + 
	" group by e.rqs_guid) e, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " + 
    "and language_code = ? " + 
    "and country_code = ?) nm, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " + 
    "and language_code = 'en' " + 
    "and country_code = ' ') nem, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " + 
    "and language_code = ? " +
    "and country_code = ?) dm, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " + 
    "and language_code = 'en' " +
    "and country_code = ' ') dem " +
    "WHERE e.rqs_guid = cs.cs_guid and cs.cs_dname = nm.message_id(+) " +
    "and  cs.cs_dname  = nem.message_id(+) " +
    "and  cs.description = dm.message_id(+) " +
    "and cs.description = dem.message_id(+) " +
    "order by LBL_SCORE desc";
		

}
