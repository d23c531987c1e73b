// Stand-in for the Places UI Kit's image source while the image loads.
package places.ui;

public final class LoadingImageSource extends ImageSource {
}
