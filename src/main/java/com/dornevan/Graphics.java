package com.dornevan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Draws on the MIDP graphics it wraps. Its static part keeps the phrase
 * dictionary in the record store "dictionary".
 */
public final class Graphics {

    private static final int ANCHOR = javax.microedition.lcdui.Graphics.TOP
            | javax.microedition.lcdui.Graphics.LEFT;

    public final javax.microedition.lcdui.Graphics nativeGraphics;

    public Graphics(javax.microedition.lcdui.Graphics g) {
        nativeGraphics = g;
    }

    public void setColor(int rgb) {
        nativeGraphics.setColor(rgb);
    }

    public void setFont(ItemLayout font) {
        nativeGraphics.setFont(font.font);
    }

    public void drawString(String s, int x, int y) {
        nativeGraphics.drawString(s, x, y, ANCHOR);
    }

    public void fillRect(int x, int y, int w, int h) {
        nativeGraphics.fillRect(x, y, w, h);
    }

    public void drawRect(int x, int y, int w, int h) {
        nativeGraphics.drawRect(x, y, w, h);
    }

    /**
     * Fills a rectangle with a colour at the given opacity, 0..100.
     */
    public void fillRect(int x, int y, int w, int h, int rgb, int opacity) {
        if (opacity >= 100) {
            setColor(rgb);
            fillRect(x, y, w, h);
        } else if (opacity > 0 && w > 0 && h > 0) {
            int[] px = new int[w * h];
            int argb = (opacity * 255 / 100) << 24 | (rgb & 0xFFFFFF);
            for (int i = 0; i < px.length; i++) {
                px[i] = argb;
            }
            drawRGB(px, x, y, w, h, true);
        }
    }

    /**
     * Draws ARGB pixels, row by row, blended over what is there when
     * processAlpha is true. They go through an RGB image: MicroEmulator's
     * drawRGB neither blends nor honours the translation and the clip.
     */
    public void drawRGB(int[] argb, int x, int y, int w, int h, boolean processAlpha) {
        nativeGraphics.drawImage(javax.microedition.lcdui.Image.createRGBImage(argb, w, h, processAlpha), x, y, ANCHOR);
    }

    public void translate(int x, int y) {
        nativeGraphics.translate(x, y);
    }

    public void setClip(int x, int y, int w, int h) {
        nativeGraphics.setClip(x, y, w, h);
    }

    public void clipRect(int x, int y, int w, int h) {
        nativeGraphics.clipRect(x, y, w, h);
    }

    public void drawImage(ArgbImage image, int x, int y) {
        image.paint(this, null, x, y);
    }

    /**
     * Returns the stored phrases in store order, or null when there are none.
     */
    public static String[] getPhrases() {
        Vector phrases = new Vector();
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore("dictionary", true);
            RecordEnumeration e = store.enumerateRecords(null, null, false);
            while (e.hasNextElement()) {
                phrases.addElement(read(store.getRecord(e.nextRecordId())));
            }
            e.destroy();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            close(store);
        }
        if (phrases.size() == 0) {
            return null;
        }
        String[] list = new String[phrases.size()];
        phrases.copyInto(list);
        return list;
    }

    /**
     * Stores a phrase; gives 1 when it is stored, -1 when the store refuses.
     */
    public static int addPhrase(String phrase) {
        RecordStore store = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new DataOutputStream(bytes).writeUTF(phrase);
            store = RecordStore.openRecordStore("dictionary", true);
            store.addRecord(bytes.toByteArray(), 0, bytes.size());
            return 1;
        } catch (Exception exception) {
            return -1;
        } finally {
            close(store);
        }
    }

    /**
     * Removes the first stored phrase equal to the one given.
     */
    public static void removePhrase(String phrase) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore("dictionary", true);
            RecordEnumeration e = store.enumerateRecords(null, null, false);
            while (e.hasNextElement()) {
                int id = e.nextRecordId();
                if (phrase.equals(read(store.getRecord(id)))) {
                    store.deleteRecord(id);
                    break;
                }
            }
            e.destroy();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            close(store);
        }
    }

    /**
     * Gives the position of a phrase among the stored ones, -1 when absent.
     */
    public static int indexOfPhrase(String phrase) {
        String[] phrases = getPhrases();
        for (int i = 0; phrases != null && i < phrases.length; i++) {
            if (phrases[i].equals(phrase)) {
                return i;
            }
        }
        return -1;
    }

    private static String read(byte[] record) throws IOException {
        return new DataInputStream(new ByteArrayInputStream(record)).readUTF();
    }

    private static void close(RecordStore store) {
        try {
            if (store != null) {
                store.closeRecordStore();
            }
        } catch (RecordStoreException exception) {
        }
    }
}
