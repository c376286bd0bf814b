package me.alnerix.imaging.core;

/**
 * What a touch on the editing canvas does: NONE pans, zooms and drags text; the others draw.
 */
public enum IMGMode {
    NONE, DOODLE, ARROW, BOX, ROUND, MOSAIC
}
