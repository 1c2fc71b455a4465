package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 type in its methods, and SDK 35
 * lacks it, so WallpaperManager cannot load under the host without this empty stand-in.
 */
public final class WallpaperDescription {
}
