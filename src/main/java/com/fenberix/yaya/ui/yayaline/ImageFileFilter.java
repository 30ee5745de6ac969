package com.fenberix.yaya.ui.yayaline;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

/**
 * Accepts the picture files the chooser shows: jpg, jpeg and png, the same types the media
 * query in ImageScanTask asks for.
 */
class ImageFileFilter implements FilenameFilter {

    /**
     * @param owner the scan task or chooser screen listing a folder; the filter keeps no state
     */
    ImageFileFilter(Object owner) {
    }

    @Override
    public boolean accept(File dir, String filename) {
        String name = filename.toLowerCase(Locale.US);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }
}
