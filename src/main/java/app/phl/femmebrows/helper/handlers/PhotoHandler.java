package app.phl.femmebrows.helper.handlers;

/**
 * A tap on a photo, with its URL.
 */
public interface PhotoHandler {
    void onClick(String url);
}
