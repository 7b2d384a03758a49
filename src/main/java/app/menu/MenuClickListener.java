package app.menu;

import androidx.appcompat.widget.Toolbar;

/** A toolbar's menu-item click listener, under the name GalleryActionListener implements. */
public interface MenuClickListener extends Toolbar.OnMenuItemClickListener {
}
