/*
 * Plays a page transition by snapshotting the outgoing and incoming pages into textures, mapping
 * them onto flat square meshes in an M3G World, and animating those meshes with keyframe tracks. A
 * static factory picks the mode and refreshes the texture cap, then buildScene must run to create
 * the World. After that, advance drives scene.animate with elapsed milliseconds, and paint clips
 * to the page area and renders through M3GSupport using this object's render callback. Once the
 * duration has passed, paint just draws the destination page. A skipped or failed build leaves
 * scene null, so advance and paint do nothing, and release returns the effect to that state.
 */
package com.garnobex.transition3d;

import com.dornevan.ArgbImage;
import com.dornevan.DeviceConfig;
import com.dornevan.Dialog;
import com.dornevan.Drawable;
import com.dornevan.Graphics;
import com.dornevan.M3GSupport;

import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.AnimationTrack;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.KeyframeSequence;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;
import javax.microedition.m3g.World;

/**
 * A 3D page transition effect rendered with M3G using textured page meshes.
 */
public final class PageTurn3D extends Effect implements M3GSupport.Callback {
  /**
   * Cached maximum texture size.
   */
  private static int maxTextureSize = -1;

  public static PageTurn3D createFlipPage(int direction, boolean performClear) {
    // Refreshes the shared static texture cap before any snapshot of this effect reads it.
    initTextureLimit();
    PageTurn3D ret = new PageTurn3D(MODE_FLIP);
    ret.duration = 500;
    ret.reversed = false;
    return ret;
  }

  public static PageTurn3D createFoldPage(int direction, boolean performClear) {
    initTextureLimit();
    PageTurn3D ret = new PageTurn3D(MODE_FOLD);
    ret.duration = 500;
    ret.reversed = false;
    return ret;
  }

  public static PageTurn3D createCurlPage(int direction) {
    initTextureLimit();
    PageTurn3D ret = new PageTurn3D(MODE_CURL);
    ret.duration = 500;
    return ret;
  }

  /**
   * The mode selects the branch taken in buildScene; any other value throws there, and that
   * method's catch turns the throw into a release.
   */
  private final static int MODE_FLIP = 1;
  private final static int MODE_CURL = 2;
  private final static int MODE_FOLD = 3;
  private final static int MODE_CURTAIN_DOWN = 4;
  private final static int MODE_CURTAIN_UP = 5;
  private final static int MODE_FOLD_UP = 6;

  private int mode;
  private World scene;
  /**
   * Wall-clock start that advance subtracts from the current time; it is set at the end of
   * buildScene and set again on the first paint.
   */
  private long startTime;
  private int duration = 1000;
  private boolean reversed;
  /**
   * Switches snapshot from rounding down under maxTextureSize to rounding up under the device
   * maximum.
   */
  private boolean fullSizeTextures;
  /**
   * Set by advance once elapsed time reaches duration; from then on paint only draws toPage.
   */
  private boolean finished;

  // Viewport (for painting to screen) attributes
  private int viewLeft, viewTop, viewWidth, viewHeight;
  /**
   * Stays true until the first paint after construction or release, which restarts the clock.
   */
  private boolean needsStart = true;

  private PageTurn3D(int m) {
    mode = m;
  }

  /**
   * A true reverse flips the direction of the copy and false keeps it. Mode and duration
   * always carry over, and the copy builds its own scene.
   */
  public Effect makeORReversedEffect(boolean reverse) {
    // fullSizeTextures is not carried over, so the copy snapshots with the capped texture sizes.
    PageTurn3D ret = new PageTurn3D(mode);
    ret.duration = duration;
    if (reverse) {
      // Reverse the direction.
      ret.reversed = !reversed;
    } else {
      ret.reversed = reversed;
    }
    return ret;
  }

  public void release() {
    super.release();
    // With scene null, advance returns false and paint returns at once until buildScene runs
    // again.
    scene = null;
    // Clear all references held by M3G.
    try {
      // Any Throwable here is swallowed, so release still reaches the needsStart reset.
      Graphics3D.getInstance().setCamera(null, null);
      Graphics3D.getInstance().resetLights();
    } catch (Throwable e) {
      // Ignored.
    }
    needsStart = true;
  }

  /**
   * Reads the maximum texture size and caps it on devices that need it.
   */
  private static void initTextureLimit() {
    maxTextureSize = M3GSupport.getMaxTextureDimension();
    DeviceConfig conf = DeviceConfig.getInstance();
    // Low-end devices get 128 when the device allows more than that, and 64 otherwise, even when
    // the device reports less than 64.
    if (conf.isLowEndDevice()) {
      if (maxTextureSize > 128) {
        maxTextureSize = 128;
      } else {
        maxTextureSize = 64;
      }
    }
  }

  public boolean advance() {
    if (scene == null) {
      return false;
    } else {
      long currentTime = System.currentTimeMillis();
      int animTime = (int) (currentTime - startTime);
      scene.animate(animTime);
      if (finished) {
        return false;
      } else {
        // The call that first sees animTime reach duration still returns true, so the final pose
        // is painted; later calls return false.
        boolean done = (animTime >= duration);
        if (done && !finished) {
          finished = true;
        }
        return true;
      }
    }
  }

  public void paint(Graphics screenG) {
    if (scene == null) {
      return; // cannot display; abort.
    } else if (finished) {
      // No point rendering again...
      toPage.paint(screenG);
      return;
    }
    // Derive viewport settings from oldPage size
    Drawable x = fromPage;
    int titleBarHeight = 0;
    if (x instanceof Dialog) {
      Dialog d = (Dialog) x;
      x = d.getContent();
      Drawable h = d.getTitleBar();
      titleBarHeight = h.getHeight();
    } else if (toPage instanceof Dialog) {
      Dialog d = (Dialog) toPage;
      x = d.getContent();
      Drawable h = d.getTitleBar();
      titleBarHeight = h.getHeight();
    } else if (needsStart) {
      // One-time init.
      startTime = System.currentTimeMillis();
      needsStart = false;
    }
    // When neither page is a Dialog, the first paint only restarts the clock above. When either
    // page is a Dialog, the first paint also draws the page that is not the target Dialog once, as
    // the backdrop under the 3D view.
    if (needsStart) {
      startTime = System.currentTimeMillis();
      needsStart = false;
      if (toPage instanceof Dialog) {
        fromPage.paint(screenG);
      } else {
        toPage.paint(screenG);
      }
    }
    viewTop = x.getY() - titleBarHeight;
    viewLeft = x.getX();
    viewWidth = x.getWidth();
    viewHeight = x.getHeight() + titleBarHeight;
    // Limits drawing to the computed page rectangle before the 3D render.
    screenG.setClip(viewLeft, viewTop, viewWidth, viewHeight);
    M3GSupport.renderToTarget(screenG, false, 2, this);
  }

  /**
   * Builds animation scene without doing any painting or animating.
   */
  public void buildScene() {
    try {
      Drawable oldPage = fromPage;
      Drawable newPage = toPage;
      // Missing pages, or pages under 4 pixels in either dimension, leave scene null, so the
      // transition runs without the 3D effect.
      if (oldPage == null || newPage == null || oldPage.getWidth() < 4
          || oldPage.getHeight() < 4 || newPage.getWidth() < 4 || newPage.getHeight() < 4) {
        // Unable to build scene. Let page transition.
        return;
      }
      finished = false;
      // Generate 3D scene
      scene = new World();
      // Build camera
      Camera efficientViewer = new Camera();
      // This sets a 30 degree field of view, square aspect, near plane 1 and far plane 45. Meshes
      // near z -3.8 to -4.7 and the curl path starting at -31 fall inside that range.
      efficientViewer.setPerspective(30f, 1f, 1f, 45f);
      // We set an identity view transform (no real camera movement)
      Transform no3d = new Transform();
      Graphics3D g3d = Graphics3D.getInstance();
      // The identity transform leaves the camera at the origin looking down -Z, which is why every
      // mesh is placed at negative z.
      g3d.setCamera(efficientViewer, no3d);
      // Always add camera into "real world" scene else it won't render.
      Group world = new Group();
      scene.addChild(world);
      scene.setActiveCamera(efficientViewer);
      world.addChild(efficientViewer);
      // Setup background
      Background b3 = new Background();
      b3.setColorClearEnable(true);
      b3.setDepthClearEnable(true);
      // 0xFF000000 forces opaque.
      b3.setColor(0xFF000000 | oldPage.getStyle().getBackgroundColor());
      scene.setBackground(b3);
      switch (mode) {
        case MODE_FLIP:
          Mesh aNewPage = createPageMesh(newPage);
          world.addChild(aNewPage);
          Mesh aOldPage = createPageMesh(fromPage);
          world.addChild(aOldPage);
          // The old page sits 0.01 closer to the camera than the new one, so with depth testing it
          // covers the new page while both face the viewer.
          aOldPage.setTranslation(0f, 0f, -3.79f);
          aNewPage.setTranslation(0f, 0f, -3.80f);
          // Key-frame animation.
          int midObjectAngle = 90;
          int midFlipAngle = 45;
          int maxRotation = 180;
          int flipMaxRotation = 150;
          if (reversed) {
            midObjectAngle = -90;
            midFlipAngle = -45;
            maxRotation = -180;
            flipMaxRotation = -150;
          }
          // Four-component keyframes are orientation quaternions. Both tracks share one
          // controller, so they run on the same clock. The old page's keys end at duration / 2 on
          // midObjectAngle, the value the new page's keys start from.
          KeyframeSequence flip = new KeyframeSequence(3, 4,
            KeyframeSequence.SLERP);
          KeyframeSequence flipNewPage = new KeyframeSequence(3, 4,
            KeyframeSequence.SLERP);
          flip.setDuration(duration);
          flipNewPage.setDuration(duration);
          // Rotate old page.
          flip.setKeyframe(0, 0, rotationAboutY(0f));
          flip.setKeyframe(1, duration / 4, rotationAboutY(midFlipAngle));
          flip.setKeyframe(2, duration / 2, rotationAboutY(midObjectAngle));
          // Rotate new page
          flipNewPage.setKeyframe(0, 0, rotationAboutY(midObjectAngle));
          flipNewPage.setKeyframe(1, duration / 2,
            rotationAboutY(flipMaxRotation));
          flipNewPage.setKeyframe(2, duration, rotationAboutY(maxRotation));
          AnimationController animationController = new AnimationController();
          AnimationTrack destTrack = new AnimationTrack(flip,
            AnimationTrack.ORIENTATION);
          aOldPage.addAnimationTrack(destTrack);
          destTrack.setController(animationController);
          AnimationTrack bgTrack = new AnimationTrack(flipNewPage,
            AnimationTrack.ORIENTATION);
          aNewPage.addAnimationTrack(bgTrack);
          bgTrack.setController(animationController);
          break;
        case MODE_CURL:
          Mesh main3D = createPageMesh(newPage);
          world.addChild(main3D);
          setupCurl(main3D, b3);
          break;
        case MODE_FOLD:
          main3D = createPageMesh(newPage);
          setupFold(world, main3D, false);
          break;
        case MODE_FOLD_UP:
          main3D = createPageMesh(newPage);
          setupFold(world, main3D, true);
          break;
        case MODE_CURTAIN_DOWN:
        case MODE_CURTAIN_UP:
          Mesh curtain;
          Drawable background;
          // When the outgoing page is a Dialog, it becomes the moving curtain over an image of the
          // new page. Otherwise the new page moves over a background image of the old one.
          if (oldPage instanceof Dialog) {
            curtain = createPageMesh(oldPage);
            background = newPage;
          } else {
            curtain = createPageMesh(newPage);
            background = oldPage;
          }
          boolean curtainUp = (mode == MODE_CURTAIN_UP);
          b3.setImage(snapshot(background));
          int angleFloor = 90;
          int angleMax = 180;
          int animRotation = 135;
          AnimationController cont = new AnimationController();
          KeyframeSequence curtainRot;
          Node animatable;
          if (curtainUp) {
            curtainRot = new KeyframeSequence(5, 4, KeyframeSequence.SLERP);
            curtainRot.setDuration(duration);
            Group theObject = new Group();
            world.addChild(theObject);
            theObject.addChild(curtain);
            if (reversed) {
              // The group origin sits 0.8 below the page center, or above it when reversed, and
              // the curtain is shifted back by the same amount. Rotation about X therefore pivots
              // near one horizontal edge of a mesh spanning -1..1.
              theObject.translate(0f, .8f, -4f);
              curtain.translate(0f, -.8f, 0f);
            } else {
              theObject.translate(0f, -.8f, -4f);
              curtain.translate(0f, .8f, 0f);
            }
            // Rotate the group about the X axis.
            int quarter = duration / 4;
            // With duration 500, quarter is 125 and keys fall at 0, 125, 250, 375 and 500. The
            // other branch plays the same angles in reverse order.
            if (background == fromPage) {
              curtainRot.setKeyframe(0, 0, rotationAboutX(90f));
              curtainRot.setKeyframe(1, quarter, rotationAboutX(135f));
              curtainRot.setKeyframe(2, quarter << 1, rotationAboutX(180f));
              curtainRot.setKeyframe(3, quarter * 3, rotationAboutX(195f));
              curtainRot.setKeyframe(4, duration, rotationAboutX(180f));
            } else {
              curtainRot.setKeyframe(0, 0, rotationAboutX(180f));
              curtainRot.setKeyframe(1, quarter, rotationAboutX(195f));
              curtainRot.setKeyframe(2, quarter << 1, rotationAboutX(180f));
              curtainRot.setKeyframe(3, quarter * 3, rotationAboutX(135f));
              curtainRot.setKeyframe(4, duration, rotationAboutX(90f));
            }
            animatable = theObject;
          } else {
            if (reversed) {
              angleFloor = -90;
              angleMax = -180;
              animRotation = -135;
            }
            // Rotation about Y here pivots on the mesh center; reversed negates every angle.
            curtain.setTranslation(0f, 0f, -3.8f);
            curtainRot = new KeyframeSequence(3, 4, KeyframeSequence.SLERP);
            curtainRot.setDuration(duration);
            world.addChild(curtain);
            if (background == fromPage) {
              curtainRot.setKeyframe(0, 0, rotationAboutY(angleFloor));
              curtainRot.setKeyframe(1, duration / 2, rotationAboutY(animRotation));
              curtainRot.setKeyframe(2, duration, rotationAboutY(angleMax));
            } else {
              curtainRot.setKeyframe(0, 0, rotationAboutY(angleMax));
              curtainRot.setKeyframe(1, duration / 2, rotationAboutY(animRotation));
              curtainRot.setKeyframe(2, duration, rotationAboutY(angleFloor));
            }
            animatable = curtain;
          }
          AnimationTrack destBaseTrack = new AnimationTrack(curtainRot,
            AnimationTrack.ORIENTATION);
          animatable.addAnimationTrack(destBaseTrack);
          destBaseTrack.setController(cont);
          break;
        default:
          // The catch below logs this and releases, leaving scene null.
          throw new IllegalArgumentException("Bad 3D mode : " + mode);
      }
      // Poses the scene at time 0 so a frame can be drawn before advance first runs.
      scene.animate(0);
      startTime = System.currentTimeMillis();
    } catch (Throwable t) {
      // Show exception, clean up, and let the transition continue without the
      // effect.
      t.printStackTrace();
      release();
    }
  }

  private void setupCurl(Mesh main3D, Background b3) {
    // The old page becomes the background image while the new page moves toward the camera, fading
    // from 0.1 to full alpha.
    b3.setImage(snapshot(fromPage));
    // Build key frames
    KeyframeSequence pts = new KeyframeSequence(10, 3,
      KeyframeSequence.LINEAR);
    KeyframeSequence rot = new KeyframeSequence(2, 1, KeyframeSequence.LINEAR);
    rot.setDuration(duration);
    pts.setDuration(duration);
    // Fade in from 10% to full opacity.
    rot.setKeyframe(0, 0, new float[] {.1f});
    rot.setKeyframe(1, duration, new float[] {1f});
    // Move the page forward along the Z axis in equal steps.
    int segs = 10;
    float zc = -31f;
    int t = 0;
    // Integer division: with duration 500, delay is 50 and keys run from 0 to 450 with z going
    // -31, -28, and so on up to -4. The last key comes before duration.
    int delay = duration / segs;
    for (int i = 0; i < segs; i++) {
      pts.setKeyframe(i, t, new float[] {0f, 0f, zc});
      t += delay;
      zc += 3f;
    }
    AnimationController curlController = new AnimationController();
    AnimationTrack curlTransTrack = new AnimationTrack(pts,
      AnimationTrack.TRANSLATION);
    main3D.addAnimationTrack(curlTransTrack);
    curlTransTrack.setController(curlController);
    AnimationTrack curlRotTrack = new AnimationTrack(rot,
      AnimationTrack.ALPHA);
    main3D.addAnimationTrack(curlRotTrack);
    curlRotTrack.setController(curlController);
  }

  private void setupFold(Group world, Mesh main3D, boolean up) {
    Group foldGroup = new Group();
    world.addChild(foldGroup);
    Mesh main3D2 = createPageMesh(fromPage);
    foldGroup.addChild(main3D);
    foldGroup.addChild(main3D2);
    // The old page sits at z 1 inside the group. The new page is turned by 90 or 270 degrees and
    // shifted by 1 to one side, standing at right angles to the old page. The whole group then
    // rotates using the keys below.
    main3D2.setTranslation(0, 0, 1);
    foldGroup.translate(0f, 0, -4.7f);
    KeyframeSequence fold = new KeyframeSequence(3, 4, KeyframeSequence.SLERP);
    fold.setDuration(duration);
    if (!up) {
      // Main 3D attributes
      if (reversed) {
        // setOrientation takes an angle in degrees about an axis directly, unlike the keyframe
        // values, which are built by rotationAboutY and rotationAboutX.
        main3D.setOrientation(270f, 0f, 1f, 0f);
        main3D.setTranslation(-1, 0, 0);
      } else {
        main3D.setOrientation(90f, 0f, 1f, 0f);
        main3D.setTranslation(1, 0, 0);
      }
      // Main 3D keyframes
      fold.setKeyframe(0, 0, rotationAboutY(0f));
      if (reversed) {
        fold.setKeyframe(1, duration / 2, rotationAboutY(20f));
        fold.setKeyframe(2, duration, rotationAboutY(45f));
      } else {
        fold.setKeyframe(1, duration / 2, rotationAboutY(-20f));
        fold.setKeyframe(2, duration, rotationAboutY(-45f));
      }
    } else {
      // Main 3D attributes
      if (reversed) {
        main3D.setOrientation(270f, 1f, 0f, 0f);
        main3D.setTranslation(0, 1, 0);
      } else {
        main3D.setOrientation(90f, 1f, 0f, 0f);
        main3D.setTranslation(0, -1, 0);
      }
      // Main 3D keyframes
      fold.setKeyframe(0, 0, rotationAboutX(0f));
      if (reversed) {
        fold.setKeyframe(1, duration / 2, rotationAboutX(20f));
        fold.setKeyframe(2, duration, rotationAboutX(45f));
      } else {
        fold.setKeyframe(1, duration / 2, rotationAboutX(-20f));
        fold.setKeyframe(2, duration, rotationAboutX(-45f));
      }
    }
    AnimationController foldcontroller = new AnimationController();
    AnimationTrack foldRotTrack = new AnimationTrack(fold,
      AnimationTrack.ORIENTATION);
    foldGroup.addAnimationTrack(foldRotTrack);
    foldRotTrack.setController(foldcontroller);
  }

  private static float[] rotationAboutY(float angleDeg) {
    float phi = (float) Math.toRadians(angleDeg);
    // This is an (x, y, z, w) quaternion built without halving the angle, so it encodes a turn of
    // twice angleDeg. An input of 45 gives {0, 0.707, 0, 0.707}, a quarter turn, and 90 gives {0,
    // 1, 0, 0}, a half turn.
    float ret[] = {0, (float) Math.sin(phi), 0, (float) Math.cos(phi)};
    return ret;
  }

  private static float[] rotationAboutX(float angleDeg) {
    float phi = (float) Math.toRadians(angleDeg);
    // Same construction as rotationAboutY, about the X axis.
    float ret[] = {(float) Math.sin(phi), 0, 0, (float) Math.cos(phi)};
    return ret;
  }

  /**
   * Whenever either page is a Dialog, the image size comes from a dialog's content plus title bar:
   * the captured page when it is one, else the other.
   */
  private Image2D snapshot(Drawable target) {
    // Retrieve page pixels and build 3D texture
    int w = target.getWidth();
    int h = target.getHeight();
    Dialog d = null;
    // When a Dialog is involved, the captured size is its content plus the title bar rather than
    // the target's own size.
    if (target instanceof Dialog || fromPage instanceof Dialog) {
      d = (Dialog) (target instanceof Dialog ? target : fromPage);
      w = d.getContent().getWidth();
      h = d.getContent().getHeight() + d.getTitleBar().getHeight();
    } else if (toPage instanceof Dialog) {
      d = (Dialog) toPage;
      w = d.getContent().getWidth();
      h = d.getContent().getHeight() + d.getTitleBar().getHeight();
    }
    int max2dSize;
    int texW;
    int texH;
    // Normally this rounds down to a power of two within the low-end cap. After
    // useFullSizeTextures it rounds up instead, bounded only by the device maximum.
    if (fullSizeTextures) {
      max2dSize = M3GSupport.getMaxTextureDimension();
      texW = Math.min(M3GSupport.nextPowerOfTwo(w - 1), max2dSize);
      texH = Math.min(M3GSupport.nextPowerOfTwo(h - 1), max2dSize);
    } else {
      texW = Math.min(M3GSupport.previousPowerOfTwo(w + 1), maxTextureSize);
      texH = Math.min(M3GSupport.previousPowerOfTwo(h + 1), maxTextureSize);
    }
    {
      // Generate original image.
      ArgbImage img = ArgbImage.create(w, h, -1);
      Graphics gg = img.getGraphics();
      // Build image using a global offset set to the page corner.
      if (target instanceof Dialog) {
        Drawable content = d.getContent();
        // Moves the content's top-left corner to (0, title bar height) in the image.
        gg.translate(-content.getX(), -content.getY() + d.getTitleBar().getHeight());
        d.getContent().paintContent(gg, false);
        d.getTitleBar().paintContent(gg, false);
      } else {
        if (d != null) {
          Drawable content = d.getContent();
          gg.translate(-content.getX(), -content.getY() + d.getTitleBar().getHeight());
        } else {
          gg.translate(-target.getX(), -target.getY());
        }
        target.paint(gg);
      }
      // Scale to the texture size.
      img = img.copyWithSize(texW, texH);
      // The RGB format drops the alpha channel, so the texture is opaque.
      Image2D im = M3GSupport.createImage(Image2D.RGB, img);
      return im;
    }
  }

  private Mesh createPageMesh(Drawable page) {
    Image2D im = snapshot(page);
    Texture2D tex3D = new Texture2D(im);
    // Nearest filtering and clamped edges, with the texture colour replacing the vertex colour.
    tex3D.setFiltering(Texture2D.FILTER_NEAREST,
      Texture2D.FILTER_NEAREST);
    tex3D.setWrapping(Texture2D.WRAP_CLAMP, Texture2D.WRAP_CLAMP);
    tex3D.setBlending(Texture2D.FUNC_REPLACE);
    // Build polygon surface
    Appearance polyAppearance = new Appearance();
    PolygonMode poly = new PolygonMode();
    poly.setPerspectiveCorrectionEnable(true);
    polyAppearance.setPolygonMode(poly);
    CompositingMode compMode = new CompositingMode();
    compMode.setBlending(CompositingMode.ALPHA);
    compMode.setAlphaWriteEnable(true);
    compMode.setDepthTestEnable(true);
    polyAppearance.setCompositingMode(compMode);
    polyAppearance.setTexture(0, tex3D);
    // 2x2 page vertex positions
    short[] pageVerts = new short[] { -1, -1, 0,
      1, -1, 0,
      1, 1, 0,
      -1, 1, 0
    };
    VertexArray pageVertePos = new VertexArray(pageVerts.length / 3, 3, 2);
    pageVertePos.set(0, pageVerts.length / 3, pageVerts);
    // In M3G, t = 0 is the top row of the image, so the vertices at y = 1 get the image's top and
    // the page appears upright.
    short[] pageVerteUV = new short[] {// Texture coordinates
    0, 1,
        1, 1,
        1, 0,
        0, 0
    };
    VertexArray pageVerteTexP = new VertexArray(pageVerteUV.length / 2, 2, 2);
    pageVerteTexP.set(0, pageVerteUV.length / 2, pageVerteUV);
    // Vertexes and coordinates defined. Construct buffer.
    VertexBuffer pageVBO = new VertexBuffer();
    // Vertexes use no scale (1f)
    pageVBO.setPositions(pageVertePos, 1f, null);
    // Texture coordinates use no scale (1f)
    pageVBO.setTexCoords(0, pageVerteTexP, 1f, null);
    // Build faces as a single triangle strip.
    int[] indices = new int[] {1, 2, 0, 3};
    int[] stripLengths = new int[] {4};
    TriangleStripArray pageVBOVertexLists = new TriangleStripArray(indices,
      stripLengths);
    Mesh main3D = new Mesh(pageVBO, pageVBOVertexLists, polyAppearance);
    return main3D;
  }

  public void render(Graphics3D g3d) {
    // Do the actual rendering.
    g3d.render(scene);
  }

  public void useFullSizeTextures(boolean full) {
    // Only snapshots taken after this call are affected, so it must come before buildScene to
    // change the page textures.
    fullSizeTextures = true;
  }
}
