package app.phl.femmebrows.helper.handlers;

/**
 * Hears the guide grid's gestures on the photo under it.
 */
public interface EditorHandler {
    void onTranslate(float x, float y);

    void onScale(float scale, float x, float y);

    void onRotate(float degrees, float x, float y);
}
