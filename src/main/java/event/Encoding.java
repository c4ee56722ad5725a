package event;

import f.o0_2;
import f.q0_2;

/**
 * An encoding identified and compared by its name.
 */
public final class Encoding {

  public final String name;

  public Encoding(@o0_2 String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  public static Encoding of(@o0_2 String name) {
    return new Encoding(name);
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(@q0_2 Object obj) {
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
    return name.hashCode() ^ 1000003;
  }

  @Override
  @o0_2
  public String toString() {
    return "Encoding{name=\"" + name + "\"}";
  }
}
