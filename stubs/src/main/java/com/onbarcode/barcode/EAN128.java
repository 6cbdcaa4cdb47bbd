// Stand-in for com.onbarcode.barcode, which no registry serves, from this project's calls.
package com.onbarcode.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

public class EAN128 extends Barcode {
    public EAN128() {
        format = BarcodeFormat.CODE_128;
        height = 50;
        hints.put(EncodeHintType.GS1_FORMAT, true);
        showText = true;
    }

    public void setShowText(boolean showText) { this.showText = showText; }

    public void drawBarcode(String path) throws Exception { write(path); }

    @Override
    String text() {
        return data.replaceAll("\\((\\d{2,4})\\)", "$1");
    }
}
