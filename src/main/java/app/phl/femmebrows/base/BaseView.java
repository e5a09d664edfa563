/*
 * Marker type with no methods; views implement it so that presenters can be typed against them.
 */
package app.phl.femmebrows.base;

public interface BaseView{
}
