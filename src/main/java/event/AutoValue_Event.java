/*
 * Immutable value implementation of Event: the constructor rejects a null payload or priority but
 * allows a null code, and equals and hashCode both use all three fields, so equal events hash
 * alike. The Event factory methods create instances with a fixed priority.
 */
package event;

import androidx.annotation.Nullable;
import com.google.android.datatransport.Priority;

/**
 * Auto value implementation of Event.
 */
public final class AutoValue_Event<T> extends Event<T> {
  public final Integer code;
  public final T payload;
  public final Priority priority;

  public AutoValue_Event(@Nullable Integer code, T payload, Priority priority) {
    this.code = code;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override
  @Nullable
  public Integer getCode() {
    return code;
  }

  @Override
  public T getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code="
        + code
        + ", "
        + "payload="
        + payload
        + ", "
        + "priority="
        + priority
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event<?> that = (Event<?>) o;
      // Compares against any Event through its getters, so another subclass holding the same
      // values counts as equal; a null code matches only another null code.
      return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
           && (this.payload.equals(that.getPayload()))
           && (this.priority.equals(that.getPriority()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with XOR and then multiplied by the prime 1000003, with int overflow
    // simply wrapping; a null code contributes 0.
    int h = 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= this.payload.hashCode();
    h *= 1000003;
    h ^= this.priority.hashCode();
    return h;
  }
}
