/*
 * Draws a sprite built from layered SpriteFrame entries whose position, size, rotation and alpha
 * follow keyframe tracks indexed by one shared frame counter. advance() moves that counter on
 * wall-clock time. Every paint path ends in drawFrames, with horizontal and vertical scale factors
 * taken from a Viewport, a size override or 1. copyWithSize returns a sibling that shares the
 * frames array and the timing state but reports and draws at a fixed override size.
 */
package com.garnobex.transition3d;

import com.dornevan.ArgbImage;
import com.dornevan.Graphics;
import com.dornevan.Renderable;
import com.mobile.ui.geom.Size;
import com.mobile.ui.geom.Viewport;

/**
 * Simple animated sprite class.
 * <p>
 * This class is not thread-safe: paint() and advance() are expected to be
 * called sequentially.
 */
public final class AnimatedSprite extends ArgbImage implements Animatable, Renderable {
  /**
   * Layers are drawn in array order on each paint. Copies made by copyWithSize hold this same
   * array, so changes to a SpriteFrame show in both.
   */
  public SpriteFrame[] frames;
  private int currentFrame;
  /**
   * Highest valid frame index: setFrame rejects anything larger, and advance wraps with lastFrame
   * + 1 as the modulus.
   */
  public int lastFrame;
  /**
   * A value of -1 marks a sprite that has not started; the first advance() replaces it with the
   * current time.
   */
  private long lastFrameTime = -1;

  private int frameIntervalMs = 100;

  public AnimatedSprite() {
    super(null);
  }
  
  /**
   * Renders the current frame into a new image and returns its pixels.
   */
  public int[] getPixels() {
    // The image is sized by getWidth()/getHeight(), which follow any size override, but paint(gg,
    // null) draws at scale 1 against baseSize.
    int w = getWidth();
    int h = getHeight();
    ArgbImage img = ArgbImage.create(w, h, 0xFFFFFFFF);
    Graphics gg = img.getGraphics();
    paint(gg, null);
    return img.getPixels();
  }
  
  public int[] getBasePixels() {
    return super.getPixels();
  }

  private void setFrame(int i) {
    // An out-of-range index is ignored, so currentFrame keeps its old value.
    if (i < 0 || i > lastFrame) {
      return;
    }
    currentFrame = i;
  }

  public boolean isAnimated() {
    return true;
  }

  public boolean advance() {
    // The first call only starts the clock and shows frame 0, returning true so the caller paints
    // that frame.
    if (lastFrameTime < 0) {
      lastFrameTime = System.currentTimeMillis();
      setFrame(0);
      return true;
    }
    long ts = System.currentTimeMillis();
    long tick = ts - lastFrameTime;
    // Nothing changes until more than frameIntervalMs (100 by default) has passed. Past lastFrame
    // the index wraps round from 0, keeping the milliseconds past it.
    if (tick > frameIntervalMs) {
      int inc = (int) (currentFrame + tick);
      lastFrameTime = ts;
      if (inc > lastFrame) {
        inc %= lastFrame + 1;
      }
      setFrame(inc);
      return true;
    } else {
      return false;
    }
  }

  public void paint(Graphics g) {
    paint(g, null);
  }

  private Size sizeOverride;

  protected void paint(Graphics g, Object cookie, int x, int y) {
    g.translate(x, y);
    if (sizeOverride != null) {
      // Each scale is the override over the base size: base 100x50 drawn at an override of 200x100
      // gives 2 on each axis.
      drawFrames(g, (float) sizeOverride.width / baseSize.width,
        (float) sizeOverride.height / baseSize.height);
    } else {
      paint(g, null);
    }
    g.translate(-x, -y);
  }

  public void paint(Graphics g, Viewport v) {
    float sw = 1f, sh = 1f;
    if (v != null) {
      sw = (1f * v.size.width) / baseSize.width;
      sh = (1f * v.size.height) / baseSize.height;
      g.translate(v.x, v.y);
    }
    drawFrames(g, sw, sh);
    if (v != null) {
      g.translate(-v.x, -v.y);
    }
  }

  public Size baseSize;

  public int getWidth() {
    if (sizeOverride != null) {
      return sizeOverride.width;
    } else {
      return baseSize.width;
    }
  }

  public int getHeight() {
    if (sizeOverride != null) {
      return sizeOverride.height;
    } else {
      return baseSize.height;
    }
  }

  public ArgbImage copyWithSize(int width, int height) {
    AnimatedSprite ret = new AnimatedSprite();
    ret.frameIntervalMs = frameIntervalMs;
    ret.frames = frames;
    ret.lastFrameTime = lastFrameTime;
    ret.lastFrame = lastFrame;
    ret.baseSize = baseSize;
    ret.currentFrame = currentFrame;
    ret.sizeOverride = new Size(width, height);
    return ret;
  }

  private void drawFrames(Graphics g, float sw, float sh) {
    for (int i = 0; i < frames.length; i++) {
      SpriteFrame f = frames[i];
      // A negative startFrame or endFrame leaves that side of the layer's visible frame window
      // open.
      if (f.startFrame >= 0 && f.startFrame > currentFrame) {
        continue;
      } else if (f.endFrame >= 0 && f.endFrame < currentFrame) {
        continue;
      }
      // Move the keyframe tracks to the current frame.
      f.xTrack.update(currentFrame);
      f.yTrack.update(currentFrame);
      SpriteFrame.updateTrack(f.rotationTrack, currentFrame);
      SpriteFrame.updateTrack(f.widthTrack, currentFrame);
      SpriteFrame.updateTrack(f.heightTrack, currentFrame);
      SpriteFrame.updateTrack(f.alphaTrack, currentFrame);
      // Current alpha level.
      int a = 255;
      if (f.alphaTrack == null) {
        a = 255;
      } else {
        a = f.alphaTrack.getValue();
      }
      if (a == 0) {
        // Fully transparent, don't bother drawing.
        continue;
      }
      ArgbImage img = f.getImage();
      if (img == null) {
        continue;
      }
      // Scale image on basis of keyframe settings.
      int w = 20;
      if (f.widthTrack == null) {
        if (f.getImage() != null) {
          w = f.getImage().getWidth();
        } else {
          w = 20;
        }
      } else {
        w = f.widthTrack.getValue();
      }
      int h = 20;
      if (f.heightTrack == null) {
        if (f.getImage() != null) {
          h = f.getImage().getHeight();
        } else {
          h = 20;
        }
      } else {
        h = f.heightTrack.getValue();
      }
      img = img.copyWithSize((int) (w * sw), (int) (h * sh));
      if (a != 255) {
        // Apply alpha
        byte alphaByte = (byte) a;
        int imgW = img.getWidth();
        int imgH = img.getHeight();
        int count = imgW * imgH;
        int[] px = img.getPixels();
        int alphaMask = (alphaByte << 24) & 0xFF000000;
        float fadeScaler = ((alphaByte & 0xFF) / 255f);
        for (int j = 0; j < count; j++) {
          // Pixels with alpha 0 stay as they are and fully opaque pixels take alpha a. Partial
          // pixels are multiplied: 128 with a = 128 gives (128/255)*(128/255)*255, truncated to
          // 64.
          int ai = px[j] >>> 24;
          if (ai == 0) {
            continue;
          } else if (ai == 255) {
            px[j] = (px[j] & 0x00FFFFFF) | alphaMask;
          } else {
            int na = (int) ((ai / 255f) * fadeScaler * 255f);
            int amask = ((na << 24) & 0xFF000000);
            px[j] = (px[j] & 0x00FFFFFF) | amask;
          }
        }
        ArgbImage n = new ArgbImage(px, imgW, imgH);
        n.hasAlpha = true;
        n.opaque = false;
        img = n;
      }
      // Paint with optional rotation.
      int rot = f.rotationTrack == null ? 0 : f.rotationTrack.getValue();
      if (rot != 0) {
        img = img.rotate(rot);
      }
      // Track positions are in base-size units and are scaled the same way as the size.
      g.drawImage(img, (int) (f.xTrack.getValue() * sw), (int) (f.yTrack.getValue() * sh));
    }
  }
}
