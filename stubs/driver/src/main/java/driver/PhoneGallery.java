// Part of the phone stand-in (see AppDriver): the phone decodes a stored picture itself, where
// Robolectric's MediaStore hands back a blank 100 x 100 bitmap. An empty shadow leaves the real code on.
package driver;

import android.provider.MediaStore;

import org.robolectric.annotation.Implements;

@Implements(MediaStore.Images.Media.class)
public class PhoneGallery {
}
