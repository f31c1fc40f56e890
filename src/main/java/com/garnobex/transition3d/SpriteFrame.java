package com.garnobex.transition3d;

import com.dornevan.ArgbImage;

/**
 * One image of an AnimatedSprite, with the frame range it shows in and the keyframe tracks that
 * place, turn, size and fade it.
 */
public final class SpriteFrame {
  /** First and last frame the image shows in; a negative value leaves that side open. */
  public int startFrame;
  public int endFrame;

  /** Position tracks, always present. */
  public Track xTrack;
  public Track yTrack;

  /** Optional tracks: rotation in degrees, drawn size and alpha (0 to 255); null when unused. */
  public Track rotationTrack;
  public Track widthTrack;
  public Track heightTrack;
  public Track alphaTrack;

  private final ArgbImage image;

  /**
   * Creates a frame showing the image from startFrame to endFrame at the given position tracks.
   */
  public SpriteFrame(ArgbImage image, int startFrame, int endFrame, Track x, Track y) {
    this.image = image;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.xTrack = x;
    this.yTrack = y;
  }

  /**
   * Returns the image this frame draws.
   */
  public ArgbImage getImage() {
    return image;
  }

  /**
   * Moves the track to the frame; does nothing for a null track.
   */
  public static void updateTrack(Track track, int frame) {
    if (track != null) {
      track.update(frame);
    }
  }

  /**
   * Int values at given frames, linearly interpolated between them.
   */
  public static class Track {
    private final int[] frames;
    private final int[] values;
    private int value;

    /**
     * Creates a track from keyframes: frames in ascending order and the value at each.
     */
    public Track(int[] frames, int[] values) {
      this.frames = frames;
      this.values = values;
      if (values != null && values.length > 0) {
        value = values[0];
      }
    }

    /**
     * Moves the track to the frame: the first value before the first keyframe, the last after
     * the last, and the interpolated value between two keyframes.
     */
    public void update(int frame) {
      int n = Math.min(frames == null ? 0 : frames.length, values == null ? 0 : values.length);
      if (n == 0) {
        return;
      }
      if (frame <= frames[0]) {
        value = values[0];
        return;
      }
      if (frame >= frames[n - 1]) {
        value = values[n - 1];
        return;
      }
      int i = 0;
      while (frames[i + 1] <= frame) {
        i++;
      }
      // Here frames[i] <= frame < frames[i + 1], so the span is positive.
      int span = frames[i + 1] - frames[i];
      long delta = ((long) values[i + 1] - values[i]) * ((long) frame - frames[i]);
      value = (int) (values[i] + delta / span);
    }

    /**
     * Returns the value at the frame last moved to (the first value before any update).
     */
    public int getValue() {
      return value;
    }
  }
}
