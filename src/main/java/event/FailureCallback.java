package event;

import f.q0_2;

/**
 * Callback receiving the exception of a failure, which may be null.
 */
public interface FailureCallback {

  void onFailure(@q0_2 Exception e);
}
