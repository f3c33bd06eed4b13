package oracle.classloader.query;

import java.io.Serializable;

/**
 * A query over the class-loading framework, executed by the {@link QueryProcessor}.
 */
public interface Query
{
  /**
   * Describes the purpose of the query and its arguments.
   */
  String getDescription();

  /**
   * Executes the query with the given arguments and returns its result.
   */
  Serializable execute(String[] args) throws Exception;
}
