// Stand-in for the Places UI Kit's image source of an image that failed to load.
package places.ui;

public final class FailedImageSource extends ImageSource {
}
