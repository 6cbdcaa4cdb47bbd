/*
 * Checks the barcode helpers by drawing each symbol and reading it back with the ZXing decoder.
 * Every test renders through WelraRexImage or WelraRex.main. It then passes the result, whether an
 * image, a file, a byte array or a stream, to read, which turns it into a BufferedImage and
 * decodes its text. The TemporaryFolder rule gives each test a fresh directory for the files it
 * writes, and the last test expects bad input to give null rather than an exception.
 */
package welraRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import dummy.test.Decoder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WelraRexImageTest {
    /**
     * GS1 holds the application identifier in parentheses; GTIN is the text expected back, the
     * same digits without them, so (01)09501101530003 reads as 0109501101530003.
     */
    private static final String GS1 = "(01)09501101530003", GTIN = "0109501101530003";
    /**
     * JUnit builds a new test instance for each test method, so nothing held here carries over
     * between tests.
     */
    private final WelraRexImage image = new WelraRexImage();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Reads a symbol back, three times its size in a white margin. */
    static String read(Object source) throws Exception {
        BufferedImage symbol = source instanceof BufferedImage ? (BufferedImage) source
            : ImageIO.read(ImageIO.createImageInputStream(source));
        // For a 48 by 144 symbol this gives a 184 by 472 page: the symbol scaled to 144 by 432,
        // plus 20 white pixels on each side.
        int w = symbol.getWidth() * 3 + 40, h = symbol.getHeight() * 3 + 40;
        BufferedImage page = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = page.getGraphics();
        g.setColor(Color.WHITE);
        // A new TYPE_INT_RGB image starts all black, so this fill is what makes the margin the
        // light quiet zone the reader needs.
        g.fillRect(0, 0, w, h);
        g.drawImage(symbol, 20, 20, w - 40, h - 40, null);
        // getRGB packs the pixels row by row with a stride of w, as RGBLuminanceSource expects; if
        // no format is found, decode throws and the test fails.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
            new RGBLuminanceSource(w, h, page.getRGB(0, 0, w, h, null, 0, w))))).getText();
    }

    @Test
    public void upperCases() {
        assertEquals("AB", new Decoder().decode("ab"));
        assertEquals("", new Decoder().decode(null));
        assertEquals("AB", image.decodeUpper("ab"));
        assertEquals("", image.decodeUpper(null));
    }

    @Test
    public void drawsDataMatrix() throws Exception {
        BufferedImage symbol = image.getBarcodeImage("AB~d029CD");
        assertEquals(48, symbol.getWidth());
        assertEquals(144, symbol.getHeight());
        assertEquals("AB\u001dCD", read(symbol));
        String path = folder.getRoot() + "/dm.png";
        assertEquals(path, image.getBarcodeImagePath("DM", path));
        assertEquals("DM", read(new File(path)));
        // dm.png is already a file, so no file can be written beneath it and null comes back.
        assertNull(image.getBarcodeImagePath("DM", path + "/no.png"));
    }

    @Test
    public void drawsEAN128() throws Exception {
        String path = folder.getRoot() + "/ean.jpg";
        assertEquals(path, image.getEAN128ImagePath(GS1, path));
        // The byte array and the stream must both decode to the GTIN, without the parentheses.
        assertEquals(GTIN, read(new ByteArrayInputStream(image.getEAN128Image(GS1, 0))));
        assertEquals(GTIN, read(image.getEAN128ImageIS(GS1, 2)));
    }

    @Test
    public void drawsQRCodes() throws Exception {
        assertEquals("QR 4", read(image.getQRCodeImageIS("QR 4", 0)));
        assertEquals("QR 3", read(image.getQRCodeImageIS_V3("QR 3", 3)));
    }

    @Test
    public void drawsDataMatrixInC40() throws Exception {
        assertEquals("C40", read(new ByteArrayInputStream(image.getDataMatrixImage("C40", 0))));
        BufferedImage symbol = ImageIO.read(image.getDataMatrixImageIS("C40", 2));
        assertEquals(52, symbol.getWidth());
        assertEquals("C40", read(symbol));
    }

    @Test
    public void failuresGiveNull() {
        assertNull(image.getBarcodeImage(""));
        // A 60-character text must fail in the V3 variant, while the short texts in drawsQRCodes
        // succeed.
        assertNull(image.getQRCodeImageIS_V3("x".repeat(60), 0));
        // The argument 4 must fail, where 0 and 2 pass in drawsEAN128.
        assertNull(image.getEAN128Image(GS1, 4));
        assertNull(image.getEAN128Image("caf\u00e9", 0));
    }

    @Test
    public void mainWritesThreeImages() throws Exception {
        // main takes the text and then an output directory, and must write one PNG of each kind
        // there, each holding that same text.
        WelraRex.main(new String[] {"HELLO-42", folder.getRoot() + "/out"});
        for (String name : new String[] {"datamatrix", "ean128", "qrcode"}) {
            assertEquals("HELLO-42", read(new File(folder.getRoot(), "out/" + name + ".png")));
        }
    }
}
