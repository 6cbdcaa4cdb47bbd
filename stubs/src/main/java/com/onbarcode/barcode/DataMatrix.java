// Stand-in for com.onbarcode.barcode, which no registry serves, from this project's calls.
package com.onbarcode.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataMatrix extends Barcode {
    private boolean processTilde;

    public DataMatrix() {
        format = BarcodeFormat.DATA_MATRIX;
    }

    /** 2 for C40, 0 for automatic encodation. */
    public void setDataMode(int dataMode) {
        hints.put(EncodeHintType.FORCE_C40, dataMode == 2);
    }

    /** The smallest size: ISO/IEC 16022's n-th, 24 squares then 6 rectangles. */
    public void setFormatMode(int formatMode) {
        SymbolShapeHint shape = formatMode < 24 ? SymbolShapeHint.FORCE_SQUARE
            : SymbolShapeHint.FORCE_RECTANGLE;
        SymbolInfo size = SymbolInfo.lookup(1, shape);
        for (int n = formatMode % 24; n > 0; n--) {
            size = SymbolInfo.lookup(size.getDataCapacity() + 1, shape);
        }
        hints.put(EncodeHintType.DATA_MATRIX_SHAPE, shape);
        hints.put(EncodeHintType.MIN_SIZE,
            new Dimension(size.getSymbolWidth(), size.getSymbolHeight()));
    }

    public void setProcessTilde(boolean processTilde) { this.processTilde = processTilde; }

    /** Pixels, the one unit. */
    public void setUom(int uom) {
    }

    public void setX(float x) { this.x = x; }
    public void setLeftMargin(int left) { this.left = left; }
    public void setRightMargin(int right) { this.right = right; }
    public void setTopMargin(int top) { this.top = top; }
    public void setBottomMargin(int bottom) { this.bottom = bottom; }
    public void setBackColor(Color back) { this.back = back; }
    public void setForeColor(Color fore) { this.fore = fore; }

    public BufferedImage drawBarcode() throws Exception { return draw(); }

    public void drawBarcode(String path) throws Exception { write(path); }

    @Override
    String text() {
        return !processTilde ? data : Pattern.compile("~d(\\d{3})").matcher(data).replaceAll(
            m -> Matcher.quoteReplacement("" + (char) Integer.parseInt(m.group(1))));
    }
}
