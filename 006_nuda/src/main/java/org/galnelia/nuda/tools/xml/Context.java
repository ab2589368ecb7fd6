package org.galnelia.nuda.tools.xml;

/**
 * @param <V> result type
 */
public class Context<V> {
  /**
   * Holds a single value of type V; getValue returns null until setValue is called.
   */
  private V v;

  public V getValue() {
    return v;
  }

  public void setValue(V v) {
    this.v = v;
  }
}
