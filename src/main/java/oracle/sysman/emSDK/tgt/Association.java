/*
 * Data holder describing one association of a given type from a source target to an associated
 * target, each named by type, name and guid, plus the association's own guid and a global flag.
 * Every setter stores its argument as given, with no validation, and null is accepted.
 */
package oracle.sysman.emSDK.tgt;

/**
 * An association between a source target and an associated target.
 * Associations flagged as global are not local to one instance's usage
 * of the metadata.
 */
public class Association
{
	/**
	 * These constants are candidate values for type. setType does not check its argument against
	 * them, so any string is kept.
	 */
	public static final String ASSOC_DEPENDS_ON = "depends_on";
	public static final String ASSOC_RUNS_ON = "runs_on";
	public static final String ASSOC_HOSTED_BY = "hosted_by";

	private String type;
	/**
	 * This guid identifies the association itself and is stored apart from the source and
	 * associated target guids.
	 */
	private String guid;
	private String sourceTargetType;
	private String sourceTargetName;
	private String sourceTargetGuid; 
	private String associatedTargetType;
	private String associatedTargetName;
	private String associatedTargetGuid; 
	/**
	 * A new instance starts with global false, so an association is local unless setGlobal(true)
	 * is called.
	 */
	private boolean global; 
	
	public void setType( String type )
	{
		this.type = type;
	}

	public String getType()
	{
		return type;
	}

	public void setGuid( String guid )
	{
		this.guid = guid;
	}

	public String getGuid()
	{
		return guid;
	}

	public void setSourceTargetType( String sourceTargetType )
	{
		this.sourceTargetType = sourceTargetType;
	}

	public String getSourceTargetType()
	{
		return sourceTargetType;
	}

	public void setSourceTargetName( String sourceTargetName )
	{
		this.sourceTargetName = sourceTargetName;
	}

	public String getSourceTargetName()
	{
		return sourceTargetName;
	}

	public void setSourceTargetGuid( String sourceTargetGuid )
	{
		this.sourceTargetGuid = sourceTargetGuid;
	}

	public String getSourceTargetGuid()
	{
		return sourceTargetGuid;
	}

	public void setAssociatedTargetType( String associatedTargetType )
	{
		this.associatedTargetType = associatedTargetType;
	}

	public String getAssociatedTargetType()
	{
		return associatedTargetType;
	}

	public void setAssociatedTargetName( String associatedTargetName )
	{
		this.associatedTargetName = associatedTargetName;
	}

	public String getAssociatedTargetName()
	{
		return associatedTargetName;
	}

	public void setAssociatedTargetGuid( String associatedTargetGuid )
	{
		this.associatedTargetGuid = associatedTargetGuid;
	}

	public String getAssociatedTargetGuid()
	{
		return associatedTargetGuid;
	}

	public boolean isGlobal()
	{
		return global;
	}

	public void setGlobal( boolean flag )
	{
		global = flag;
	}

}
