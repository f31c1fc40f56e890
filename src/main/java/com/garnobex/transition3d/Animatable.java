package com.garnobex.transition3d;

import com.dornevan.Graphics;

/**
 * For effects that can be animated on the screen
 */
public interface Animatable {
  /**
   * Move to next animation frame.
   * 
   * @return True if the animation changed and should be repainted.
   */
  public boolean advance();

  /**
   * Paints the current animation frame.
   */
  public void paint(Graphics g);
}
