/*
 * Value type wrapping a non-null encoding name, where two instances are equal exactly when their
 * names are equal; of is shorthand for the constructor.
 */
package event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An encoding identified and compared by its name.
 */
public final class Encoding {

  public final String name;

  public Encoding(@NonNull String name) {
    // @NonNull is only an annotation, so this check is what rejects a null name at run time.
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  public static Encoding of(@NonNull String name) {
    return new Encoding(name);
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Encoding)) {
      return false;
    }
    return name.equals(((Encoding) obj).name);
  }

  @Override
  public int hashCode() {
    // XOR with 1000003 keeps equal names at equal hashes, matching equals; for example "a" has
    // hash 97 and gives 97 ^ 1000003 = 999970.
    return name.hashCode() ^ 1000003;
  }

  @Override
  @NonNull
  public String toString() {
    return "Encoding{name=\"" + name + "\"}";
  }
}
