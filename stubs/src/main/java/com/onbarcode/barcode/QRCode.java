// Stand-in for com.onbarcode.barcode, which no registry serves, from this project's calls.
package com.onbarcode.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public class QRCode extends Barcode {
    private int version;

    public QRCode() {
        format = BarcodeFormat.QR_CODE;
    }

    public void setX(float x) { this.x = x; }

    public void setVersion(int version) {
        this.version = version;
        hints.put(EncodeHintType.QR_VERSION, version);
    }

    public void setEcl(int ecl) {
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.values()[ecl]);
    }

    public void setSymbolCount(int count) {
        if (count != 17 + 4 * version) {
            throw new IllegalArgumentException();
        }
    }
}
