// Stand-in for com.onbarcode.barcode, which no registry serves, from this project's calls.
package com.onbarcode.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import javax.imageio.ImageIO;

abstract class Barcode {
    final HashMap<EncodeHintType, Object> hints = new HashMap<>();
    BarcodeFormat format;
    String data;
    float x = 1;
    int height, rotate, left, right, top, bottom;
    Color back = Color.WHITE, fore = Color.BLACK;
    boolean showText;

    String text() {
        return data;
    }

    public void setData(String data) { this.data = data; }

    public void setRotate(int rotate) {
        if (rotate < 0 || rotate > 3) {
            throw new IllegalArgumentException();
        }
        this.rotate = rotate;
    }

    /**
     * The dpi is ignored in this stub, so image size never depends on it; the library uses it to
     * turn sizes in inches or centimetres into pixels.
     */
    public void setResolution(int dpi) {
    }

    public byte[] drawBarcodeToBytes() throws Exception {
        return bytes("png");
    }

    BufferedImage draw() throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text(), format, 0, height, hints);
        int module = Math.round(x), w = matrix.getWidth() * module + left + right;
        int h = matrix.getHeight() * module + top + bottom + (showText ? 16 : 0);
        boolean turned = rotate % 2 == 1;
        BufferedImage image = new BufferedImage(turned ? h : w, turned ? w : h,
            BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        int[] shift = {0, 0, h, 0, w, h, 0, w};
        g.translate(shift[2 * rotate], shift[2 * rotate + 1]);
        g.rotate(rotate * Math.PI / 2);
        g.setColor(back);
        g.fillRect(0, 0, w, h);
        g.setColor(fore);
        for (int j = 0; j < matrix.getHeight(); j++) {
            for (int i = 0; i < matrix.getWidth(); i++) {
                if (matrix.get(i, j)) {
                    g.fillRect(left + i * module, top + j * module, module, module);
                }
            }
        }
        if (showText) {
            g.drawString(data, left + 10 * module, h - bottom - 4);
        }
        return image;
    }

    void write(String path) throws Exception {
        Files.write(Path.of(path), bytes(path.substring(path.lastIndexOf('.') + 1)));
    }

    private byte[] bytes(String format) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(draw(), format, out)) {
            throw new IllegalArgumentException(format);
        }
        return out.toByteArray();
    }
}
