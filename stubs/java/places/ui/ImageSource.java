// Stand-in for the Places UI Kit's sealed image source of a place details image: a URI (UriImageSource), loading, a placeholder or a failure.
package places.ui;

public abstract class ImageSource {
}
