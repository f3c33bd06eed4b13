package oracle.sysman.emdrep.target;

import java.util.ListResourceBundle;

/**
 * Messages of the target relocation errors. Each record built by
 * RelocateTarget holds the message id, then the arguments in the order
 * used below, then the error code.
 */
public class RelocateTargetMsg extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    // name, type, destination agent, error
    {"SAVE_TARGET_ERR", "Error saving target {0}:{1} to {2} - {3}"},
    // name, type, source agent, destination agent, error
    {"RELOCATE_ELIGIBILITY_ERR", "Target {0}:{1} is not eligible to move from {2} to {3} - {4}"},
    // name, type, error
    {"MOVE_COLLECTIONS_ERR", "Error relocating collection details for target {0}:{1} - {2}"},
    // blackout, name, type, error
    {"ADD_CLI_BLACKOUT_ERR", "Cannot add target {1}:{2} to blackout {0} - {3}"},
    // name, type, source agent, destination agent, error
    {"COPY_BLACKOUTS_ERR", "Error copying blackout details for target {0}:{1} from {2} to {3} - {4}"},
    {"UPDATE_REPOSITORY_ERR", "Error updating repository when relocating target {0}:{1} from {2} to {3} - {4}"},
    // source agent, destination agent, error
    {"COMMIT_REPOSITORY_ERR", "Error committing changes to repository when relocating targets from {0} to {1} - {2}"},
    // name, type, source agent, destination agent, error
    {"LOCK_TARGET_ERR", "Error locking target {0}:{1} when relocating from {2} to {3} - {4}"},
  };
}
