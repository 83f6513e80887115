package gt.spotiz.com;

import android.graphics.ImageDecoder;
import android.os.Build;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * The host's decoding of a picture opened through a file descriptor, as ImageView.setImageURI opens
 * a content or file Uri: Robolectric's legacy image decoder reads streams but not descriptors, so
 * the descriptor is read as a stream. Set in robolectric.properties.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = Build.VERSION_CODES.S)
public class DescriptorImageDecoder extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[16 * 1024], src);
    }
}
