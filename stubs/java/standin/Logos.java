// Part of the stand-in for the app's server (see StandInServer): plain logo images for places, a solid square
// coloured by category and drawn in code.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class Logos {

    private static final int SIZE = 64;

    private Logos() {
    }

    static byte[] png(Places.Place place) {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour(place.category));
        g.fillRect(0, 0, SIZE, SIZE);
        g.setColor(Color.WHITE);
        g.fillRect(SIZE / 4, SIZE / 4, SIZE / 2, SIZE / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static Color colour(String category) {
        switch (category) {
            case "banks":
                return new Color(0x1565C0);
            case "bars":
                return new Color(0x6A1B9A);
            case "coffee":
                return new Color(0x6D4C41);
            case "grocery":
                return new Color(0x2E7D32);
            case "parks":
                return new Color(0x43A047);
            case "restaurants":
                return new Color(0xE65100);
            default:
                return new Color(0x00897B);
        }
    }
}
