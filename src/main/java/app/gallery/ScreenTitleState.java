package app.gallery;

/**
 * The title and colours a gallery screen asks the activity's toolbar and status bar for.
 */
public final class ScreenTitleState extends GalleryEvent {
    public final int statusBarColor;
    public final int toolbarColor;
    public final String title;

    /**
     * All fields are final; another title or colour needs a new instance.
     */
    public ScreenTitleState(int statusBarColor, int toolbarColor, String title) {
        this.statusBarColor = statusBarColor;
        this.toolbarColor = toolbarColor;
        this.title = title;
    }
}
