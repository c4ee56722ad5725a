package event;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

import androidx.annotation.Nullable;

/**
 * Event holds an optional code, a payload and a {@link Priority}.
 */
@AutoValue
public abstract class Event<T> {

  public static <T> Event<T> ofDefault(int code, T payload) {
    return new AutoValue_Event<>(code, payload, Priority.DEFAULT);
  }

  public static <T> Event<T> ofDefaultNoCode(T payload) {
    return new AutoValue_Event<>(null, payload, Priority.DEFAULT);
  }

  public static <T> Event<T> ofVeryLow(int code, T payload) {
    return new AutoValue_Event<>(code, payload, Priority.VERY_LOW);
  }

  public static <T> Event<T> ofVeryLowNoCode(T payload) {
    return new AutoValue_Event<>(null, payload, Priority.VERY_LOW);
  }

  public static <T> Event<T> ofHighest(int code, T payload) {
    return new AutoValue_Event<>(code, payload, Priority.HIGHEST);
  }

  public static <T> Event<T> ofHighestNoCode(T payload) {
    return new AutoValue_Event<>(null, payload, Priority.HIGHEST);
  }

  /**
   * The code for the {@link Event}.
   */
  @Nullable
  public abstract Integer getCode();

  /**
   * The payload for the {@link Event}.
   */
  public abstract T getPayload();

  /**
   * The {@link Priority} for the {@link Event}.
   */
  public abstract Priority getPriority();
}
