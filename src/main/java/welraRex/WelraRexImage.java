/*
 * Renders text as DataMatrix, EAN-128 or QR code images through a barcode library. Results come
 * back as a BufferedImage, a written file path, a byte array or an InputStream over those bytes.
 * Each drawing method builds a fresh symbol object, sets its options and draws once, so calls
 * share no state. Any exception during setup or drawing is caught and that method returns null, so
 * callers test for null instead of catching errors.
 */
package welraRex;

import com.onbarcode.barcode.DataMatrix;
import com.onbarcode.barcode.EAN128;
import com.onbarcode.barcode.QRCode;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class WelraRexImage {

    /**
     * Same result as Decoder.decode: a null input gives the empty string instead of throwing.
     */
    public String decodeUpper(String input) {
        return input != null ? input.toUpperCase() : "";
    }

    /**
     * Uses the same DataMatrix settings as getBarcodeImagePath but keeps the drawing in memory;
     * result stays null if any step throws.
     */
    public BufferedImage getBarcodeImage(String data) {
        BufferedImage result = null;
        try {
            // DataMatrix
            DataMatrix barcode = new DataMatrix();
            barcode.setData(data);
            barcode.setDataMode(0);
            barcode.setFormatMode(29);
            barcode.setProcessTilde(true);
            barcode.setUom(0);

            barcode.setX(3f);

            barcode.setLeftMargin(0);
            barcode.setRightMargin(0);
            barcode.setTopMargin(0);
            barcode.setBottomMargin(0);

            barcode.setRotate(1);

            // background color
            barcode.setBackColor(Color.WHITE);
            // color of barcode
            barcode.setForeColor(Color.BLACK);
            barcode.setResolution(300);

            result = barcode.drawBarcode();
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Returns path only after drawBarcode completes, so a non-null result means the file was
     * drawn, and null is what WelraRex reports as a failure.
     */
    public String getBarcodeImagePath(String data, String path) {
        try {
            // DataMatrix
            DataMatrix barcode = new DataMatrix();
            barcode.setData(data);
            barcode.setDataMode(0);
            barcode.setFormatMode(29);
            barcode.setProcessTilde(true);
            barcode.setUom(0);

            barcode.setX(3f);

            barcode.setLeftMargin(0);
            barcode.setRightMargin(0);
            barcode.setTopMargin(0);
            barcode.setBottomMargin(0);

            barcode.setRotate(1);

            // background color
            barcode.setBackColor(Color.WHITE);
            // color of barcode
            barcode.setForeColor(Color.BLACK);
            barcode.setResolution(300);

            barcode.drawBarcode(path);
            return path;
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Writes an EAN-128 symbol to path with its human-readable text turned off and a fixed
     * rotation.
     */
    public String getEAN128ImagePath(String data, String path) {
        try {
            EAN128 barcode = new EAN128();
            barcode.setData(data);
            barcode.setRotate(2);
            barcode.setShowText(false);
            barcode.drawBarcode(path);
            return path;
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Takes the rotation from the caller and returns bytes; unlike getEAN128ImageIS, it leaves the
     * resolution at the library default.
     */
    public byte[] getEAN128Image(String data, int rotate) {
        try {
            EAN128 barcode = new EAN128();
            barcode.setData(data);
            barcode.setRotate(rotate);
            barcode.setShowText(false);

            return barcode.drawBarcodeToBytes();
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * The bytes are wrapped in a ByteArrayInputStream, whose close does nothing, so callers need
     * not close it.
     */
    public InputStream getEAN128ImageIS(String data, int rotate) {
        try {
            EAN128 barcode = new EAN128();
            barcode.setData(data);
            barcode.setRotate(rotate);
            barcode.setShowText(false);

            barcode.setResolution(300);
            return new ByteArrayInputStream(barcode.drawBarcodeToBytes());
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Uses a version 4 symbol at level M; 33 is the side length of a version 4 symbol in modules,
     * since 21 + 4 × (4 − 1) = 33.
     */
    public InputStream getQRCodeImageIS(String data, int rotate) {
        try {
            QRCode qr = new QRCode();
            qr.setData(data);
            qr.setVersion(4);
            qr.setX(3f);
            qr.setSymbolCount(33);
            qr.setRotate(rotate);
            qr.setEcl(1); // 0 for L, 1 for M, 2 for Q, and 3 for H

            qr.setResolution(300);
            return new ByteArrayInputStream(qr.drawBarcodeToBytes());
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Uses a version 3 symbol at level L, whose side is 21 + 4 × (3 − 1) = 29 modules.
     */
    public InputStream getQRCodeImageIS_V3(String data, int rotate) {
        try {
            QRCode qr = new QRCode();
            qr.setData(data);
            qr.setVersion(3);
            qr.setX(3f);
            qr.setSymbolCount(29);
            qr.setRotate(rotate);
            qr.setEcl(0); // 0 for L, 1 for M, 2 for Q, and 3 for H
            qr.setResolution(300);
            return new ByteArrayInputStream(qr.drawBarcodeToBytes());
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Sets data mode 2 but no format mode, whereas getDataMatrixImageIS also sets format mode 14.
     */
    public byte[] getDataMatrixImage(String data, int rotate) {
        try {
            DataMatrix dm = new DataMatrix();
            dm.setData(data);
            dm.setRotate(rotate);
            dm.setResolution(300);

            dm.setDataMode(2);

            return dm.drawBarcodeToBytes();
        } catch (Exception e) {
        }
        return null;
    }

    public InputStream getDataMatrixImageIS(String data, int rotate) {
        try {
            DataMatrix dm = new DataMatrix();
            dm.setData(data);
            dm.setRotate(rotate);
            dm.setResolution(300);
            dm.setDataMode(2);
            dm.setFormatMode(14);

            return new ByteArrayInputStream(dm.drawBarcodeToBytes());
        } catch (Exception e) {
        }
        return null;
    }

}
