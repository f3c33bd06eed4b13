package oracle.sysman.eml.chronos.admin;

/**
 * Base of the metadata items kept for a target (regions, watch list URLs):
 * the target they belong to, given by its id or by its name and type.
 */
public class MetaDataBaseObject {

	private String targetName;
	private String targetType;
	private String targetId;

	/**
	 * The target is set later through the setters.
	 */
	public MetaDataBaseObject() {
	}

	/**
	 * @param tgtName A string containing the target name
	 * @param tgtType A string containing the target type
	 * @param tgtId A string containing the target id, may be null when the
	 *        name and type are given
	 * @exception InvalidArgumentException when neither the id nor both name
	 *            and type are given
	 */
	public MetaDataBaseObject(String tgtName, String tgtType, String tgtId)
			throws InvalidArgumentException {
		if (isEmpty(tgtId) && (isEmpty(tgtName) || isEmpty(tgtType))) {
			throw new InvalidArgumentException("InvalidArgument: Target ");
		}
		targetName = tgtName;
		targetType = tgtType;
		targetId = tgtId;
	}

	/**
	 * @param tgtId A string containing the target id
	 * @exception InvalidArgumentException when the id is null or empty
	 */
	public MetaDataBaseObject(String tgtId) throws InvalidArgumentException {
		this(null, null, tgtId);
	}

	private static boolean isEmpty(String s) {
		return (s == null) || s.equals("");
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String tgtName) {
		targetName = tgtName;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String tgtType) {
		targetType = tgtType;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String tgtId) {
		targetId = tgtId;
	}
}
