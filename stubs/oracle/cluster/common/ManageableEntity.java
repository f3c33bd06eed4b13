// Stand-in for the cluster API's ManageableEntity: something the cluster manages, known by a name.
package oracle.cluster.common;

public interface ManageableEntity {

    /** The name the cluster knows the entity by. */
    String getName();

    /** The name shown to users. */
    String getUserAssignedName();
}
