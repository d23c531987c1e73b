// Stand-in for the Places UI Kit's image source of a place with no image: the placeholder.
package places.ui;

public final class PlaceholderImageSource extends ImageSource {
}
