/*
 * Mutable holder for one boolean flag, set at construction and changeable later.
 */
package com.hyphenate.easeui.domain;

public class ReshEvent {
  boolean resh;
  public ReshEvent(boolean resh) {
    this.resh = resh;
  }

  public boolean isResh() {
    return resh;
  }

  public void setResh(boolean resh) {
    this.resh = resh;
  }
}
