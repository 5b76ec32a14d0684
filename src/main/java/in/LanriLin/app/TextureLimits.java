package in.LanriLin.app;

/**
 * Maximum bitmap size of a hardware canvas, recorded by MaxTextureSizeLinearLayout; 0 until then.
 */
final class TextureLimits {
    static int maxBitmapWidth;
    static int maxBitmapHeight;
}
