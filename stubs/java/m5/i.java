// Stand-in for play-services-maps' UiSettings (kind 24, as GoogleMap.getUiSettings makes it): the map's UI settings delegate.
package m5;

public final class i {
    /**
     * This stub drops the delegate, while UiSettings passes each setting to the map through it.
     */
    public i(Object delegate, int kind) {
    }
}
