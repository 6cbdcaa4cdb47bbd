/*
 * Command-line entry point that draws the first argument as DataMatrix, EAN-128 and QR code images
 * in the folder named by the second argument, creating that folder first. For each symbol it
 * prints the saved file path or a failure note.
 */
package welraRex;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class WelraRex {
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("usage: WelraRex TEXT FOLDER");
            return;
        }
        Files.createDirectories(Path.of(args[1]));
        WelraRexImage image = new WelraRexImage();
        print("DataMatrix", image.getBarcodeImagePath(args[0], args[1] + "/datamatrix.png"));
        print("EAN-128", image.getEAN128ImagePath(args[0], args[1] + "/ean128.png"));
        String path = args[1] + "/qrcode.png";
        // Only the QR code comes back as a stream, so this class writes the file itself, and a
        // null stream means nothing was written.
        InputStream in = image.getQRCodeImageIS(args[0], 0);
        if (in != null) {
            Files.write(Path.of(path), in.readAllBytes());
        }
        print("QR code", in != null ? path : null);
    }

    private static void print(String name, String path) {
        System.out.println(path != null ? path : name + " could not be drawn");
    }
}
