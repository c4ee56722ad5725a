package event;

import androidx.annotation.Nullable;

/**
 * Callback receiving the exception of a failure, which may be null.
 */
public interface FailureCallback {

  void onFailure(@Nullable Exception e);
}
